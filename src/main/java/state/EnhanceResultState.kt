/*
 * Loading holds a string resource id, so the popup text is resolved where it is shown.
 */
package state

import androidx.annotation.StringRes

/**
 * Loading state of the enhance request: Idle, or Loading with the text of the loading popup.
 */
sealed class EnhanceResultState {
    object Idle : EnhanceResultState()
    data class Loading(@StringRes val messageRes: Int) : EnhanceResultState()
}

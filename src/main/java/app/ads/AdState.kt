/*
 * An immutable value: any change to the slot means a new AdState, and data-class equality lets
 * observers tell whether anything changed.
 */
package app.ads

import android.view.ViewGroup

/**
 * State of an ad slot that screens observe: whether the ad is still loading, the loaded ad view
 * (null until one arrives) and the size the screen reserves for it.
 */
data class AdState(
    val isLoading: Boolean,
    val views: ViewGroup?,
    val sizeParams: SizeParams
) {
    data class SizeParams(val heightDp: Int)
}

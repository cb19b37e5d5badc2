package app.ui

import androidx.annotation.StringRes

/** A progress popup in a screen's state: the string resource of its short message. */
data class LoadingState(@StringRes val miniStringId: Int)

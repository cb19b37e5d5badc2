/*
 * Sizes the editor's status-bar spacer and content bottom margin from the system window insets
 * whenever they are applied. It reads the views through the fragment's binding and hands the
 * insets back unconsumed.
 */
package app.dialog

import android.view.View
import android.view.WindowInsets
import android.widget.LinearLayout
import androidx.core.view.updateLayoutParams

/**
 * Прослушиватель отступов окна.
 */
class ContentInsetsListener(private val fragment: EditorFragment) : View.OnApplyWindowInsetsListener {
    /**
     * Применить отступ Status Bar и нижний отступ контента.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
        val statusBar = fragment.binding.statusBar
        statusBar.updateLayoutParams<LinearLayout.LayoutParams> {
            // A zero top inset leaves the spacer at whatever height it already had, instead of
            // collapsing it.
            if (insets.systemWindowInsetTop != 0) {
                height = insets.systemWindowInsetTop
            }
        }
        fragment.binding.contentLayout.updateLayoutParams<LinearLayout.LayoutParams> {
            bottomMargin = insets.systemWindowInsetBottom
        }
        return insets
    }
}

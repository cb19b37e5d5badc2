/*
 * A receiver form that passes the same arguments on to StatusBarHelper.setStatusBarColor.
 */
package ui

import android.app.Activity
import androidx.annotation.ColorRes

/** Sets this screen's status bar colour; dark icons for a light bar. */
fun Activity.statusBarColor(@ColorRes colorRes: Int, isDarkIcons: Boolean) {
    StatusBarHelper.setStatusBarColor(this, colorRes, isDarkIcons)
}

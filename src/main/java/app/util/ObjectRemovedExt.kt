/*
 * A read-modify-write of the counter: a missing value starts at 0, so the first removal stores 1.
 */
package app.util

import android.app.Activity

/** Counts the successful object removals in the app's preferences ("REMOVED_OBJECT_COUNT"). */
fun onObjectRemoved(activity: Activity) {
    val prefs = activity.getSharedPrefs()
    prefs.edit().putInt("REMOVED_OBJECT_COUNT", prefs.getInt("REMOVED_OBJECT_COUNT", 0) + 1).apply()
}

/*
 * Stops the activity from showing over the lock screen.
 */
package app.lockscreen;

import android.app.Activity;

public final class ShowWhenLockedDisabler {
    public static void disableShowWhenLocked(Activity activity) {
        activity.setShowWhenLocked(false);
    }
}

/*
 * Lets the activity show on top of the lock screen.
 */
package app.lockscreen;

import android.app.Activity;

public final class ShowWhenLockedEnabler {
    public static void enableShowWhenLocked(Activity activity) {
        activity.setShowWhenLocked(true);
    }
}

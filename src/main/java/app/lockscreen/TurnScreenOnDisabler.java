/*
 * Stops the screen from turning on when the activity resumes.
 */
package app.lockscreen;

import android.app.Activity;

public final class TurnScreenOnDisabler {
    public static void disableTurnScreenOn(Activity activity) {
        activity.setTurnScreenOn(false);
    }
}

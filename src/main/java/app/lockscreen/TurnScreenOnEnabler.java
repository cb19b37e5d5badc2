/*
 * Makes the screen turn on when the activity resumes.
 */
package app.lockscreen;

import android.app.Activity;

public final class TurnScreenOnEnabler {
    public static void enableTurnScreenOn(Activity activity) {
        activity.setTurnScreenOn(true);
    }
}

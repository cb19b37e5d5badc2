/*
 * Static wrappers that ask the keyguard to dismiss, with no callback, and seek a media player.
 */
package app.lockscreen;

import android.app.Activity;
import android.app.KeyguardManager;
import android.media.MediaPlayer;

public final class LockScreenHelper {
    public static void dismissKeyguard(KeyguardManager manager, Activity context) {
        manager.requestDismissKeyguard(context, null);
    }

    public static void seekPlayer(MediaPlayer player, long millis) {
        player.seekTo(millis, MediaPlayer.SEEK_PREVIOUS_SYNC);
    }
}

/*
 * Visibility listener that keeps the host activity's window immersive. Whenever the system reports
 * the fullscreen bit as cleared, it writes the full flag set back onto the decor view.
 */
package app.base;

import android.app.Activity;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class FullscreenListener implements View.OnSystemUiVisibilityChangeListener {
    public final BaseActivity host;

    public FullscreenListener(BaseActivity baseActivity) {
        this.host = baseActivity;
    }

    @Override // android.view.View.OnSystemUiVisibilityChangeListener
    public final void onSystemUiVisibilityChange(int visibility) {
        Activity activity = this.host;
        // Throws NullPointerException at once if the listener was constructed with a null host.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Re-apply the immersive flags once the fullscreen flag has been cleared
        if ((visibility & 4) == 0) {
            activity.getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }
}

/*
 * Implements press-and-hold comparison in the editor: while a finger is down, the unedited
 * original image is shown over the edit and the zoom icon looks pressed, and a release or cancel
 * hides it again. Only mode 0 has behaviour, and the callback is cast to EditPhotoActivity only in
 * that branch.
 */
package app.removeobject;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.app.enhancer.screen.removeobject.EditPhotoActivity;

import app.util.BundleFactory;
import analytics.AnalyticsLogger;

public final class CompareTouchListener implements View.OnTouchListener {
    public final int mode;
    public final KeyEvent.Callback callback;

    public CompareTouchListener(KeyEvent.Callback callback, int i) {
        this.mode = i;
        this.callback = callback;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent event) {
        switch (this.mode) {
            case 0:
                {
                    EditPhotoActivity activity = (EditPhotoActivity) this.callback;
                    // Masking with 0xff drops the pointer index bits and leaves the action code: 0
                    // is down, 1 is up and 3 is cancel. Moves and other codes change nothing.
                    int action = event.getAction() & 0xff;
                    if (action != 0) {
                        // Release or cancel hides the original image again
                        if (action == 1 || action == 3) {
                            activity.binding.vSnapPad.binding.imgOriginal.setVisibility(View.GONE);
                            activity.binding.zoomIcon.setPressed(false);
                        }
                    }
                    else {
                        // The compare event is logged once per press, on the down event, with
                        // empty strings in place of a missing session or image id.
                        String sessionId2 = activity.getSessionId();
                        String imageId2 = activity.getViewModel().imageId;
                        Bundle bundle = BundleFactory.create();
                        bundle.putString("session_id", sessionId2 == null ? "" : sessionId2);
                        bundle.putString("image_id", imageId2 == null ? "" : imageId2);
                        AnalyticsLogger.getInstance().logEvent(bundle, "EDITOR_CLICK_COMPARE");
                        activity.binding.vSnapPad.binding.imgOriginal.setVisibility(View.VISIBLE);
                        activity.binding.zoomIcon.setPressed(true);
                    }
                    // Returning true consumes the gesture, so the later up or cancel events reach
                    // this listener; other modes return false and leave the touch to the view.
                    return true;
                }
            default:
                return false;
        }
    }
}

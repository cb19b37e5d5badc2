/*
 * Handles two editor clicks, chosen by the action code: 0 logs a back click tagged with the
 * session id and then runs the activity's back navigation, and any other value logs a dismissal of
 * the auto-AI tutorial and closes it.
 */
package app.removeobject;

import android.os.Bundle;
import android.view.View;

import com.app.enhancer.screen.removeobject.EditPhotoActivity;

import app.util.BundleFactory;
import analytics.AnalyticsLogger;

public final class BackOrDismissClickListener implements View.OnClickListener {
    /**
     * 0 selects the back handler; TutorialInflateListener passes 1 for the tutorial overlay's
     * root.
     */
    public final int action;
    public final EditPhotoActivity activity;

    public BackOrDismissClickListener(EditPhotoActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                {
                    EditPhotoActivity activity = this.activity;
                    String sessionId = activity.getSessionId();
                    Bundle bundle = BundleFactory.create();
                    // A missing session id is sent as an empty string, so the key is always
                    // present.
                    bundle.putString("session_id", sessionId == null ? "" : sessionId);
                    AnalyticsLogger.getInstance().logEvent(bundle, "EDITOR_CLICK_BACK");
                    activity.onBackPressed();
                    return;
                }
            default:
                {
                    EditPhotoActivity activity = this.activity;
                    Bundle bundle = new Bundle();
                    AnalyticsLogger.getInstance().logEvent(bundle, "TUTORIAL_VIEW_AUTO_AI_CLICK_DISMISS");
                    activity.dismissAiTutorial();
                    return;
                }
        }
    }
}

/*
 * Handles two clicks, chosen by the action code. 0 logs a revert click and, only when the view
 * model has edit history, logs a popup launch and shows a confirmation dialog whose confirm and
 * cancel choices go to RevertConfirmAction and RevertCancelAction. Any other value closes the
 * tutorial overlay from its brush spotlight and clicks the editor's brush tool for the user.
 */
package app.removeobject;

import android.os.Bundle;
import android.view.View;

import com.app.enhancer.screen.removeobject.EditPhotoActivity;
import com.enhancer.app.R;

import app.util.BundleFactory;
import analytics.AnalyticsLogger;

public final class RevertOrSpotlightClickListener implements View.OnClickListener {
    public final int action;
    public final EditPhotoActivity activity;

    public RevertOrSpotlightClickListener(EditPhotoActivity activity, int i) {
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
                    String str = "";
                    bundle.putString("session_id", sessionId == null ? "" : sessionId);
                    // The revert click is logged even when there is nothing to revert, and in that
                    // case no dialog appears.
                    AnalyticsLogger.getInstance().logEvent(bundle, "EDITOR_CLICK_REVERT");
                    if (!activity.getViewModel().editHistory.isEmpty()) {
                        String popupSessionId = activity.getSessionId();
                        Bundle popupBundle = BundleFactory.create();
                        popupBundle.putString("session_id", popupSessionId != null ? popupSessionId : str);
                        AnalyticsLogger.getInstance().logEvent(popupBundle, "POPUP_REVERT_LAUNCH");
                        String title = activity.getString(R.string.popup_revert_title);
                        String body = activity.getString(R.string.popup_revert_body);
                        String positiveButtonText = activity.getString(R.string.popup_revert_button);
                        // All labels come from string resources; the cancel label is passed third
                        // and the revert button label fourth.
                        activity.showConfirmDialog(title, body, activity.getString(R.string.common_cancel),
                                positiveButtonText, new RevertConfirmAction(activity), new RevertCancelAction(activity));
                    }
                    return;
                }
            default:
                {
                    EditPhotoActivity activity = this.activity;
                    activity.dismissAiTutorialAndBrush();
                    Bundle bundle2 = new Bundle();
                    AnalyticsLogger.getInstance().logEvent(bundle2, "TUTORIAL_VIEW_BRUSH_CLICK_SPOTLIGHT");
                    // performClick runs the brush tool's own click handling, so the tool is
                    // selected by the same path as a real tap.
                    activity.binding.vEditor.getBrushView().performClick();
                    return;
                }
        }
    }
}

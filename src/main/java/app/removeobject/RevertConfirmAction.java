/*
 * Handles the confirm button of the revert popup. It logs the click with the session id and then
 * asks the view model to revert, passing a callback that refreshes the activity's buttons.
 */
package app.removeobject;

import android.os.Bundle;

import analytics.AnalyticsLogger;
import com.app.enhancer.screen.removeobject.EditPhotoActivity;


import app.util.BundleFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RevertConfirmAction extends Lambda implements Function0 {
    public final EditPhotoActivity activity;

    public RevertConfirmAction(EditPhotoActivity editPhotoActivity) {
        super(0);
        this.activity = editPhotoActivity;
    }

    @Override
    public final Object invoke() {
        EditPhotoActivity editPhotoActivity = this.activity;
        String sessionId = editPhotoActivity.getSessionId();
        Bundle bundle = BundleFactory.create();
        String str = "session_id";
        bundle.putString(str, sessionId != null ? sessionId : "");
        AnalyticsLogger.getInstance().logEvent(bundle, "POPUP_REVERT_CLICK_REVERT");
        EditPhotoViewModel editPhotoViewModel = editPhotoActivity.getViewModel();
        editPhotoViewModel.getClass();
        // The lambda is handed to revert as a callback that updates the activity's button states
        // and returns Unit. When it runs is decided by revert.
        editPhotoViewModel.revert(() -> {
            editPhotoActivity.updateButtonStates();
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}

/*
 * Logs that the cancel button of the revert popup was pressed, tagged with the session id. It
 * makes no change to the edit state.
 */
package app.removeobject;

import android.os.Bundle;

import analytics.AnalyticsLogger;
import com.app.enhancer.screen.removeobject.EditPhotoActivity;

import app.util.BundleFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RevertCancelAction extends Lambda implements Function0 {
    public final EditPhotoActivity activity;

    public RevertCancelAction(EditPhotoActivity editPhotoActivity) {
        super(0);
        this.activity = editPhotoActivity;
    }

    @Override
    public final Object invoke() {
        String sessionId = this.activity.getSessionId();
        Bundle bundle = BundleFactory.create();
        String str = "session_id";
        // A null session id becomes an empty string, so the session_id key is always present in
        // the event.
        bundle.putString(str, sessionId != null ? sessionId : "");
        AnalyticsLogger.getInstance().logEvent(bundle, "POPUP_REVERT_CLICK_CANCEL");
        return Unit.INSTANCE;
    }
}

/*
 * Callback for the go-home button of the saved-image popup. It logs the tap with the session and
 * image ids, then marks the activity result as a close and finishes the activity.
 */
package app.base;

import android.os.Bundle;

import analytics.AnalyticsLogger;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import media.session.SessionUtils;

public final class GoHomeClick extends Lambda<Unit> implements Function0<Unit> {
    public final BaseActivity activity;
    public final String imageId;
    public final String sessionId;

    public GoHomeClick(BaseActivity baseActivity, String sessionId, String imageId) {
        super(0);
        this.sessionId = sessionId;
        this.imageId = imageId;
        this.activity = baseActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        String sessionId = this.sessionId;
        String imageId = this.imageId;
        Bundle createBundle = SessionUtils.createBundle();
        // Null ids become empty strings, the same as in the other popup click handlers.
        if (sessionId == null) {
            sessionId = "";
        }
        createBundle.putString("session_id", sessionId);
        createBundle.putString("image_id", imageId == null ? "" : imageId);
        AnalyticsLogger.getInstance().logEvent(createBundle, "POPUP_SAVED_IMAGE_CLICK_GO_HOME");
        // Called before finish, so any result it sets is delivered when the activity closes.
        this.activity.setCloseResult();
        this.activity.finish();
        return Unit.INSTANCE;
    }
}

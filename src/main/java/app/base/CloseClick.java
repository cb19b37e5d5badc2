/*
 * Zero-argument callback that records a close tap on the saved-image popup. It starts from
 * SessionUtils.createBundle, adds the session and image ids, and logs the bundle under the close
 * event name, with no other side effect.
 */
package app.base;

import android.os.Bundle;

import analytics.AnalyticsLogger;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import media.session.SessionUtils;

public final class CloseClick extends Lambda<Unit> implements Function0<Unit> {
    public final String imageId;
    public final String sessionId;

    public CloseClick(String sessionId, String imageId) {
        super(0);
        this.sessionId = sessionId;
        this.imageId = imageId;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        Bundle createBundle = SessionUtils.createBundle();
        String sessionId = this.sessionId;
        // A null session or image id is logged as an empty string, so both keys are always present
        // in the bundle.
        if (sessionId == null) {
            sessionId = "";
        }
        createBundle.putString("session_id", sessionId);
        String imageId = this.imageId;
        createBundle.putString("image_id", imageId != null ? imageId : "");
        AnalyticsLogger.getInstance().logEvent(createBundle, "POPUP_SAVED_IMAGE_CLICK_CLOSE");
        return Unit.INSTANCE;
    }
}

/*
 * Callback for the new-image button of the saved-image popup. It logs the tap, flags the activity
 * as pending close, launches the image picker that matches the current screen, then sets the close
 * result and finishes.
 */
package app.base;

import android.os.Bundle;

import com.app.enhancer.screen.enhance.EnhanceImageActivity;
import com.app.enhancer.screen.removeobject.EditPhotoActivity;
import analytics.AnalyticsLogger;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import media.session.SessionUtils;

public final class NewImageClick extends Lambda<Unit> implements Function0<Unit> {
    public final BaseActivity activity;
    public final String imageId;
    public final String sessionId;

    public NewImageClick(BaseActivity baseActivity, String sessionId, String imageId) {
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
        if (sessionId == null) {
            sessionId = "";
        }
        createBundle.putString("session_id", sessionId);
        createBundle.putString("image_id", imageId == null ? "" : imageId);
        AnalyticsLogger.getInstance().logEvent(createBundle, "POPUP_SAVED_IMAGE_CLICK_NEW_IMAGE");
        BaseActivity baseActivity = this.activity;
        // The flag is set before any picker is launched, so it is already true while the launch
        // runs.
        baseActivity.isPendingClose = true;
        // The picker is chosen by runtime class: EditPhotoActivity gets the remove picker,
        // EnhanceImageActivity the enhance picker, and every other BaseActivity falls back to the
        // restyle picker.
        if (baseActivity instanceof EditPhotoActivity) {
            baseActivity.launchRemovePicker();
        } else if (baseActivity instanceof EnhanceImageActivity) {
            baseActivity.launchEnhancePicker();
        } else {
            baseActivity.launchRestylePicker();
        }
        // Runs after whichever launch branch was taken, so the activity always finishes with the
        // close result.
        this.activity.setCloseResult();
        this.activity.finish();
        return Unit.INSTANCE;
    }
}

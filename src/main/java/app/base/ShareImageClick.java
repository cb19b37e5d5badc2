/*
 * Callback for the share button of the saved-image popup. It logs the tap with the session and
 * image ids, then, if a saved URI exists, opens the system chooser with an ACTION_SEND intent that
 * carries the URI as a stream. The logging happens even when there is nothing to share.
 */
package app.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.model.SaveImageResult;
import analytics.AnalyticsLogger;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import media.session.SessionUtils;

public final class ShareImageClick extends Lambda implements Function0 {
    public final BaseActivity activity;
    public final String imageId;
    public final SaveImageResult imageResult;
    public final String sessionId;

    public ShareImageClick(BaseActivity baseActivity, SaveImageResult saveImageResult, String sessionId, String imageId) {
        super(0);
        this.sessionId = sessionId;
        this.imageId = imageId;
        this.activity = baseActivity;
        this.imageResult = saveImageResult;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String sessionId = this.sessionId;
        String imageId = this.imageId;
        Bundle createBundle = SessionUtils.createBundle();
        // Null ids are logged as empty strings.
        if (sessionId == null) {
            sessionId = "";
        }
        createBundle.putString("session_id", sessionId);
        createBundle.putString("image_id", imageId == null ? "" : imageId);
        AnalyticsLogger.getInstance().logEvent(createBundle, "POPUP_SAVED_IMAGE_CLICK_SHARE");
        BaseActivity baseActivity = this.activity;
        SaveImageResult saveImageResult = this.imageResult;
        // Shares savedUri, not the nonWatermarkUri that SavedImageAction passes to the tools. A
        // null result or a null savedUri skips sharing without any message.
        Uri uri = saveImageResult != null ? saveImageResult.savedUri : null;
        baseActivity.getClass();
        if (uri != null) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.putExtra("android.intent.extra.STREAM", uri);
            // The image wildcard type lets any app that accepts images appear in the chooser, and
            // passing null gives the chooser no title.
            intent.setType("image/*");
            baseActivity.startActivity(Intent.createChooser(intent, null));
        }
        return Unit.INSTANCE;
    }
}

/*
 * Callback that reuses a just-saved image in another tool. It takes the watermark-free URI from
 * the save result and hands it to the view model method for the chosen tool kind. The switch tests
 * the enum ordinal, so the mapping depends on the declaration order of SaveFinishDialog.ToolKind.
 */
package app.base;

import android.net.Uri;
import android.os.Bundle;

import analytics.AnalyticsLogger;
import app.dialog.SaveFinishDialog;
import app.model.SaveImageResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SavedImageAction extends Lambda<Unit> implements Function0<Unit> {
    public final BaseActivity activity;
    public final SaveFinishDialog.ToolKind action;
    public final SaveImageResult imageResult;

    public SavedImageAction(SaveImageResult saveImageResult, BaseActivity baseActivity, SaveFinishDialog.ToolKind toolKind) {
        super(0);
        this.imageResult = saveImageResult;
        this.activity = baseActivity;
        this.action = toolKind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        Bundle bundle;
        Uri uri;
        SaveImageResult saveImageResult = this.imageResult;
        // When the result or its nonWatermarkUri is null, nothing happens, and isPendingClose is
        // not set either.
        if (saveImageResult != null && (uri = saveImageResult.nonWatermarkUri) != null) {
            BaseActivity baseActivity = this.activity;
            SaveFinishDialog.ToolKind toolKind = this.action;
            baseActivity.isPendingClose = true;
            // Ordinals 0 and 1 log an event with an empty bundle before routing, 2 and 3 route
            // without logging, and any other ordinal only sets isPendingClose. For example, a kind
            // at ordinal 1 logs the enhance event and then calls handleImageForEnhance(uri).
            int ordinal = toolKind.ordinal();
            if (ordinal == 0) {
                bundle = new Bundle();
                AnalyticsLogger.getInstance().logEvent(bundle, "POPUP_SAVED_IMAGE_CLICK_REMOVE_OBJECT");
                baseActivity.getViewModel().handleImageForRemoveObject(uri);
            } else if (ordinal == 1) {
                bundle = new Bundle();
                AnalyticsLogger.getInstance().logEvent(bundle, "POPUP_SAVED_IMAGE_CLICK_ENHANCE_IMAGE");
                baseActivity.getViewModel().handleImageForEnhance(uri);
            } else if (ordinal == 2) {
                baseActivity.getViewModel().handleImageForRestyle(uri);
            } else if (ordinal == 3) {
                baseActivity.getViewModel().handleImageForAnime(uri);
            }
        }
        return Unit.INSTANCE;
    }
}

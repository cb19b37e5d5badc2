/*
 * Handles two clicks, chosen by the action code. 0 is the save button: it marks the view model as
 * save-clicked, then premium users save to the gallery and everyone else is sent to the premium
 * plan screen. Any other value closes the tutorial overlay from the brush step and logs the
 * dismissal.
 */
package app.removeobject;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.app.enhancer.screen.premium.PremiumPlanActivity;
import com.app.enhancer.screen.removeobject.EditPhotoActivity;
import app.util.SharedPrefUtilsKt;

import java.util.List;

import analytics.AnalyticsLogger;
import kotlin.collections.CollectionsKt;

public final class SaveOrDismissClickListener implements View.OnClickListener {
    public final int action;
    public final EditPhotoActivity activity;

    public SaveOrDismissClickListener(EditPhotoActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (action) {
            case 0:
                {
                    EditPhotoActivity activity = this.activity;
                    EditPhotoViewModel viewModel = activity.getViewModel();
                    // The flag is set once; later clicks skip the setter because it is already
                    // true.
                    if (!viewModel.isSaveClicked) {
                        viewModel.setSaveClicked(true);
                    }
                    if (SharedPrefUtilsKt.isPremium()) {
                        EditPhotoViewModel saveViewModel = activity.getViewModel();
                        List list = saveViewModel.getQualityOptions();
                        // With more than one quality option, the first option is saved through the
                        // large-image path with false as its second argument. With one option or
                        // none, the regular save runs after the save click is logged.
                        if (list.size() > 1) {
                            saveViewModel.saveLargeImageToGallery(
                                    (SaveImageRequest) CollectionsKt.first(saveViewModel.getQualityOptions()), false);
                        }
                        else {
                            String sessionId = saveViewModel.sessionId;
                            String imageId = saveViewModel.imageId;
                            new Bundle();
                            Bundle eventBundle = new Bundle();
                            eventBundle.putString("session_id", sessionId == null ? "" : sessionId);
                            // Unlike session_id, image_id has no fallback and is stored as null
                            // when the view model has none.
                            eventBundle.putString("image_id", imageId);
                            AnalyticsLogger.getInstance().logEvent(eventBundle, "EDITOR_CLICK_SAVE");
                            saveViewModel.saveImageToGallery();
                        }
                    }
                    else {
                        // Non-premium users get the premium plan screen through the activity's
                        // result launcher, with a source extra that marks this entry point.
                        ActivityResultLauncher premiumLauncher = activity.premiumLauncher;
                        Intent intent = new Intent(activity, PremiumPlanActivity.class);
                        intent.putExtra("source", "select_tier_popup");
                        premiumLauncher.launch(intent);
                    }
                    return;
                }
            default:
                {
                    EditPhotoActivity activity = this.activity;
                    activity.dismissAiTutorialAndBrush();
                    Bundle bundle = new Bundle();
                    AnalyticsLogger.getInstance().logEvent(bundle, "TUTORIAL_VIEW_BRUSH_CLICK_DISMISS");
                    return;
                }
        }
    }
}

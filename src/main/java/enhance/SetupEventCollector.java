package enhance;

import android.content.SharedPreferences;
import android.view.View;

import com.app.enhancer.SnapEditApplication;
import com.app.enhancer.screen.enhance.EnhanceImageActivity;
import com.app.enhancer.screen.enhance.FacesController;
import com.enhancer.app.R;

import app.binding.EnhanceImageBinding;
import dialog.MessageDialog;
import util.ImageReadyHelper;
import app.util.SharedPrefUtilsKt;

import dk.e_2;
import dk.i_2;

import bk.d_2;

import jk.p_2;

import xj.x_2;

import d3.h_2;

import kk.k_2;

import events.EnhanceUiState;

/**
 * Handles each EnhanceUiState sent to the enhance screen. States are singletons matched by
 * equality. A state that matches no branch, including Idle and Uploading, leaves the UI unchanged.
 */
@e_2(c = "com.app.enhancer.screen.enhance.EnhanceImageActivity$setupEvent$1", f = "EnhanceImageActivity.kt", l = {}, m = "invokeSuspend")
public final class SetupEventCollector extends i_2 implements p_2 {
    public Object state;

    public final EnhanceImageActivity activity;

    public SetupEventCollector(EnhanceImageActivity enhanceImageActivity, d_2<? super SetupEventCollector> continuation) {
        super(2, (d_2) continuation);
        this.activity = enhanceImageActivity;
    }

    @Override
    public final d_2<x_2> create(Object obj, d_2<?> continuation) {
        SetupEventCollector setupEventCollector = new SetupEventCollector(this.activity, (d_2) continuation);
        // Keeps the emitted state so invokeSuspend can read it. invoke builds a fresh instance for
        // every state.
        setupEventCollector.state = obj;
        return (d_2<x_2>) (d_2) setupEventCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetupEventCollector) (Object) create((EnhanceUiState) obj, (d_2) obj2)).invokeSuspend(x_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        h_2.F(obj);
        EnhanceUiState enhanceUiState = (EnhanceUiState) this.state;
        if (k_2.a(enhanceUiState, EnhanceUiState.Loading.INSTANCE)) {
            EnhanceImageBinding binding = this.activity.binding;
            k_2.c(binding);
            View blockView = binding.blockView;
            k_2.e(blockView, "binding.blockView");
            blockView.setVisibility(0);
            EnhanceImageBinding retryBinding = this.activity.binding;
            k_2.c(retryBinding);
            View retryButton = retryBinding.btnRetry;
            k_2.e(retryButton, "binding.btnRetry");
            retryButton.setVisibility(8);
        } else if (k_2.a(enhanceUiState, EnhanceUiState.Loaded.INSTANCE)) {
            EnhanceImageBinding binding = this.activity.binding;
            k_2.c(binding);
            View blockView = binding.blockView;
            k_2.e(blockView, "binding.blockView");
            blockView.setVisibility(8);
            ImageReadyHelper.onImageReady(this.activity);
            EnhanceImageActivity enhanceImageActivity = this.activity;
            enhanceImageActivity.getClass();
            SnapEditApplication snapEditApplication = SnapEditApplication.instance;
            // The slider tutorial is only shown once
            if (!SnapEditApplication.Companion.getInstance().getSharedPreferences("snap_edit", 0).getBoolean("SHOWN_ENHANCE_SLIDER_TUTORIAL", false)) {
                EnhanceImageBinding stubBinding = enhanceImageActivity.binding;
                k_2.c(stubBinding);
                // The listener has to be set before inflate(), or onInflate would not run for this
                // inflation.
                stubBinding.tutorialStub.setOnInflateListener(new TutorialInflateListener(enhanceImageActivity));
                // A ViewStub can be inflated only once. A non-null tutorialBinding means this
                // activity has already inflated it, so inflating again is skipped.
                if (enhanceImageActivity.tutorialBinding == null) {
                    EnhanceImageBinding inflateBinding = enhanceImageActivity.binding;
                    k_2.c(inflateBinding);
                    inflateBinding.tutorialStub.inflate();
                }
            }
        } else if (k_2.a(enhanceUiState, EnhanceUiState.EnhanceFailed.INSTANCE)) {
            this.activity.showError();
        } else if (k_2.a(enhanceUiState, EnhanceUiState.NetworkError.INSTANCE)) {
            this.activity.showRetry();
        } else if (!k_2.a(enhanceUiState, EnhanceUiState.Idle.INSTANCE) && !k_2.a(enhanceUiState, EnhanceUiState.Uploading.INSTANCE)) {
            if (k_2.a(enhanceUiState, EnhanceUiState.Saving.INSTANCE)) {
                EnhanceImageActivity savingActivity = this.activity;
                String string = savingActivity.getString(R.string.popup_loading_save_image);
                k_2.e(string, "getString(R.string.popup_loading_save_image)");
                savingActivity.showLoading(string);
            } else if (k_2.a(enhanceUiState, EnhanceUiState.SaveFailed.INSTANCE)) {
                this.activity.showError();
            } else if (k_2.a(enhanceUiState, EnhanceUiState.SaveDismissed.INSTANCE)) {
                this.activity.hideLoading();
            } else if (k_2.a(enhanceUiState, EnhanceUiState.Saved.INSTANCE)) {
                if (!this.activity.isPremium) {
                    // The saved-image count grows only for non-premium users, while the enhance
                    // count below grows on every save. For example, a premium user's third save
                    // leaves this count unchanged and sets the enhance count to 3.
                    int savedImageCount = SharedPrefUtilsKt.getSavedImageCount() + 1;
                    SharedPrefUtilsKt.putSharedInt(SharedPrefUtilsKt.getApplication(), savedImageCount, "SAVED_IMAGE_COUNT");
                    this.activity.getClass();
                }
                SnapEditApplication snapEditApplication = SnapEditApplication.instance;
                // A missing key reads as 0, so the first save stores 1.
                int savedEnhanceCount = SnapEditApplication.Companion.getInstance().getSharedPreferences("snap_edit", 0).getInt("SAVED_ENHANCE_IMAGE_COUNT", 0) + 1;
                SharedPreferences.Editor edit = SnapEditApplication.Companion.getInstance().getSharedPreferences("snap_edit", 0).edit();
                edit.putInt("SAVED_ENHANCE_IMAGE_COUNT", savedEnhanceCount);
                edit.apply();
                this.activity.hideLoading();
                EnhanceImageActivity savedActivity = this.activity;
                savedActivity.showSaveResult(savedActivity.getViewModel().savedImage, "", "");
            } else if (k_2.a(enhanceUiState, EnhanceUiState.NoFaceDetected.INSTANCE)) {
                EnhanceImageActivity dialogActivity = this.activity;
                dialogActivity.dialogHelper.getClass();
                String message = dialogActivity.getString(R.string.popup_no_detected_faces_body);
                k_2.e(message, "getString(R.string.popup_no_detected_faces_body)");
                NoFacesDialogCallback noFacesDialogCallback = new NoFacesDialogCallback(dialogActivity);
                MessageDialog messageDialog = new MessageDialog();
                messageDialog.title = "";
                messageDialog.message = message;
                messageDialog.title = "";
                messageDialog.negativeAction = null;
                messageDialog.positiveAction = noFacesDialogCallback;
                // The dialog cannot be cancelled, so the OK button from NoFacesDialogCallback is
                // the only way to close it.
                messageDialog.setCancelable(false);
                messageDialog.neutralAction = null;
                // 17 is Gravity.CENTER, which centres the message text.
                messageDialog.messageGravity = 17;
                messageDialog.dismissListener = null;
                messageDialog.show(dialogActivity.getDialogFragmentManager(), null);
            } else if (k_2.a(enhanceUiState, EnhanceUiState.ClearFaces.INSTANCE)) {
                FacesController facesController = this.activity.faceController;
                if (facesController != null) {
                    // The controller's faces are cleared before the view model's, and the method
                    // then returns early.
                    facesController.clear();
                    this.activity.getViewModel().clearFaces();
                    return x_2.a;
                }
                k_2.m("faceController");
                throw null;
            }
        }
        return x_2.a;
    }
}

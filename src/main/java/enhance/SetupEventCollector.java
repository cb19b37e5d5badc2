/*
 * Applies each emitted EnhanceUiState to EnhanceImageActivity. create stores the emitted value in
 * state, invoke builds a fresh instance and runs its invokeSuspend once, and invokeSuspend matches
 * the state against each singleton in turn. Loading and Loaded toggle the blocking view, and
 * Loaded may also inflate the one-time slider tutorial. The save states drive the loading and
 * result dialogs and bump saved-image counters in the snap_edit preferences. Idle, Uploading and
 * any unmatched value do nothing.
 */
package enhance;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.app.enhancer.SnapEditApplication;
import com.app.enhancer.screen.enhance.EnhanceImageActivity;
import com.app.enhancer.screen.enhance.FacesController;
import com.enhancer.app.R;

import app.binding.EnhanceImageBinding;
import app.dialog.ActionSheetDialog;
import app.util.SharedPrefUtilsKt;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.jvm.internal.Intrinsics;

import events.EnhanceUiState;

@DebugMetadata(c = "com.app.enhancer.screen.enhance.EnhanceImageActivity$setupEvent$1", f = "EnhanceImageActivity.kt", l = {}, m = "invokeSuspend")
public final class SetupEventCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set only by create on the new instance, then read once in invokeSuspend and cast to
    // EnhanceUiState.
    public Object state;

    public final EnhanceImageActivity activity;

    public SetupEventCollector(EnhanceImageActivity enhanceImageActivity, Continuation<? super SetupEventCollector> continuation) {
        super(2, (Continuation) continuation);
        this.activity = enhanceImageActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        SetupEventCollector setupEventCollector = new SetupEventCollector(this.activity, (Continuation) continuation);
        setupEventCollector.state = obj;
        return (Continuation<Unit>) (Continuation) setupEventCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each emission runs in its own copy, so this instance's state is never overwritten.
        return ((SetupEventCollector) (Object) create((EnhanceUiState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value is a failure; from invoke it is always Unit.
        ResultKt.throwOnFailure(obj);
        EnhanceUiState enhanceUiState = (EnhanceUiState) this.state;
        // States are compared with areEqual against singleton instances. A value outside the
        // listed ones matches no branch, and the method just returns Unit.
        if (Intrinsics.areEqual(enhanceUiState, EnhanceUiState.Loading.INSTANCE)) {
            EnhanceImageBinding binding = this.activity.binding;
            Intrinsics.checkNotNull(binding);
            View blockView = binding.blockView;
            Intrinsics.checkNotNullExpressionValue(blockView, "binding.blockView");
            // Loading shows the block view and hides the retry button; Loaded hides the block view
            // again but leaves the retry button as it is.
            blockView.setVisibility(View.VISIBLE);
            EnhanceImageBinding retryBinding = this.activity.binding;
            Intrinsics.checkNotNull(retryBinding);
            View retryButton = retryBinding.btnRetry;
            Intrinsics.checkNotNullExpressionValue(retryButton, "binding.btnRetry");
            retryButton.setVisibility(View.GONE);
        } else if (Intrinsics.areEqual(enhanceUiState, EnhanceUiState.Loaded.INSTANCE)) {
            EnhanceImageBinding binding = this.activity.binding;
            Intrinsics.checkNotNull(binding);
            View blockView = binding.blockView;
            Intrinsics.checkNotNullExpressionValue(blockView, "binding.blockView");
            blockView.setVisibility(View.GONE);
            this.activity.onReadyToShow();
            EnhanceImageActivity enhanceImageActivity = this.activity;
            enhanceImageActivity.getClass();
            // The slider tutorial is only shown once
            if (!SnapEditApplication.Companion.getInstance().getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getBoolean("SHOWN_ENHANCE_SLIDER_TUTORIAL", false)) {
                EnhanceImageBinding stubBinding = enhanceImageActivity.binding;
                Intrinsics.checkNotNull(stubBinding);
                // The listener must be attached before inflate() so that it receives the inflated
                // view. It sets tutorialBinding and the preference flag, so a later Loaded finds
                // the flag set and skips this block.
                stubBinding.tutorialStub.setOnInflateListener(new TutorialInflateListener(enhanceImageActivity));
                // A non-null tutorialBinding means the stub was already inflated. A ViewStub
                // removes itself from its parent when inflated, so inflating it a second time
                // would throw.
                if (enhanceImageActivity.tutorialBinding == null) {
                    EnhanceImageBinding inflateBinding = enhanceImageActivity.binding;
                    Intrinsics.checkNotNull(inflateBinding);
                    inflateBinding.tutorialStub.inflate();
                }
            }
        } else if (Intrinsics.areEqual(enhanceUiState, EnhanceUiState.EnhanceFailed.INSTANCE)) {
            this.activity.showError();
        } else if (Intrinsics.areEqual(enhanceUiState, EnhanceUiState.NetworkError.INSTANCE)) {
            this.activity.showRetry();
        } else if (!Intrinsics.areEqual(enhanceUiState, EnhanceUiState.Idle.INSTANCE) && !Intrinsics.areEqual(enhanceUiState, EnhanceUiState.Uploading.INSTANCE)) {
            if (Intrinsics.areEqual(enhanceUiState, EnhanceUiState.Saving.INSTANCE)) {
                EnhanceImageActivity savingActivity = this.activity;
                String string = savingActivity.getString(R.string.popup_loading_save_image);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.popup_loading_save_image)");
                // Saved and SaveDismissed both call dismissAllDialogs afterwards; SaveFailed calls
                // only showError.
                savingActivity.showLoadingDialog(string);
            } else if (Intrinsics.areEqual(enhanceUiState, EnhanceUiState.SaveFailed.INSTANCE)) {
                this.activity.showError();
            } else if (Intrinsics.areEqual(enhanceUiState, EnhanceUiState.SaveDismissed.INSTANCE)) {
                this.activity.dismissAllDialogs();
            } else if (Intrinsics.areEqual(enhanceUiState, EnhanceUiState.Saved.INSTANCE)) {
                // Only non-premium users advance SAVED_IMAGE_COUNT; a stored count of 3 becomes 4
                // after this save.
                if (!this.activity.isPremium) {
                    int savedImageCount = SharedPrefUtilsKt.getSavedImageCount() + 1;
                    SharedPrefUtilsKt.putSharedInt(SharedPrefUtilsKt.getApplication(), savedImageCount, "SAVED_IMAGE_COUNT");
                    this.activity.getClass();
                }
                // Every save, premium or not, increments SAVED_ENHANCE_IMAGE_COUNT. A missing key
                // reads as 0, so the first save stores 1. apply() writes to disk asynchronously.
                int savedEnhanceCount = SnapEditApplication.Companion.getInstance().getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getInt("SAVED_ENHANCE_IMAGE_COUNT", 0) + 1;
                SharedPreferences.Editor edit = SnapEditApplication.Companion.getInstance().getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit();
                edit.putInt("SAVED_ENHANCE_IMAGE_COUNT", savedEnhanceCount);
                edit.apply();
                this.activity.dismissAllDialogs();
                EnhanceImageActivity savedActivity = this.activity;
                // Shown only after dismissAllDialogs has run, passing the view model's saved image
                // and empty strings for the last two arguments.
                savedActivity.showSavedImageDialog(savedActivity.getViewModel().getSavedImage(), "", "");
            } else if (Intrinsics.areEqual(enhanceUiState, EnhanceUiState.NoFaceDetected.INSTANCE)) {
                EnhanceImageActivity dialogActivity = this.activity;
                String message = dialogActivity.getString(R.string.popup_no_detected_faces_body);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.popup_no_detected_faces_body)");
                NoFacesDialogCallback noFacesDialogCallback = new NoFacesDialogCallback(dialogActivity);
                // A one-button dialog: no secondary action, NoFacesDialogCallback as the primary
                // action, and not cancelable.
                ActionSheetDialog messageDialog = new ActionSheetDialog();
                messageDialog.setTitle("");
                messageDialog.setMessage(message);
                messageDialog.setTitle("");
                messageDialog.secondaryAction = null;
                messageDialog.primaryAction = noFacesDialogCallback;
                messageDialog.setCancelable(false);
                messageDialog.setGravity(17);
                messageDialog.setOnDismissListener(null);
                messageDialog.show(dialogActivity.getSupportFragmentManager(), null);
            } else if (Intrinsics.areEqual(enhanceUiState, EnhanceUiState.ClearFaces.INSTANCE)) {
                // faceController is a late-initialized property. If it is unset, the branch throws
                // UninitializedPropertyAccessException instead of clearing anything. Otherwise the
                // controller is cleared before the view model's faces.
                FacesController facesController = this.activity.faceController;
                if (facesController != null) {
                    facesController.clear();
                    this.activity.getViewModel().clearFaces();
                    // Returns the same Unit as the fall-through path; the early return only skips
                    // the tail of the method.
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("faceController");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}

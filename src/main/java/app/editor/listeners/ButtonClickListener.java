/*
 * Works as a second shared click handler: each instance pairs an owner with an action code.
 * onClick casts the owner to the class for that code and runs one small action on a dialog, sheet
 * or screen. Codes 0 to 13 have their own cases, and every other code falls to the settings
 * action, so an unknown code with a non-settings owner fails the cast. Case 8 is the only path
 * that blocks on a coroutine, and rethrow lets its failures escape unchanged.
 */
package app.editor.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.app.enhancer.customview.DetectedObjectsView;
import com.app.enhancer.network.model.ObjectType;
import com.app.enhancer.screen.anime.result.AnimeResultActivity;
import com.app.enhancer.screen.enhance.EnhanceImageActivity;
import com.app.enhancer.screen.home.HomeActivity;
import com.app.enhancer.screen.premium.PremiumPlanActivity;
import com.app.enhancer.screen.removeobject.EditPhotoActivity;
import com.app.enhancer.screen.setting.SettingActivity;
import com.enhancer.app.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import analytics.AnalyticsLogger;
import app.binding.EnhanceImageBinding;
import app.dialog.ActionSheetDialog;
import app.dialog.ConfirmDialogFragment;
import app.dialog.DialogListener;
import app.dialog.EnhanceTierSheet;
import app.dialog.ExitDialogFragment;
import app.dialog.LabeledDialogListener;
import app.dialog.PermissionDialogFragment;
import app.dialog.RatingDialog;
import app.dialog.SaveFinishDialog;
import app.ui.guideline.ImagePickerGuidelineSheet;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import app.render.selector.AnimeQualitySelectorSheet;
import app.util.ProUserCheckBlock;

public final class ButtonClickListener implements View.OnClickListener {
	public final int type;
	public final Object owner;

	public ButtonClickListener(Object owner, int type) {
		this.type = type;
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		switch (type) {
			case 0:
				DetectedObjectsView detectedObjectsView = (DetectedObjectsView) this.owner;
				Intrinsics.checkNotNullParameter(detectedObjectsView, "this$0");
				// Acts only when the view is not already filtered to other objects; the
				// onOtherSelect hook runs before the filter is applied.
				if (detectedObjectsView.getObjectType() != ObjectType.other) {
					Function0 function0 = detectedObjectsView.onOtherSelect;
					if (function0 != null) {
						function0.invoke();
					}
					detectedObjectsView.filterByType(ObjectType.other);
					return;
				}
				return;
			case 1:
				ConfirmDialogFragment confirmDialog = (ConfirmDialogFragment) this.owner;
				Intrinsics.checkNotNullParameter(confirmDialog, "this$0");
				// The dialog is dismissed first, so the confirm callback runs while the dialog is
				// already closing.
				confirmDialog.dismiss();
				Function0 function02 = confirmDialog.getOnConfirm();
				if (function02 != null) {
					function02.invoke();
					return;
				}
				return;
			case 2:
				ExitDialogFragment exitDialogFragment = (ExitDialogFragment) this.owner;
				Intrinsics.checkNotNullParameter(exitDialogFragment, "this$0");
				DialogListener dialogListener = exitDialogFragment.secondaryListener;
				if (dialogListener != null) {
					// Passes the current dialog to the secondary listener; nothing happens when
					// that listener is unset.
					dialogListener.onShow(exitDialogFragment.getDialog());
					return;
				}
				return;
			case 3:
				PermissionDialogFragment permissionDialog = (PermissionDialogFragment) this.owner;
				Intrinsics.checkNotNullParameter(permissionDialog, "this$0");
				Bundle bundle = new Bundle();
				AnalyticsLogger instance = AnalyticsLogger.getInstance();
				// Logs the go-to-settings click, dismisses the dialog, then runs the dismiss
				// callback if one is set.
				instance.logEvent(bundle, "POPUP_PERMISSION_CLICK_GO_SETTING");
				permissionDialog.dismiss();
				Function0 function03 = permissionDialog.onDismissCallback;
				if (function03 != null) {
					function03.invoke();
					return;
				}
				return;
			case 4:
				RatingDialog ratingDialog = (RatingDialog) this.owner;
				Intrinsics.checkNotNullParameter(ratingDialog, "this$0");
				// Selects four stars in the rating dialog.
				ratingDialog.updateStars(4);
				return;
			case 5:
				SaveFinishDialog saveFinishDialog = (SaveFinishDialog) this.owner;
				Intrinsics.checkNotNullParameter(saveFinishDialog, "this$0");
				// The home callback runs only if one is set; this case does not dismiss the
				// dialog.
				Function0<Unit> function04 = saveFinishDialog.onHomeClick;
				if (function04 != null) {
					function04.invoke();
					return;
				}
				return;
			case 6:
				ActionSheetDialog actionSheetDialog = (ActionSheetDialog) this.owner;
				Intrinsics.checkNotNullParameter(actionSheetDialog, "this$0");
				LabeledDialogListener labeledDialogListener = actionSheetDialog.primaryAction;
				if (labeledDialogListener != null) {
					// Hands the dialog to the primary action listener if one is set.
					labeledDialogListener.onShow(actionSheetDialog.getDialog());
					return;
				}
				return;
			case 7:
				BottomSheetDialogFragment guidelineSheet = (ImagePickerGuidelineSheet) this.owner;
				Intrinsics.checkNotNullParameter(guidelineSheet, "this$0");
				// Allowing state loss lets the sheet close even after the host has saved its
				// state, where a plain dismiss would throw.
				guidelineSheet.dismissAllowingStateLoss();
				return;
			case 8:
				AnimeResultActivity animeResultActivity = (AnimeResultActivity) this.owner;
				Intrinsics.checkNotNullParameter(animeResultActivity, "this$0");
				Boolean isPro;
				try {
					// Runs the pro-user check synchronously on the click thread and blocks until
					// it returns; any failure is rethrown as is.
					isPro = (Boolean) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new ProUserCheckBlock(null));
				} catch (Throwable th) {
					throw rethrow(th);
				}
				// Pro users redraw at once; others get the tier sheet with the redraw title and
				// the subscribe subtitle.
				if (isPro) {
					animeResultActivity.getViewModel().applyEffect();
					return;
				}
				String string = animeResultActivity.getString(R.string.redraw);
				Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.redraw)");
				String string2 = animeResultActivity.getString(R.string.popup_download_subscribe_button_subtitle);
				Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.popup\u2026ubscribe_button_subtitle)");
				EnhanceTierSheet.EnhanceTierSheetFactory.newInstance("ARG_FEATURE_ANIME_REDRAW", string, string2).show(animeResultActivity.getSupportFragmentManager(), "DownloadEnhanceImageFragment");
				return;
			case 9:
				BottomSheetDialogFragment qualitySheet = (AnimeQualitySelectorSheet) this.owner;
				Intrinsics.checkNotNullParameter(qualitySheet, "this$0");
				qualitySheet.dismissAllowingStateLoss();
				return;
			case 10:
				EnhanceImageActivity enhanceImageActivity = (EnhanceImageActivity) this.owner;
				Intrinsics.checkNotNullParameter(enhanceImageActivity, "this$0");
				EnhanceImageBinding enhanceImageBinding = enhanceImageActivity.binding;
				// Throws if the binding is null, so this action must fire only while the binding
				// is set.
				Intrinsics.checkNotNull(enhanceImageBinding);
				// The unlock view is hidden before the premium screen opens.
				// (missing: the enhance layout has no vUnlockPro view to hide)
				ActivityResultLauncher premiumLauncher = enhanceImageActivity.premiumLauncher;
				Intent intent = new Intent(enhanceImageActivity, PremiumPlanActivity.class);
				intent.putExtra("source", "image_enhance_more_face_detected");
				// Launching through the activity's result launcher returns the premium screen's
				// result to the callback registered with it.
				premiumLauncher.launch(intent);
				return;
			case 11:
				HomeActivity homeActivity = (HomeActivity) this.owner;
				Intrinsics.checkNotNullParameter(homeActivity, "this$0");
				return;
			case 12:
				PremiumPlanActivity premiumPlanActivity = (PremiumPlanActivity) this.owner;
				Intrinsics.checkNotNullParameter(premiumPlanActivity, "this$0");
				Bundle bundle2 = new Bundle();
				AnalyticsLogger instance2 = AnalyticsLogger.getInstance();
				instance2.logEvent(bundle2, "PREMIUM_PLAN_CLICK_TERMS_AND_POLICY");
				// Opens the terms page URL from resources in any app that handles ACTION_VIEW; a
				// failure to start, such as no matching app, is ignored.
				Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse(premiumPlanActivity.getString(R.string.terms_and_policy_url)));
				try {
					premiumPlanActivity.startActivity(intent2);
					return;
				} catch (Exception e) {
					return;
				}
			case 13:
				EditPhotoActivity editPhotoActivity = (EditPhotoActivity) this.owner;
				int i15 = EditPhotoActivity.defaultFlag;
				Intrinsics.checkNotNullParameter(editPhotoActivity, "this$0");
				// Shows the AI tutorial on the edit screen.
				editPhotoActivity.showAiTutorial();
				return;
			default:
				SettingActivity settingActivity = (SettingActivity) this.owner;
				Intrinsics.checkNotNullParameter(settingActivity, "this$0");
				Intent intent3 = new Intent(settingActivity, PremiumPlanActivity.class);
				// Opens the premium plans screen and tags the settings banner as its source.
				intent3.putExtra("source", "setting_premium_banner");
				settingActivity.startActivity(intent3);
		}
	}

	// Rethrows a checked exception without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
		// Because T is erased, the cast does nothing at runtime and the original Throwable is
		// thrown; the RuntimeException return type only lets callers write throw rethrow(th).
		throw (T) th;
	}
}

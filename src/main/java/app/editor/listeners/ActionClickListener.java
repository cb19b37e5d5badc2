/*
 * Serves as a single click handler for several screens. The constructor stores an owner object and
 * an action code, and onClick casts the owner to the class that code expects and runs that
 * screen's action. The owner must match the code, since a wrong class fails the cast and a null
 * owner fails the not-null check. Codes outside 0 to 8 do nothing.
 */
package app.editor.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.app.enhancer.customview.BottomSheetToolsView;
import com.app.enhancer.customview.EditToolsView;
import com.app.enhancer.screen.anime.effects.EffectSelectionActivity;
import com.app.enhancer.screen.anime.result.AnimeResultActivity;
import com.app.enhancer.screen.enhance.EnhanceImageActivity;
import com.app.enhancer.screen.home.HomeActivity;
import com.app.enhancer.screen.premium.PremiumPlanActivity;
import com.app.enhancer.screen.setting.SettingActivity;
import app.util.SharedPrefUtilsKt;

import analytics.AnalyticsLogger;
import app.subscription.query.RemoteConfigRepository;
import app.binding.GuidelineButtonBinding;
import app.dialog.EnhanceTierSheet;
import app.dialog.RatingDialog;
import ui.StatusBarHelper;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import premium.subscription.PremiumPlanViewModel;
import app.base.BaseActivity;

public final class ActionClickListener implements View.OnClickListener {
	public final int type;
	public final Object owner;

	public ActionClickListener(Object owner, int type) {
		this.type = type;
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		// Each case returns right after its action, so no case falls through into the next.
		switch (type) {
			case 0:
				// Closes the tools sheet before telling the callback that the enhance tool was
				// picked; without a callback the sheet still closes.
				BottomSheetToolsView bottomSheetToolsView = (BottomSheetToolsView) this.owner;
				Intrinsics.checkNotNullParameter(bottomSheetToolsView, "this$0");
				BaseActivity.ToolType toolType = BaseActivity.ToolType.EnhanceImage;
				bottomSheetToolsView.hideView();
				BottomSheetToolsView.ToolsCallback mCallback = bottomSheetToolsView.callback;
				if (mCallback != null) {
					mCallback.onToolSelected(toolType);
					return;
				}
				return;
			case 1:
				EditToolsView editToolsView = (EditToolsView) this.owner;
				Intrinsics.checkNotNullParameter(editToolsView, "this$0");
				// Switches the editor into brush mode and clears any automatic selection before
				// the mode-change listener runs, so the listener reads the updated mode.
				editToolsView.setMode(EditToolsView.Mode.BRUSH);
				editToolsView.setToolState(1);
				editToolsView.selectBrush();
				editToolsView.clearAutoAiSelection();
				Function1 function1 = editToolsView.getOnModeChanged();
				if (function1 != null) {
					function1.invoke(editToolsView.getMode());
					return;
				}
				return;
			case 2:
				RatingDialog ratingDialog = (RatingDialog) this.owner;
				Intrinsics.checkNotNullParameter(ratingDialog, "this$0");
				Bundle bundle = new Bundle();
				AnalyticsLogger instance = AnalyticsLogger.getInstance();
				// Logs the close click with an empty bundle, then lets the dialog's rate listener
				// react if one is set.
				instance.logEvent(bundle, "POPUP_RATE_APP_CLICK_CLOSE");
				Function0 function0 = ratingDialog.getOnRateListener();
				if (function0 != null) {
					function0.invoke();
					return;
				}
				return;
			case 3:
				EffectSelectionActivity effectSelectionActivity = (EffectSelectionActivity) this.owner;
				Intrinsics.checkNotNullParameter(effectSelectionActivity, "this$0");
				effectSelectionActivity.getViewModel().applyEffect();
				return;
			case 4:
				AnimeResultActivity animeResultActivity = (AnimeResultActivity) this.owner;
				Intrinsics.checkNotNullParameter(animeResultActivity, "this$0");
				// Free users with ads enabled get the tier sheet instead of the save; premium
				// users, or anyone when ads are off, save straight away.
				if (!RemoteConfigRepository.isAdsEnabled() || SharedPrefUtilsKt.isPremium()) {
					animeResultActivity.getViewModel().saveAnime();
					return;
				}
				Bundle bundle2 = new Bundle();
				bundle2.putString("Feature", "ARG_FEATURE_SAVE_ANIME");
				EnhanceTierSheet enhanceTierSheet = new EnhanceTierSheet();
				// The feature key travels in the sheet's arguments bundle and is set before the
				// sheet is shown.
				enhanceTierSheet.setArguments(bundle2);
				enhanceTierSheet.show(animeResultActivity.getSupportFragmentManager(), "DownloadEnhanceImageFragment");
				return;
			case 5:
				EnhanceImageActivity enhanceImageActivity = (EnhanceImageActivity) this.owner;
				Intrinsics.checkNotNullParameter(enhanceImageActivity, "this$0");
				GuidelineButtonBinding guidelineButtonBinding = enhanceImageActivity.tutorialBinding;
				View view2 = null;
				// When the tutorial binding is null, hiding is skipped and only the status bar and
				// logging steps run.
				if (!(guidelineButtonBinding == null)) {
					view2 = guidelineButtonBinding.root;
				}
				if (view2 != null) {
					view2.setVisibility(View.GONE);
				}
				// Resets the status bar to transparent once the overlay is gone.
				StatusBarHelper.setStatusBarColor(enhanceImageActivity, android.R.color.transparent, true);
				Bundle bundle3 = new Bundle();
				AnalyticsLogger instance2 = AnalyticsLogger.getInstance();
				instance2.logEvent(bundle3, "TUTORIAL_VIEW_BEFORE_AFTER_CLICK_DISMISS");
				return;
			case 6:
				HomeActivity homeActivity = (HomeActivity) this.owner;
				Intrinsics.checkNotNullParameter(homeActivity, "this$0");
				Intent intent = new Intent(homeActivity, PremiumPlanActivity.class);
				// The source extra records where the premium screen was opened from.
				intent.putExtra("source", "home_pro_icon");
				homeActivity.startActivity(intent);
				return;
			case 7:
				PremiumPlanActivity premiumPlanActivity = (PremiumPlanActivity) this.owner;
				Intrinsics.checkNotNullParameter(premiumPlanActivity, "this$0");
				Bundle bundle4 = new Bundle();
				AnalyticsLogger instance3 = AnalyticsLogger.getInstance();
				// Logs the restore click before asking the view model to restore purchases.
				instance3.logEvent(bundle4, "PREMIUM_PLAN_CLICK_RESTORE_PURCHASE");
				PremiumPlanViewModel viewModel = premiumPlanActivity.getViewModel();
				viewModel.restorePurchase();
				return;
			case 8:
				SettingActivity settingActivity = (SettingActivity) this.owner;
				Intrinsics.checkNotNullParameter(settingActivity, "this$0");
				settingActivity.finish();
				return;
			default:
				return;
		}
	}
}

/*
 * Routes every click to one branch chosen by actionId, casting target to the screen, dialog or
 * view that branch expects, so a listener built with a mismatched pair fails with a
 * ClassCastException on click. Branches dismiss sheets and dialogs, log analytics events, open
 * screens or external apps and invoke callbacks held by the target. Any throwable raised inside a
 * branch is passed on unchanged through rethrow rather than wrapped.
 */
package app.click;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;

import analytics.AnalyticsLogger;
import app.base.BaseActivity;
import app.dialog.EnhanceModeSheet;
import app.dialog.EnhanceTierSheet;
import app.dialog.SaveFinishDialog;
import app.dialog.ShareDialog;
import app.util.ProUserCheckBlock;

import com.app.enhancer.SnapEditApplication;
import com.app.enhancer.customview.BottomSheetToolsView;
import com.app.enhancer.customview.EditToolsView;
import com.app.enhancer.screen.enhance.EnhanceImageActivity;
import com.app.enhancer.screen.home.HomeActivity;
import com.app.enhancer.screen.language.LanguageActivity;
import com.app.enhancer.screen.picker.ImagePickerActivity;
import com.app.enhancer.screen.premium.PremiumPlanActivity;
import com.app.enhancer.screen.setting.SettingActivity;
import com.enhancer.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; values 0 to 12 have their own branch and every other value falls to
     * the settings FAQ branch.
     */
    public final int actionId;
    /**
     * Its runtime class must match the branch for actionId, for example an EnhanceModeSheet for 4
     * or a SettingActivity for any value above 12 or below 0.
     */
    public final Object target;
    public DialogClickListener(Object target, int actionId) {
        this.actionId=actionId;
        this.target=target;
    }
    @Override
    public final void onClick(View view) {
        try {
            // Branches 0, 1, 3 and 6 return without doing anything.
            switch(actionId) {
                case 0:
                    // media3 PlayerControlView lambda: media3 is not in the build
                    return;
                case 1:
                    // ClickHandler: no file holds it
                    return;
                case 2:
                    ((BottomSheetToolsView)target).hideView();
                    return;
                case 3:
                    /* EditToolsView has no tabs (selectedTab, updateTabs, onTabChanged) in any file
                    ((EditToolsView)target).selectedTab = 2;
                    ((EditToolsView)target).updateTabs();
                    Function1<Boolean, Unit> function1 = ((EditToolsView)target).onTabChanged;
                    if(function1!=null) {
                        function1.invoke(Boolean.TRUE);
                    }
                    */
                    return;
                case 4:
                    ((EnhanceModeSheet)target).dismiss();
                    // A null activity, or one that is not an ImagePickerActivity, fails the
                    // instanceof test, so param stays null and no premium screen is launched.
                    FragmentActivity activity=((EnhanceModeSheet)target).getActivity();
                    Object param;
                    if(activity  instanceof ImagePickerActivity) {
                        param=(ImagePickerActivity)activity;
                    } else {
                        param=null;
                    }
                    if(param!=null) {
                        ActivityResultLauncher<Intent> extras=((ImagePickerActivity)param).getPremiumLauncher();
                        Intent lifecycle=new Intent((Context)param,PremiumPlanActivity.class);
                        lifecycle.putExtra("source","select_enhance_quality");
                        extras.launch(lifecycle);
                    }
                    // The activity is fetched again and checked on its own, so a host that is both
                    // an ImagePickerActivity and a ModeSelectListener gets the premium launch and
                    // then onClose.
                    FragmentActivity param2=((EnhanceModeSheet)target).getActivity();
                    if(param2 instanceof EnhanceModeSheet.ModeSelectListener) {
                        param=param2;
                    } else {
                        param=null;
                    }
                    EnhanceModeSheet.ModeSelectListener param3=(EnhanceModeSheet.ModeSelectListener) param;
                    if(param3!=null) {
                        param3.onClose();
                    }
                    return;
                case 5:
                    Bundle param4=new Bundle();
                    // Only the event is logged; this branch changes no UI and leaves the target
                    // unused.
                    AnalyticsLogger.getInstance().logEvent(param4,"POPUP_LIMIT_DOWNLOAD_CLICK_SUBSCRIBE");
                    /* PopupLimitDialog: no file holds it
                    ((PopupLimitDialog)target).dismissAllowingStateLoss();
                    Function0<Unit> function02=((PopupLimitDialog)target).onSubscribe;
                    if(function02!=null) {
                        function02.invoke();
                    }
                    */
                    return;
                case 6:
                    /* RateAppDialog (the RatePopup design): no file holds it
                    ((RateAppDialog)target).selectRating(1);
                    */
                    return;
                case 7:
                    // A null callback makes the click a no-op.
                    Function0<Unit> function03=((SaveFinishDialog)target).getOnNewClick();
                    if(function03!=null) {
                        function03.invoke();
                    }
                    return;
                case 8:
                    Intent intent=new Intent();
                    intent.setAction("android.intent.action.SEND");
                    // The share text comes from a string resource formatted with the link as its
                    // argument.
                    intent.putExtra("android.intent.extra.TEXT", ((ShareDialog)target).getString(R.string.popup_sharing_message, "https://share.example/link"));
                    intent.setType("text/plain");
                    ((ShareDialog)target).startActivity(Intent.createChooser(intent, null));
                    Bundle param1=new Bundle();
                    AnalyticsLogger.getInstance().logEvent(param1,"POPUP_SHARE_APP_CLICK_SHARE");
                    // apply writes the submitted_sharing flag asynchronously, so the dialog is
                    // dismissed without waiting for the write to reach disk.
                    SnapEditApplication.Companion.getInstance().getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit()
                            .putBoolean("submitted_sharing", true).apply();
                    ((ShareDialog)target).dismissAllowingStateLoss();
                    return;
                case 9:
                    Bundle param5=new Bundle();
                    AnalyticsLogger.getInstance().logEvent(param5,"EDITOR_ENHANCE_CLICK_SAVE");
                    // Pro users save at once; others get an EnhanceTierSheet whose Feature
                    // argument is Enhance, shown under the tag DownloadEnhanceImageFragment.
                    if(ProUserCheckBlock.isPro()) {
                        ((EnhanceImageActivity)target).getViewModel().saveImage();
                    } else {
                        Bundle param7=new Bundle();
                        param7.putString("Feature","Enhance");
                        EnhanceTierSheet sheet=new EnhanceTierSheet();
                        sheet.setArguments(param7);
                        sheet.show(((EnhanceImageActivity)target).getSupportFragmentManager(), "DownloadEnhanceImageFragment");
                    }
                    return;
                case 10:
                    ((HomeActivity)target).runAfterAd(BaseActivity.ToolType.EnhanceImage);
                    return;
                case 11:
                    ((LanguageActivity)target).onBackPressed();
                    return;
                case 12:
                    ((ImagePickerActivity)target).setAlbumVisible(false);
                    return;

                // Reached for actionId 13 or higher and for negative values.
                default:
                    Bundle param8 = new Bundle();
                    AnalyticsLogger.getInstance().logEvent(param8,"SETTING_CLICK_FAQ");
                    Intent param9 = new Intent("android.intent.action.VIEW", Uri.parse(((SettingActivity)target).getString(R.string.faq_url)));
                    // Any exception from startActivity, such as ActivityNotFoundException when no
                    // app handles the view intent, is dropped after the event is logged, so the
                    // click just does nothing.
                    try {
                        ((SettingActivity)target).startActivity(param9);
                        return;
                    } catch (Exception ignoredException) {
                        return;
                    }
            }
        } catch (Throwable thrown) {
            // rethrow always throws, so this throw never completes; it only lets the compiler see
            // that the catch block cannot fall through.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast checks nothing and the original throwable, checked or not,
        // leaves onClick as it was caught.
        throw (T) thrown;
    }
}

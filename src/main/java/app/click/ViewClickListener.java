package app.click;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import app.language.LanguageAdapter;
import analytics.AnalyticsLogger;
import app.base.BaseActivity;
import app.binding.ImagePickerBinding;
import app.dialog.ShareDialog;
import app.model.LanguageOption;
import app.util.LocaleUtils;

import com.app.enhancer.SnapEditApplication;
import com.app.enhancer.customview.BottomSheetToolsView;
import com.app.enhancer.customview.EditToolsView;
import com.app.enhancer.screen.FullscreenReminderActivity;
import com.app.enhancer.screen.anime.result.AnimeResultActivity;
import com.app.enhancer.screen.home.HomeActivity;
import com.app.enhancer.screen.language.LanguageActivity;
import com.app.enhancer.screen.onboarding.OnBoardingActivity;
import com.app.enhancer.screen.picker.ImagePickerActivity;
import com.app.enhancer.screen.premium.PremiumPlanActivity;
import com.app.enhancer.screen.setting.SettingActivity;
import com.app.enhancer.screen.share.ShareImageToSnapEditActivity;
import com.enhancer.app.R;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * One click listener shared by many screens; actionId picks the branch and target must be an
 * instance of the type that branch casts it to, or the click throws ClassCastException.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int actionId;
    public final Object target;

    public ViewClickListener(Object target, int actionId) {
        this.actionId=actionId;
        this.target=target;
    }

    @Override
    public final void onClick(View view) {
        boolean show=false;
        // Ids 0 to 15 have their own branch; any other id falls to the default, which casts target
        // to com.vungle.ads.b_2.
        switch(actionId) {
            case 0:
                // media3 PlayerControlView lambda: media3 is not in the build
                return;
            case 1:
                // ClickHandler: no file holds it
                return;
            // The sheet is hidden before the listener runs, so the listener sees it closed; with
            // no listener the click only hides it.
            case 2:
                ((BottomSheetToolsView)target).hideView();
                BottomSheetToolsView.ToolsCallback listener=((BottomSheetToolsView)target).callback;
                if(listener!=null) {
                    listener.onToolSelected(BaseActivity.ToolType.Anime);
                }
                return;
            // Selects tab 1 and redraws the tabs before the callback, so onTabChanged observes the
            // new state; it receives false here.
            case 3:
                /* EditToolsView has no tabs (selectedTab, updateTabs, onTabChanged) in any file
                ((EditToolsView)target).selectedTab = 1;
                ((EditToolsView)target).updateTabs();
                Function1<Boolean, Unit> function1 = ((EditToolsView)target).onTabChanged;
                if(function1!=null) {
                    function1.invoke(Boolean.FALSE);
                }
                */
                return;
            case 4:
                Bundle param=new Bundle();
                AnalyticsLogger.getInstance().logEvent(param,"POPUP_LIMIT_DOWNLOAD_CLICK_CLOSE");
                /* PopupLimitDialog: no file holds it
                ((PopupLimitDialog)target).dismissAllowingStateLoss();
                */
                return;
            // Rating 5 goes to the in-app review or the store, 1 to 4 to feedback email, and 0
            // means nothing chosen and only shows a toast.
            case 5:
                /* RateAppDialog (the RatePopup design), its PopupTaskListener and Play review: no file holds them
                int rating;
                Task<Void> reviewFlow;
                rating=((RateAppDialog)target).rating;
                if(rating==5) {
                    param=new Bundle();
                    AnalyticsLogger.getInstance().logEvent(param,"POPUP_RATE_APP_CLICK_LIKE");
                    // Without reviewInfo the store app is tried first and the web page is the
                    // fallback; an ActivityNotFoundException from the web intent is not caught.
                    if(((RateAppDialog)target).reviewInfo!=null) {
                        // On this path the dialog is not closed here; PopupTaskListener receives
                        // the task when the review flow completes.
                        reviewFlow=((ReviewManager)((RateAppDialog)target).reviewManager.getValue()).launchReviewFlow(((RateAppDialog)target).requireActivity(),((RateAppDialog)target).reviewInfo);
                        reviewFlow.addOnCompleteListener(new PopupTaskListener((RateAppDialog)target));
                    } else {
                        try {
                            ((RateAppDialog)target).startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.enhancer.app")));
                        } catch(ActivityNotFoundException e) {
                            ((RateAppDialog)target).startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.enhancer.app")));
                        }
                        ((RateAppDialog)target).close();
                    }
                } else if(rating>0) {
                    param=new Bundle();
                    AnalyticsLogger.getInstance().logEvent(param,"POPUP_RATE_APP_CLICK_DISLIKE");
                    Function0<Unit> function0 = ((RateAppDialog)target).onDislike;
                    if(function0!=null) {
                        function0.invoke();
                    }
                    // Apply writes asynchronously; the flag is set only on the low rating path,
                    // not when the user rates 5.
                    SnapEditApplication.Companion.getInstance().getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit()
                            .putBoolean("submitted_rating", true).apply();
                    Context param2=((RateAppDialog)target).requireContext();
                    // The version string is passed as a format argument for the subject resource.
                    String subject=((RateAppDialog)target).getString(R.string.rating_email_subject,"1.6.4");
                    FlowCollectSupport.sendFeedbackEmail(param2,subject);
                    ((RateAppDialog)target).dismiss();
                } else {
                    Toast.makeText(((RateAppDialog)target).requireActivity(),R.string.popup_rating_toast_no_rating,Toast.LENGTH_LONG).show();
                }
                */
                return;
            case 6:
                Bundle config=new Bundle();
                AnalyticsLogger.getInstance().logEvent(config,"POPUP_SHARE_APP_CLICK_CLOSE");
                ((ShareDialog)target).dismiss();
                return;
            case 7:
                ((FullscreenReminderActivity)target).finish();
                return;
            case 8:
                ((AnimeResultActivity)target).getViewModel().shareResult(4);
                return;
            case 9:
                Intent intent=new Intent((Context)target,PremiumPlanActivity.class);
                intent.putExtra("source","home_pro_icon");
                ((HomeActivity)target).startActivity(intent);
                return;
            // Picks the first selected language, or the first item in the list when none is
            // selected.
            case 10:
                LanguageAdapter adapter=((LanguageActivity)target).languageAdapter;
                LanguageOption selected=null;
                for(LanguageOption item : (java.util.List<LanguageOption>) adapter.items) {
                    if(item.selected) {
                        selected=item;
                        break;
                    }
                }
                // Fall back to the first language when none is selected
                if(selected==null) {
                    // With an empty language list this call cannot return an item, so the list
                    // must hold at least one entry.
                    selected=(LanguageOption)CollectionsKt.first(adapter.items);
                }
                // The locale is set before starting the next screen so that screen is created in
                // the chosen language.
                LocaleUtils.setLanguage((Activity)target,selected.code);
                // From settings the task is cleared and restarted at home, so older screens in the
                // old language do not remain on the back stack.
                if(((LanguageActivity)target).fromSettings) {
                    intent=new Intent((Context)target,HomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    // Home is told not to play its splash again on this restart.
                    intent.putExtra("play-splash",false);
                    ((LanguageActivity)target).startActivity(intent);
                } else {
                    ((LanguageActivity)target).startActivity(new Intent((Context)target,OnBoardingActivity.class));
                    ((LanguageActivity)target).finish();
                }
                return;
            case 11:
                ImagePickerBinding binding = ((ImagePickerActivity)target).binding;
                View layoutAlbum = binding.layoutAlbum;
                // 0 is View.VISIBLE, so the click toggles the album: shown when it was hidden or
                // gone, hidden when visible.
                if(layoutAlbum.getVisibility()!=0) {
                    show=true;
                }
                ((ImagePickerActivity)target).setAlbumVisible(show);
                return;
            case 12:
                param=new Bundle();
                AnalyticsLogger.getInstance().logEvent(param,"SETTING_CLICK_TOS");
                Intent param6=new Intent("android.intent.action.VIEW", Uri.parse(((SettingActivity)target).getString(R.string.terms_of_service_url)));
                // Every exception from starting the browser is swallowed, so a device without a
                // handler makes the tap do nothing.
                try {
                    ((SettingActivity)target).startActivity(param6);
                } catch(Exception ignore) {
                    // ignore
                }
                return;
            case 13:
                ((ShareImageToSnapEditActivity)target).finish();
                return;
            case 14:
                // InMobi SDK lambda (com.inmobi.media.p4_2): the SDK is not in the build
                return;
            case 15:
                // InMobi SDK lambda (com.inmobi.media.p6_2): the SDK is not in the build
                return;
            default:
                // Vungle SDK lambda (com.vungle.ads.b_2): the SDK is not in the build
                return;
        }
    }
}

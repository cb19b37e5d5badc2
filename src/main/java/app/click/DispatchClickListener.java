/*
 * Routes a click to one of thirteen branches picked by the type passed to the constructor, casting
 * target to the class each branch expects, so a mismatched pair fails with ClassCastException at
 * click time. Types outside 0 to 11 reach the default branch, which needs a SettingActivity.
 * Branches switch tools, move the selected anime result through the view model's state flow, set
 * the render style on the shared repository, page through onboarding, and open dialogs or links.
 * Two branches block the main thread on a pro-user check before deciding, and some launch
 * coroutines tied to a lifecycle. Every throwable from a branch is passed through unchanged.
 */
package app.click;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleKt;
import androidx.core.os.BundleKt;

import analytics.AnalyticsLogger;
import app.anime.result.AnimeImageResultFragment;
import app.anime.result.AnimeMediaResult;
import app.anime.result.AnimeResultUiModel;
import app.anime.result.AnimeResultViewModel;
import app.base.BaseActivity;
import app.binding.TabPagerBinding;
import app.dialog.EnhanceTierSheet;
import app.dialog.ShareDialog;
import app.model.AnimeContext;
import app.onboarding.OnboardingFinishTask;
import app.render.selector.AnimeQualitySelectorSheet;
import app.render.selector.ObriVel;
import app.util.ProUserCheckBlock;
import app.subscription.query.AnimeRepository;
import app.subscription.query.FeatureFlags;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import org.koin.java.KoinJavaComponent;

import com.app.enhancer.SnapEditApplication;
import com.app.enhancer.customview.BottomSheetToolsView;
import com.app.enhancer.customview.EditToolsView;
import com.app.enhancer.screen.anime.effects.EffectSelectionActivity;
import com.app.enhancer.screen.anime.result.AnimeResultActivity;
import com.app.enhancer.screen.onboarding.OnBoardingActivity;
import com.app.enhancer.screen.premium.PremiumPlanActivity;
import com.app.enhancer.screen.setting.SettingActivity;
import com.enhancer.app.R;

import java.util.List;

/**
 * Click listener whose behaviour is selected by {@link #type}.
 */
public final class DispatchClickListener implements View.OnClickListener {

    /** Selects which handler {@link #onClick(View)} runs. */
    public final int type;

    /** Object the selected handler acts on. */
    public final Object target;

    /**
     * Stores the pair without checking it; validation happens only through the casts in onClick.
     */
    public DispatchClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // The catch does not wrap or log; sneakyThrow rethrows the same throwable, so callers see
        // the original exception type.
        try {
            switch (type) {
                case 0: { // text track "auto" row: resets the selection and closes the settings popup
                    // media3's PlayerControlView internals (c_2) are not in the build: the text-track reset is missing.
                    return;
                }

                case 1: {
                    BottomSheetToolsView host = (BottomSheetToolsView) target;
                    BaseActivity.ToolType toolType =
                            BaseActivity.ToolType.RemoveObject;
                    // The tools view is hidden before the callback hears of the RemoveObject
                    // choice; a null callback leaves only the hide.
                    host.hideView();
                    BottomSheetToolsView.ToolsCallback callback = host.callback;
                    if (callback != null) {
                        callback.onToolSelected(toolType);
                    }
                    return;
                }

                case 2: {
                    EditToolsView host = (EditToolsView) target;
                    host.setMode(EditToolsView.Mode.AUTO_AI);
                    // Runs after setMode, so the activation update already sees AUTO_AI.
                    host.updateActivation();
                    return;
                }

                case 3: {
                    ((Function0) target).invoke();
                    return;
                }

                case 4: {
                    EnhanceTierSheet t = (EnhanceTierSheet) target;
                    Bundle bundle = new Bundle();
                    bundle.putAll(BundleKt.bundleOf(new Pair<>(
                            "tier", "pro")));
                    AnalyticsLogger.getInstance()
                            .logEvent(bundle, "POPUP_ENHANCE_SELECT_TIER_TAP");
                    // The pro tier event is logged first, and the sheet is dismissed even with no
                    // listener.
                    EnhanceTierSheet.TierSelectListener l = t.getListener();
                    if (l != null) {
                        // requireArguments throws IllegalStateException when the sheet has no
                        // arguments; a missing Feature key gives Enhance instead.
                        String feature = t.requireArguments().getString("Feature", "Enhance");
                        l.onProTierSelected(feature);
                    }
                    t.dismiss();
                    return;
                }

                case 5: {
                    PopupWindow popupWindow = (PopupWindow) target;
                    popupWindow.dismiss();
                    return;
                }

                case 6: {
                    EffectSelectionActivity a = (EffectSelectionActivity) target;
                    a.getViewModel().onActionClick();
                    return;
                }

                case 7: { // moves the selection to the next result
                    AnimeImageResultFragment a = (AnimeImageResultFragment) target;
                    AnimeResultViewModel viewModel =
                            (AnimeResultViewModel) a.viewModelLazy.getValue();
                    AnimeMediaResult currentItem =
                            ((AnimeResultUiModel) viewModel.state.getValue()).currentResult;
                    if (currentItem != null) {
                        List<AnimeMediaResult> results =
                                ((AnimeResultUiModel) viewModel.state.getValue()).results;
                        // indexOf matches by equals; -1 means the current item is not in the list
                        // and nothing changes.
                        int index = results.indexOf(currentItem);
                        if (index != -1) {
                            int next = index + 1;
                            // With results [A, B, C] and B current, next is 2 and 2 <= 2 selects
                            // C; with C current, next is 3 and the selection stays.
                            if (next <= results.size() - 1) {
                                AnimeMediaResult item = results.get(next);
                                MutableStateFlow state = viewModel.state;
                                Object expected;
                                AnimeResultUiModel model;
                                // compareAndSet is retried until no other update slipped in
                                // between read and write, and each attempt copies the newest model
                                // with the chosen item.
                                do {
                                    expected = state.getValue();
                                    model = (AnimeResultUiModel) expected;
                                } while (!state.compareAndSet(expected,
                                        AnimeResultUiModel.copy(model, null, item, null, null, null, false, false,
                                                0, false, false, false, 2045)));
                            }
                        }
                    }
                    return;
                }

                case 8: { // non-pro users may get the subscribe popup before the video tab opens
                    AnimeResultActivity a = (AnimeResultActivity) target;
                    // runBlocking holds the calling thread, here the UI thread, until the pro
                    // check coroutine returns its Boolean.
                    if (!(Boolean) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new ProUserCheckBlock(null))) {
                        // The sheet appears only when the user is not pro, video is flagged
                        // premium, and the activity reports no video access; in every other case
                        // the tab switch below runs.
                        if (FeatureFlags.isVideoPremiumFeature() && !a.hasVideoAccess) {
                            String title = a.getString(R.string.anime_tab_video);
                            String subtitle = a.getString(R.string.popup_download_subscribe_button_subtitle);
                            EnhanceTierSheet.EnhanceTierSheetFactory
                                    .newInstance("ARG_FEATURE_ANIME_VIDEO", title, subtitle)
                                    .show(a.getSupportFragmentManager(),
                                            "DownloadEnhanceImageFragment");
                            // Returning here leaves the current tab unchanged while the sheet is
                            // open.
                            return;
                        }
                    }
                    a.getViewModel().selectTab(2);
                    return;
                }

                case 9: {
                    AnimeQualitySelectorSheet a = (AnimeQualitySelectorSheet) target;
                    ObriVel style = ObriVel.FAST_RENDER;
                    // The repository comes from the Koin container rather than a view model, so
                    // the style set here is seen by whatever else gets it from Koin.
                    AnimeRepository repository = KoinJavaComponent.get(AnimeRepository.class);
                    // Updated before the callback runs, so the callback reads the new style.
                    repository.animeContext = AnimeContext.copy(repository.animeContext, null, style, 5);
                    Function0<Unit> callback = a.getOnSelected();
                    if (callback != null) {
                        callback.invoke();
                    }
                    Bundle bundle = BundleKt.bundleOf(new Pair<>(
                            "quality", "simple"));
                    AnalyticsLogger.getInstance()
                            .logEvent(bundle, "ANIME_QUALITY_SELECTOR_SELECT_QUALITY");
                    // Allows the dismiss after the host saved its state, where dismiss would
                    // throw.
                    a.dismissAllowingStateLoss();
                    return;
                }

                case 10: { // advances the onboarding pages and finishes after the last one
                    OnBoardingActivity a = (OnBoardingActivity) target;
                    // Starting from page 0, clicks move to pages 1 and 2; the third click makes
                    // currentPage 3, which the branch below resets.
                    a.currentPage++;
                    if (a.currentPage >= 2) {
                        TabPagerBinding binding = a.binding;
                        binding.title.setText(a.getString(R.string.next));
                    } else {
                        TabPagerBinding binding = a.binding;
                        binding.title.setText(a.getString(R.string.next));
                    }
                    int page = a.currentPage;
                    // setCurrentItem with true animates the move to the new page.
                    if (page < 3) {
                        TabPagerBinding binding = a.binding;
                        binding.pager.setCurrentItem(page, true);
                    } else if (page == 3) {
                        // Resetting to 2 keeps currentPage on the last page, so a further click
                        // takes this same path again.
                        a.currentPage = page - 1;
                        Lifecycle lifecycle = a.getLifecycle();
                        // The task runs in the activity's lifecycle scope and is cancelled when
                        // the activity is destroyed.
                        BuildersKt.launch(LifecycleKt.getCoroutineScope(lifecycle),
                                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                new OnboardingFinishTask(a, null));
                    } else {
                        // Reached only when currentPage was above 2 before this click, since the
                        // branch above puts it back to 2.
                        Lifecycle lifecycle = a.getLifecycle();
                        BuildersKt.launch(LifecycleKt.getCoroutineScope(lifecycle),
                                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                new OnboardingFinishTask(a, null));
                    }
                    return;
                }

                case 11: { // opens the stored subscription management link
                    PremiumPlanActivity a = (PremiumPlanActivity) target;
                    // Reads the link from the private snap_edit preferences; the key may be
                    // absent, which returns null.
                    String value = SnapEditApplication.Companion.getInstance().getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
                            .getString("SUBSCRIPTION_MANAGEMENT_URL", null);
                    // The null check means Uri.parse is never given null.
                    Uri uri = Uri.parse(value == null ? "" : value);
                    // startActivity throws ActivityNotFoundException when no app handles the VIEW
                    // intent; the catch below rethrows it unchanged.
                    a.startActivity(new Intent("android.intent.action.VIEW", uri));
                    return;
                }

                default: {
                    // Every unmatched type lands here; the share event is logged with an empty
                    // bundle before the share dialog opens.
                    SettingActivity a = (SettingActivity) target;
                    Bundle bundle = new Bundle();
                    AnalyticsLogger.getInstance()
                            .logEvent(bundle, "SETTING_CLICK_SHARE");
                    new ShareDialog().show(a.getSupportFragmentManager(),
                            "ShareDialogFragment");
                    return;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only tells the compiler this path ends.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions of the coroutine helpers without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no ClassCastException occurs and the original
        // throwable propagates without being declared.
        throw (T) thrown;
    }
}

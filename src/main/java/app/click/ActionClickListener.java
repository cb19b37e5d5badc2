/*
 * Routes a click to one of twelve branches picked by the type passed to the constructor. Most
 * branches cast target to the one class they expect, so a mismatched pair throws
 * ClassCastException only when the view is clicked. Any type outside 0 to 10, including a negative
 * one, reaches the default branch, which needs a SettingActivity. The branches reach into the
 * target's view model state, bindings, dialogs and callbacks, log analytics events, start
 * activities or launch coroutines. The listener keeps no state of its own, so a repeated click
 * runs the same branch again.
 */
package app.click;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import analytics.AnalyticsLogger;
import app.anime.result.AnimeMediaResult;
import app.anime.result.AnimeImageResultFragment;
import app.anime.result.AnimeResultUiModel;
import app.anime.result.AnimeResultViewModel;
import app.binding.EnhanceImageBinding;
import app.dialog.DialogListener;
import app.dialog.EnhanceTierSheet;
import app.dialog.ExitDialogFragment;
import app.dialog.RatingDialog;
import app.dialog.SaveFinishDialog;
import enhance.EnhanceImageViewModel;
import app.enhance.EnhanceZoomJob;
import app.model.AnimeContext;
import app.render.selector.AnimeQualitySelectorSheet;
import app.render.selector.AnimeQualityViewModel;
import app.render.selector.ObriVel;
import app.subscription.query.AnimeRepository;
import androidx.core.os.BundleKt;
import androidx.lifecycle.ViewModelKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.MutableStateFlow;

import com.app.enhancer.customview.BottomSheetToolsView;
import com.app.enhancer.customview.DetectedObjectsView;
import com.app.enhancer.screen.anime.result.AnimeResultActivity;
import com.app.enhancer.screen.enhance.EnhanceImageActivity;
import com.app.enhancer.screen.premium.PremiumPlanActivity;
import com.app.enhancer.screen.setting.SettingActivity;

import java.util.List;

/**
 * Click listener whose behaviour is selected by {@link #type}.
 */
public final class ActionClickListener implements View.OnClickListener {

    /** Selects which handler {@link #onClick(View)} runs. */
    public final int type;

    /** Object the selected handler acts on. */
    public final Object target;

    /**
     * Neither argument is checked here; a wrong type or target shows up only when onClick runs.
     */
    public ActionClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0: { // settings row: opens the sub-menu of the clicked row or closes the popup
                // media3's PlayerControlView settings adapter (its obfuscated c_2.f_2) is not served here
                return;
            }

            case 1: {
                BottomSheetToolsView a = (BottomSheetToolsView) target;
                a.hideView();
                return;
            }

            case 2: {
                DetectedObjectsView a = (DetectedObjectsView) target;
                // With no reset callback set the click does nothing.
                // (missing: DetectedObjectsView has no reset callback)
                return;
            }

            case 3: {
                EnhanceTierSheet t = (EnhanceTierSheet) target;
                Bundle bundle = new Bundle();
                bundle.putAll(BundleKt.bundleOf(new Pair<>(
                        "tier", "standard")));
                // The tier event is logged before the listener runs, and the sheet is dismissed
                // even when no listener is set.
                AnalyticsLogger.getInstance()
                        .logEvent(bundle, "POPUP_ENHANCE_SELECT_TIER_TAP");
                EnhanceTierSheet.TierSelectListener l = t.getListener();
                if (l != null) {
                    String feature = t.getFeature();
                    l.onFreeTierSelected(feature);
                }
                t.dismiss();
                return;
            }

            case 4: {
                ExitDialogFragment f = (ExitDialogFragment) target;
                // A null primaryListener makes this click a no-op; getDialog of a DialogFragment
                // can itself return null, and that value is passed on as is.
                DialogListener listener = f.primaryListener;
                if (listener != null) {
                    listener.onShow(f.getDialog());
                }
                return;
            }

            case 5: {
                RatingDialog f = (RatingDialog) target;
                f.updateStars(5);
                return;
            }

            case 6: {
                SaveFinishDialog f = (SaveFinishDialog) target;
                // requireContext throws IllegalStateException when the fragment is no longer
                // attached to a context.
                Intent intent = new Intent(f.requireContext(),
                        PremiumPlanActivity.class);
                intent.putExtra("source", "download_image_banner");
                f.startActivity(intent);
                return;
            }

            case 7: { // moves the selection to the previous result
                AnimeImageResultFragment a = (AnimeImageResultFragment) target;
                AnimeResultViewModel viewModel =
                        (AnimeResultViewModel) a.viewModelLazy.getValue();
                // Reads state without taking a lock; a null currentResult means nothing is
                // selected, so the click changes nothing.
                AnimeMediaResult currentItem = ((AnimeResultUiModel) viewModel.state.getValue()).currentResult;
                if (currentItem != null) {
                    List<AnimeMediaResult> results = ((AnimeResultUiModel) viewModel.state.getValue()).results;
                    // indexOf matches by equals; a current item missing from the list yields -1
                    // and leaves the selection unchanged.
                    int index = results.indexOf(currentItem);
                    if (index != -1) {
                        int previous = index - 1;
                        // With results [A, B, C] and B current, index 1 gives previous 0, so A is
                        // selected; with A current, previous is -1 and nothing happens.
                        if (previous >= 0) {
                            AnimeMediaResult item = results.get(previous);
                            MutableStateFlow state = viewModel.state;
                            Object expected;
                            AnimeResultUiModel model;
                            // Retries until compareAndSet succeeds, so a concurrent state update
                            // between read and write is not overwritten; each attempt copies the
                            // latest model with the chosen item, not the model read above.
                            do {
                                expected = state.getValue();
                                model = (AnimeResultUiModel) expected;
                            } while (!state.compareAndSet(expected,
                                    AnimeResultUiModel.copy(model, null, item, null, null, null, false, false, 0,
                                            false, false, false, 2045)));
                        }
                    }
                }
                return;
            }

            case 8: {
                AnimeResultActivity a = (AnimeResultActivity) target;
                // Switches to tab 1 with no pro check, unlike the tab 2 branch in
                // DispatchClickListener.
                a.getViewModel().selectTab(1);
                return;
            }

            case 9: {
                AnimeQualitySelectorSheet a = (AnimeQualitySelectorSheet) target;
                AnimeQualityViewModel vm = a.getViewModel();
                ObriVel style = ObriVel.BEST_LOOK;
                AnimeRepository repository = vm.repository;
                // The context is replaced before the callback runs, so the callback already sees
                // the new style.
                repository.animeContext = AnimeContext.copy(repository.animeContext, null, style, 5);
                Function0<Unit> callback = a.getOnSelected();
                if (callback != null) {
                    callback.invoke();
                }
                Bundle bundle = BundleKt.bundleOf(new Pair<>(
                        "quality", "super"));
                AnalyticsLogger.getInstance()
                        .logEvent(bundle, "ANIME_QUALITY_SELECTOR_SELECT_QUALITY");
                // Allows the dismiss even after the host has saved its state, where a plain
                // dismiss would throw.
                a.dismissAllowingStateLoss();
                return;
            }

            case 10: { // re-runs the enhancement with the current zoom factor
                EnhanceImageActivity a = (EnhanceImageActivity) target;
                EnhanceImageBinding binding = a.binding;
                // ClickRouter's zoom handler enables zoomOutButton when it logs zoom_factor 4, so
                // an enabled button picks mode 4 here and otherwise mode 2.
                int mode = binding.zoomOutButton.isEnabled() ? 4 : 2;
                EnhanceImageViewModel viewModel = a.getViewModel();
                // The job runs on the IO dispatcher in the view model's scope, so the click
                // returns at once and the job is cancelled when the view model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel),
                        Dispatchers.getIO(), CoroutineStart.DEFAULT,
                        new EnhanceZoomJob(viewModel, mode, false, null));
                return;
            }

            default: {
                // Every unmatched type lands here; the event is logged with an empty bundle before
                // the rating dialog opens.
                SettingActivity a = (SettingActivity) target;
                Bundle bundle = new Bundle();
                AnalyticsLogger.getInstance()
                        .logEvent(bundle, "SETTING_CLICK_RATE");
                new RatingDialog().show(a.getSupportFragmentManager(),
                        "RatingDialogFragment");
                return;
            }
        }
    }
}

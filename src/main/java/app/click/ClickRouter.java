package app.click;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;

import analytics.AnalyticsLogger;
import app.base.BaseActivity;
import app.binding.EnhanceImageBinding;
import app.dialog.ActionSheetDialog;
import app.dialog.ConfirmDialogFragment;
import app.dialog.ErrorPopupFragment;
import app.dialog.LabeledDialogListener;
import app.dialog.PermissionDialogFragment;
import app.dialog.SaveFinishDialog;
import app.restyle.RestyleActivity;
import app.util.ProUserCheckBlock;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;

import com.app.enhancer.customview.DetectedObjectsView;
import com.app.enhancer.network.model.ObjectType;
import com.app.enhancer.screen.anime.effects.EffectSelectionActivity;
import com.app.enhancer.screen.enhance.EnhanceImageActivity;
import com.app.enhancer.screen.home.HomeActivity;
import com.app.enhancer.screen.premium.PremiumPlanActivity;
import com.app.enhancer.screen.setting.SettingActivity;
import com.enhancer.app.R;

/**
 * Click listener whose behaviour is selected by {@link #type}.
 */
public final class ClickRouter implements View.OnClickListener {

    /** Selects which handler {@link #onClick(View)} runs. */
    public final int type;

    /** Object the selected handler acts on. */
    public final Object target;

    public ClickRouter(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Each click runs exactly one branch chosen by type; any value outside 0 to 13 falls to the
     * default branch, so target must match the type it was built with or the cast throws
     * ClassCastException.
     */
    @Override
    public void onClick(View view) {
        // Every exception, checked ones from runBlocking and launch included, leaves this method
        // unwrapped through sneakyThrow.
        try {
            switch (type) {
                case 0: { // track selection "auto" row: resets the selection and closes the settings popup
                    // media3's PlayerControlView internals (c_2) are not in the build: the track-selection reset is missing.
                    return;
                }

                case 1: { // selects the person object type if it is not selected yet
                    DetectedObjectsView host = (DetectedObjectsView) target;
                    ObjectType current = host.getObjectType();
                    ObjectType person = ObjectType.person;
                    // Clicking while person is already selected does nothing, so onSelectPerson
                    // fires only on an actual change.
                    if (current != person) {
                        // DetectedObjectsView has no onSelectPerson callback now: only the selection changes.
                        // The callback runs before the selection changes, so it still sees the
                        // previous selectedType.
                        host.filterByType(person);
                    }
                    return;
                }

                case 2: {
                    ConfirmDialogFragment f = (ConfirmDialogFragment) target;
                    Function0<Unit> onConfirmClick = f.getOnConfirm();
                    // The dialog is dismissed whether or not a confirm callback was set.
                    if (onConfirmClick != null) {
                        onConfirmClick.invoke();
                    }
                    f.dismiss();
                    return;
                }

                case 3: {
                    ((ErrorPopupFragment) target).dismiss();
                    return;
                }

                case 4: {
                    PermissionDialogFragment f = (PermissionDialogFragment) target;
                    Bundle bundle = new Bundle();
                    AnalyticsLogger.getInstance()
                            .logEvent(bundle, "POPUP_PERMISSION_CLICK_CANCEL");
                    // The cancel event is logged before the dismiss, so it is recorded even if
                    // dismissing throws.
                    f.dismiss();
                    return;
                }

                case 5: {
                    // RatingDialogFragment (a rating of 3) is in no file: RatingDialog keeps its submit private.
                    return;
                }

                case 6: {
                    SaveFinishDialog f = (SaveFinishDialog) target;
                    Function0<Unit> callback = f.getOnCloseClick();
                    // Unlike the confirm dialog, nothing here dismisses the dialog; closing is
                    // left to the callback.
                    if (callback != null) {
                        callback.invoke();
                    }
                    return;
                }

                case 7: {
                    ActionSheetDialog f = (ActionSheetDialog) target;
                    LabeledDialogListener listener = f.secondaryAction;
                    if (listener != null) {
                        // With no secondary action set the click does nothing.
                        listener.onShow(f.getDialog());
                    }
                    return;
                }

                case 8: {
                    EffectSelectionActivity a = (EffectSelectionActivity) target;
                    a.onBackPressed();
                    return;
                }

                case 9: { // switches to the x4 zoom for pro users, otherwise shows the premium prompt
                    EnhanceImageActivity a = (EnhanceImageActivity) target;
                    // runBlocking blocks the main thread until the pro check returns; it runs on
                    // every click.
                    if (!(Boolean) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new ProUserCheckBlock(null))) {
                        a.showPremiumPrompt();
                    } else {
                        EnhanceImageBinding binding = a.binding;
                        // Disabling x4 and enabling x2 marks x4 as the active zoom; the re-run
                        // handler reads zoom2xButton to pick the factor.
                        binding.zoomInButton.setEnabled(false);
                        EnhanceImageBinding currentBinding = a.binding;
                        currentBinding.zoomOutButton.setEnabled(true);
                        // EnhanceZoomJob (the x4 re-run in the view model scope) is in no file: the re-run is missing.
                        Bundle bundle = new Bundle();
                        // The factor is logged as the string "4", not as an int.
                        bundle.putAll(BundleKt.bundleOf(new Pair<>(
                                "zoom_factor", String.valueOf(4))));
                        AnalyticsLogger.getInstance()
                                .logEvent(bundle, "EDITOR_ENHANCE_CLICK_ZOOM");
                    }
                    return;
                }

                case 10: {
                    HomeActivity a = (HomeActivity) target;
                    a.runAfterAd(BaseActivity.ToolType.Anime);
                    return;
                }

                case 11: {
                    PremiumPlanActivity a = (PremiumPlanActivity) target;
                    a.onBackPressed();
                    return;
                }

                case 12: {
                    RestyleActivity a = (RestyleActivity) target;
                    a.onBackPressed();
                    return;
                }

                case 13: {
                    SettingActivity a = (SettingActivity) target;
                    Intent intent = new Intent(a, PremiumPlanActivity.class);
                    intent.putExtra("source", "setting_premium_plan");
                    a.startActivity(intent);
                    return;
                }

                default: {
                    android.app.Dialog f = (android.app.Dialog) target;
                    f.cancel();
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Declared to return a value only so that "throw sneakyThrow(...)" compiles; it always
            // throws.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions of the coroutine helpers without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so no cast happens at run time and the original
        // throwable propagates unchanged.
        throw (T) thrown;
    }
}

/*
 * Shows a warning snack on the picker activity saying the ad was not fully watched. The builder is
 * filled with the type, the localized message, the warning icon and three y_2 callbacks, and is
 * then turned into a Snack and shown.
 */
package app.enhancer.picker;

import c3.y_2;
import com.app.enhancer.screen.picker.ImagePickerActivity;
import com.enhancer.app.R;
import app.editor.listeners.Snack;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowAdNotWatchedToast extends Lambda implements Function0 {
    public final ImagePickerActivity activity;

    public ShowAdNotWatchedToast(ImagePickerActivity imagePickerActivity) {
        super(0);
        this.activity = imagePickerActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Snack.Builder builder = new Snack.Builder();
        builder.type = 2;
        // The message is read from resources on every call, so it follows the current locale.
        String string = this.activity.getString(R.string.toast_not_watch_ads);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.toast_not_watch_ads)");
        builder.message = string;
        builder.icon = R.drawable.ic_warning;
        // Each callback slot gets its own name string: the LAUNCH name for show, the AUTO_DISMISS
        // name for action and the TAP_CLOSE name for dismiss.
        builder.showCallback = new y_2("TOAST_WATCH_ENTIRED_AD_LAUNCH");
        builder.actionCallback = new y_2("TOAST_WATCH_ENTIRED_AD_AUTO_DISMISS");
        builder.dismissCallback = new y_2("TOAST_WATCH_ENTIRED_AD_TAP_CLOSE");
        Snack.show(new Snack(builder), this.activity);
        return Unit.INSTANCE;
    }
}

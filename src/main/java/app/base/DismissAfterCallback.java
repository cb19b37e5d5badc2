/*
 * Wraps a callback so that running it also closes the rating dialog. The callback runs first, then
 * dismissAllowingStateLoss, which does not throw if the activity state has already been saved.
 */
package app.base;

import app.dialog.RatingDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissAfterCallback extends Lambda<Unit> implements Function0<Unit> {
    public final Function0<Unit> callback;
    public final RatingDialog dialog;

    public DismissAfterCallback(Function0<Unit> callback, RatingDialog ratingDialog) {
        super(0);
        this.callback = callback;
        this.dialog = ratingDialog;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // If the callback throws, the dialog stays open because dismissal comes after it.
        this.callback.invoke();
        this.dialog.dismissAllowingStateLoss();
        return Unit.INSTANCE;
    }
}

/*
 * A no-argument function object that dismisses its owner and then calls the owner's dismiss
 * callback if one is set. Dismissal comes first, so the callback always runs after it.
 */
package app.editor.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearAllMasksAction extends Lambda implements Function0 {
    public final Snack owner;

    public ClearAllMasksAction(Snack snack) {
        super(0);
        this.owner = snack;
    }

    @Override
    public final Object invoke() {
        this.owner.dismiss();
        SnackCallback snackCallback = this.owner.getDismissCallback();
        if (snackCallback != null) {
            snackCallback.call();
        }
        return Unit.INSTANCE;
    }
}

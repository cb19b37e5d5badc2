/*
 * One-argument callback that closes the given dialog, if there is one, and then forwards the event
 * held by the captured UI state to the activity's onUiEvent.
 */
package app.base;

import android.app.Dialog;

import kotlin.Unit;

import app.state.UiState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DismissDialogAction extends Lambda<Unit> implements Function1<Dialog, Unit> {
    public final BaseActivity activity;
    public final UiState state;

    public DismissDialogAction(BaseActivity baseActivity, UiState state) {
        super(1);
        this.activity = baseActivity;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Dialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
        // The state is cast to UiState.EventState without a check, so it must be an EventState;
        // any other state throws ClassCastException here, after the dialog has already been
        // dismissed.
        this.activity.onUiEvent(((UiState.EventState) this.state).event);
        return Unit.INSTANCE;
    }
}

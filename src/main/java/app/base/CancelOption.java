/*
 * Dialog option that labels itself with the localized cancel text and, when its onShow is called,
 * only dismisses the dialog passed in.
 */
package app.base;

import android.app.Dialog;

import com.enhancer.app.R;

import app.dialog.LabeledDialogListener;
import kotlin.jvm.internal.Intrinsics;

public final class CancelOption implements LabeledDialogListener {
    public final BaseActivity activity;

    public CancelOption(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override // app.dialog.LabeledDialogListener
    public final void onShow(Dialog dialog) {
        // A null dialog is ignored.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override // app.dialog.LabeledDialogListener
    public final String getLabel() {
        String string = this.activity.getString(R.string.common_cancel);
        // Throws NullPointerException with this expression text as soon as getString returns null,
        // instead of passing null on to the caller.
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.common_cancel)");
        return string;
    }
}

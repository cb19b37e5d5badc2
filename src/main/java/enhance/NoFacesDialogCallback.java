/*
 * Supplies the single button of the no-faces message dialog that SetupEventCollector builds. Its
 * label is the common_ok string resolved through the activity, and onShow dismisses whatever
 * dialog it receives.
 */
package enhance;

import android.app.Dialog;

import com.app.enhancer.screen.enhance.EnhanceImageActivity;
import com.enhancer.app.R;

import app.dialog.LabeledDialogListener;

import kotlin.jvm.internal.Intrinsics;

public final class NoFacesDialogCallback implements LabeledDialogListener {

    public final EnhanceImageActivity activity;

    public NoFacesDialogCallback(EnhanceImageActivity enhanceImageActivity) {
        this.activity = enhanceImageActivity;
    }

    @Override
    public final void onShow(Dialog dialog) {
        // A null dialog is ignored rather than dereferenced.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public final String getLabel() {
        // Resolved through the activity on each call rather than cached.
        String string = this.activity.getString(R.string.common_ok);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.common_ok)");
        return string;
    }
}

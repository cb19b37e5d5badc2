/*
 * Dialog option for the forced-update popup. Its label is the update button text, and onShow opens
 * the stored URL with an ACTION_VIEW intent; unlike the cancel option it does not dismiss the
 * dialog.
 */
package app.base;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import com.enhancer.app.R;

import app.dialog.LabeledDialogListener;
import kotlin.jvm.internal.Intrinsics;

public final class ForceUpdateOption implements LabeledDialogListener {
    public final BaseActivity activity;
    public final String url;

    public ForceUpdateOption(BaseActivity baseActivity, String url) {
        this.activity = baseActivity;
        this.url = url;
    }

    @Override // app.dialog.LabeledDialogListener
    public final void onShow(Dialog dialog) {
        // Uri.parse does not validate the string, and if no installed app handles the resulting
        // VIEW intent, startActivity throws ActivityNotFoundException.
        this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.url)));
    }

    @Override // app.dialog.LabeledDialogListener
    public final String getLabel() {
        String string = this.activity.getString(R.string.popup_force_update_btn_update);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.popup_force_update_btn_update)");
        return string;
    }
}

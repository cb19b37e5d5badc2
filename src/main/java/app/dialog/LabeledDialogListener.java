/*
 * Callback contract for a shown Dialog that also exposes a text label.
 */
package app.dialog;

import android.app.Dialog;

/**
 * getLabel gives the label text and onShow receives the shown Dialog.
 */
public interface LabeledDialogListener {
    String getLabel();

    void onShow(Dialog dialog);
}

/*
 * Callback contract that hands over a Dialog once it is shown.
 */
package app.dialog;

import android.app.Dialog;

/**
 * Implementers receive the shown Dialog through onShow.
 */
public interface DialogListener {
    void onShow(Dialog dialog);
}

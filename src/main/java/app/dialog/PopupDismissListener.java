/*
 * Dismiss callback that removes its PopupWindow from TooltipPresenter's shared open-popups
 * collection, so that collection stops holding a popup once it is dismissed.
 */
package app.dialog;

import android.widget.PopupWindow;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the one popup it was created for; attach it to that same popup.
 */
public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final PopupWindow popupWindow;

    public PopupDismissListener(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        PopupWindow popupWindow = this.popupWindow;
        Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
        TooltipPresenter.INSTANCE.getOpenPopups().remove(popupWindow);
    }
}

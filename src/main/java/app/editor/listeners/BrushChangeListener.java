/*
 * Wraps the pad view's onBrushChange callback as a no-argument function object. Invoking it runs
 * that callback if one is set, does nothing otherwise, and returns Unit.
 */
package app.editor.listeners;

import com.app.enhancer.customview.SnapEditPadView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BrushChangeListener extends Lambda implements Function0 {
    public final SnapEditPadView view;

    public BrushChangeListener(SnapEditPadView snapEditPadView) {
        super(0);
        this.view = snapEditPadView;
    }

    @Override
    public final Object invoke() {
        // The callback is read on each invoke, so a callback set on the view after this object was
        // built is still reached.
        Function0<Unit> onBrushChange = this.view.getOnBrushChange();
        if (onBrushChange != null) {
            onBrushChange.invoke();
        }
        return Unit.INSTANCE;
    }
}

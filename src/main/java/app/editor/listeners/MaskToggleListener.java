/*
 * Two-argument function object that unpacks a mask id and a flag and passes them to the pad view's
 * toggleMaskSelect callback. The call is skipped when no callback is set.
 */
package app.editor.listeners;

import com.app.enhancer.customview.SnapEditPadView;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MaskToggleListener extends Lambda implements Function2 {
    public final SnapEditPadView view;

    public MaskToggleListener(SnapEditPadView snapEditPadView) {
        super(2);
        this.view = snapEditPadView;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The generic entry casts its arguments. A non-String id or non-Boolean flag throws
        // ClassCastException, and a null flag throws NullPointerException when it is unboxed.
        invoke((String) obj, ((Boolean) obj2).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(String maskId, boolean z) {
        // A null mask id throws here, before the callback is looked up.
        Intrinsics.checkNotNullParameter(maskId, "masId");
        Function2<String, Boolean, Unit> toggleMaskSelect = this.view.getToggleMaskSelect();
        if (toggleMaskSelect != null) {
            toggleMaskSelect.invoke(maskId, Boolean.valueOf(z));
        }
    }
}

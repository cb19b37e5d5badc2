/*
 * Two-argument function object that forwards an object's mask id and selection flag to the
 * detected-objects view's onObjectSelect callback. Nothing happens when that callback is unset.
 */
package app.editor.listeners;

import com.app.enhancer.customview.DetectedObjectsView;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ObjectSelectListener extends Lambda implements Function2 {
    public final DetectedObjectsView view;

    public ObjectSelectListener(DetectedObjectsView detectedObjectsView) {
        super(2);
        this.view = detectedObjectsView;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unboxing the flag means a null or non-Boolean second argument throws before the typed
        // overload runs.
        invoke((String) obj, ((Boolean) obj2).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(String maskId, boolean z) {
        // Rejects a null id before the view's callback is read, so the callback never receives
        // null.
        Intrinsics.checkNotNullParameter(maskId, "maskId");
        Function2<String, Boolean, Unit> onObjectSelect = this.view.getOnObjectSelect();
        if (onObjectSelect != null) {
            onObjectSelect.invoke(maskId, Boolean.valueOf(z));
        }
    }
}

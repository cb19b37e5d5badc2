/*
 * Passes each slider value change to the tools view's onBrushSizeChanged callback as true plus the
 * value cast to int. The fromUser flag does not change what is sent.
 */
package app.editor.listeners;

import com.app.enhancer.customview.EditToolsView;
import com.google.android.material.slider.Slider;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class BrushSliderValueListener implements Slider.OnChangeListener {
    public final EditToolsView editView;

    public BrushSliderValueListener(EditToolsView editToolsView) {
        this.editView = editToolsView;
    }

    @Override
    public final void onValueChange(Slider obj, float f10, boolean fromUser) {
        Slider slider = (Slider) obj;
        EditToolsView editToolsView = this.editView;
        // Both checks throw if the stored view or the slider is null, before the callback is read.
        Intrinsics.checkNotNullParameter(editToolsView, "this$0");
        Intrinsics.checkNotNullParameter(slider, "<anonymous parameter 0>");
        Function2<Boolean, Integer, Unit> function2 = editToolsView.getOnBrushSizeChanged();
        if (function2 != null) {
            // True is the same in-progress flag the touch listener sends at drag start. For
            // example, a value of 30.9 arrives as 30.
            function2.invoke(Boolean.TRUE, Integer.valueOf((int) f10));
        }
    }
}

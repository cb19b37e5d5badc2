/*
 * Reports drags on the brush-size slider to the tools view's onBrushSizeChanged callback. A touch
 * start sends true and a touch stop sends false, each with the slider's current value, so the
 * receiver can tell a drag in progress from its end. When no callback is set, both events are
 * skipped.
 */
package app.editor.listeners;

import com.app.enhancer.customview.EditToolsView;
import com.google.android.material.slider.Slider;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class BrushSliderTouchListener implements Slider.OnSliderTouchListener {
    public final EditToolsView view;

    public BrushSliderTouchListener(EditToolsView editToolsView) {
        this.view = editToolsView;
    }

    @Override
    public final void onStartTrackingTouch(Slider slider) {
        Intrinsics.checkNotNullParameter(slider, "slider");
        Function2<Boolean, Integer, Unit> onBrushSizeChanged = this.view.getOnBrushSizeChanged();
        if (onBrushSizeChanged != null) {
            // The float value is cast to int, which drops the fraction: 12.7 becomes 12.
            onBrushSizeChanged.invoke(Boolean.TRUE, Integer.valueOf((int) slider.getValue()));
        }
    }

    @Override
    public final void onStopTrackingTouch(Slider slider) {
        Intrinsics.checkNotNullParameter(slider, "slider");
        Function2<Boolean, Integer, Unit> onBrushSizeChanged = this.view.getOnBrushSizeChanged();
        if (onBrushSizeChanged != null) {
            // Stop sends false with the final value, so the last size is reported together with
            // the end of the drag.
            onBrushSizeChanged.invoke(Boolean.FALSE, Integer.valueOf((int) slider.getValue()));
        }
    }
}

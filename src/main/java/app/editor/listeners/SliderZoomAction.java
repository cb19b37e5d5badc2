/*
 * Kotlin no-argument function that, when invoked, zooms the slider's inner zoom view to 4x through
 * its zoom engine.
 */
package app.editor.listeners;

import com.app.enhancer.customview.BeforeAfterImageSlider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SliderZoomAction extends Lambda implements Function0 {
	public final BeforeAfterImageSlider binding;

	public SliderZoomAction(BeforeAfterImageSlider beforeAfterImageSlider) {
		super(0);
		this.binding = beforeAfterImageSlider;
	}

	@Override
	public final Object invoke() {
		BeforeAfterImageSlider binding = this.binding;
		binding.binding.zoomView.getEngine().zoomTo(4.0f, 0);
		return Unit.INSTANCE;
	}
}

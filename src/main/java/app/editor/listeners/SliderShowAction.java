/*
 * Kotlin no-argument function that, when invoked, sets the stored image path as the slider's after
 * image, passing false as the second argument.
 */
package app.editor.listeners;

import com.app.enhancer.customview.BeforeAfterImageSlider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SliderShowAction extends Lambda implements Function0 {
	public final BeforeAfterImageSlider slider;
	public final String imagePath;

	public SliderShowAction(BeforeAfterImageSlider beforeAfterImageSlider, String str) {
		super(0);
		this.slider = beforeAfterImageSlider;
		this.imagePath = str;
	}

	@Override
	public final Object invoke() {
		slider.setAfterImage(imagePath, false);
		return Unit.INSTANCE;
	}
}

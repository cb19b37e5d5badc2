/*
 * One-shot layout listener that starts the tools sheet's entry animation once the view has been
 * laid out.
 */
package app.editor.listeners;

import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.app.enhancer.customview.BottomSheetToolsView;

import kotlin.jvm.internal.Intrinsics;

public final class ToolsLayoutChangeListener implements View.OnLayoutChangeListener {
	public final BottomSheetToolsView view;

	public ToolsLayoutChangeListener(BottomSheetToolsView bottomSheetToolsView) {
		this.view = bottomSheetToolsView;
	}

	@Override
	public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
		Intrinsics.checkNotNullParameter(view, "view");
		// Removing itself first keeps later layout passes from replaying the animation.
		view.removeOnLayoutChangeListener(this);
		ToolsBinding toolsBinding = this.view.binding;
		DecelerateInterpolator interpolator = ToolsBinding.DECELERATE_INTERPOLATOR;
		toolsBinding.animateIn(null, true);
	}
}

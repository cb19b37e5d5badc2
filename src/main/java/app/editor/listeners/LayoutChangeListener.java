/*
 * One-shot layout listener. On the first layout change it unregisters itself, passes the holder's
 * view, stored start bounds and end bounds taken from the laid-out view to LayoutAnimation.run,
 * and then hides the holder's view.
 */
package app.editor.listeners;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final LayoutAnimation holder;

    public LayoutChangeListener(LayoutAnimation layoutAnimation) {
        this.holder = layoutAnimation;
    }

    @Override
    public final void onLayoutChange(View view, int i10, int i11, int i12, int i13, int i14, int i15, int i16, int i17) {
        Intrinsics.f(view, "view");
        // Unregistering first keeps later layout passes from starting the animation a second time.
        view.removeOnLayoutChangeListener(this);
        LayoutAnimation animation = this.holder;
        LayoutAnimation.run(animation, animation.view, animation.bounds.from, animation.bounds.to(view));
        this.holder.view.setVisibility(View.GONE);
    }
}

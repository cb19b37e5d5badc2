/*
 * Click listener that branches on kind. Kind 0 passes the reminder content's id to
 * openSplashWithSource and finishes the activity. Any other kind forwards the effect and the
 * clicked view to EffectsEpoxyController.onEffectClick.
 */
package app.lockscreen;

import android.view.View;

import com.app.enhancer.data.Effect;
import com.app.enhancer.screen.FullscreenReminderActivity;
import com.app.enhancer.screen.anime.effects.EffectsEpoxyController;

import internal.Intrinsics;

public final class ReminderClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public ReminderClickListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Field order is the reverse of ProductClickListener: here first is the activity and
        // second the content for kind 0. Swapping the constructor arguments makes these casts
        // throw.
        switch (this.kind) {
            case 0:
                FullscreenReminderActivity this$0 = (FullscreenReminderActivity) this.first;
                LockScreenContent content = (LockScreenContent) this.second;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(content, "$content");
                this$0.openSplashWithSource(content.id);
                this$0.finish();
                return;
            default:
                EffectsEpoxyController.onEffectClick(
                        (EffectsEpoxyController) this.first, (Effect) this.second, view);
                return;
        }
    }
}

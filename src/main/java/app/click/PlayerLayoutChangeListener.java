/*
 * Re-places n0 against the view whose layout changed, but only when that view's size, not just its
 * position, has changed and n0 is showing.
 */
package app.click;

import android.view.View;

import androidx.media3.ui.PlayerControlView;

public final class PlayerLayoutChangeListener implements View.OnLayoutChangeListener {
    public final PlayerControlView playerView;

    public PlayerLayoutChangeListener(PlayerControlView playerView) {
        this.playerView=playerView;
    }
    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // A pure move, such as left 0 right 100 becoming left 10 right 110 with equal heights,
        // keeps width 100 and returns.
        if((right-left)==(oldRight-oldLeft) && (bottom-top)==(oldBottom-oldTop)) {
            return;
        }
        if(playerView.n0.isShowing()) {
            playerView.q();
            int xOffset=(playerView.getWidth()-playerView.n0.getWidth())-playerView.p0;
            int yOffset=-playerView.n0.getHeight()-playerView.p0;
            playerView.n0.update(view,xOffset,yOffset,-1,-1);
        }
    }

}

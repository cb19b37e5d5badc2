// Stand-in for media3's PlayerView (media3 is not served here): a plain frame that holds its player and the controller flags; it draws no video.
package androidx.media3.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.media3.common.Player;

public class PlayerView extends FrameLayout {
    private Player player;
    private boolean controllerAutoShow = true;
    private boolean controllerVisible;

    public PlayerView(Context context) {
        super(context);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Player getPlayer() {
        return player;
    }

    public void setPlayer(Player player) {
        // Only keeps the player, unlike media3's PlayerView, which sends the player's video to a
        // surface and hands the player to its controller.
        this.player = player;
    }

    public void setControllerAutoShow(boolean controllerAutoShow) {
        this.controllerAutoShow = controllerAutoShow;
    }

    public void showController() {
        controllerVisible = true;
    }

    public void hideController() {
        controllerVisible = false;
    }
}

/*
 * Applies a track choice from the settings list to the player, updates the control view, then
 * closes its popup. The four constructor values are held final, so one listener always applies the
 * same item.
 */
package app.click;

import android.view.View;

import androidx.media3.ui.c_2;

/**
 * Applies the clicked track as the selection override, updates the
 * adapter and dismisses the settings popup.
 */
public final class TrackSelectionClickListener implements View.OnClickListener {

    public final c_2.k_2 controlView;
    public final androidx.media3.common.p_2 player;
    public final androidx.media3.common.u_2 trackParameters;
    public final c_2.j_2 trackItem;

    public TrackSelectionClickListener(c_2.k_2 controlView, androidx.media3.common.p_2 player, androidx.media3.common.u_2 trackParameters, c_2.j_2 trackItem) {
        this.controlView = controlView;
        this.player = player;
        this.trackParameters = trackParameters;
        this.trackItem = trackItem;
    }

    @Override
    public void onClick(View view) {
        // Builds new parameters from the player's current ones, combining trackParameters with a
        // one-element list of trackItem.b and trackItem.a.d.e, and passes them to player.u.
        player.u(player.n().a().f(
                new androidx.media3.common.v_2(trackParameters,
                        com.google.common.collect.s_2.v(trackItem.b)))
                .g(trackItem.a.d.e).a());
        controlView.e(trackItem.c);
        // The popup closes only after the player and control view calls above return.
        controlView.this$0.n0.dismiss();
    }
}

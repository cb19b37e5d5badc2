package app.click;

import android.view.View;

import androidx.media3.ui.c_2;

/**
 * Applies the option at {@link #position} unless it is already selected,
 * then closes the settings popup.
 */
public final class TrackOptionClickListener implements View.OnClickListener {

    public final c_2.d_2 holder;
    /** Index of the clicked option. */
    public final int position;

    public TrackOptionClickListener(c_2.d_2 holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Clicking the option that is already selected applies nothing but still closes the popup.
        if (position != holder.k) {
            // position must be a valid index into holder.j or the lookup throws.
            c_2.b(holder.this$0, holder.j[position]);
        }
        holder.this$0.n0.dismiss();
    }
}

/*
 * Binds a layout whose root must be a RelativeLayout holding two FrameLayouts, a banner slot and a
 * shimmer placeholder. It looks each one up by ID and wraps both in one object.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.enhancer.app.R;

public final class BannerContainerBinding {

    @NonNull
    public final FrameLayout bannerContainer;

    @NonNull
    public final FrameLayout shimmerContainer;

    public BannerContainerBinding(@NonNull FrameLayout bannerContainer, @NonNull FrameLayout shimmerContainer) {
        this.bannerContainer = bannerContainer;
        this.shimmerContainer = shimmerContainer;
    }

    @NonNull
    public static BannerContainerBinding bind(@NonNull View view) {

        int id = R.id.banner_container;

        FrameLayout bannerContainer = (FrameLayout) view.findViewById(R.id.banner_container);

        if (bannerContainer != null) {
            // id is moved to the next lookup before that lookup runs, so the exception at the end
            // names the first view not found. With the banner present and the shimmer missing, it
            // names fl_shimemr.
            id = R.id.fl_shimemr;

            FrameLayout shimmerContainer = (FrameLayout) view.findViewById(R.id.fl_shimemr);

            if (shimmerContainer != null) {
                RelativeLayout rootLayout = (RelativeLayout) view;
                return new BannerContainerBinding(bannerContainer, shimmerContainer);
            }
        }

        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

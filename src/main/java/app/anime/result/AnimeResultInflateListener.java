/*
 * Runs when the result screen's loading ViewStub inflates. It finds the Lottie view with id
 * loading in the inflated layout, stores a ResultLoadingBinding on the activity for later use, and
 * starts the animation. A layout without that view fails at once with the view's resource name.
 */
package app.anime.result;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.app.enhancer.screen.anime.result.AnimeResultActivity;
import com.enhancer.app.R;

import app.binding.ResultLoadingBinding;

import kotlin.jvm.internal.Intrinsics;

public final class AnimeResultInflateListener implements ViewStub.OnInflateListener {

    public final AnimeResultActivity activity;

    public AnimeResultInflateListener(AnimeResultActivity animeResultActivity) {
        this.activity = animeResultActivity;
    }

    @Override
    public final void onInflate(ViewStub viewStub, View view) {
        AnimeResultActivity animeResultActivity = this.activity;
        Intrinsics.checkNotNullParameter(animeResultActivity, "this$0");
        int loadingId = R.id.loading;
        // The lookup is on the inflated view itself, so the loading view must sit inside the
        // stub's layout.
        LottieAnimationView lottieAnimationView = (LottieAnimationView) view.findViewById(loadingId);
        if (lottieAnimationView != null) {
            // The inflated root is cast to LinearLayout, so the stub's layout root must be one.
            // The binding is stored before playback starts.
            animeResultActivity.loadingBinding = new ResultLoadingBinding((LinearLayout) view, lottieAnimationView);
            lottieAnimationView.playAnimation();
            return;
        }
        // getResourceName turns the id into a readable name such as the layout's declared id, so
        // the message shows which view is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(loadingId)));
    }
}

/*
 * Reacts to ViewPager2 page changes for the onboarding activity: it records the selected index in
 * currentPage, sets the title text to the next string, and for pages 0, 1 and 2 hides the shimmer
 * only when the matching primary, secondary or tertiary ad holder is already set.
 */
package app.onboarding;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import analytics.AnalyticsLogger;
import app.binding.TabPagerBinding;

import com.app.enhancer.screen.onboarding.OnBoardingActivity;
import com.enhancer.app.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stores the selected page, updates the button label and hides the shimmer
 * when the ad holder of the selected page is set.
 */
public final class OnBoardingPageListener extends ViewPager2.OnPageChangeCallback {
    public final OnBoardingActivity activity;

    public OnBoardingPageListener(OnBoardingActivity onBoardingActivity) {
        super();
        this.activity = onBoardingActivity;
    }

    @Override
    public final void onPageSelected(int i) {
        // Stored first so the activity holds the new index even if a later binding check throws.
        this.activity.currentPage = i;
        // Both branches set the same next label, so the text does not depend on the page index.
        if (i >= 2) {
            TabPagerBinding binding = this.activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.title.setText(this.activity.getString(R.string.next));
        } else {
            TabPagerBinding binding2 = this.activity.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding2.title.setText(this.activity.getString(R.string.next));
        }
        // Dispatches by index: 0 uses primaryAdHolder, 1 secondaryAdHolder, 2 tertiaryAdHolder,
        // and any other index changes nothing beyond the label. For example, selecting index 1
        // while secondaryAdHolder is null leaves the shimmer as it is.
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    OnBoardingActivity onBoardingActivity = this.activity;
                    // With a null holder the method returns without touching the shimmer, leaving
                    // it visible.
                    if (onBoardingActivity.tertiaryAdHolder != null) {
                        AnalyticsLogger logger = AnalyticsLogger.getInstance();
                        TabPagerBinding binding3 = onBoardingActivity.binding;
                        if (binding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View shimmerContainer = binding3.shimmer.shimmer;
                        // Throws a NullPointerException if getInstance() returned null, before the
                        // shimmer is hidden.
                        logger.getClass();
                        shimmerContainer.setVisibility(View.GONE);
                        return;
                    }
                    return;
                }
                return;
            }
            OnBoardingActivity onBoardingActivity2 = this.activity;
            if (onBoardingActivity2.secondaryAdHolder != null) {
                AnalyticsLogger logger2 = AnalyticsLogger.getInstance();
                TabPagerBinding binding4 = onBoardingActivity2.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View shimmerContainer2 = binding4.shimmer.shimmer;
                logger2.getClass();
                shimmerContainer2.setVisibility(View.GONE);
                return;
            }
            return;
        }
        OnBoardingActivity onBoardingActivity3 = this.activity;
        // Page 0 branch, reached only after both nested index tests fall through; it applies the
        // same check and hide using primaryAdHolder.
        if (onBoardingActivity3.primaryAdHolder != null) {
            AnalyticsLogger logger3 = AnalyticsLogger.getInstance();
            TabPagerBinding binding5 = onBoardingActivity3.binding;
            if (binding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View shimmerContainer3 = binding5.shimmer.shimmer;
            logger3.getClass();
            shimmerContainer3.setVisibility(View.GONE);
        }
    }
}

/*
 * Routes clicks from two controls on the enhance screen, based on the kind passed to the
 * constructor. Kind 0 hands the click to the activity's back handling. Every other kind hides the
 * inflated tutorial, makes the status bar transparent again and logs an analytics event.
 * TutorialInflateListener creates it with kind 1 for the tutorial's action button.
 */
package enhance;

import android.os.Bundle;
import android.view.View;

import com.app.enhancer.screen.enhance.EnhanceImageActivity;

import app.binding.GuidelineButtonBinding;

import ui.StatusBarHelper;

import kotlin.jvm.internal.Intrinsics;

import analytics.AnalyticsLogger;

public final class EnhanceClickListener implements View.OnClickListener {
    // 0: back navigation, any other value: closes the slider tutorial
    public final int kind;

    /**
     * The activity that every click acts on, kept for as long as the view holds this listener.
     */
    public final EnhanceImageActivity activity;

    public EnhanceClickListener(EnhanceImageActivity enhanceImageActivity, int kind) {
        this.kind = kind;
        this.activity = enhanceImageActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                EnhanceImageActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onBackPressed();
                return;
            }
            default: {
                EnhanceImageActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                GuidelineButtonBinding tutorialBinding = activity.tutorialBinding;
                // tutorialBinding stays null until the tutorial stub has been inflated. A click
                // before then skips the hiding step but still resets the status bar and logs the
                // event.
                View root;
                if (tutorialBinding != null) {
                    root = tutorialBinding.root;
                } else {
                    root = null;
                }
                if (root != null) {
                    root.setVisibility(View.GONE);
                }
                // Undoes the dimmed color that TutorialInflateListener applies when the tutorial
                // appears; here the flag is true, where that call passes false.
                StatusBarHelper.setStatusBarColor(activity, android.R.color.transparent, true);
                Bundle bundle = new Bundle();
                // The bundle is empty, so the event carries only its name.
                AnalyticsLogger.getInstance().logEvent(bundle, "TUTORIAL_VIEW_BEFORE_AFTER_CLICK_BUTTON");
                return;
            }
        }
    }
}

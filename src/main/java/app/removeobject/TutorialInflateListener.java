/*
 * Binds the editor's tutorial overlay when its ViewStub inflates, then wires its clickable parts
 * and picks the tutorial step to start on. Each required child view is looked up in turn, and the
 * first one missing aborts with an exception that names it. On success the views are stored on the
 * activity as tutorialBinding, and the overlay's root, action button, AI spotlight and brush
 * spotlight each get a listener built with action code 1. A shared preference decides whether the
 * auto-AI step is skipped, and the status bar is then tinted to match the dimmed overlay.
 */
package app.removeobject;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.enhancer.SnapEditApplication;
import com.app.enhancer.screen.removeobject.EditPhotoActivity;
import com.enhancer.app.R;

import app.binding.ComparisonBinding;
import analytics.AnalyticsLogger;
import ui.StatusBarHelper;

public final class TutorialInflateListener implements ViewStub.OnInflateListener {

    public final EditPhotoActivity activity;

    public TutorialInflateListener(EditPhotoActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.ViewStub.OnInflateListener
    public final void onInflate(ViewStub viewStub, View view) {
        EditPhotoActivity activity = this.activity;
        // missingId always holds the id being looked up, so when a lookup returns null the error
        // at the end names that exact view; if tutorial_brush is absent, for example, that is the
        // name reported.
        int missingId = R.id.btnTutorialAction;
        Button btnTutorialAction = (Button) view.findViewById(R.id.btnTutorialAction);
        if (btnTutorialAction != null) {
            missingId = R.id.dummyBody;
            View dummyBody = view.findViewById(R.id.dummyBody);
            if (dummyBody != null) {
                missingId = R.id.dummyHeader;
                View dummyHeader = view.findViewById(R.id.dummyHeader);
                if (dummyHeader != null) {
                    missingId = R.id.tools_layout;
                    // tools_layout must exist but is not kept in the binding.
                    if ((LinearLayout) view.findViewById(R.id.tools_layout) != null) {
                        missingId = R.id.tutorial_ai;
                        FrameLayout tutorialAi = (FrameLayout) view.findViewById(R.id.tutorial_ai);
                        if (tutorialAi != null) {
                            missingId = R.id.tutorialAutoAILine;
                            ImageView tutorialAutoAILine = (ImageView) view.findViewById(R.id.tutorialAutoAILine);
                            if (tutorialAutoAILine != null) {
                                missingId = R.id.tutorial_brush;
                                FrameLayout tutorialBrush = (FrameLayout) view.findViewById(R.id.tutorial_brush);
                                if (tutorialBrush != null) {
                                    missingId = R.id.tutorialBrushLine;
                                    ImageView tutorialBrushLine = (ImageView) view.findViewById(R.id.tutorialBrushLine);
                                    if (tutorialBrushLine != null) {
                                        missingId = R.id.tvGuideline;
                                        TextView tvGuideline = (TextView) view.findViewById(R.id.tvGuideline);
                                        if (tvGuideline != null) {
                                            // The inflated view itself must be a ConstraintLayout;
                                            // any other root type fails with ClassCastException.
                                            ConstraintLayout root = (ConstraintLayout) view;
                                            // The binding is stored on the activity because
                                            // UndoOrTutorialClickListener later reads the AI
                                            // spotlight's visibility from it.
                                            activity.tutorialBinding = new ComparisonBinding(root, btnTutorialAction,
                                                    dummyBody, dummyHeader, tutorialAi, tutorialAutoAILine, tutorialBrush,
                                                    tutorialBrushLine, tvGuideline);
                                            if (root != null) {
                                                // Tapping anywhere on the overlay dismisses the
                                                // auto-AI tutorial through
                                                // BackOrDismissClickListener.
                                                root.setOnClickListener(new BackOrDismissClickListener(activity, 1));
                                            }
                                            ComparisonBinding tutorialBinding = activity.tutorialBinding;
                                            if (tutorialBinding != null) {
                                                View actionButton = tutorialBinding.btnTutorialAction;
                                                if (actionButton != null) {
                                                    // The action button moves from the AI step to the
                                                    // brush step, or from the brush step to closing
                                                    // both.
                                                    actionButton.setOnClickListener(new UndoOrTutorialClickListener(activity, 1));
                                                }
                                            }
                                            ComparisonBinding tutorialAi2 = activity.tutorialBinding;
                                            if (tutorialAi2 != null) {
                                                View tutorialAiView = tutorialAi2.tutorialAi;
                                                if (tutorialAiView != null) {
                                                    // The AI spotlight closes the tutorial and selects
                                                    // the auto-AI tool.
                                                    tutorialAiView.setOnClickListener(new RedoOrSpotlightClickListener(activity, 1));
                                                }
                                            }
                                            ComparisonBinding tutorialBrush3 = activity.tutorialBinding;
                                            if (tutorialBrush3 != null) {
                                                View tutorialBrushView = tutorialBrush3.tutorialBrush;
                                                if (tutorialBrushView != null) {
                                                    // The brush spotlight closes the tutorial and clicks
                                                    // the brush tool.
                                                    tutorialBrushView.setOnClickListener(new RevertOrSpotlightClickListener(activity, 1));
                                                }
                                            }
                                            SharedPreferences prefs = SnapEditApplication.Companion.getInstance().getSharedPreferences("snap_edit", Context.MODE_PRIVATE);
                                            // UndoOrTutorialClickListener sets this flag to true
                                            // when the user moves past the AI step; it reads false
                                            // when missing, so a first run starts at the auto-AI
                                            // step.
                                            boolean shownAiTutorial = prefs.getBoolean("SHOWN_AI_TUTORIAL", false);

                                            if (shownAiTutorial) {
                                                // Users who have already passed the AI step go
                                                // straight to the brush step, and no AI launch event
                                                // is logged.
                                                activity.showBrushTutorial();
                                            }
                                            else {
                                                Bundle bundle3 = new Bundle();
                                                AnalyticsLogger.getInstance().logEvent(bundle3, "TUTORIAL_VIEW_AUTO_AI_LAUNCH");
                                            }
                                            StatusBarHelper.setStatusBarColor(activity, R.color.tutorial_dimmed_background, false);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup fails; the message carries the full resource name of the
        // missing view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

/*
 * Binds the slider tutorial layout when its ViewStub inflates on the enhance screen. It looks up
 * each required child in a fixed order and throws a NullPointerException naming the first one that
 * is absent. When all are present it stores a GuidelineButtonBinding on the activity and positions
 * two guidelines from the header and compare layout heights. It then wires the click listeners,
 * logs the launch event, records that the tutorial was shown and dims the status bar.
 * SetupEventCollector attaches it before inflating the stub.
 */
package enhance;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;
import com.app.enhancer.SnapEditApplication;
import com.app.enhancer.screen.enhance.EnhanceImageActivity;
import com.enhancer.app.R;

import app.binding.EnhanceImageBinding;
import app.binding.GuidelineButtonBinding;
import app.editor.listeners.ActionClickListener;

import ui.StatusBarHelper;

import kotlin.jvm.internal.Intrinsics;


import analytics.AnalyticsLogger;

public final class TutorialInflateListener implements ViewStub.OnInflateListener {

    public final EnhanceImageActivity activity;

    public TutorialInflateListener(EnhanceImageActivity enhanceImageActivity) {
        this.activity = enhanceImageActivity;
    }

    @Override
    public final void onInflate(ViewStub viewStub, View view) {
        EnhanceImageActivity enhanceImageActivity = this.activity;
        Intrinsics.checkNotNullParameter(enhanceImageActivity, "this$0");
        // missingId is advanced before each lookup, so when the nested chain stops at a null it
        // still holds the ID of the first view not found. If btnTutorialModel2 is absent, the
        // exception names R.id.btnTutorialModel2.
        int missingId = R.id.btnTutorialAction;
        Button button = (Button) view.findViewById(R.id.btnTutorialAction);
        if (button != null) {
            missingId = R.id.btnTutorialModel1;
            // Several views are looked up only to confirm they exist; their results are not kept.
            if (((TextView) view.findViewById(R.id.btnTutorialModel1)) != null) {
                missingId = R.id.btnTutorialModel2;
                if (((TextView) view.findViewById(R.id.btnTutorialModel2)) != null) {
                    missingId = R.id.btnTutorialModel3;
                    if (((TextView) view.findViewById(R.id.btnTutorialModel3)) != null) {
                        missingId = R.id.guidelineBottom;
                        Guideline guidelineBottom = (Guideline) view.findViewById(R.id.guidelineBottom);
                        if (guidelineBottom != null) {
                            missingId = R.id.guidelineTop;
                            Guideline guidelineTop = (Guideline) view.findViewById(R.id.guidelineTop);
                            if (guidelineTop != null) {
                                missingId = R.id.line;
                                if (((ImageView) view.findViewById(R.id.line)) != null) {
                                    missingId = R.id.line2;
                                    if (((ImageView) view.findViewById(R.id.line2)) != null) {
                                        missingId = R.id.lottieAnimationView;
                                        if (((LottieAnimationView) view.findViewById(R.id.lottieAnimationView)) != null) {
                                            missingId = R.id.tutorialGroupModels;
                                            if (((Group) view.findViewById(R.id.tutorialGroupModels)) != null) {
                                                missingId = R.id.tutorialGroupSlider;
                                                if (((Group) view.findViewById(R.id.tutorialGroupSlider)) != null) {
                                                    missingId = R.id.tutorialLayoutResultModels;
                                                    if (((LinearLayout) view.findViewById(R.id.tutorialLayoutResultModels)) != null) {
                                                        missingId = R.id.tvGuideline;
                                                        if (((TextView) view.findViewById(R.id.tvGuideline)) != null) {
                                                            // The binding keeps only the root, the action button
                                                            // and the two guidelines. The cast requires the
                                                            // inflated root to be a ConstraintLayout.
                                                            enhanceImageActivity.tutorialBinding = new GuidelineButtonBinding((ConstraintLayout) view, button, guidelineBottom, guidelineTop);
                                                            // Align the tutorial guidelines with the header and the image area below it
                                                            EnhanceImageBinding binding = enhanceImageActivity.binding;
                                                            Intrinsics.checkNotNull(binding);
                                                            // getHeight returns 0 if the header has not been
                                                            // laid out yet, in which case the guideline sits at
                                                            // the very top.
                                                            guidelineTop.setGuidelineBegin(binding.headerLayout.getHeight());
                                                            GuidelineButtonBinding tutorialBinding = enhanceImageActivity.tutorialBinding;
                                                            // Re-reads the binding assigned just above rather
                                                            // than using the local values.
                                                            if (tutorialBinding != null) {
                                                                Guideline bottomGuideline = tutorialBinding.guidelineBottom;
                                                                if (bottomGuideline != null) {
                                                                    EnhanceImageBinding headerBinding = enhanceImageActivity.binding;
                                                                    Intrinsics.checkNotNull(headerBinding);
                                                                    int height = headerBinding.headerLayout.getHeight();
                                                                    EnhanceImageBinding compareBinding = enhanceImageActivity.binding;
                                                                    Intrinsics.checkNotNull(compareBinding);
                                                                    // The bottom guideline is set to header height plus
                                                                    // compare layout height, in pixels. A 120 px header
                                                                    // and a 900 px compare area place it at 1020 px, so
                                                                    // the band between the guidelines spans the
                                                                    // comparison area.
                                                                    bottomGuideline.setGuidelineBegin(compareBinding.compareLayout.getHeight() + height);
                                                                }
                                                            }
                                                            // Clicks on the tutorial root go to
                                                            // ActionClickListener with 5. The action button gets
                                                            // its own listener, which hides the tutorial.
                                                            view.setOnClickListener(new ActionClickListener(enhanceImageActivity, 5));
                                                            GuidelineButtonBinding buttonBinding = enhanceImageActivity.tutorialBinding;
                                                            if (buttonBinding != null) {
                                                                View actionButton = buttonBinding.btnTutorialAction;
                                                                if (actionButton != null) {
                                                                    actionButton.setOnClickListener(new EnhanceClickListener(enhanceImageActivity, 1));
                                                                }
                                                            }
                                                            Bundle bundle = new Bundle();
                                                            AnalyticsLogger.getInstance().logEvent(bundle, "TUTORIAL_VIEW_BEFORE_AFTER_LAUNCH");
                                                            SnapEditApplication snapEditApplication = SnapEditApplication.instance;
                                                            SharedPreferences.Editor edit = SnapEditApplication.Companion.getInstance().getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit();
                                                            // The flag is written when the tutorial inflates,
                                                            // not when it is closed. The tutorial therefore
                                                            // counts as shown even if the user never closes it,
                                                            // and SetupEventCollector never inflates it again.
                                                            edit.putBoolean("SHOWN_ENHANCE_SLIDER_TUTORIAL", true);
                                                            edit.apply();
                                                            // Dims the status bar to match the tutorial
                                                            // background; EnhanceClickListener later restores
                                                            // transparency.
                                                            StatusBarHelper.setStatusBarColor(enhanceImageActivity, R.color.tutorial_dimmed_background, false);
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
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns missingId into the
        // full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}

/*
 * Handles two clicks, chosen by the action code. 0 is undo: it moves the newest brush stroke from
 * the drawing view's undo stack to its redo stack, and only when no strokes remain does it undo
 * the last applied edit in the view model. This mirrors redo in RedoOrSpotlightClickListener,
 * which checks the edit history first. Any other value is the tutorial's action button, which
 * steps from the auto-AI step to the brush step or closes the tutorial.
 */
package app.removeobject;

import android.content.Context;
import android.os.Bundle;
import android.view.View;


import com.app.enhancer.SnapEditApplication;
import com.app.enhancer.customview.SnapDrawingView;
import com.app.enhancer.screen.removeobject.EditPhotoActivity;

import app.util.BundleFactory;
import app.binding.ComparisonBinding;
import analytics.AnalyticsLogger;
import app.util.BooleanUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UndoOrTutorialClickListener implements View.OnClickListener {
    public final int action;
    public final EditPhotoActivity activity;

    public UndoOrTutorialClickListener(EditPhotoActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                {
                    EditPhotoActivity activity = this.activity;
                    // Undo a brush stroke first; only when none is left, undo the last applied edit
                    if (!activity.binding.vSnapPad.binding.drawingView.getUndoStack().isEmpty()) {
                        SnapDrawingView drawingView = activity.binding.vSnapPad.binding.drawingView;
                        if (!drawingView.getUndoStack().isEmpty()) {
                            // Pops from the undo stack and pushes onto the redo stack, so the redo
                            // button can restore the stroke.
                            drawingView.getRedoStack().add(drawingView.getUndoStack().pop());
                            drawingView.invalidate();
                            // When set, this callback is told that the visible stroke set changed.
                            Function0<Unit> onPathsChanged = drawingView.getOnBrushChange();
                            if (onPathsChanged != null) {
                                onPathsChanged.invoke();
                            }
                        }
                    } else if (!activity.getViewModel().editHistory.isEmpty()) {
                        EditPhotoViewModel viewModel = activity.getViewModel();
                        String sessionId = viewModel.sessionId;
                        String imageId = viewModel.imageId;
                        Bundle bundle = BundleFactory.create();
                        bundle.putString("session_id", sessionId == null ? "" : sessionId);
                        bundle.putString("image_id", imageId == null ? "" : imageId);
                        // The undo event is logged only for edit undos, with empty strings for a
                        // missing session or image id; brush undos log nothing.
                        AnalyticsLogger.getInstance().logEvent(bundle, "EDITOR_CLICK_UNDO");
                        if (!viewModel.editHistory.isEmpty()) {
                            // The callback refreshes the activity's button states so the buttons
                            // reflect the changed history.
                            viewModel.undo(() -> {
                                activity.updateButtonStates();
                                return Unit.INSTANCE;
                            });
                        }
                    }
                    return;
                }
            default:
                {
                    EditPhotoActivity activity = this.activity;
                    // Stays null when the tutorial binding or its AI view is absent; otherwise it
                    // records whether the AI spotlight is visible, since 0 is View.VISIBLE.
                    Boolean aiTutorialVisible = null;
                    ComparisonBinding tutorialBinding = activity.tutorialBinding;
                    if (tutorialBinding != null) {
                        View tutorialAi = tutorialBinding.tutorialAi;
                        if (tutorialAi != null) {
                            aiTutorialVisible = tutorialAi.getVisibility() == 0;
                        }
                    }
                    // A visible AI spotlight means the user is on the first step.
                    if (BooleanUtils.isTrue(aiTutorialVisible)) {
                        // The flag makes TutorialInflateListener start at the brush step next
                        // time; apply writes it asynchronously.
                        SnapEditApplication.Companion.getInstance().getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit()
                                .putBoolean("SHOWN_AI_TUTORIAL", true).apply();
                        Bundle bundle22 = new Bundle();
                        AnalyticsLogger.getInstance().logEvent(bundle22, "TUTORIAL_VIEW_AUTO_AI_CLICK_BUTTON");
                        activity.showBrushTutorial();
                    }
                    else {
                        // Otherwise the brush step is ending, so both tutorials are dismissed.
                        Bundle bundle = new Bundle();
                        AnalyticsLogger.getInstance().logEvent(bundle, "TUTORIAL_VIEW_BRUSH_CLICK_BUTTON");
                        activity.dismissAiTutorialAndBrush();
                    }
                    return;
                }
        }
    }
}

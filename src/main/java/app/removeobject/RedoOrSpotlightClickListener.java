/*
 * Handles two clicks, chosen by the action code. 0 is redo: it replays an undone edit from the
 * view model's redo history, and only when that history is empty does it move the last undone
 * brush stroke from the drawing view's redo stack back onto its undo stack. Any other value leaves
 * the auto-AI tutorial by closing it and selecting the auto-AI tool, and TutorialInflateListener
 * uses this for the tutorial's AI spotlight.
 */
package app.removeobject;

import android.os.Bundle;
import android.view.View;


import com.app.enhancer.customview.SnapDrawingView;
import com.app.enhancer.screen.removeobject.EditPhotoActivity;

import app.util.BundleFactory;
import analytics.AnalyticsLogger;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RedoOrSpotlightClickListener implements View.OnClickListener {
    public final int action;
    public final EditPhotoActivity activity;

    public RedoOrSpotlightClickListener(EditPhotoActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                {
                    EditPhotoActivity activity = this.activity;
                    // Redo an undone edit first; only when none is left, redo an undone brush stroke
                    if (!activity.getViewModel().redoHistory.isEmpty()) {
                        EditPhotoViewModel viewModel = activity.getViewModel();
                        String sessionId = viewModel.sessionId;
                        String imageId = viewModel.imageId;
                        Bundle bundle = BundleFactory.create();
                        bundle.putString("session_id", sessionId == null ? "" : sessionId);
                        bundle.putString("image_id", imageId == null ? "" : imageId);
                        AnalyticsLogger.getInstance().logEvent(bundle, "EDITOR_CLICK_REDO");
                        // The view model's redo gets a callback that refreshes the activity's
                        // button states.
                        if (!viewModel.redoHistory.isEmpty()) {
                            viewModel.redo(() -> {
                                activity.updateButtonStates();
                                return Unit.INSTANCE;
                            });
                        }
                    }
                    else if (!activity.binding.vSnapPad.binding.drawingView.getRedoStack().isEmpty()) {
                        SnapDrawingView drawingView = activity.binding.vSnapPad.binding.drawingView;
                        if (!drawingView.getRedoStack().isEmpty()) {
                            // Pops from the redo stack and pushes onto the undo stack, the reverse
                            // of the brush undo in UndoOrTutorialClickListener, so a stroke can
                            // move back and forth between the two stacks.
                            drawingView.getUndoStack().add(drawingView.getRedoStack().pop());
                            drawingView.invalidate();
                            // The brush-change callback is optional; when it is set, it is told
                            // that the stroke set changed.
                            Function0<Unit> onPathsChanged = drawingView.getOnBrushChange();
                            if (onPathsChanged != null) {
                                onPathsChanged.invoke();
                            }
                        }
                    }
                    return;
                }
            default:
                {
                    EditPhotoActivity activity = this.activity;
                    activity.dismissAiTutorial();
                    // Selecting the auto-AI tool after the dismissal means one spotlight tap both
                    // closes the tutorial and picks the tool it pointed at.
                    activity.binding.vEditor.selectAutoAi();
                    Bundle bundle = new Bundle();
                    AnalyticsLogger.getInstance().logEvent(bundle, "TUTORIAL_VIEW_AUTO_AI_CLICK_SPOTLIGHT");
                    return;
                }
        }
    }
}

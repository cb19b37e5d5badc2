package app.removeobject;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.app.enhancer.customview.SnapDrawingView;
import com.app.enhancer.screen.removeobject.EditPhotoActivity;

import app.analytics.EventBundles;
import app.tracking.AnalyticsLogger;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Action 0 is editor redo; any other value is a tap on the AI tutorial spotlight.
 */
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
                        Bundle bundle = EventBundles.newBundle();
                        bundle.putString("session_id", sessionId == null ? "" : sessionId);
                        bundle.putString("image_id", imageId == null ? "" : imageId);
                        AnalyticsLogger.getInstance().logEvent(bundle, "EDITOR_CLICK_REDO");
                        if (!viewModel.redoHistory.isEmpty()) {
                            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(),
                                    CoroutineStart.DEFAULT, new RedoEditCoroutine(viewModel, null));
                        }
                    }
                    else if (!activity.binding.snapEditPad.binding.drawingView.undonePaths.isEmpty()) {
                        SnapDrawingView drawingView = activity.binding.snapEditPad.binding.drawingView;
                        if (!drawingView.undonePaths.isEmpty()) {
                            // Restores the most recently undone stroke onto the drawn paths.
                            drawingView.paths.add(drawingView.undonePaths.pop());
                            drawingView.invalidate();
                            Function0<Unit> onPathsChanged = drawingView.onPathsChanged;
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
                    activity.closeAiTutorial();
                    // Closing the tutorial first, then selecting the AI tool that the spotlight
                    // highlighted.
                    activity.binding.editToolsView.selectAiTool();
                    Bundle bundle = new Bundle();
                    AnalyticsLogger.getInstance().logEvent(bundle, "TUTORIAL_VIEW_AUTO_AI_CLICK_SPOTLIGHT");
                    return;
                }
        }
    }
}

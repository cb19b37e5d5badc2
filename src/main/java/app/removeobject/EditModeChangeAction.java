/*
 * Applies a new editing tool mode to the snap pad. It logs the click, sets the pad's tool mode,
 * shows the drawing view's masks only in AUTO_AI mode, and turns off one-finger scroll and fling
 * only in BRUSH mode. In AUTO_AI mode it also logs a second event. If the view model has no
 * detected objects yet, it then shows a loading dialog, starts an AI scan and puts the detection
 * view into its loading state. Finally, the detection view is shown only in AUTO_AI mode.
 */
package app.removeobject;

import android.os.Bundle;
import android.view.View;

import com.app.enhancer.customview.EditToolsView;
import com.app.enhancer.customview.SnapDrawingView;
import com.app.enhancer.customview.SnapEditPadView;
import analytics.AnalyticsLogger;
import com.app.enhancer.screen.removeobject.EditPhotoActivity;
import com.enhancer.app.R;


import app.binding.EditorScreenBinding;
import app.binding.CanvasBinding;
import app.util.BundleFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EditModeChangeAction extends Lambda implements Function1 {
    public final EditPhotoActivity activity;

    public EditModeChangeAction(EditPhotoActivity editPhotoActivity) {
        super(1);
        this.activity = editPhotoActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        EditToolsView.Mode mode = (EditToolsView.Mode) obj;
        // A null mode throws here, before any event is logged or any view changes.
        Intrinsics.checkNotNullParameter(mode, "mode");
        String sessionId = this.activity.getSessionId();
        Bundle bundle = BundleFactory.create();
        String emptyId = "";
        boolean autoAi = true;
        bundle.putString("session_id", sessionId != null ? sessionId : "");
        // This click event is logged for every mode passed in, not just for the brush.
        AnalyticsLogger.getInstance().logEvent(bundle, "EDITOR_CLICK_BRUSH");
        EditorScreenBinding binding = this.activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        SnapEditPadView editPad = binding.vSnapPad;
        editPad.setToolMode(mode);
        CanvasBinding padBinding = editPad.binding;
        if (padBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        SnapDrawingView drawingView = padBinding.drawingView;
        // Masks are drawn only in AUTO_AI mode, and invalidate makes the drawing view redraw with
        // the new setting.
        drawingView.setShowMasks(mode == EditToolsView.Mode.AUTO_AI);
        drawingView.invalidate();
        // Single-finger scrolling and flinging are off while painting with the brush
        editPad.setOneFingerScrollEnabled(mode != EditToolsView.Mode.BRUSH);
        editPad.setFlingEnabled(mode != EditToolsView.Mode.BRUSH);
        if (mode == EditToolsView.Mode.AUTO_AI) {
            String sessionId2 = this.activity.getSessionId();
            Bundle bundle2 = BundleFactory.create();
            bundle2.putString("session_id", sessionId2 != null ? sessionId2 : emptyId);
        AnalyticsLogger.getInstance().logEvent(bundle2, "EDITOR_CLICK_AUTO_AI");
            // If objects are already detected, no dialog or scan starts and the detection view is
            // simply shown as it is.
            if (!this.activity.getViewModel().getObjectsDetected()) {
                EditPhotoActivity editPhotoActivity = this.activity;
                String string = editPhotoActivity.getString(R.string.popup_loading_scan_objects);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.popup_loading_scan_objects)");
                editPhotoActivity.showLoadingDialog(string);
                EditPhotoViewModel editPhotoViewModel = this.activity.getViewModel();
                editPhotoViewModel.getClass();
                // The scan is given the current wall-clock time in milliseconds, converted to a
                // double.
                double currentTimeMillis = (double) System.currentTimeMillis();
                editPhotoViewModel.startAIScan(currentTimeMillis);
                EditorScreenBinding binding2 = this.activity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding2.vObjectDetect.setLoading(true);
            }
        }
        EditorScreenBinding binding3 = this.activity.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View view = binding3.vObjectDetect;
        Intrinsics.checkNotNullExpressionValue(view, "binding.vObjectDetect");
        if (mode != EditToolsView.Mode.AUTO_AI) {
            autoAi = false;
        }
        // 8 and 0 are View.GONE and View.VISIBLE, so the detection view is visible in AUTO_AI mode
        // and gone in every other mode.
        view.setVisibility(autoAi ^ true ? 8 : 0);
        return Unit.INSTANCE;
    }
}

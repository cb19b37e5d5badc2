/*
 * Responds to a detected object's checkbox by logging a select or deselect event with the session
 * id and mask id, then toggling that mask in the drawing view's selected set. After the redraw it
 * asks the activity to refresh the removal tooltip for the changed selection.
 */
package app.removeobject;

import android.os.Bundle;

import com.app.enhancer.customview.SnapDrawingView;
import com.app.enhancer.screen.removeobject.EditPhotoActivity;

import app.util.BundleFactory;
import analytics.AnalyticsLogger;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class MaskSelectListener extends Lambda implements Function2 {

    public final EditPhotoActivity activity;

    public MaskSelectListener(EditPhotoActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The arguments are the mask id as a String and the checkbox state as a non-null Boolean.
        String maskId = (String) object;
        boolean checked = (Boolean) object2;
        String empty = "";
        if (checked) {
            String sessionId2 = this.activity.getSessionId();
            // The id must be a decimal integer string such as "3"; anything else makes parseInt
            // throw NumberFormatException before the selection changes.
            int parseInt2 = Integer.parseInt(maskId);
            Bundle bundle = BundleFactory.create();
            bundle.putString("session_id", sessionId2 != null ? sessionId2 : empty);
            bundle.putInt("mask_id", parseInt2);
            AnalyticsLogger.getInstance().logEvent(bundle, "EDITOR_OBJECT_SELECT_CHECKBOX");
        }
        else {
            String sessionId = this.activity.getSessionId();
            int parseInt = Integer.parseInt(maskId);
            Bundle bundle2 = BundleFactory.create();
            bundle2.putString("session_id", sessionId != null ? sessionId : empty);
            bundle2.putInt("mask_id", parseInt);
            AnalyticsLogger.getInstance().logEvent(bundle2, "EDITOR_OBJECT_DESELECT_CHECKBOX");
        }
        SnapDrawingView drawingView = this.activity.binding.vSnapPad.binding.drawingView;
        // Toggle the mask in the selection
        if (drawingView.getMaskSelectedIds().contains(maskId)) {
            drawingView.getMaskSelectedIds().remove(maskId);
        } else {
            drawingView.getMaskSelectedIds().add(maskId);
        }
        // Redraws so the mask highlight matches the updated set.
        drawingView.invalidate();
        this.activity.updateRemovalTooltip();
        return Unit.INSTANCE;
    }
}

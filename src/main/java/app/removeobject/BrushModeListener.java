/*
 * Receives the brush mode toggle from the editor, where true means eraser and false means draw.
 * Each change logs the matching event with the session id and then switches the drawing view's
 * erase mode to the same value.
 */
package app.removeobject;

import android.os.Bundle;

import com.app.enhancer.screen.removeobject.EditPhotoActivity;

import app.util.BundleFactory;
import analytics.AnalyticsLogger;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BrushModeListener extends Lambda implements Function1 {

    public final EditPhotoActivity activity;

    public BrushModeListener(EditPhotoActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing needs a non-null Boolean argument; null would throw a NullPointerException.
        boolean value = (Boolean) obj;
        String empty = "";
        if (value) {
            String sessionId = this.activity.getSessionId();
            Bundle bundle = BundleFactory.create();
            bundle.putString("session_id", sessionId != null ? sessionId : empty);
            AnalyticsLogger.getInstance().logEvent(bundle, "EDITOR_CLICK_BRUSH_MODE_ERASER");
        }
        else {
            String sessionId = this.activity.getSessionId();
            Bundle bundle = BundleFactory.create();
            bundle.putString("session_id", sessionId != null ? sessionId : empty);
            AnalyticsLogger.getInstance().logEvent(bundle, "EDITOR_CLICK_BRUSH_MODE_DRAW");
        }
        // Both branches reach this step after logging, so the view always ends in the mode that
        // was reported.
        this.activity.binding.vSnapPad.binding.drawingView.setEraseMode(value);
        return Unit.INSTANCE;
    }
}

/*
 * Runs when the detected-object list is closed. It logs an analytics event tagged with the session
 * id and then makes the object-detection view invisible.
 */
package app.removeobject;

import android.os.Bundle;
import android.view.View;

import analytics.AnalyticsLogger;
import com.app.enhancer.screen.removeobject.EditPhotoActivity;

import app.binding.EditorScreenBinding;
import app.util.BundleFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CloseObjectListAction extends Lambda implements Function0 {
    public final EditPhotoActivity activity;

    public CloseObjectListAction(EditPhotoActivity editPhotoActivity) {
        super(0);
        this.activity = editPhotoActivity;
    }

    @Override
    public final Object invoke() {
        String sessionId = this.activity.getSessionId();
        Bundle bundle = BundleFactory.create();
        String str = "session_id";
        // A null session id is logged as an empty string, so the bundle always carries the
        // session_id key.
        bundle.putString(str, sessionId != null ? sessionId : "");
        AnalyticsLogger.getInstance().logEvent(bundle, "EDITOR_CLOSE_LIST_OBJECTS");
        EditorScreenBinding binding = this.activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // INVISIBLE hides the view but keeps its space in the layout. An unset binding throws
        // before this point, after the event has already been logged.
        binding.vObjectDetect.setVisibility(View.INVISIBLE);
        return Unit.INSTANCE;
    }
}

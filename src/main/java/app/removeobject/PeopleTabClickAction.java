/*
 * Logs a click on the editor's People tab as an analytics event that carries the session id. It
 * changes no editor state and returns Unit.
 */
package app.removeobject;

import android.os.Bundle;

import analytics.AnalyticsLogger;
import com.app.enhancer.screen.removeobject.EditPhotoActivity;

import app.util.BundleFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PeopleTabClickAction extends Lambda implements Function0 {
    public final EditPhotoActivity activity;

    public PeopleTabClickAction(EditPhotoActivity editPhotoActivity) {
        super(0);
        this.activity = editPhotoActivity;
    }

    @Override
    public final Object invoke() {
        String sessionId = this.activity.getSessionId();
        Bundle bundle = BundleFactory.create();
        String str = "session_id";
        // A null session id becomes an empty string, so the event always has a session_id value.
        bundle.putString(str, sessionId != null ? sessionId : "");
        AnalyticsLogger.getInstance().logEvent(bundle, "EDITOR_CLICK_TAB_PEOPLE");
        return Unit.INSTANCE;
    }
}

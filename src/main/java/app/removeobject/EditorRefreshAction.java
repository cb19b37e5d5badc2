/*
 * No-argument callback that asks the held activity to refresh its editor and returns Unit. It adds
 * no logic of its own, so all of its behaviour comes from refreshEditor.
 */
package app.removeobject;

import com.app.enhancer.screen.removeobject.EditPhotoActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EditorRefreshAction extends Lambda implements Function0 {
    public final EditPhotoActivity activity;

    public EditorRefreshAction(EditPhotoActivity editPhotoActivity) {
        super(0);
        this.activity = editPhotoActivity;
    }

    @Override
    public final Object invoke() {
        EditPhotoActivity editPhotoActivity = this.activity;
        editPhotoActivity.refreshEditor();
        return Unit.INSTANCE;
    }
}

/*
 * Handles a mask being selected or deselected by its id. It logs a select or deselect event with
 * the session id and the id as an integer, marks every matching detected object with the new
 * state, updates the list adapter's item and then refreshes the removal tooltip.
 */
package app.removeobject;

import android.os.Bundle;

import com.app.enhancer.customview.DetectedObjectsView;
import com.app.enhancer.network.model.DetectObjectModel;
import com.app.enhancer.screen.removeobject.EditPhotoActivity;

import analytics.AnalyticsLogger;
import app.binding.EditorScreenBinding;
import app.util.BundleFactory;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MaskSelectAction extends Lambda implements Function2 {
    public final EditPhotoActivity activity;

    public MaskSelectAction(EditPhotoActivity editPhotoActivity) {
        super(2);
        this.activity = editPhotoActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        boolean booleanValue = (Boolean) obj2;
        Intrinsics.checkNotNullParameter(str, "masId");
        String str3 = "";
        if (booleanValue) {
            String sessionId = this.activity.getSessionId();
            // The mask id must be a decimal integer string; anything else makes Integer.parseInt
            // throw before any selection state changes. For example, "12" is logged as mask_id 12.
            int parseInt = Integer.parseInt(str);
            Bundle bundle = BundleFactory.create();
            bundle.putString("session_id", sessionId != null ? sessionId : str3);
            bundle.putInt("mask_id", parseInt);
            AnalyticsLogger.getInstance().logEvent(bundle, "EDITOR_OBJECT_SELECT_MASK");
        } else {
            String sessionId2 = this.activity.getSessionId();
            int parseInt2 = Integer.parseInt(str);
            Bundle bundle2 = BundleFactory.create();
            bundle2.putString("session_id", sessionId2 != null ? sessionId2 : str3);
            bundle2.putInt("mask_id", parseInt2);
            AnalyticsLogger.getInstance().logEvent(bundle2, "EDITOR_OBJECT_DESELECT_MASK");
        }
        EditorScreenBinding binding = this.activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        DetectedObjectsView detectedObjectsView = binding.vObjectDetect;
        // Every object whose mask id equals the given string gets the new flag, so duplicate ids
        // are all updated. The match is by string equality, so "07" does not match "7".
        for (DetectObjectModel detectObjectModel : detectedObjectsView.getObjects()) {
            if (Intrinsics.areEqual(detectObjectModel.getMaskId(), str)) {
                detectObjectModel.setSelected(booleanValue);
            }
        }
        // The adapter is told separately so that the list shows the same selection as the object
        // models.
        detectedObjectsView.getAdapter().setItemSelected(str, booleanValue);
        // This runs only after both the object models and the adapter hold the new selection
        // state.
        this.activity.updateRemovalTooltip();
        return Unit.INSTANCE;
    }
}

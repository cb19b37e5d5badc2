/*
 * Callback that takes a Bitmap. It reads the currently selected ids and object types from the snap
 * pad on the activity's binding and passes them, with the bitmap, to the view model's erase call.
 * If the binding has not been set yet, it throws instead of erasing.
 */
package app.removeobject;

import android.graphics.Bitmap;

import com.app.enhancer.screen.removeobject.EditPhotoActivity;

import app.binding.EditorScreenBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ApplyBitmapAction extends Lambda implements Function1 {
    public final EditPhotoActivity activity;

    public ApplyBitmapAction(EditPhotoActivity editPhotoActivity) {
        super(1);
        this.activity = editPhotoActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        EditPhotoViewModel editPhotoViewModel = this.activity.getViewModel();
        EditorScreenBinding binding = this.activity.binding;
        if (binding != null) {
            List<String> selectedIds = binding.vSnapPad.getSelectedIds();
            EditorScreenBinding binding2 = this.activity.binding;
            if (binding2 != null) {
                editPhotoViewModel.erase(selectedIds, binding2.vSnapPad.getSelectedObjectTypes(), bitmap);
                return Unit.INSTANCE;
            }
        }
        // Reached only when the binding is still null at either read, so no erase call is made in
        // that case.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}

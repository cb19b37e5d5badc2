/*
 * Reacts to a brush-size change given as a flag and a size. While the flag is true it shows the
 * size preview, resizes it to a square of that size and gives the same size to the snap pad's
 * brush. When the flag is false it hides the preview. Every read of the activity's binding throws
 * if the binding has not been set.
 */
package app.removeobject;

import android.view.View;
import android.view.ViewGroup;

import com.app.enhancer.screen.removeobject.EditPhotoActivity;

import app.binding.EditorScreenBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BrushSizeChangeAction extends Lambda implements Function2 {
    public final EditPhotoActivity activity;

    public BrushSizeChangeAction(EditPhotoActivity editPhotoActivity) {
        super(2);
        this.activity = editPhotoActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean booleanValue = (Boolean) obj;
        int intValue = ((Number) obj2).intValue();
        // The first argument chooses between showing the preview at the new size and hiding it;
        // the size is ignored on the hide path.
        if (booleanValue) {
            EditorScreenBinding binding = this.activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.brushSizePreview.setVisibility(View.VISIBLE);
            EditPhotoActivity editPhotoActivity = this.activity;
            EditorScreenBinding binding2 = editPhotoActivity.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ViewGroup.LayoutParams layoutParams = binding2.brushSizePreview.getLayoutParams();
            // Width and height both take the size, so a size of 40 gives a 40 by 40 preview. The
            // changed params are set back on the view afterwards so that it lays out again.
            layoutParams.width = intValue;
            layoutParams.height = intValue;
            EditorScreenBinding binding3 = editPhotoActivity.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding3.brushSizePreview.setLayoutParams(layoutParams);
            EditorScreenBinding binding4 = editPhotoActivity.binding;
            if (binding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding4.brushSizePreview.invalidate();
            EditorScreenBinding binding5 = editPhotoActivity.binding;
            if (binding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The pad's brush takes the same size as a float, so the preview and the brush are
            // given the same number.
            binding5.vSnapPad.setBrushSize((float) intValue);
        } else {
            EditorScreenBinding binding6 = this.activity.binding;
            if (binding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // GONE hides the preview and also removes it from the layout until a later true call
            // makes it visible again.
            binding6.brushSizePreview.setVisibility(View.GONE);
        }
        return Unit.INSTANCE;
    }
}

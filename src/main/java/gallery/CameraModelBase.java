/*
 * Epoxy base model whose holder keeps the whole item view and whose bind sets the model's click
 * listener on it. bindView must run before bind, and a null listener clears the view's earlier
 * one.
 */
package gallery;

import android.view.View;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import kotlin.jvm.internal.Intrinsics;

public abstract class CameraModelBase extends EpoxyModelWithHolder<CameraModelBase.CameraHolder> {
    public View.OnClickListener clickListener;

    public static final class CameraHolder extends EpoxyHolder {
        public View root;

        @Override
        public final void bindView(View view) {
            Intrinsics.checkNotNullParameter(view, "itemView");
            // This is the only place root is set. bind reads it, so it must run first.
            this.root = view;
        }
    }

    @Override
    public final void bind(CameraHolder cameraHolder) {
        Intrinsics.checkNotNullParameter(cameraHolder, "holder");
        View view = cameraHolder.root;
        // If bind runs before bindView, this throws an uninitialized-property exception naming
        // root.
        if (view != null) {
            view.setOnClickListener(this.clickListener);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("root");
            throw null;
        }
    }
}

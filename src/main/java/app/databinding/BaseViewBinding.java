package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseViewBinding extends ViewDataBinding {

    /**
     * ViewDataBinding takes the root first, so the two arguments swap order here.
     */
    public BaseViewBinding(Object bindingComponent, View root) {
        super(root, bindingComponent);
    }
}

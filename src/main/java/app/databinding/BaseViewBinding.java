package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseViewBinding extends ViewDataBinding {

    /**
     * The binding observes no fields, so ViewDataBinding gets a local field count of 0.
     */
    public BaseViewBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}

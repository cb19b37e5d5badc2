/*
 * Implements the language item's data binding, which stores no variables. It maps the layout's
 * views once through ViewDataBinding.mapBindings, hands them to LanguageBaseBinding, and tracks
 * pending rebinds in one dirty flag. The constructor and invalidateAll set the flag to 1 and
 * request a rebind. executeBindings sets it back to 0 without touching any view, so a rebind only
 * resets the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.enhancer.app.R;

public final class LanguageBinding extends LanguageBaseBinding {

    @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Keys are view ids and values are slots in the mapped array. Slot 0 is not listed and
        // holds the root, so the array has four entries.
        VIEW_IDS.put(R.id.imgLanguage, 1);
        VIEW_IDS.put(R.id.txtLanguage, 2);
        VIEW_IDS.put(R.id.icChoose, 3);
    }

    public long dirtyFlags = -1L;

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) return true;
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public LanguageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 covers slots 0 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    // Receives the views mapped once from the layout, so they can be handed to the superclass.
    private LanguageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered to match the base constructor: bindings[3] (icChoose) becomes
        // chooseIcon, bindings[1] (imgLanguage) becomes languageImage, and bindings[2]
        // (txtLanguage) becomes languageText.
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (ImageView) bindings[3], (ImageView) bindings[1], (TextView) bindings[2]);
        this.root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Reached with dirtyFlags already 1, so hasPendingBindings() reports pending work.
        requestRebind();
    }
}

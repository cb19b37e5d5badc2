package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.enhancer.app.R;

public final class OnboardingBinding extends OnboardingBaseBinding {
  @Nullable
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  /**
   * Starts with all bits set, and the constructor sets it to 1.
   */
  public long dirtyFlags = -1L;

  public OnboardingBinding(@Nullable final DataBindingComponent component, @NonNull final View root) {
    // The view array is built from viewIdMap before the private constructor runs, because it must
    // be ready for the super call.
    this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, OnboardingBinding.viewIdMap));
  }

  // Receives the views mapped from the layout before the superclass is constructed.
  private OnboardingBinding(final DataBindingComponent component, final View root, final Object[] bindings) {
    super(component, root, (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Stores this binding on the root view under R.id.dataBinding.
    root.setTag(R.id.dataBinding, this);
    // The flags are set under the same lock that executeBindings() and hasPendingBindings() use,
    // and before requestRebind() is called.
    synchronized (this) {
      this.dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected final void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
  }

  /**
   * Returns true while any flag bit is set; executeBindings() clears all of them.
   */
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  static {
    viewIdMap.put(R.id.imgOnBoarding, 1);
    viewIdMap.put(R.id.txtTitle, 2);
    viewIdMap.put(R.id.txtDescription, 3);
  }
}

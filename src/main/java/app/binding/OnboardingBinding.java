package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.c_2;

import com.enhancer.app.R;

public final class OnboardingBinding extends OnboardingBaseBinding {
  @Nullable
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  /**
   * Starts with all bits set, and the constructor sets it to 1.
   */
  public long dirtyFlags = -1L;

  public OnboardingBinding(@Nullable final c_2 component, @NonNull final View root) {
    // The view array is built from viewIdMap before the private constructor runs, because it must
    // be ready for the super call.
    this(component, root, ViewDataBinding.o(root, 4, OnboardingBinding.viewIdMap));
  }

  // Receives the views mapped from the layout before the superclass is constructed.
  private OnboardingBinding(final c_2 component, final View root, final Object[] bindings) {
    super(component, root, (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Stores this binding on the root view under R.id.dataBinding.
    root.setTag(R.id.dataBinding, this);
    // The flags are set under the same lock that k() and l() use, and before p() is called.
    synchronized (this) {
      this.dirtyFlags = 1L;
    }
    p();
  }

  @Override
  public final void k() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
  }

  /**
   * Returns true while any flag bit is set; k() clears all of them.
   */
  @Override
  public final boolean l() {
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

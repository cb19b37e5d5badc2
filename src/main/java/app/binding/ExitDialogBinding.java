package app.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

/**
 * includedPanel is a nested binding for an included layout.
 */
public final class ExitDialogBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final NativeShimmerBinding includedPanel;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatButton confirmButton;

  /**
   * cancelButton and confirmButton are both AppCompatButtons, so swapping them compiles silently.
   */
  public ExitDialogBinding(@NonNull final LinearLayout root,
      @NonNull final FrameLayout container, @NonNull final NativeShimmerBinding includedPanel,
      @NonNull final AppCompatButton cancelButton,
      @NonNull final AppCompatButton confirmButton) {
    this.root = root;
    this.container = container;
    this.includedPanel = includedPanel;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }
}

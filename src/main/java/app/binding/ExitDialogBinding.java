package app.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

/**
 * includeNative is a nested binding for an included layout.
 */
public final class ExitDialogBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final FrameLayout frAds;

  @NonNull
  public final NativeShimmerBinding includeNative;

  @NonNull
  public final AppCompatButton vPrimary;

  @NonNull
  public final AppCompatButton vSecondary;

  /**
   * vPrimary and vSecondary are both AppCompatButtons, so swapping them compiles silently.
   */
  public ExitDialogBinding(@NonNull final LinearLayout root,
      @NonNull final FrameLayout frAds, @NonNull final NativeShimmerBinding includeNative,
      @NonNull final AppCompatButton vPrimary,
      @NonNull final AppCompatButton vSecondary) {
    this.root = root;
    this.frAds = frAds;
    this.includeNative = includeNative;
    this.vPrimary = vPrimary;
    this.vSecondary = vSecondary;
  }
}

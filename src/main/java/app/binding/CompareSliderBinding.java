/*
 * Groups the views of a before/after comparison screen: the ConstraintLayout root, an action
 * button, the comparison slider, the before image and two labels. The constructor copies each
 * argument into the matching final field.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.enhancer.customview.BeforeAfterImageSlider;

public final class CompareSliderBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final BeforeAfterImageSlider comparisonSlider;

  @NonNull
  public final ImageView beforeImage;

  @NonNull
  public final TextView beforeLabel;

  @NonNull
  public final TextView afterLabel;

  /**
   * beforeLabel and afterLabel share the TextView type, so only their order in the call tells them
   * apart.
   */
  public CompareSliderBinding(@NonNull final ConstraintLayout root,
      @NonNull final AppCompatButton actionButton,
      @NonNull final BeforeAfterImageSlider comparisonSlider,
      @NonNull final ImageView beforeImage, @NonNull final TextView beforeLabel,
      @NonNull final TextView afterLabel) {
    this.root = root;
    this.actionButton = actionButton;
    this.comparisonSlider = comparisonSlider;
    this.beforeImage = beforeImage;
    this.beforeLabel = beforeLabel;
    this.afterLabel = afterLabel;
  }
}

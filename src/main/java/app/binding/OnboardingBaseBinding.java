package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the onboarding data binding with an image, a title and a description.
 */
public abstract class OnboardingBaseBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView description;

  static {
    // Assigned once in the static initializer and always 0.
    DEFAULT_VALUE = 0;
  }

  public OnboardingBaseBinding(Object component, View root, ImageView image, TextView title,
      TextView description) {
    // The superclass takes root before component, the reverse of this constructor's order.
    super(root, component);
    this.image = image;
    this.title = title;
    this.description = description;
  }
}

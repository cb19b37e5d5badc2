/*
 * Base data-binding class for the onboarding page, holding its image, title and description views.
 * The static inflate builds view_onboarding and wraps the result in the concrete
 * OnboardingBinding, passing no binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.enhancer.app.R;

public abstract class OnboardingBaseBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView description;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * description comes before title in the parameter list, unlike the field order. Both are
   * TextViews, so a swap would compile.
   */
  public OnboardingBaseBinding(Object component, View root, ImageView image, TextView description,
      TextView title) {
    // The last argument to ViewDataBinding's constructor is the count of observable local fields;
    // zero means none are tracked.
    super(component, root, 0);
    this.image = image;
    this.title = title;
    this.description = description;
  }

  /** Inflates view_onboarding and binds its views, as the generated data binding does. */
  @NonNull
  public static OnboardingBaseBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    return new OnboardingBinding(null, inflater.inflate(R.layout.view_onboarding, parent, attachToParent));
  }
}

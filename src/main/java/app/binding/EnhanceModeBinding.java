package app.binding;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The ScrollView is the first argument, and the ConstraintLayout is passed last as rootLayout.
 * There is no field named root.
 */
public final class EnhanceModeBinding {
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final LinearLayout contentPanel;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * References are stored as given, with no null check despite the annotations.
   */
  public EnhanceModeBinding(@NonNull final ScrollView scrollView,
      @NonNull final ImageButton closeButton, @NonNull final AppCompatImageView iconImage,
      @NonNull final LinearLayout contentPanel, @NonNull final ConstraintLayout rootLayout) {
    this.scrollView = scrollView;
    this.closeButton = closeButton;
    this.iconImage = iconImage;
    this.contentPanel = contentPanel;
    this.rootLayout = rootLayout;
  }
}

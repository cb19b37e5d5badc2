/*
 * Holds a toolbar screen's views: a mode spinner, the AppCompat Toolbar, and title and subtitle
 * texts, stored as the constructor receives them.
 */
package app.binding;

import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ToolbarScreenBinding {
  @NonNull
  public final Spinner modeSpinner;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * titleText and subtitleText are both TextViews, so only their position in the call tells them
   * apart.
   */
  public ToolbarScreenBinding(@NonNull final ConstraintLayout root,
      @NonNull final Spinner modeSpinner, @NonNull final Toolbar toolbar,
      @NonNull final TextView titleText, @NonNull final TextView subtitleText) {
    this.modeSpinner = modeSpinner;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}

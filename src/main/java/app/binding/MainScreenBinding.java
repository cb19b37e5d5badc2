/*
 * Holds the main screen's views: an overlay, the header, content and bottom panels, several text
 * views, a logo, a nested binding for an included header, a view stub, an ad container and a
 * Material button. The constructor takes a ConstraintLayout root first and then stores thirteen
 * views into final fields in the same order.
 */
package app.binding;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class MainScreenBinding {
  @NonNull
  public final View overlay;

  @NonNull
  public final LinearLayout headerPanel;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout bottomPanel;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView logoImage;

  /**
   * Holds another binding object rather than a view; it stands for an included layout.
   */
  @NonNull
  public final IncludedHeaderBinding includedHeader;

  @NonNull
  public final LinearLayout contentPanel;

  @NonNull
  public final ViewStub stubContainer;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView hintText;

  /**
   * Four TextView parameters (titleText, subtitleText, footerText, hintText) and three
   * LinearLayouts sit among the arguments, so a misordered call among them still compiles. overlay
   * is typed as View and accepts any view at all.
   */
  public MainScreenBinding(@NonNull final ConstraintLayout root, @NonNull final View overlay,
      @NonNull final LinearLayout headerPanel, @NonNull final TextView titleText,
      @NonNull final LinearLayout bottomPanel, @NonNull final TextView subtitleText,
      @NonNull final ImageView logoImage, @NonNull final IncludedHeaderBinding includedHeader,
      @NonNull final LinearLayout contentPanel, @NonNull final ViewStub stubContainer,
      @NonNull final FrameLayout adContainer, @NonNull final MaterialButton primaryButton,
      @NonNull final TextView footerText, @NonNull final TextView hintText) {
    this.overlay = overlay;
    this.headerPanel = headerPanel;
    this.titleText = titleText;
    this.bottomPanel = bottomPanel;
    this.subtitleText = subtitleText;
    this.logoImage = logoImage;
    this.includedHeader = includedHeader;
    this.contentPanel = contentPanel;
    this.stubContainer = stubContainer;
    this.adContainer = adContainer;
    this.primaryButton = primaryButton;
    this.footerText = footerText;
    this.hintText = hintText;
  }
}

/*
 * Holds a list item card's views: a FrameLayout root, the thumbnail image, the title text, an
 * action button and the CardView, each kept exactly as passed to the constructor.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

public final class ItemCardBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final AppCompatImageView thumbnail;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatImageButton actionButton;

  @NonNull
  public final CardView cardView;

  /**
   * CardView is itself a FrameLayout, so a CardView passed in the root position still compiles.
   */
  public ItemCardBinding(@NonNull final FrameLayout root,
      @NonNull final AppCompatImageView thumbnail, @NonNull final TextView titleText,
      @NonNull final AppCompatImageButton actionButton, @NonNull final CardView cardView) {
    this.root = root;
    this.thumbnail = thumbnail;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.cardView = cardView;
  }
}

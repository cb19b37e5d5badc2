/*
 * Holds the enhance-mode chooser's views: a ScrollView root, a close button, the selected-image
 * preview, and the rows for the free and pro options. The constructor copies each argument into
 * its field without checks.
 */
package app.binding;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The ScrollView root is the first argument; the free row is a LinearLayout and the pro row a
 * ConstraintLayout.
 */
public final class EnhanceModeBinding {
  @NonNull
  public final ScrollView root;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final AppCompatImageView ivSelectedImage;

  @NonNull
  public final LinearLayout layoutFree;

  @NonNull
  public final ConstraintLayout layoutPro;

  /**
   * layoutFree and layoutPro have distinct, unrelated types, so swapping them would fail to
   * compile.
   */
  public EnhanceModeBinding(@NonNull final ScrollView root,
      @NonNull final ImageButton ibClose, @NonNull final AppCompatImageView ivSelectedImage,
      @NonNull final LinearLayout layoutFree, @NonNull final ConstraintLayout layoutPro) {
    this.root = root;
    this.ibClose = ibClose;
    this.ivSelectedImage = ivSelectedImage;
    this.layoutFree = layoutFree;
    this.layoutPro = layoutPro;
  }
}

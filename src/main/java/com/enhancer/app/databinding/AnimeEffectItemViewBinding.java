/*
 * Binds one item view of the anime effect list: a card, a shaped image and a title under a
 * FrameLayout root. inflate builds the item view and passes its root to bind, which finds each
 * child by id and throws at the first one missing. A returned instance therefore always holds all
 * three children.
 */
package com.enhancer.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.enhancer.app.R;

/** View binding for R.layout.anime_effect_item_view, written like the generated ViewBinding code. */
public final class AnimeEffectItemViewBinding {
  /**
   * The root is a FrameLayout; bind casts to it, so the layout's root element must be one.
   */
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final androidx.cardview.widget.CardView card;

  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView image;

  @NonNull
  public final android.widget.TextView title;

  public AnimeEffectItemViewBinding(@NonNull android.widget.FrameLayout rootView, @NonNull androidx.cardview.widget.CardView card, @NonNull com.google.android.material.imageview.ShapeableImageView image, @NonNull android.widget.TextView title) {
    this.rootView = rootView;
    this.card = card;
    this.image = image;
    this.title = title;
  }

  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimeEffectItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * For list items the parent is usually given with attachToParent false, so the root gets the
   * parent's layout params without being added to it.
   */
  @NonNull
  public static AnimeEffectItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.anime_effect_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnimeEffectItemViewBinding bind(@NonNull View rootView) {
    int id;
    // If card is found but image is not, the break leaves id at R.id.image, the title lookup is
    // skipped and the exception names image.
    missingId: {
      id = R.id.card;
      androidx.cardview.widget.CardView card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      id = R.id.image;
      com.google.android.material.imageview.ShapeableImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      android.widget.TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new AnimeEffectItemViewBinding((android.widget.FrameLayout) rootView, card, image, title);
    }
    // Reached only through a break; the resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

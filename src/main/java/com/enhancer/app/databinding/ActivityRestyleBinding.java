/*
 * Binds the restyle screen: a blocking view, compare and back buttons, an Epoxy list, a title and
 * a zoomable image view. inflate creates the view tree and passes its root to bind, which resolves
 * each child by id in field order. bind throws at the first missing child, so every field of a
 * returned instance is set.
 */
package com.enhancer.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.enhancer.app.R;

/** View binding for R.layout.activity_restyle, written like the generated ViewBinding code. */
public final class ActivityRestyleBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * Typed only as View, so callers can use nothing beyond the base View methods without casting.
   */
  @NonNull
  public final android.view.View blockView;

  @NonNull
  public final android.widget.ImageView btnCompare;

  @NonNull
  public final android.widget.ImageView imgBack;

  /**
   * RecyclerView subclass from the Epoxy library; this binding does no setup on it.
   */
  @NonNull
  public final com.airbnb.epoxy.EpoxyRecyclerView list;

  @NonNull
  public final android.widget.TextView title;

  /**
   * Image view from the ZoomLayout library that shows its image with zoom and pan.
   */
  @NonNull
  public final com.otaliastudios.zoom.ZoomImageView vSnapPad;

  public ActivityRestyleBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.view.View blockView, @NonNull android.widget.ImageView btnCompare, @NonNull android.widget.ImageView imgBack, @NonNull com.airbnb.epoxy.EpoxyRecyclerView list, @NonNull android.widget.TextView title, @NonNull com.otaliastudios.zoom.ZoomImageView vSnapPad) {
    this.rootView = rootView;
    this.blockView = blockView;
    this.btnCompare = btnCompare;
    this.imgBack = imgBack;
    this.list = list;
    this.title = title;
    this.vSnapPad = vSnapPad;
  }

  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRestyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRestyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, and attaching is done below; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_restyle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRestyleBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view being looked up, so if title is missing the exception names title and
    // vSnapPad is never searched.
    missingId: {
      id = R.id.blockView;
      android.view.View blockView = rootView.findViewById(id);
      if (blockView == null) {
        break missingId;
      }

      id = R.id.btnCompare;
      android.widget.ImageView btnCompare = rootView.findViewById(id);
      if (btnCompare == null) {
        break missingId;
      }

      id = R.id.imgBack;
      android.widget.ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.list;
      com.airbnb.epoxy.EpoxyRecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.title;
      android.widget.TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vSnapPad;
      com.otaliastudios.zoom.ZoomImageView vSnapPad = rootView.findViewById(id);
      if (vSnapPad == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ActivityRestyleBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, blockView, btnCompare, imgBack, list, title, vSnapPad);
    }
    // Turns the id left by the break into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

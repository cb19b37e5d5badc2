/*
 * Binds the image result screen layout, a FrameLayout holding a zoomable image view and three
 * image buttons for compare, undo and redo. The inflate overloads inflate this layout and hand the
 * root to bind. bind resolves each child by id and either returns a fully populated binding or
 * throws, naming the first missing view.
 */
package com.enhancer.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.enhancer.app.R;

/** View binding for R.layout.fragment_anime_image_result, written like the generated ViewBinding code. */
public final class FragmentAnimeImageResultBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.ImageView btnCompare;

  @NonNull
  public final android.widget.ImageView btnRedo;

  @NonNull
  public final android.widget.ImageView btnUndo;

  /**
   * A ZoomImageView from the com.otaliastudios.zoom library. The binding only stores the
   * reference, and all zoom behaviour belongs to the view itself.
   */
  @NonNull
  public final com.otaliastudios.zoom.ZoomImageView vSnapPad;

  public FragmentAnimeImageResultBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.ImageView btnCompare, @NonNull android.widget.ImageView btnRedo, @NonNull android.widget.ImageView btnUndo, @NonNull com.otaliastudios.zoom.ZoomImageView vSnapPad) {
    this.rootView = rootView;
    this.btnCompare = btnCompare;
    this.btnRedo = btnRedo;
    this.btnUndo = btnUndo;
    this.vSnapPad = vSnapPad;
  }

  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnimeImageResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnimeImageResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root here is a FrameLayout and bind casts to that type. Inflating a layout whose root
    // has a different type fails at the cast rather than at a lookup.
    View root = inflater.inflate(R.layout.fragment_anime_image_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnimeImageResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnCompare;
      android.widget.ImageView btnCompare = rootView.findViewById(id);
      if (btnCompare == null) {
        break missingId;
      }

      id = R.id.btnRedo;
      android.widget.ImageView btnRedo = rootView.findViewById(id);
      if (btnRedo == null) {
        break missingId;
      }

      id = R.id.btnUndo;
      android.widget.ImageView btnUndo = rootView.findViewById(id);
      if (btnUndo == null) {
        break missingId;
      }

      id = R.id.vSnapPad;
      com.otaliastudios.zoom.ZoomImageView vSnapPad = rootView.findViewById(id);
      if (vSnapPad == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null, which is what allows every public
      // field to be declared @NonNull.
      return new FragmentAnimeImageResultBinding((android.widget.FrameLayout) rootView, btnCompare, btnRedo, btnUndo, vSnapPad);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

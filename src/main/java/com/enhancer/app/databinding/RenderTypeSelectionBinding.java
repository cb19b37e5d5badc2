/*
 * Binds the render type selection layout under a LinearLayout root. It offers two option rows,
 * bestLook and fastRender, each a LinearLayout paired with its own TextView ad label, plus a close
 * ImageView and a ShapeableImageView image. Callers inflate it or bind an existing tree, then read
 * the six views from final fields. bind verifies that all six exist before constructing, so a
 * partly matching tree never yields an instance.
 */
package com.enhancer.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.enhancer.app.R;

/** View binding for R.layout.render_type_selection, written like the generated ViewBinding code. */
public final class RenderTypeSelectionBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.LinearLayout bestLook;

  /**
   * Each option row has its own ad label field, bestLookAd and fastRenderAd. The binding keeps the
   * two as independent references.
   */
  @NonNull
  public final android.widget.TextView bestLookAd;

  @NonNull
  public final android.widget.ImageView close;

  @NonNull
  public final android.widget.LinearLayout fastRender;

  @NonNull
  public final android.widget.TextView fastRenderAd;

  /**
   * A Material ShapeableImageView. The binding only holds it and applies no shaping itself.
   */
  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView image;

  public RenderTypeSelectionBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout bestLook, @NonNull android.widget.TextView bestLookAd, @NonNull android.widget.ImageView close, @NonNull android.widget.LinearLayout fastRender, @NonNull android.widget.TextView fastRenderAd, @NonNull com.google.android.material.imageview.ShapeableImageView image) {
    this.rootView = rootView;
    this.bestLook = bestLook;
    this.bestLookAd = bestLookAd;
    this.close = close;
    this.fastRender = fastRender;
    this.fastRenderAd = fastRenderAd;
    this.image = image;
  }

  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RenderTypeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RenderTypeSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is fixed to render_type_selection. Any layout used here must provide the
    // same six ids with matching types, or bind throws.
    View root = inflater.inflate(R.layout.render_type_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RenderTypeSelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bestLook;
      android.widget.LinearLayout bestLook = rootView.findViewById(id);
      if (bestLook == null) {
        break missingId;
      }

      id = R.id.bestLookAd;
      android.widget.TextView bestLookAd = rootView.findViewById(id);
      if (bestLookAd == null) {
        break missingId;
      }

      id = R.id.close;
      android.widget.ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.fastRender;
      android.widget.LinearLayout fastRender = rootView.findViewById(id);
      if (fastRender == null) {
        break missingId;
      }

      id = R.id.fastRenderAd;
      android.widget.TextView fastRenderAd = rootView.findViewById(id);
      if (fastRenderAd == null) {
        break missingId;
      }

      // image is the last lookup, so reaching this point means the five before it were found. A
      // missing image on its own reports R.id.image.
      id = R.id.image;
      com.google.android.material.imageview.ShapeableImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      return new RenderTypeSelectionBinding((android.widget.LinearLayout) rootView, bestLook, bestLookAd, close, fastRender, fastRenderAd, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

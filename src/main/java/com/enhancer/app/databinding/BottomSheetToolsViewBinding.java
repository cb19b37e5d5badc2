/*
 * Binds the tools bottom sheet: anime, enhance and remove-object entries, a close icon, a Lottie
 * banner and a text label. The layout has a child whose id is rootView, so the binding keeps the
 * real root in a field named rootView_ and exposes that child under the public field rootView.
 * inflate builds the view tree and passes its root to bind, which finds the seven children by id
 * and throws at the first one missing.
 */
package com.enhancer.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.airbnb.lottie.LottieAnimationView;
import com.enhancer.app.R;

/** View binding for R.layout.bottom_sheet_tools_view, written like the generated ViewBinding code. */
public final class BottomSheetToolsViewBinding {
  /**
   * The layout's real root, a FrameLayout, returned by getRoot; the trailing underscore keeps it
   * apart from the child field rootView.
   */
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final TextView anime;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView enhance;

  @NonNull
  public final LottieAnimationView lottieBanner;

  @NonNull
  public final TextView removeObject;

  /**
   * The child ConstraintLayout with id R.id.rootView, not the layout root; callers wanting the
   * root must use getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView txtCleanFirst;

  /**
   * The first argument becomes the root field rootView_ and the seventh becomes the child field
   * rootView, the reverse of the local names used in bind.
   */
  public BottomSheetToolsViewBinding(@NonNull FrameLayout rootView_, @NonNull TextView anime, @NonNull ImageView close, @NonNull TextView enhance, @NonNull LottieAnimationView lottieBanner, @NonNull TextView removeObject, @NonNull ConstraintLayout rootView, @NonNull TextView txtCleanFirst) {
    this.rootView_ = rootView_;
    this.anime = anime;
    this.close = close;
    this.enhance = enhance;
    this.lottieBanner = lottieBanner;
    this.removeObject = removeObject;
    this.rootView = rootView;
    this.txtCleanFirst = txtCleanFirst;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static BottomSheetToolsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetToolsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_tools_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetToolsViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.anime;
      TextView anime = rootView.findViewById(id);
      if (anime == null) {
        break missingId;
      }
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }
      id = R.id.enhance;
      TextView enhance = rootView.findViewById(id);
      if (enhance == null) {
        break missingId;
      }
      id = R.id.lottieBanner;
      LottieAnimationView lottieBanner = rootView.findViewById(id);
      if (lottieBanner == null) {
        break missingId;
      }
      id = R.id.removeObject;
      TextView removeObject = rootView.findViewById(id);
      if (removeObject == null) {
        break missingId;
      }
      // Here the parameter rootView is the layout root and the local rootView_ is the child found
      // under R.id.rootView; the names are swapped relative to the fields.
      id = R.id.rootView;
      ConstraintLayout rootView_ = rootView.findViewById(id);
      if (rootView_ == null) {
        break missingId;
      }
      id = R.id.txtCleanFirst;
      TextView txtCleanFirst = rootView.findViewById(id);
      if (txtCleanFirst == null) {
        break missingId;
      }
      // The root is cast to FrameLayout and the child ConstraintLayout is passed separately, so
      // each lands in its matching field.
      return new BottomSheetToolsViewBinding((FrameLayout) rootView, anime, close, enhance, lottieBanner, removeObject, rootView_, txtCleanFirst);
    }
    // Reached only through a break; the id is turned into its resource name so the exception names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gathers the rating dialog's views under a LinearLayout root: close and exit controls, a rate
 * button, five separate star ImageViews, a Lottie star animation and an emoji image. bind looks up
 * the eleven children one by one in declaration order and constructs the binding only when all are
 * present, so the fields are never null after construction. The stars are separate fields rather
 * than an array, so code that treats them as a row must list all five itself.
 */
package com.enhancer.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.airbnb.lottie.LottieAnimationView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.enhancer.app.R;

/** View binding for R.layout.dialog_rating, written like the generated ViewBinding code. */
public final class DialogRatingBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The close control is an ImageView, while btnExit is a LinearLayout and tvCancel is a TextView.
   * Each declared type must match the view in the layout for bind to succeed.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final LinearLayout btnExit;

  @NonNull
  public final TextView btnRate;

  @NonNull
  public final ImageView btnStar1;

  @NonNull
  public final ImageView btnStar2;

  @NonNull
  public final ImageView btnStar3;

  @NonNull
  public final ImageView btnStar4;

  @NonNull
  public final ImageView btnStar5;

  /**
   * A LottieAnimationView from the Lottie library. The layout must place that class under this id,
   * because a plain ImageView here makes the typed lookup in bind throw ClassCastException.
   */
  @NonNull
  public final LottieAnimationView lottieStar;

  @NonNull
  public final ImageView emoji;

  public DialogRatingBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose, @NonNull TextView tvCancel, @NonNull LinearLayout btnExit, @NonNull TextView btnRate, @NonNull ImageView btnStar1, @NonNull ImageView btnStar2, @NonNull ImageView btnStar3, @NonNull ImageView btnStar4, @NonNull ImageView btnStar5, @NonNull LottieAnimationView lottieStar, @NonNull ImageView emoji) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.tvCancel = tvCancel;
    this.btnExit = btnExit;
    this.btnRate = btnRate;
    this.btnStar1 = btnStar1;
    this.btnStar2 = btnStar2;
    this.btnStar3 = btnStar3;
    this.btnStar4 = btnStar4;
    this.btnStar5 = btnStar5;
    this.lottieStar = lottieStar;
    this.emoji = emoji;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Any requested attachment happens through parent.addView,
    // so the binding's root stays the inflated LinearLayout.
    View root = inflater.inflate(R.layout.dialog_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRatingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }
      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }
      id = R.id.btnExit;
      LinearLayout btnExit = rootView.findViewById(id);
      if (btnExit == null) {
        break missingId;
      }
      id = R.id.btnRate;
      TextView btnRate = rootView.findViewById(id);
      if (btnRate == null) {
        break missingId;
      }
      // Stars are fetched in order from 1 to 5. If btnStar3 is absent, the four lookups before it
      // have succeeded, id holds R.id.btnStar3 and the remaining lookups are skipped.
      id = R.id.btnStar1;
      ImageView btnStar1 = rootView.findViewById(id);
      if (btnStar1 == null) {
        break missingId;
      }
      id = R.id.btnStar2;
      ImageView btnStar2 = rootView.findViewById(id);
      if (btnStar2 == null) {
        break missingId;
      }
      id = R.id.btnStar3;
      ImageView btnStar3 = rootView.findViewById(id);
      if (btnStar3 == null) {
        break missingId;
      }
      id = R.id.btnStar4;
      ImageView btnStar4 = rootView.findViewById(id);
      if (btnStar4 == null) {
        break missingId;
      }
      id = R.id.btnStar5;
      ImageView btnStar5 = rootView.findViewById(id);
      if (btnStar5 == null) {
        break missingId;
      }
      id = R.id.lottieStar;
      LottieAnimationView lottieStar = rootView.findViewById(id);
      if (lottieStar == null) {
        break missingId;
      }
      id = R.id.emoji;
      ImageView emoji = rootView.findViewById(id);
      if (emoji == null) {
        break missingId;
      }
      return new DialogRatingBinding((LinearLayout) rootView, btnClose, tvCancel, btnExit, btnRate, btnStar1, btnStar2, btnStar3, btnStar4, btnStar5, lottieStar, emoji);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

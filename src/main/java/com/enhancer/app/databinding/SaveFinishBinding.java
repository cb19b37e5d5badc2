/*
 * Binds the dialog_save_finish layout, whose name differs from the class name. It covers
 * navigation buttons, the result image with its output size and share labels, a pro-unlock prompt
 * with a badge, two suggested tool items and a mini native ad view. bind resolves all thirteen
 * children in order and constructs the binding only when every one is found, so each field is
 * non-null afterwards. The inflate overloads feed bind and never attach through the inflater
 * itself, and the binding keeps only references with no state of its own.
 */
package com.enhancer.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.app.enhancer.customview.HorizontalToolItemView;
import com.app.enhancer.customview.MiniNativeAdView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.enhancer.app.R;

/** View binding for R.layout.dialog_save_finish, written like the generated ViewBinding code. */
public final class SaveFinishBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  /**
   * statusBar is typed as plain View, so any view class under that id passes. Only its presence is
   * checked.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnHome;

  @NonNull
  public final ImageView imgResult;

  @NonNull
  public final TextView tvOutputSize;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final LinearLayout vNew;

  @NonNull
  public final TextView unlockPro;

  /**
   * Two HorizontalToolItemView fields from the app's customview package. bind requires both ids,
   * so the layout must always contain a view under suggestedTool1 and another under
   * suggestedTool2.
   */
  @NonNull
  public final HorizontalToolItemView suggestedTool1;

  @NonNull
  public final HorizontalToolItemView suggestedTool2;

  @NonNull
  public final TextView removeObjectProBadge;

  /**
   * Checked last in bind and required like every other field, so the layout must always contain a
   * MiniNativeAdView under miniNativeAd.
   */
  @NonNull
  public final MiniNativeAdView miniNativeAd;

  public SaveFinishBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull View statusBar, @NonNull ImageView btnClose, @NonNull ImageView btnHome, @NonNull ImageView imgResult, @NonNull TextView tvOutputSize, @NonNull TextView tvShare, @NonNull LinearLayout vNew, @NonNull TextView unlockPro, @NonNull HorizontalToolItemView suggestedTool1, @NonNull HorizontalToolItemView suggestedTool2, @NonNull TextView removeObjectProBadge, @NonNull MiniNativeAdView miniNativeAd) {
    this.rootView = rootView;
    this.container = container;
    this.statusBar = statusBar;
    this.btnClose = btnClose;
    this.btnHome = btnHome;
    this.imgResult = imgResult;
    this.tvOutputSize = tvOutputSize;
    this.tvShare = tvShare;
    this.vNew = vNew;
    this.unlockPro = unlockPro;
    this.suggestedTool1 = suggestedTool1;
    this.suggestedTool2 = suggestedTool2;
    this.removeObjectProBadge = removeObjectProBadge;
    this.miniNativeAd = miniNativeAd;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaveFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaveFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates dialog_save_finish despite the class name. Renaming either side must keep this
    // reference, and the layout's LinearLayout root, in step with the cast in bind.
    View root = inflater.inflate(R.layout.dialog_save_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaveFinishBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run from container and statusBar down to miniNativeAd. If both tvShare and
      // unlockPro are absent, the break comes at tvShare, and only that name appears in the error.
      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }
      id = R.id.statusBar;
      View statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }
      id = R.id.btnClose;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }
      id = R.id.btnHome;
      ImageView btnHome = rootView.findViewById(id);
      if (btnHome == null) {
        break missingId;
      }
      id = R.id.imgResult;
      ImageView imgResult = rootView.findViewById(id);
      if (imgResult == null) {
        break missingId;
      }
      id = R.id.tvOutputSize;
      TextView tvOutputSize = rootView.findViewById(id);
      if (tvOutputSize == null) {
        break missingId;
      }
      id = R.id.tvShare;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }
      id = R.id.vNew;
      LinearLayout vNew = rootView.findViewById(id);
      if (vNew == null) {
        break missingId;
      }
      id = R.id.unlockPro;
      TextView unlockPro = rootView.findViewById(id);
      if (unlockPro == null) {
        break missingId;
      }
      id = R.id.suggestedTool1;
      HorizontalToolItemView suggestedTool1 = rootView.findViewById(id);
      if (suggestedTool1 == null) {
        break missingId;
      }
      id = R.id.suggestedTool2;
      HorizontalToolItemView suggestedTool2 = rootView.findViewById(id);
      if (suggestedTool2 == null) {
        break missingId;
      }
      id = R.id.removeObjectProBadge;
      TextView removeObjectProBadge = rootView.findViewById(id);
      if (removeObjectProBadge == null) {
        break missingId;
      }
      id = R.id.miniNativeAd;
      MiniNativeAdView miniNativeAd = rootView.findViewById(id);
      if (miniNativeAd == null) {
        break missingId;
      }
      // Arguments follow the constructor's parameter order, which matches the field order. Many of
      // them share the types TextView or ImageView, so swapping two would still compile but would
      // bind views to the wrong fields.
      return new SaveFinishBinding((LinearLayout) rootView, container, statusBar, btnClose, btnHome, imgResult, tvOutputSize, tvShare, vNew, unlockPro, suggestedTool1, suggestedTool2, removeObjectProBadge, miniNativeAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

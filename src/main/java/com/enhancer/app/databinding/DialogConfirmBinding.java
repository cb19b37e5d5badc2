/*
 * Binds the confirm dialog's title and content text, plus the cancel and confirm pairs, each made
 * of a LinearLayout container and its TextView label. Instances come from bind, either directly or
 * through inflate, and expose the views as final public fields that never change after
 * construction. bind resolves the six children in a fixed order and stops at the first absent one.
 */
package com.enhancer.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.enhancer.app.R;

/** View binding for R.layout.dialog_confirm, written like the generated ViewBinding code. */
public final class DialogConfirmBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Containers around the cancel and confirm labels. A view under either id that is not a
   * LinearLayout makes the typed assignment in bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout vCancel;

  @NonNull
  public final LinearLayout vConfirm;

  public DialogConfirmBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvContent, @NonNull TextView tvTitle, @NonNull LinearLayout vCancel, @NonNull LinearLayout vConfirm) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.vCancel = vCancel;
    this.vConfirm = vConfirm;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent the root gets no container layout params. A non-null parent lends its
    // layout params, while attachment waits for the addView below.
    View root = inflater.inflate(R.layout.dialog_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmBinding bind(@NonNull View rootView) {
    int id;
    // If tvContent is absent, tvCancel and tvConfirm have already resolved and id still equals
    // R.id.tvContent, so the thrown message carries that resource name.
    missingId: {
      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }
      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }
      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }
      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.vCancel;
      LinearLayout vCancel = rootView.findViewById(id);
      if (vCancel == null) {
        break missingId;
      }
      id = R.id.vConfirm;
      LinearLayout vConfirm = rootView.findViewById(id);
      if (vConfirm == null) {
        break missingId;
      }
      return new DialogConfirmBinding((LinearLayout) rootView, tvCancel, tvConfirm, tvContent, tvTitle, vCancel, vConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

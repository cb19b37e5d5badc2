/*
 * Binds the progress dialog layout: a ProgressBar and a message TextView inside a LinearLayout
 * root. Callers inflate through inflate or wrap an existing tree with bind, then drive the bar and
 * the message text through the public final fields.
 */
package com.enhancer.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.enhancer.app.R;

/** View binding for R.layout.dialog_progress, written like the generated ViewBinding code. */
public final class DialogProgressBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ProgressBar, so a ProgressBar subclass under this id also matches. Any other view
   * type fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView messageView;

  public DialogProgressBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar, @NonNull TextView messageView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.messageView = messageView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the returned root is detached and the
    // caller must add it to a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.messageView;
      TextView messageView = rootView.findViewById(id);
      if (messageView == null) {
        break missingId;
      }
      return new DialogProgressBinding((LinearLayout) rootView, progressBar, messageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Exposes the two action buttons of the permission dialog layout, a go-to-settings TextView and a
 * close TextView, over a LinearLayout root. Instances are built only from a view tree that
 * contains both ids, through bind or through the inflate overloads that call it.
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

/** View binding for R.layout.dialog_permission, written like the generated ViewBinding code. */
public final class DialogPermissionBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnGoSetting;

  @NonNull
  public final TextView btnClose;

  public DialogPermissionBinding(@NonNull LinearLayout rootView, @NonNull TextView btnGoSetting, @NonNull TextView btnClose) {
    this.rootView = rootView;
    this.btnGoSetting = btnGoSetting;
    this.btnClose = btnClose;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_permission, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. parent must then be non-null, or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnGoSetting;
      TextView btnGoSetting = rootView.findViewById(id);
      if (btnGoSetting == null) {
        break missingId;
      }
      // Checked only after btnGoSetting resolves, so a layout missing both views reports
      // btnGoSetting, the first in lookup order.
      id = R.id.btnClose;
      TextView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }
      return new DialogPermissionBinding((LinearLayout) rootView, btnGoSetting, btnClose);
    }
    // getResourceName turns the numeric id into its full resource name, so the error identifies
    // the view. It throws Resources.NotFoundException if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fullscreen reminder layout's action button, labels, close image and comparison slider
 * into one object. inflate creates the layout's view tree and hands its root to bind, which finds
 * each child by id and throws at the first one missing. A returned instance therefore always holds
 * every child, and its root is the layout's ConstraintLayout.
 */
package com.enhancer.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.app.enhancer.customview.BeforeAfterImageSlider;
import com.enhancer.app.R;

/** View binding for R.layout.activity_fullscreen_reminder, written like the generated ViewBinding code. */
public final class ActivityFullscreenReminderBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final TextView afterLabel;

  @NonNull
  public final TextView beforeLabel;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final BeforeAfterImageSlider comparisonSlider;

  public ActivityFullscreenReminderBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton actionButton, @NonNull TextView afterLabel, @NonNull TextView beforeLabel, @NonNull ImageView closeImage, @NonNull BeforeAfterImageSlider comparisonSlider) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.afterLabel = afterLabel;
    this.beforeLabel = beforeLabel;
    this.closeImage = closeImage;
    this.comparisonSlider = comparisonSlider;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullscreenReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullscreenReminderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root; attaching happens in
    // the next step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_fullscreen_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullscreenReminderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and id always holds the id just tried, so if afterLabel is
    // missing the error names afterLabel even when later views are missing too.
    missingId: {
      id = R.id.actionButton;
      AppCompatButton actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }
      id = R.id.afterLabel;
      TextView afterLabel = rootView.findViewById(id);
      if (afterLabel == null) {
        break missingId;
      }
      id = R.id.beforeLabel;
      TextView beforeLabel = rootView.findViewById(id);
      if (beforeLabel == null) {
        break missingId;
      }
      id = R.id.closeImage;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }
      id = R.id.comparisonSlider;
      BeforeAfterImageSlider comparisonSlider = rootView.findViewById(id);
      if (comparisonSlider == null) {
        break missingId;
      }
      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityFullscreenReminderBinding((ConstraintLayout) rootView, actionButton, afterLabel, beforeLabel, closeImage, comparisonSlider);
    }
    // Only reached through a break; the exception message names the missing view by its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

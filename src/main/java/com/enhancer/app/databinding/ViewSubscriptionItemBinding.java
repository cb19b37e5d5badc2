/*
 * Gathers the eleven views of one subscription row into final public fields for the caller to fill
 * and style. It performs no inflation or id lookup, so the caller must find every view in the same
 * inflated row before constructing it, and none of them may be null. The binding holds nothing but
 * these references, so it lives exactly as long as the row view it was built from.
 */
package com.enhancer.app.databinding;

import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding for R.layout.view_subscription_item, written like the generated ViewBinding code. */
public final class ViewSubscriptionItemBinding {
  /**
   * This field is public under the name root, and getRoot returns the same FrameLayout. The
   * constructor's rootView argument fills it.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ConstraintLayout subscriptionLayout;

  @NonNull
  public final FrameLayout subscriptionPriceLayout;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView discountPercent;

  @NonNull
  public final TextView discountPrice;

  @NonNull
  public final TextView freeTrialDuration;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final TextView promoted;

  @NonNull
  public final TextView subscriptionName;

  @NonNull
  public final TextView subscriptionPrice;

  public ViewSubscriptionItemBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout subscriptionLayout, @NonNull FrameLayout subscriptionPriceLayout, @NonNull TextView description, @NonNull TextView discountPercent, @NonNull TextView discountPrice, @NonNull TextView freeTrialDuration, @NonNull TextView originalPrice, @NonNull TextView promoted, @NonNull TextView subscriptionName, @NonNull TextView subscriptionPrice) {
    this.root = rootView;
    this.subscriptionLayout = subscriptionLayout;
    this.subscriptionPriceLayout = subscriptionPriceLayout;
    this.description = description;
    this.discountPercent = discountPercent;
    this.discountPrice = discountPrice;
    this.freeTrialDuration = freeTrialDuration;
    this.originalPrice = originalPrice;
    this.promoted = promoted;
    this.subscriptionName = subscriptionName;
    this.subscriptionPrice = subscriptionPrice;
  }

  @NonNull
  public FrameLayout getRoot() {
    return root;
  }
}

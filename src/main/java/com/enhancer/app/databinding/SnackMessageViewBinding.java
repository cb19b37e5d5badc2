/*
 * Holds typed references to a banner's icon, message, action button and card, all supplied through
 * the constructor. Unlike the inflating bindings, it does no id lookup, so the caller must pass
 * views already found in the inflated layout.
 */
package com.enhancer.app.databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

/** Holds the views of layout snack_message_view (the top banner of a Snack). */
public final class SnackMessageViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView tsbIcon;

  @NonNull
  public final TextView tsbMessage;

  @NonNull
  public final AppCompatImageButton tsbPrimaryAction;

  /**
   * tsbRoot is a card inside the layout and is a different view from rootView, the FrameLayout
   * that getRoot returns.
   */
  @NonNull
  public final CardView tsbRoot;

  public SnackMessageViewBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView tsbIcon,
      @NonNull TextView tsbMessage, @NonNull AppCompatImageButton tsbPrimaryAction,
      @NonNull CardView tsbRoot) {
    this.rootView = rootView;
    this.tsbIcon = tsbIcon;
    this.tsbMessage = tsbMessage;
    this.tsbPrimaryAction = tsbPrimaryAction;
    this.tsbRoot = tsbRoot;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}

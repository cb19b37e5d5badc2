/*
 * Binds the effect-selection layout's views into one object, so callers use typed fields instead
 * of repeated lookups. The inflate overloads inflate the layout and pass its root to bind; bind
 * can also be called on a view already inflated from this layout. bind looks up each required
 * child by id, stops at the first one it cannot find and throws, so a returned instance always
 * holds all six children.
 */
package com.enhancer.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.enhancer.app.R;

/** View binding for R.layout.activity_effect_selection, written like the generated ViewBinding code. */
public final class ActivityEffectSelectionBinding {
  /**
   * Root of the layout, exposed only through getRoot; bind casts the given view to
   * ConstraintLayout, so any other root type throws ClassCastException.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.FrameLayout frAds;

  @NonNull
  public final android.view.ViewStub guideViewStub;

  @NonNull
  public final android.widget.ImageView imgBack;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  public ActivityEffectSelectionBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.FrameLayout frAds, @NonNull android.view.ViewStub guideViewStub, @NonNull android.widget.ImageView imgBack, @NonNull com.google.android.material.tabs.TabLayout tabLayout, @NonNull android.widget.TextView tvTitle, @NonNull androidx.viewpager2.widget.ViewPager2 viewPager) {
    this.rootView = rootView;
    this.frAds = frAds;
    this.guideViewStub = guideViewStub;
    this.imgBack = imgBack;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is attached
   * nowhere.
   */
  @NonNull
  public static ActivityEffectSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEffectSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attaching is done by hand below, so bind receives the
    // inflated root rather than the parent; passing parent still lets the inflater build layout
    // params for the root.
    View root = inflater.inflate(R.layout.activity_effect_selection, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEffectSelectionBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it at the first missing view; if frAds is
    // found but guideViewStub is not, id is R.id.guideViewStub and the remaining lookups are
    // skipped.
    missingId: {
      id = R.id.frAds;
      android.widget.FrameLayout frAds = rootView.findViewById(id);
      if (frAds == null) {
        break missingId;
      }

      id = R.id.guideViewStub;
      android.view.ViewStub guideViewStub = rootView.findViewById(id);
      if (guideViewStub == null) {
        break missingId;
      }

      id = R.id.imgBack;
      android.widget.ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      com.google.android.material.tabs.TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      android.widget.TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      androidx.viewpager2.widget.ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityEffectSelectionBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, frAds, guideViewStub, imgBack, tabLayout, tvTitle, viewPager);
    }
    // Reached only through a break; the id is turned into its resource name so the exception names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the premium purchase screen: the subscribe button, plan and purchased sections, the
 * subscription list, scroll container and its text views. inflate builds the layout and passes the
 * root to bind, which finds all sixteen children by id. bind stops at the first child it cannot
 * find and throws NullPointerException naming it, so a returned instance never holds a null child.
 * The two Group fields and their matching LinearLayouts hold the plan state and the purchased
 * state.
 */
package com.enhancer.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import com.enhancer.app.R;

/** View binding for R.layout.activity_premium_purchase, written like the generated ViewBinding code. */
public final class ActivityPremiumPurchaseBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnSubscribe;

  /**
   * A ConstraintLayout Group is a helper that sets the visibility of the views it references, so
   * toggling this one shows or hides the plan views together.
   */
  @NonNull
  public final Group groupPlan;

  /**
   * Group for the purchased state, toggled the same way as groupPlan.
   */
  @NonNull
  public final Group groupPurchased;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final LinearLayout layoutPlan;

  @NonNull
  public final LinearLayout layoutPurchased;

  /**
   * Subscription list; this binding attaches no adapter or layout manager to it.
   */
  @NonNull
  public final RecyclerView rvSubscription;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvCurrentSubscription;

  @NonNull
  public final TextView tvManageSubscription;

  @NonNull
  public final TextView tvPremiumTitle;

  @NonNull
  public final TextView tvPurchaseGuideline;

  @NonNull
  public final TextView tvPurchasedTitle;

  @NonNull
  public final TextView tvRestore;

  @NonNull
  public final TextView tvSubscribeTitle;

  @NonNull
  public final TextView tvTermAndPolicy;

  /**
   * Public, but bind is the path that guarantees every argument was found; callers that build it
   * directly must supply non-null views themselves.
   */
  public ActivityPremiumPurchaseBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout btnSubscribe, @NonNull Group groupPlan, @NonNull Group groupPurchased, @NonNull ImageButton ibClose, @NonNull LinearLayout layoutPlan, @NonNull LinearLayout layoutPurchased, @NonNull RecyclerView rvSubscription, @NonNull ScrollView scrollView, @NonNull TextView tvCurrentSubscription, @NonNull TextView tvManageSubscription, @NonNull TextView tvPremiumTitle, @NonNull TextView tvPurchaseGuideline, @NonNull TextView tvPurchasedTitle, @NonNull TextView tvRestore, @NonNull TextView tvSubscribeTitle, @NonNull TextView tvTermAndPolicy) {
    this.rootView = rootView;
    this.btnSubscribe = btnSubscribe;
    this.groupPlan = groupPlan;
    this.groupPurchased = groupPurchased;
    this.ibClose = ibClose;
    this.layoutPlan = layoutPlan;
    this.layoutPurchased = layoutPurchased;
    this.rvSubscription = rvSubscription;
    this.scrollView = scrollView;
    this.tvCurrentSubscription = tvCurrentSubscription;
    this.tvManageSubscription = tvManageSubscription;
    this.tvPremiumTitle = tvPremiumTitle;
    this.tvPurchaseGuideline = tvPurchaseGuideline;
    this.tvPurchasedTitle = tvPurchasedTitle;
    this.tvRestore = tvRestore;
    this.tvSubscribeTitle = tvSubscribeTitle;
    this.tvTermAndPolicy = tvTermAndPolicy;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPremiumPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself, which bind needs; the
    // parent, if given, only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_premium_purchase, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumPurchaseBinding bind(@NonNull View rootView) {
    int id;
    // Sixteen lookups run in field order, each first storing its id; if btnSubscribe and groupPlan
    // are found but groupPurchased is not, id is R.id.groupPurchased and the remaining thirteen
    // lookups are skipped.
    missingId: {
      id = R.id.btnSubscribe;
      FrameLayout btnSubscribe = rootView.findViewById(id);
      if (btnSubscribe == null) {
        break missingId;
      }
      id = R.id.groupPlan;
      Group groupPlan = rootView.findViewById(id);
      if (groupPlan == null) {
        break missingId;
      }
      id = R.id.groupPurchased;
      Group groupPurchased = rootView.findViewById(id);
      if (groupPurchased == null) {
        break missingId;
      }
      id = R.id.ibClose;
      ImageButton ibClose = rootView.findViewById(id);
      if (ibClose == null) {
        break missingId;
      }
      id = R.id.layoutPlan;
      LinearLayout layoutPlan = rootView.findViewById(id);
      if (layoutPlan == null) {
        break missingId;
      }
      id = R.id.layoutPurchased;
      LinearLayout layoutPurchased = rootView.findViewById(id);
      if (layoutPurchased == null) {
        break missingId;
      }
      id = R.id.rvSubscription;
      RecyclerView rvSubscription = rootView.findViewById(id);
      if (rvSubscription == null) {
        break missingId;
      }
      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }
      id = R.id.tvCurrentSubscription;
      TextView tvCurrentSubscription = rootView.findViewById(id);
      if (tvCurrentSubscription == null) {
        break missingId;
      }
      id = R.id.tvManageSubscription;
      TextView tvManageSubscription = rootView.findViewById(id);
      if (tvManageSubscription == null) {
        break missingId;
      }
      id = R.id.tvPremiumTitle;
      TextView tvPremiumTitle = rootView.findViewById(id);
      if (tvPremiumTitle == null) {
        break missingId;
      }
      id = R.id.tvPurchaseGuideline;
      TextView tvPurchaseGuideline = rootView.findViewById(id);
      if (tvPurchaseGuideline == null) {
        break missingId;
      }
      id = R.id.tvPurchasedTitle;
      TextView tvPurchasedTitle = rootView.findViewById(id);
      if (tvPurchasedTitle == null) {
        break missingId;
      }
      id = R.id.tvRestore;
      TextView tvRestore = rootView.findViewById(id);
      if (tvRestore == null) {
        break missingId;
      }
      id = R.id.tvSubscribeTitle;
      TextView tvSubscribeTitle = rootView.findViewById(id);
      if (tvSubscribeTitle == null) {
        break missingId;
      }
      id = R.id.tvTermAndPolicy;
      TextView tvTermAndPolicy = rootView.findViewById(id);
      if (tvTermAndPolicy == null) {
        break missingId;
      }
      // Reached only when all sixteen lookups succeed; casting the root requires the layout's root
      // element to be a ConstraintLayout.
      return new ActivityPremiumPurchaseBinding((ConstraintLayout) rootView, btnSubscribe, groupPlan, groupPurchased, ibClose, layoutPlan, layoutPurchased, rvSubscription, scrollView, tvCurrentSubscription, tvManageSubscription, tvPremiumTitle, tvPurchaseGuideline, tvPurchasedTitle, tvRestore, tvSubscribeTitle, tvTermAndPolicy);
    }
    // Converts the stored id to its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

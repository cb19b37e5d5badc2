/*
 * Binds the full native ad layout: media, action button, icon, provider info row and six text
 * views. inflate creates the widget_native_ad tree and passes its root to bind. bind looks up ten
 * required children in a fixed order and builds one immutable holder only when all are present. A
 * missing child ends the lookup at once and raises a NullPointerException carrying that child's
 * resource name.
 */
package com.enhancer.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.enhancer.app.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;

/** View binding for R.layout.widget_native_ad, written like the generated ViewBinding code. */
public final class WidgetNativeAdBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final MediaView adMedia;

  /**
   * Refers to the same NativeAdView as rootView, because the layout root is the ad view itself.
   */
  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final ImageView imvIcon;

  @NonNull
  public final LinearLayout providerInfo;

  @NonNull
  public final TextView tvAd;

  @NonNull
  public final TextView tvAdvertiser;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvHeadline;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStore;

  public WidgetNativeAdBinding(@NonNull NativeAdView rootView, @NonNull MediaView adMedia, @NonNull NativeAdView adView, @NonNull MaterialButton btnAction, @NonNull ImageView imvIcon, @NonNull LinearLayout providerInfo, @NonNull TextView tvAd, @NonNull TextView tvAdvertiser, @NonNull TextView tvBody, @NonNull TextView tvHeadline, @NonNull TextView tvPrice, @NonNull TextView tvStore) {
    this.rootView = rootView;
    this.adMedia = adMedia;
    this.adView = adView;
    this.btnAction = btnAction;
    this.imvIcon = imvIcon;
    this.providerInfo = providerInfo;
    this.tvAd = tvAd;
    this.tvAdvertiser = tvAdvertiser;
    this.tvBody = tvBody;
    this.tvHeadline = tvHeadline;
    this.tvPrice = tvPrice;
    this.tvStore = tvStore;
  }

  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetNativeAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params, so the return value stays the
    // inflated root. The manual addView that follows requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.widget_native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetNativeAdBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below and stop at the first null, so when several views are absent
    // only the earliest is reported. For example, a layout lacking both tvPrice and tvStore fails
    // on tvPrice.
    missingId: {
      id = R.id.adMedia;
      MediaView adMedia = rootView.findViewById(id);
      if (adMedia == null) {
        break missingId;
      }
      id = R.id.btnAction;
      MaterialButton btnAction = rootView.findViewById(id);
      if (btnAction == null) {
        break missingId;
      }
      id = R.id.imvIcon;
      ImageView imvIcon = rootView.findViewById(id);
      if (imvIcon == null) {
        break missingId;
      }
      id = R.id.providerInfo;
      LinearLayout providerInfo = rootView.findViewById(id);
      if (providerInfo == null) {
        break missingId;
      }
      id = R.id.tvAd;
      TextView tvAd = rootView.findViewById(id);
      if (tvAd == null) {
        break missingId;
      }
      id = R.id.tvAdvertiser;
      TextView tvAdvertiser = rootView.findViewById(id);
      if (tvAdvertiser == null) {
        break missingId;
      }
      id = R.id.tvBody;
      TextView tvBody = rootView.findViewById(id);
      if (tvBody == null) {
        break missingId;
      }
      id = R.id.tvHeadline;
      TextView tvHeadline = rootView.findViewById(id);
      if (tvHeadline == null) {
        break missingId;
      }
      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }
      id = R.id.tvStore;
      TextView tvStore = rootView.findViewById(id);
      if (tvStore == null) {
        break missingId;
      }
      // The root is cast once and reused as both rootView and adView. A root that is not a
      // NativeAdView fails here with a ClassCastException rather than the missing-view error.
      NativeAdView adView = (NativeAdView) rootView;
      return new WidgetNativeAdBinding(adView, adMedia, adView, btnAction, imvIcon, providerInfo, tvAd, tvAdvertiser, tvBody, tvHeadline, tvPrice, tvStore);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message shows the
    // id as written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * A FrameLayout that reads one boolean attribute from XML, inflates a native ad layout into itself
 * and registers its child views with the Google Mobile Ads native ad view as headline, body,
 * call-to-action, icon, price, store, advertiser and media views. All of this happens in the
 * constructor, in a fixed order: read the attribute, inflate and attach the layout, find every
 * required child, build the binding, then register each view. If any required child is absent,
 * construction fails with a NullPointerException naming the first missing id, so a finished
 * instance always has a non-null binding.
 */
package com.app.enhancer.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.enhancer.app.R;
import com.enhancer.app.databinding.WidgetNativeAdBinding;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.material.button.MaterialButton;

import kotlin.jvm.internal.Intrinsics;

public final class NativeAdView extends FrameLayout {
   /**
    * Holds the inflated layout's views; it is assigned only once every required child has been
    * found.
    */
   public WidgetNativeAdBinding binding;
   /**
    * Set from the first attribute of the NativeAdView styleable, and true when that attribute is
    * not given.
    */
   public boolean enabled = true;

   public NativeAdView(Context context, AttributeSet attrs) {
      super(context, attrs);
      Intrinsics.checkNotNullParameter(context, "context");
      // Passing 0 for both the default style attribute and the default style resource means values
      // come only from the XML attributes and the theme.
      TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.NativeAdView, 0, 0);
      Intrinsics.checkNotNullExpressionValue(typedArray, "context.theme.obtainStyl\u2026eable.NativeAdView, 0, 0)");
      try {
         // Index 0 is the first entry of the styleable array; the default of true applies when the
         // attribute is absent from the XML.
         this.enabled = typedArray.getBoolean(0, true);
      } finally {
         // Recycling in finally returns the TypedArray even if reading the value throws.
         typedArray.recycle();
      }
      // Passing this as the parent while not attaching lets the layout's own layout attributes
      // produce FrameLayout params; the view is then added by hand on the next line.
      View root = LayoutInflater.from(this.getContext()).inflate(R.layout.widget_native_ad, this, false);
      this.addView(root);
      // Id of the view being looked up, reported if it is missing from the layout
      int missingId = R.id.adMedia;
      MediaView adMedia = root.findViewById(R.id.adMedia);
      if (adMedia != null) {
         // The cast requires the layout's root element to be the SDK's NativeAdView; any other
         // root type throws ClassCastException here.
         com.google.android.gms.ads.nativead.NativeAdView rootAdView = (com.google.android.gms.ads.nativead.NativeAdView)root;
         // missingId moves forward before each lookup, so if one returns null it names that view.
         // For example, if adMedia and btnAction are found but imvIcon is not, missingId is
         // R.id.imvIcon when the error is built.
         missingId = R.id.btnAction;
         MaterialButton btnAction = root.findViewById(R.id.btnAction);
         if (btnAction != null) {
            missingId = R.id.imvIcon;
            ImageView imvIcon = root.findViewById(R.id.imvIcon);
            if (imvIcon != null) {
               missingId = R.id.providerInfo;
               LinearLayout providerInfo = root.findViewById(R.id.providerInfo);
               if (providerInfo != null) {
                  missingId = R.id.tvAd;
                  TextView tvAd = root.findViewById(R.id.tvAd);
                  if (tvAd != null) {
                     missingId = R.id.tvAdvertiser;
                     TextView tvAdvertiser = root.findViewById(R.id.tvAdvertiser);
                     if (tvAdvertiser != null) {
                        missingId = R.id.tvBody;
                        TextView tvBody = root.findViewById(R.id.tvBody);
                        if (tvBody != null) {
                           missingId = R.id.tvHeadline;
                           TextView tvHeadline = root.findViewById(R.id.tvHeadline);
                           if (tvHeadline != null) {
                              missingId = R.id.tvPrice;
                              TextView tvPrice = root.findViewById(R.id.tvPrice);
                              if (tvPrice != null) {
                                 missingId = R.id.tvStore;
                                 TextView tvStore = root.findViewById(R.id.tvStore);
                                 if (tvStore != null) {
                                    // The root ad view is passed twice: once as the binding's root
                                    // and once as its adView field, which is used below.
                                    this.binding = new WidgetNativeAdBinding(rootAdView, adMedia, rootAdView, btnAction, imvIcon, providerInfo, tvAd, tvAdvertiser, tvBody, tvHeadline, tvPrice, tvStore);
                                    // CENTER_CROP scales the media to fill the media view,
                                    // cropping whatever overflows.
                                    adMedia.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
                                    WidgetNativeAdBinding currentBinding = this.binding;
                                    // The field was assigned just above, so this check and the
                                    // ones like it below do not fire during construction.
                                    if (currentBinding == null) {
                                       Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    }

                                    com.google.android.gms.ads.nativead.NativeAdView adView = currentBinding.adView;
                                    Intrinsics.checkNotNullExpressionValue(adView, "binding.adView");
                                    currentBinding = this.binding;
                                    if (currentBinding == null) {
                                       Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    }

                                    // Registering each asset view tells the SDK which on-screen
                                    // view shows which part of the ad.
                                    adView.setHeadlineView(currentBinding.tvHeadline);
                                    currentBinding = this.binding;
                                    if (currentBinding == null) {
                                       Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    }

                                    adView.setBodyView(currentBinding.tvBody);
                                    currentBinding = this.binding;
                                    if (currentBinding == null) {
                                       Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    }

                                    adView.setCallToActionView(currentBinding.btnAction);
                                    currentBinding = this.binding;
                                    if (currentBinding == null) {
                                       Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    }

                                    adView.setIconView(currentBinding.imvIcon);
                                    currentBinding = this.binding;
                                    if (currentBinding == null) {
                                       Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    }

                                    adView.setPriceView(currentBinding.tvPrice);
                                    currentBinding = this.binding;
                                    if (currentBinding == null) {
                                       Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    }

                                    adView.setStoreView(currentBinding.tvStore);
                                    currentBinding = this.binding;
                                    if (currentBinding == null) {
                                       Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    }

                                    adView.setAdvertiserView(currentBinding.tvAdvertiser);
                                    currentBinding = this.binding;
                                    if (currentBinding == null) {
                                       Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    }

                                    adView.setMediaView(currentBinding.adMedia);
                                    // Returning here skips the throw below; execution reaches this
                                    // line only when all ten lookups succeeded.
                                    return;
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // getResourceName gives the id in the form package:id/name, which makes the error message
      // readable.
      String resourceName = root.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
   }
}

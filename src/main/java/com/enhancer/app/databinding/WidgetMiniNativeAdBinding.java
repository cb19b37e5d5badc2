/*
 * Binds the compact native ad layout's action button, icon, body and headline. inflate creates the
 * widget_mini_native_ad tree and passes its root to bind. bind checks the four children in order
 * and builds the holder only when every one is present; otherwise it throws with the resource name
 * of the first absent id.
 */
package com.enhancer.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.enhancer.app.R;
import com.google.android.gms.ads.nativead.NativeAdView;

/** View binding for R.layout.widget_mini_native_ad, written like the generated ViewBinding code. */
public final class WidgetMiniNativeAdBinding {
  @NonNull
  private final NativeAdView rootView;

  /**
   * Same object as rootView: the layout's root is itself the NativeAdView, so bind passes the cast
   * root for both fields.
   */
  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final ImageView imvIcon;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvHeadline;

  public WidgetMiniNativeAdBinding(@NonNull NativeAdView rootView, @NonNull NativeAdView adView, @NonNull Button btnAction, @NonNull ImageView imvIcon, @NonNull TextView tvBody, @NonNull TextView tvHeadline) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnAction = btnAction;
    this.imvIcon = imvIcon;
    this.tvBody = tvBody;
    this.tvHeadline = tvHeadline;
  }

  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMiniNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMiniNativeAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach off gives the root layout params based on that parent, while
    // the call still returns the root itself. Attaching happens just below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.widget_mini_native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetMiniNativeAdBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the throw, with id left on that
    // view. On success, the root must be a NativeAdView for the cast.
    missingId: {
      id = R.id.btnAction;
      Button btnAction = rootView.findViewById(id);
      if (btnAction == null) {
        break missingId;
      }
      id = R.id.imvIcon;
      ImageView imvIcon = rootView.findViewById(id);
      if (imvIcon == null) {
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
      return new WidgetMiniNativeAdBinding((NativeAdView) rootView, (NativeAdView) rootView, btnAction, imvIcon, tvBody, tvHeadline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

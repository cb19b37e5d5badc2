/*
 * Binds a native ad layout whose root is a NativeAdView. bind checks that six required children
 * exist, using ViewFinder.findChild instead of findViewById. If any is missing, it throws a
 * NullPointerException naming the first missing id. On success, the result holds the root ad view.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Group;

import app.views.ViewFinder;

import com.enhancer.app.R;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.imageview.ShapeableImageView;

public final class NativeAdBinding2 {
  @NonNull
  public final NativeAdView adView;

  public NativeAdBinding2(@NonNull final NativeAdView rootView) {
    this.adView = rootView;
  }

  @NonNull
  public static NativeAdBinding2 bind(@NonNull final View rootView) {
    // The cast runs before any lookup, so a root of another type fails with ClassCastException
    // even if all the children exist.
    final NativeAdView adView = (NativeAdView) rootView;
    int id;
    // Lookups go in a fixed order: btnAction, groupContent, imvIcon, tvAd, tvBody, then
    // tvHeadline. Each first records its id, so the thrown message names the view that broke the
    // chain.
    missingId:
    {
      id = R.id.btnAction;
      final AppCompatButton btnAction = (AppCompatButton) ViewFinder.findChild(R.id.btnAction, rootView);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.groupContent;
      final Group groupContent = (Group) ViewFinder.findChild(R.id.groupContent, rootView);
      if (groupContent == null) {
        break missingId;
      }

      id = R.id.imvIcon;
      final ShapeableImageView imvIcon = (ShapeableImageView) ViewFinder.findChild(R.id.imvIcon, rootView);
      if (imvIcon == null) {
        break missingId;
      }

      id = R.id.tvAd;
      final TextView tvAd = (TextView) ViewFinder.findChild(R.id.tvAd, rootView);
      if (tvAd == null) {
        break missingId;
      }

      id = R.id.tvBody;
      final TextView tvBody = (TextView) ViewFinder.findChild(R.id.tvBody, rootView);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tvHeadline;
      final TextView tvHeadline = (TextView) ViewFinder.findChild(R.id.tvHeadline, rootView);
      if (tvHeadline == null) {
        break missingId;
      }

      return new NativeAdBinding2(adView);
    }
    // Reached only through a break; the stored id is turned into its resource name for the
    // exception text.
    final String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}

/*
 * Holds the icon, headline, body and call-to-action views of a native ad layout whose root is a
 * NativeAdView, as final fields.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdBinding3 {

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView headline;

    @NonNull
    public final TextView body;

    @NonNull
    public final AppCompatButton callToAction;

    /**
     * callToAction comes second among the parameters, ahead of the other three. headline and body
     * are both TextViews, so swapping them still compiles.
     */
    public NativeAdBinding3(@NonNull NativeAdView root, @NonNull AppCompatButton callToAction, @NonNull ImageView icon, @NonNull TextView headline, @NonNull TextView body) {
        this.icon = icon;
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
    }
}

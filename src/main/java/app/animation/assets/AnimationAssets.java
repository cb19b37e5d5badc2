/*
 * Holds the font lookup state for an animation drawable: a font file extension that starts as
 * ".ttf", two empty maps, a string cache and the asset manager taken from the hosting View's
 * Context.
 */
package app.animation.assets;

import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.view.View;

import cache.StringCache;

import logging.Logger;

import java.util.HashMap;

public final class AnimationAssets {
    public String fontExtension;
    public final HashMap fonts;
    public final HashMap typefaces;
    public final StringCache<String> stringCache;
    public final AssetManager assetManager;

    public AnimationAssets(Drawable.Callback callback) {
        this.fontExtension = ".ttf";
        this.stringCache = new StringCache<>();
        this.fonts = new HashMap<>();
        this.typefaces = new HashMap<>();
        if (callback instanceof View) {
            this.assetManager = ((View) callback).getContext().getAssets();
        } else {
            Logger.b("LottieDrawable must be inside of a view for images to work.");
            // There is no Context without a View, so the asset manager stays null here.
            this.assetManager = null;
        }
    }
}

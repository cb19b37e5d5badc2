// Stand-in for media3's MediaItem (media3 is not served here): a playable item made from a uri.
package androidx.media3.common;

import android.net.Uri;

public final class MediaItem {
    /**
     * The library keeps the uri in localConfiguration.
     */
    public final Uri uri;

    private MediaItem(Uri uri) {
        this.uri = uri;
    }

    public static MediaItem fromUri(String uri) {
        return new MediaItem(Uri.parse(uri));
    }
}

// Stand-in for media3's Timeline (media3 is not served here): only the window count of the playlist.
package androidx.media3.common;

public abstract class Timeline {
    public abstract int getWindowCount();
}

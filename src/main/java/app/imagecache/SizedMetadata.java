package app.imagecache;

/**
 * [CacheMetadata] carrying a single int value.
 */
public final class SizedMetadata extends CacheEntry.CacheMetadata {
    /**
     * Stored exactly as given, with no range check.
     */
    public final int size;

    public SizedMetadata(int size) {
        this.size = size;
    }
}

package app.imagecache;

import java.io.Closeable;
import java.io.IOException;

/**
 * A closeable source of data with optional metadata.
 */
public abstract class CacheEntry implements Closeable {
    /**
     * Extra information attached to an entry.
     */
    public static abstract class CacheMetadata {
    }

    /**
     * Returns the metadata of this entry.
     */
    public abstract CacheMetadata metadata();

    /**
     * The data of this entry.
     */
    public abstract fo.h_2 source() throws IOException;
}

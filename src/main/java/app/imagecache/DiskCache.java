package app.imagecache;

import fo.m_2;
import fo.w_2;

import kk.Intrinsics;

import java.io.File;

/**
 * A [CacheEntry] wrapping an already opened source.
 *
 * @param source The image data.
 * @param cacheDirectory A directory; construction fails if it is not one.
 * @param metadata The entry metadata.
 */
public final class DiskCache extends CacheEntry {
    public boolean closed;
    public final CacheMetadata metadata;
    public fo.h_2 source;

    /**
     * The fields are set before the directory check. A failed check throws, so no instance is
     * returned.
     */
    public DiskCache(fo.h_2 source, File cacheDirectory, CacheMetadata metadata) {
        this.metadata = metadata;
        this.source = source;

        if (cacheDirectory.isDirectory()) {
            return;
        }
        throw new IllegalArgumentException("cacheDirectory must be a directory.".toString());
    }

    @Override
    public final CacheMetadata metadata() {
        return this.metadata;
    }

    /**
     * Throws after close(). Otherwise it returns the same source object on every call.
     */
    @Override
    public final fo.h_2 source() {
        synchronized (this) {
            if (closed) {
                throw new IllegalStateException("closed".toString());
            }
            fo.h_2 result = source;
            if (result == null) {
                // Without a source this always fails with a NullPointerException.
                w_2 fileSystem = m_2.a_5;
                Intrinsics.checkNotNull(null);
                throw null;
            }
            return result;
        }
    }

    /**
     * Sets closed before closing the source, so a later source() call throws instead of returning
     * a closed source.
     */
    @Override
    public final synchronized void close() {
        closed = true;
        fo.h_2 bufferedSource = source;
        if (bufferedSource != null) {
            c5.d_2.a(bufferedSource);
        }
    }
}

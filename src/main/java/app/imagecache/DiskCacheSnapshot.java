/*
 * Serves entry data from a path, creating the source lazily on the first source() call and reusing
 * that one object until close(). Both methods synchronize on the instance, so a close cannot
 * interleave with a first open, and the closed flag is checked before any source is created.
 */
package app.imagecache;

import fo.c0_2;
import fo.f0;
import fo.m_2;
import fo.y_2;

import java.io.Closeable;
import java.io.IOException;

/**
 * A [CacheEntry] whose data is read from [path] through [fileSystem].
 */
public final class DiskCacheSnapshot extends CacheEntry {
    public boolean closed;
    public f0 bufferedSource;
    public final c0_2 path;
    public final m_2 fileSystem;
    public final String key;
    public final Closeable closeable;
    /**
     * Always null, so metadata() returns null for every snapshot.
     */
    public final CacheEntry.CacheMetadata metadata = null;

    public DiskCacheSnapshot(c0_2 path, m_2 fileSystem, String key, Closeable closeable) {
        this.path = path;
        this.fileSystem = fileSystem;
        this.key = key;
        this.closeable = closeable;
    }

    @Override
    public final CacheEntry.CacheMetadata metadata() {
        return this.metadata;
    }

    @Override
    public final synchronized fo.h_2 source() throws IOException {
        if (closed) {
            throw new IllegalStateException("closed".toString());
        }
        f0 bufferedSourcex = this.bufferedSource;
        if (bufferedSourcex == null) {
            // Built from fileSystem and path only on the first call; later calls return the stored
            // object.
            bufferedSourcex = y_2.c(this.fileSystem.l(this.path));
            this.bufferedSource = bufferedSourcex;
        }
        return bufferedSourcex;
    }

    @Override
    public final synchronized void close() {
        // Set before anything is released so any later source() call throws IllegalStateException
        // instead of creating a new source.
        this.closed = true;
        f0 bufferedSource = this.bufferedSource;
        if (bufferedSource != null) {
            c5.d_2.a(bufferedSource);
        }
        Closeable closeable = this.closeable;
        if (closeable != null) {
            c5.d_2.a(closeable);
        }
    }
}

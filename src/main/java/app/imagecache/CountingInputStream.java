/*
 * Passes every read and close straight to the wrapped stream while tracking only whether end of
 * stream has been seen, so available() reports a fixed large count before that point and 0 after
 * it.
 */
package app.imagecache;

import java.io.IOException;
import java.io.InputStream;

/**
 * An [InputStream] that wraps [source] and reports a large [available] count
 * until the end of the stream has been reached, then reports 0.
 */
public final class CountingInputStream extends InputStream {
    public final InputStream source;
    /**
     * Starts at 1024 * 1024 * 1024 = 1,073,741,824, and the read methods only ever lower it to 0.
     */
    public int remaining = 1024 * 1024 * 1024; // 1 GB.

    public CountingInputStream(InputStream source) {
        this.source = source;
    }

    @Override
    public final int available() {
        return remaining;
    }

    @Override
    public final void close() throws IOException {
        source.close();
    }

    @Override
    public final int read() throws IOException {
        int result = this.source.read();
        // A -1 result marks end of stream; nothing sets remaining back, so available() stays 0
        // from then on.
        if (result == -1) {
            this.remaining = 0;
        }
        return result;
    }

    @Override
    public final int read(byte[] b) throws IOException {
        int result = this.source.read(b);
        if (result == -1) {
            this.remaining = 0;
        }
        return result;
    }

    @Override
    public final int read(byte[] b, int off, int len) throws IOException {
        int result = this.source.read(b, off, len);
        if (result == -1) {
            this.remaining = 0;
        }
        return result;
    }

    @Override
    public final long skip(long n) throws IOException {
        return this.source.skip(n);
    }
}

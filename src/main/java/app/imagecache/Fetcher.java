package app.imagecache;

import bk.Continuation;

import r4.m_2;

/**
 * Work that produces a result drawable.
 */
public interface Fetcher {
    /**
     * Factory that creates an image engine for given data and options.
     */
    public interface FetcherFactory {
        /**
         * Create a new image engine for the given [data].
         */
        public o4.b_2 create(m_2 data, x4.l_2 options);
    }

    /**
     * Return the [DrawableResult] for this image engine.
     */
    public abstract Object fetch(Continuation<? super DrawableResult> continuation);
}

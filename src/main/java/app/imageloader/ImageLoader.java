/*
 * Declares what an image loader offers: queued and suspending requests, its memory cache, its
 * components and a way to derive a new builder. Builder collects configuration either from a
 * Context or from an existing RealImageLoader. Each factory left null is filled in only when
 * build() runs: lazily created memory and disk caches, an OkHttpClient call factory,
 * EventListener.Factory.NONE and a new ImageLoaderComponents.
 */
package app.imageloader;

import android.content.Context;

import coil.memory.MemoryCache;

import coroutines.Continuation;
import disk.DiskCache;
import lazy.Lazies;
import okhttp.Call;
import request.ImageRequest;
import request.ImageResult;
import request.RequestDisposable;
import request.RequestOptions;
import stdlib.Lazy;
import transition.Crossfade;
import util.LoaderOptions;
import util.RequestDefaults;

public interface ImageLoader {

    final class Builder {
        public final Context context;
        public RequestOptions defaults;
        public Lazy<? extends MemoryCache> memoryCacheFactory;
        public Lazy<? extends DiskCache> diskCacheFactory;
        public Lazy<? extends Call.Factory> callFactory;
        public EventListener.Factory eventListenerFactory;
        public ImageLoaderComponents components;
        public LoaderOptions options;

        public Builder(Context context
    ) {
            // The application context is kept instead of the caller's context, so an Activity
            // passed in is not retained by the loader.
            this.context = context.getApplicationContext();
            this.defaults = RequestDefaults.DEFAULT_OPTIONS;
            this.memoryCacheFactory = null;
            this.diskCacheFactory = null;
            this.callFactory = null;
            this.eventListenerFactory = null;
            this.components = null;
            this.options = new LoaderOptions(true, true, true, 4);
        }

        public Builder(RealImageLoader imageLoader) {
            // The lazies and factories are taken by reference, so a loader built from this builder
            // shares the original loader's caches and call factory.
            this.context = imageLoader.context.getApplicationContext();
            this.defaults = imageLoader.defaults;
            this.memoryCacheFactory = imageLoader.memoryCacheLazy;
            this.diskCacheFactory = imageLoader.diskCacheLazy;
            this.callFactory = imageLoader.callFactoryLazy;
            this.eventListenerFactory = imageLoader.eventListenerFactory;
            this.components = imageLoader.components;
            this.options = imageLoader.options;
            imageLoader.getClass();
        }

        public final void applyDefaults() {
            Crossfade.Factory newScale = new Crossfade.Factory(100, 2);
            // defaults is reassigned to the RequestOptions.copy result with a new
            // Crossfade.Factory. Because build() reads this.defaults, this call must come before
            // build() to take effect.
            this.defaults = RequestOptions.copy(this.defaults, newScale, null, 0, 32751);
        }

        public final RealImageLoader build() {
            Lazy lazyMemory;
            Lazy lazyDisk;
            Lazy call;
            EventListener.Factory eventListener;
            ImageLoaderComponents components;

            // The fallbacks are chosen here and not in the constructors, so a value set on the
            // builder before build() always wins. MemoryCacheLazy and DiskCacheLazy receive this
            // builder and read its context when they are invoked.
            return new RealImageLoader(this.context, defaults, (lazyMemory = this.memoryCacheFactory) == null ? Lazies.lazySynchronized(new MemoryCacheLazy(this)) : lazyMemory, (lazyDisk = this.diskCacheFactory) == null ? Lazies.lazySynchronized(new DiskCacheLazy(this)) : lazyDisk, (call = this.callFactory) == null ? Lazies.lazySynchronized(DefaultCallFactory.instance) : call, (eventListener = this.eventListenerFactory) == null ? EventListener.Factory.NONE : eventListener, (components = this.components) == null ? new ImageLoaderComponents() : components, options, null);

        }
    }

    ImageLoaderComponents getComponents();

    MemoryCache memoryCache();

    RequestDisposable enqueue(ImageRequest request);

    Object execute(ImageRequest request, Continuation<? super ImageResult> continuation);

    Builder newBuilder();
}

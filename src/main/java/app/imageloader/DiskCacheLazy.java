/*
 * Creates the disk cache on demand in a directory resolved under the app's cache directory. It
 * stores the cache in the static DiskCacheHolder.diskCache so that later invocations, from any
 * builder, return the same instance. The null check and the assignment both run while holding the
 * lock on DiskCacheHolder.INSTANCE, so two threads racing here cannot each build a cache.
 */
package app.imageloader;

import android.content.Context;
import android.graphics.Bitmap;

import disk.DiskCache;
import disk.DiskCacheImpl;
import files.FileUtils;
import functions.Function0;
import internal.Lambda;
import paths.Path;
import util.DiskCacheHolder;
import util.SizeUtils;

import java.io.File;

public final class DiskCacheLazy extends Lambda implements Function0 {

    public final ImageLoader.Builder builder;

    public DiskCacheLazy(ImageLoader.Builder builder) {
        super(0);
        this.builder = builder;
    }

    @Override
    public final Object invoke() {
        Object lock = DiskCacheHolder.INSTANCE;
        Context context = this.builder.context;
        synchronized (lock) {
                DiskCacheImpl disk = DiskCacheHolder.diskCache;

                if (disk == null) {
                    DiskCache.Builder newBuilder = new DiskCache.Builder();
                    Bitmap.Config[] configValues = SizeUtils.BITMAP_CONFIGS;

                    File cacheDir = context.getCacheDir();
                    // The directory is created before it is resolved; the boolean result of mkdirs
                    // is not checked.
                    cacheDir.mkdirs();
                    File file = FileUtils.resolveCacheDirectory(cacheDir);
                    String separator = Path.d;

                    newBuilder.directory = Path.Companion.b(file);
                    disk = newBuilder.build();
                    DiskCacheHolder.diskCache = disk;
                }


            return disk;
        }
    }
}

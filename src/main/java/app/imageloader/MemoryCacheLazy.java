/*
 * Builds the default in-memory cache when invoked. It uses a strong LRU cache sized as a share of
 * the app's memory class, together with a WeakCache. The share is 20%, or 15% on low-RAM devices.
 * The large memory class is used when the app's large-heap flag is set. If reading the
 * ActivityManager throws, the share stays at 20% and the memory class at 256.
 */
package app.imageloader;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;

import compat.ContextCompat;
import functions.Function0;
import internal.Intrinsics;
import internal.Lambda;
import memory.EmptyStrongCache;
import memory.LruStrongCache;
import memory.MemoryCacheImpl;
import memory.StrongCache;
import memory.WeakCache;
import util.SizeUtils;

public final class MemoryCacheLazy extends Lambda implements Function0 {

    public final ImageLoader.Builder builder;

    public MemoryCacheLazy(ImageLoader.Builder builder) {
        super(0);
        this.builder = builder;
    }

    @Override
    public final Object invoke(){
        ImageLoader.Builder builder = this.builder;
        Context context = builder.context;
        WeakCache weakReferenceFactory = new WeakCache();
            double percent;
            Bitmap.Config[] configValues = SizeUtils.BITMAP_CONFIGS;

            try {
                Object compat = ContextCompat.a;
                percent = 0.2;
                android.app.ActivityManager activityManager = (android.app.ActivityManager) ContextCompat.Api23Impl.b(context, android.app.ActivityManager.class);
                Intrinsics.c(activityManager);
                percent = 0.2;
                // On devices that report low RAM, the share drops to 15% so the cache takes less
                // of a smaller heap.
                if (activityManager.isLowRamDevice()) {
                    percent = 0.15;
                }
            } catch (Exception e) {

                percent = 0.2;
            }

                int memorySize;
                if (percent <= 0.0) {
                    memorySize = 0;
                } else {
                    Bitmap.Config[] configs = SizeUtils.BITMAP_CONFIGS;
                    int memoryClass = 256;

                    try {
                        Object compat = ContextCompat.a;

                        MemoryClass:
                        {
                            android.app.ActivityManager androidActivityManager = (android.app.ActivityManager) ContextCompat.Api23Impl.b(context, ActivityManager.class);
                            Intrinsics.c(androidActivityManager);

                            // 0x100000 is ApplicationInfo.FLAG_LARGE_HEAP
                            boolean isLargeHeap = (context.getApplicationInfo().flags & 1048576) != 0;

                            if (!isLargeHeap) {
                                memoryClass = androidActivityManager.getMemoryClass();
                                break MemoryClass;
                            }

                            memoryClass = androidActivityManager.getLargeMemoryClass();
                        }//MemoryClass
                    } catch (Exception e) {
                    }

              // For example, memoryClass 256 and percent 0.2 give 0.2 × 256 × 1024 × 1024 =
              // 53,687,091.2, which the cast truncates to 53,687,091 bytes. The product is
              // computed in double, so the multiplication cannot overflow int before the cast.
              memorySize=(int) (percent * (double) memoryClass * 1024 * 1024);
            } //memorySize

            // Either strong cache and MemoryCacheImpl are given the same WeakCache instance.
            StrongCache strongCache = memorySize > 0 ? new LruStrongCache(memorySize, weakReferenceFactory) : new EmptyStrongCache(weakReferenceFactory);
            MemoryCacheImpl cache = new MemoryCacheImpl(strongCache, weakReferenceFactory);

            return cache;
    }
}

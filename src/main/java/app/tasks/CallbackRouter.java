/*
 * Wraps a dispatch kind and two untyped values so that one object can serve as whichever listener
 * a caller needs; each interface method casts the two values to the types it expects, so an
 * instance only makes sense for the interface it was built for. The file callback stores its
 * results on a shared object before running that object's pending task. The track builder first
 * derives a pixel cap from the viewport and then uses it to flag each format of a group. Only the
 * single-argument invoke reads the kind.
 */
package app.tasks;

import android.app.Activity;
import android.graphics.Point;

import com.applovin.exoplayer2.an_2;
import com.applovin.mediation.MaxDebuggerAdUnitWaterfallsListActivity;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.common.collect.f0;
import com.google.common.collect.g0_2;

import java.io.File;

import ads.AppOpenLoadOrShowCallback;

/**
 * Callback that implements several listener interfaces at once; the two stored values are
 * interpreted according to the interface method that is called and, for listener events,
 * according to {@link #kind}.
 */
public final class CallbackRouter implements j1.n_2.a_2, v1.i_2.g_2.a_2, OnPaidEventListener,
        com.applovin.exoplayer2.l.p_2.b_2, com.applovin.exoplayer2.l.p_2.a_2,
        com.applovin.impl.sdk.utils.b_2.a_2, o9.h_2.a_2 {

    /**
     * Read only by invoke(Object); every other method ignores it.
     */
    public final int kind;

    public final Object first;

    public final Object second;

    /**
     * Values are stored as given with no checks, so a wrong type only fails later, at the cast in
     * the method that is called.
     */
    public CallbackRouter(int kind, Object first, Object second) {
        super();
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Stores the loaded file and the request on the slave and runs its pending callback, if any.
     */
    @Override
    public void a(File file) {
        p9.c_2.b_2 slave = (p9.c_2.b_2) this.first;
        p9.b_2 request = (p9.b_2) this.second;
        // The request and file are set before the pending task runs so that the task sees both;
        // when no task is set they are only stored.
        slave.g = request;
        slave.f = file;
        Runnable pending = slave.h;
        if (pending != null) {
            pending.run();
        }
    }

    /**
     * Builds one track entry per format of the group, marking whether each format fits within
     * the smallest pixel count that still covers the viewport.
     */
    @Override
    public g0_2 b(int rendererIndex, androidx.media3.common.u_2 trackGroupArray, int[] formatSupport) {
        v1.i_2.c_2 params = (v1.i_2.c_2) this.first;
        int[] rendererTypeAndAllowMixedMime = (int[]) this.second;

        f0<Integer> supportedFormats = v1.i_2.j;
        // Allowance for this renderer, so rendererIndex must be a valid index into the stored
        // array.
        int rendererAllowance = rendererTypeAndAllowMixedMime[rendererIndex];
        int maxWidth = params.k;
        int maxHeight = params.l;
        boolean exceedVideoConstraintsIfNecessary = params.m;

        int maxPixelsToRetainForViewport;
        // When either bound is Integer.MAX_VALUE there is no viewport, the cap stays at MAX_VALUE
        // and every format counts as within it.
        if (maxWidth != Integer.MAX_VALUE && maxHeight != Integer.MAX_VALUE) {
            maxPixelsToRetainForViewport = Integer.MAX_VALUE;
            // Formats with a width or height of zero or less are skipped and cannot set the cap.
            for (int i = 0; i < trackGroupArray.c; i++) {
                androidx.media3.common.h_2 f = trackGroupArray.f[i];
                int width = f.s;
                if (width > 0) {
                    int height = f.t;
                    if (height > 0) {
                        int viewportWidth;
                        int viewportHeight;
                        // Swap the viewport dimensions when the video's orientation differs from it.
                        if (exceedVideoConstraintsIfNecessary && (width > height) != (maxWidth > maxHeight)) {
                            viewportHeight = maxWidth;
                            viewportWidth = maxHeight;
                        } else {
                            viewportWidth = maxWidth;
                            viewportHeight = maxHeight;
                        }

                        // Fit the video inside the viewport keeping its aspect ratio.
                        int scaledWidth = width * viewportHeight;
                        int scaledHeight = height * viewportWidth;
                        Point fitted;
                        // Example with a 1920x1080 viewport and a 1280x720 format: both products
                        // are 1,382,400, so the width side wins and the fitted size is 1920 by
                        // ceil(1,382,400 / 1280) = 1080.
                        if (scaledWidth >= scaledHeight) {
                            int sdkInt = j1.b0_2.a;
                            // Adding divisor minus one before dividing rounds the fitted side up,
                            // not down.
                            int fittedHeight = (scaledHeight + width - 1) / width;
                            fitted = new Point(viewportWidth, fittedHeight);
                        } else {
                            int sdkInt = j1.b0_2.a;
                            int fittedWidth = (scaledWidth + height - 1) / height;
                            fitted = new Point(fittedWidth, viewportHeight);
                        }

                        int formatWidth = f.s;
                        int formatHeight = f.t;
                        int pixelCount = formatWidth * formatHeight;
                        // A 2% shortfall is allowed. In the example the limits are 1881 by 1058,
                        // so 1280x720 is rejected and 1920x1080 sets the cap to 2,073,600, the
                        // smallest such pixel count.
                        if (formatWidth >= (int) (fitted.x * 0.98f) &&
                                formatHeight >= (int) (fitted.y * 0.98f) &&
                                pixelCount < maxPixelsToRetainForViewport) {
                            maxPixelsToRetainForViewport = pixelCount;
                        }
                    }
                }
            }
        } else {
            maxPixelsToRetainForViewport = Integer.MAX_VALUE;
        }

        com.google.common.collect.s_2.b_2 emptyList = com.google.common.collect.s_2.d;
        com.google.common.collect.s_2.a_2 builder = new com.google.common.collect.s_2.a_2<>();
        for (int i = 0; i < trackGroupArray.c; i++) {
            androidx.media3.common.h_2 format = trackGroupArray.f[i];
            int width = format.s;
            int height;
            int pixelCount;
            // -1 marks an unknown dimension; such a format gets pixel count -1 and is only within
            // the cap when the cap is MAX_VALUE.
            if (width != -1 && (height = format.t) != -1) {
                pixelCount = width * height;
            } else {
                pixelCount = -1;
            }

            boolean formatWithinMaxPixels = maxPixelsToRetainForViewport == Integer.MAX_VALUE
                    || pixelCount != -1 && pixelCount <= maxPixelsToRetainForViewport;

            int formatSupportLevel = formatSupport[i];
            // One entry per format, in group order, each carrying its own support level from
            // formatSupport, so that array must be at least as long as the group.
            builder.c(new v1.i_2.h_2(
                    rendererIndex,
                    trackGroupArray,
                    i,
                    params,
                    formatSupportLevel,
                    rendererAllowance,
                    formatWithinMaxPixels));
        }
        return builder.e();
    }

    @Override
    public void invoke(Object event) {
        // Kinds 0 to 3 only cast the listener; any other kind treats first as the event time and
        // second as an Exception and forwards both with the listener.
        switch (kind) {
            case 0:
                ((n1.b_2) event).getClass();
                return;
            case 1:
                ((n1.b_2) event).getClass();
                return;
            case 2:
                ((n1.b_2) event).getClass();
                return;
            case 3:
                ((n1.b_2) event).getClass();
                return;
            default:
                com.applovin.exoplayer2.a.a_2.T((com.applovin.exoplayer2.a.b_2.a_2) this.first, (Exception) this.second,
                        (com.applovin.exoplayer2.a.b_2) event);
                return;
        }
    }

    @Override
    public void invoke(Object event, com.applovin.exoplayer2.l.m_2 eventTime) {
        // Ignores the kind and always forwards first, second, the listener and the given event
        // time.
        com.applovin.exoplayer2.a.a_2.M((com.applovin.exoplayer2.a.a_2) this.first, (an_2) this.second,
                (com.applovin.exoplayer2.a.b_2) event, eventTime);
    }

    /**
     * Called when the activity has been created.
     *
     * @param activity the new activity.
     */
    @Override
    public void onActivityCreated(Activity activity) {
        // The created activity must be a MaxDebuggerAdUnitWaterfallsListActivity or the cast
        // fails.
        com.applovin.impl.mediation.debugger.ui.a.d_2.d(
                (com.applovin.impl.mediation.debugger.b.a.a_2) this.first,
                (com.applovin.impl.sdk.o_2) this.second,
                (MaxDebuggerAdUnitWaterfallsListActivity) activity);
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        AppOpenLoadOrShowCallback callback = (AppOpenLoadOrShowCallback) this.first;
        callback.manager.getClass();
        throw null;
    }

}

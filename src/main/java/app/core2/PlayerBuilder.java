/*
 * Collects the factories and default settings a player is built from. The constructor sets every
 * field except released, and the public non-final fields can be overwritten afterwards. Components
 * are held as providers, so each one is created only when its provider is asked; the bandwidth
 * provider differs in returning one shared estimator.
 */
package app.core2;

import android.content.Context;
import android.os.Looper;

import analytics.AnalyticsSink;

import bandwidth.BandwidthEstimator;

import factories.AnalyticsFactory;

import functions.Mapper;
import functions.Provider;

import selection.DefaultSelector;
import selection.TrackSelectorBase;

import source.MediaSourceSpec;

import util.Clock;
import util.DefaultClock;
import util.MediaUtil;

/** Holds the settings used to build a player. */
public final class PlayerBuilder {

    public final Context context;
    public Provider<RendererFactory> renderersFactory;
    public Provider<MediaSourceSpec.Factory> mediaSourceFactory;
    public Provider<TrackSelectorBase> trackSelectorFactory;
    public Provider<LoadController> loadControlFactory;
    public Provider<BandwidthEstimator> bandwidthMeterFactory;
    public Mapper<Clock, AnalyticsSink> analyticsFactory;

    public Looper looper;
    public androidx.media3.common.b_2 audioAttributes;
    public int streamType;
    public boolean useLazyPreparation;
    public SeekConfig seekParameters;
    public LiveSpeedController livePlaybackSpeedControl;
    public long seekBackIncrementMs;
    public long seekForwardIncrementMs;

    public DefaultClock clock;
    public long releaseTimeoutMs;
    public long detachSurfaceTimeoutMs;
    public boolean pauseAtEnd;

    /**
     * Not set by the constructor, so it starts false.
     */
    public boolean released;


    public PlayerBuilder(Context context) {
    Provider renderers = () -> new DefaultRendererFactory(context);
    MediaSourceFactoryProvider mediaSources = new MediaSourceFactoryProvider(context);
    Provider trackSelectors = () -> new DefaultSelector(context);
    Provider loadControls = DefaultLoadController::new;
    // Unlike the other providers, this one returns the same shared estimator on every call.
    SingletonProvider bandwidthMeters = new SingletonProvider(context);
    AnalyticsFactory analytics = new AnalyticsFactory();
    this.context = context;
    this.renderersFactory = renderers;
    this.mediaSourceFactory = mediaSources;
    this.trackSelectorFactory = trackSelectors;
    this.loadControlFactory = loadControls;
    this.bandwidthMeterFactory = bandwidthMeters;
    this.analyticsFactory = analytics;

    Looper current = Looper.myLooper();
    // Uses the constructing thread's looper, or the main looper when that thread has none.
    looper = current == null ? Looper.getMainLooper() : current;
    audioAttributes = androidx.media3.common.b_2.i;
    streamType = 1;
    useLazyPreparation = true;
    seekParameters = SeekConfig.DEFAULT;
    // Seek steps default to 5000 ms back and 15000 ms forward.
    seekBackIncrementMs = 5000L;
    seekForwardIncrementMs = 15000L;
    // The live speed controller's two bounds are given as 20 ms and 500 ms and converted to
    // microseconds before construction.
    long minUs = MediaUtil.msToUs(20L);
    long maxUs = MediaUtil.msToUs(500L);
    livePlaybackSpeedControl = new LiveSpeedController(minUs, maxUs, 0.999F);
    clock = Clock.DEFAULT;
    // Release waits up to 500 ms and surface detachment up to 2000 ms by default.
    releaseTimeoutMs = 500L;
    detachSurfaceTimeoutMs = 2000L;
    pauseAtEnd = true;
  }

}

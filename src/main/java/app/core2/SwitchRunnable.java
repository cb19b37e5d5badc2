/*
 * Runnable holding two untyped arguments that, on run, casts them by type and performs one of
 * seventeen actions. The largest, type 0, applies a playback-info update to the PlayerScreen once
 * every pending operation is acknowledged. Type 8 sends one app event through the remote service
 * under crash guards, and the rest forward an error, ad event or result to a listener or static
 * handler. Any type above 15 reports a load failure through AdLoader.
 */
package app.core2;

import android.content.Context;
import android.content.Intent;

import androidx.media3.common.Timeline;

import com.applovin.exoplayer2.m.n_2;
import com.inmobi.ads.AdMetaInfo;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAdListener;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.vungle.ads.b_2$b;

import app.bundle.PeriodId;
import app.flow.ImageSizing;
import audio.AudioEventListener;
import crashshield.CrashShieldHandler;
import kotlin.jvm.internal.Intrinsics;
import messaging.IntentCompletion;
import ondevice.OnDeviceProcessingManager;
import ondevice.RemoteServiceWrapper;
import support.Errors;
import util.Assertions;
import video.VideoEventListener;
import vungleads.AdError;
import vungleads.LoadError;
import vungleloader.AdLoader;

import java.util.Arrays;
import java.util.List;

public final class SwitchRunnable implements Runnable {
    public final int type;
    public final Object obj1;
    public final Object obj2;

    public SwitchRunnable(int type,  Object obj1, Object obj2) {
        this.type = type;
        this.obj1 = obj1;
        this.obj2 = obj2;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                PlayerScreen player = (PlayerScreen) this.obj1;
                PlayerInternal.PlaybackInfoUpdate update = (PlayerInternal.PlaybackInfoUpdate) this.obj2;
                // Acks are counted down on every update, but the update is applied only when the
                // count reaches exactly 0; for example, 2 pending with an update carrying 1 leaves
                // 1, and the update is deferred.
                player.pendingOperationAcks -= update.operationAcks;
                // A discontinuity or play-when-ready reason is kept even when the update is
                // deferred, so a later update that reaches 0 still reports it.
                boolean isLoading = update.positionDiscontinuity;
                if (isLoading) {
                    player.pendingDiscontinuityReason = update.discontinuityReason;
                    player.pendingDiscontinuity = true;

                }
                if (update.hasPlayWhenReadyChangeReason) {
                    player.pendingPlayWhenReadyChangeReason = update.playWhenReadyChangeReason;
                }
                if (player.pendingOperationAcks == 0) {
                    Timeline newTimeline = update.playbackInfo.timeline;
                    // Going from a non-empty to an empty timeline resets the masking window index
                    // to -1 and its position to 0.
                    if (!player.playbackInfo.timeline.isEmpty() && newTimeline.isEmpty()) {
                        player.maskingWindowIndex = -1;
                        player.maskingWindowPositionMs = 0L;
                    }
                    if (!newTimeline.isEmpty()) {
                        // A non-empty timeline must be a ConcatenatedTimeline with exactly one
                        // child per media source snapshot; each child replaces the timeline of the
                        // snapshot at the same index.
                        List timelines = Arrays.asList(((ConcatenatedTimeline) newTimeline).timelines);
                        Assertions.checkState(timelines.size() == player.mediaSourceHolderSnapshots.size());
                        for (int i = 0; i < timelines.size(); i++) {
                            ((PlayerScreen.MediaSourceHolderSnapshot) player.mediaSourceHolderSnapshots.get(i)).timeline = (Timeline) timelines.get(i);
                        }
                    }
                    boolean hasPendingDiscontinuity = player.pendingDiscontinuity;
                    long discontinuityWindowStartPositionUs = -9223372036854775807L;
                    boolean positionDiscontinuity = false;
                    if (hasPendingDiscontinuity) {
                        // A pending discontinuity is reported only if the period changed or the
                        // discontinuity start differs from the current position; otherwise
                        // positionDiscontinuity stays false and the window start stays
                        // -9223372036854775807L.
                        if (!update.playbackInfo.periodId.equals(player.playbackInfo.periodId) || update.playbackInfo.discontinuityStartPositionUs != player.playbackInfo.positionUs) {
                            positionDiscontinuity = true;
                        }
                        if (positionDiscontinuity) {
                            if (!newTimeline.isEmpty() && !update.playbackInfo.periodId.isAd()) {
                                ComposeItem info = update.playbackInfo;
                                PeriodId periodId = info.periodId;
                                long startPositionUs = info.discontinuityStartPositionUs;
                                newTimeline.getPeriodByUid(periodId.periodUid, player.period);
                                // Converts the period-relative start to a window position:
                                // 3,000,000 with positionInWindowUs 1,000,000 gives 4,000,000. Ads
                                // and empty timelines keep the raw start.
                                discontinuityWindowStartPositionUs = startPositionUs + player.period.positionInWindowUs;
                            } else {
                                discontinuityWindowStartPositionUs = update.playbackInfo.discontinuityStartPositionUs;
                            }
                        }
                    }
                    // pendingDiscontinuity is cleared before updatePlaybackInfo, while
                    // pendingDiscontinuityReason and pendingPlayWhenReadyChangeReason keep their
                    // values for later updates.
                    player.pendingDiscontinuity = false;
                    player.updatePlaybackInfo(update.playbackInfo, 1, player.pendingPlayWhenReadyChangeReason, false, positionDiscontinuity, player.pendingDiscontinuityReason, discontinuityWindowStartPositionUs, -1);
                }

            }
            return;
            case 1:

                ((AudioEventListener.EventDispatcher) this.obj1).listener.onAudioError((Exception) this.obj2);
                return;
            case 2:

                Errors.fail(this.obj1);
                throw null;
            case 3:
                ((VideoEventListener.EventDispatcher) this.obj1).listener.onVideoError((Exception) this.obj2);
                return;
            case 4:
                com.applovin.exoplayer2.b.g_2.a_2.d((com.applovin.exoplayer2.b.g_2.a_2) this.obj1, (Exception) this.obj2);
                return;
            case 5:
                com.applovin.exoplayer2.d.g_2.a_2.e((com.applovin.exoplayer2.d.g_2.a_2) this.obj1, (com.applovin.exoplayer2.d.g_2) this.obj2);
                return;
            case 6:
                com.applovin.exoplayer2.l.w_2.a((com.applovin.exoplayer2.l.w_2) this.obj1, (com.applovin.exoplayer2.l.w_2.b_2) this.obj2);
                return;
            case 7:
                n_2.a_2.f((n_2.a_2) this.obj1, (String) this.obj2);
                return;
            case 8:
                String applicationId = (String) this.obj1;
                com.facebook.appevents.d_2 event = (com.facebook.appevents.d_2) this.obj2;
                OnDeviceProcessingManager processingManager = OnDeviceProcessingManager.INSTANCE;
                // If either class is already marked as crashing, the event is dropped without
                // error. Any Throwable goes to handleThrowable for the class whose block raised
                // it.
                if (CrashShieldHandler.isObjectCrashing(OnDeviceProcessingManager.class)) {
                    return;
                }
                try {
                    Intrinsics.checkNotNullParameter(applicationId, "$applicationId");
                    Intrinsics.checkNotNullParameter(event, "$event");
                    RemoteServiceWrapper serviceWrapper = RemoteServiceWrapper.INSTANCE;
                    List events = ImageSizing.listOf(event);
                    if (CrashShieldHandler.isObjectCrashing(RemoteServiceWrapper.class)) {
                        return;
                    }
                    try {
                        // The single event is wrapped in a one-element list and sent as
                        // CUSTOM_APP_EVENTS for applicationId.
                        RemoteServiceWrapper.INSTANCE.sendEvents(RemoteServiceWrapper.EventType.CUSTOM_APP_EVENTS, applicationId, events);
                        return;
                    } catch (Throwable throwable) {
                        CrashShieldHandler.handleThrowable(RemoteServiceWrapper.class, throwable);
                        return;
                     }
                } catch (Throwable outerThrowable) {
                    CrashShieldHandler.handleThrowable(OnDeviceProcessingManager.class, outerThrowable);
                    return;
                 }
            case 9:
                IntentCompletion intentCompletion = (IntentCompletion) this.obj1;
                Intent intent = (Intent) this.obj2;
                // intentCompletion is dereferenced before the static complete(intent), so a null
                // obj1 still throws even though only intent is used.
                intentCompletion.getClass();
                IntentCompletion.complete(intent);
                return;
            case 10:
                com.inmobi.ads.controllers.a_2.a((Context) this.obj1, (com.inmobi.ads.controllers.a_2) this.obj2);
                return;
            case 11:
                com.inmobi.ads.controllers.b_2.a((com.inmobi.ads.controllers.b_2) this.obj1, (AdMetaInfo) this.obj2);
                return;
            case 12:
                com.inmobi.ads.controllers.d_2.y((com.inmobi.ads.controllers.d_2) this.obj1, (AdMetaInfo) this.obj2);
                return;
            case 13:
                com.inmobi.ads.controllers.e_2.p((com.inmobi.ads.controllers.e_2) this.obj1, (AdMetaInfo) this.obj2);
                return;
            case 14:

                LevelPlayNativeAd levelPlayNativeAd = (LevelPlayNativeAd) this.obj1;
                AdInfo adInfo = (AdInfo) this.obj2;
                Intrinsics.checkNotNullParameter(levelPlayNativeAd, "this$0");

                LevelPlayNativeAdListener levelPlayNativeAdListener = levelPlayNativeAd.c;
                // The click reaches a listener only when c holds one; with null, nothing happens.
                if (levelPlayNativeAdListener != null) {
                    levelPlayNativeAdListener.onAdClicked(levelPlayNativeAd, adInfo);
                }
                return;
            case 15:
                b_2$b.b((com.vungle.ads.b_2) this.obj1, (AdError) this.obj2);
                return;
            default: {
                AdLoader adLoader = (AdLoader) this.obj1;
                // Argument order is swapped: the error goes first and the loader second.
                AdLoader.notifyFailure((LoadError) this.obj2, adLoader);
            }
        }
    }
}

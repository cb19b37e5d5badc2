/*
 * Groups many unrelated callback implementations in one class and chooses behaviour by the integer
 * type fixed at construction. The bundle restoration methods rebuild media objects from keyed
 * Bundle values: colour info, live configuration, ratings, track group arrays and track selector
 * parameters. The other methods hand their argument to a static helper, throw, or raise a global
 * SDK flag. Only fromBundle_2, fromBundle and onCompleted switch on type, and every other method
 * behaves the same for all instances. Callers must build the instance with the type that matches
 * the interface they call, because an unmatched value silently takes each switch's default branch.
 */
package app.bundle;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.JsonReader;

import androidx.media3.common.ColorInfo;
import androidx.media3.common.HeartRating;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PercentageRating;
import androidx.media3.common.Player;
import androidx.media3.common.Rating;
import androidx.media3.common.StarRating;
import androidx.media3.common.ThumbRating;
import androidx.media3.common.TrackGroup;

import app.device.identity.DeviceIdProvider;

import com.airbnb.epoxy.EpoxyModel;
import com.app.enhancer.screen.anime.effects.EffectsEpoxyController;
import com.applovin.exoplayer2.h.ac_2;
import com.facebook.internal.FeatureManager;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.inmobi.media.s0_2;

import java.util.ArrayList;

import mediacodec.MediaCodecInfo;
import mediacodec.MediaCodecUtil;

import mediautil.BundleUtil;
import mediautil.ListenerSet;

import reportjson.ReportJsonTransform;

import restrictions.EventRestrictionManager;

import sdk.SdkConfig;

import shield.CrashShieldHandler;

import source.TrackGroupArray;

import store.EventStore;

import synchronization.TimeoutException;

import trackselection.DefaultTrackSelector;

/**
 * One instance can be registered wherever any of these interfaces is expected, so the type value
 * must match the role it is registered for.
 */
public final class MediaBundleCallback implements androidx.media3.common.Bundleable.Creator, ListenerSet.Event,
        MediaCodecUtil.ScoreProvider, EpoxyModel.SpanSizeOverrideCallback, com.applovin.exoplayer2.l.p_2.b_2,
        com.applovin.exoplayer2.l.h_2, com.applovin.exoplayer2.Bundleable.Creator, FeatureManager.Callback,
        EventStore.Function, ReportJsonTransform.ObjectParser, Continuation, SuccessContinuation, OnSuccessListener {

    // Selects which of the implemented callbacks this instance stands for.
    public final int type;
    /**
     * Any int is accepted without checks; a value no switch names, such as 99, runs the default
     * branch of every switching method.
     */
    public MediaBundleCallback(int type) { this.type = type; }

    @Override
    public final void accept(Object surface) {
        // An argument of any other type fails here with ClassCastException before c() runs.
        com.applovin.exoplayer2.d.g_2.a_2 consumer = (com.applovin.exoplayer2.d.g_2.a_2) surface;
        consumer.c();
    }

    @Override
    public final Object apply(Object apply) {
        // Never returns normally: it wraps the incoming Throwable as the cause of a lock-timeout
        // exception, and a non-Throwable argument fails the cast first.
        throw new TimeoutException("Timed out while trying to acquire the lock.", (Throwable) apply);
    }

    @Override
    public final int getSpanSize(int i, int i2, int i3) {
        return EffectsEpoxyController.getSpanSize(i, i2, i3);
    }

    @Override
    public final Object parse(JsonReader jsonReader) {
        return ReportJsonTransform.parseEntry(jsonReader);
    }

    @Override
    public final androidx.media3.common.Bundleable fromBundle_2(Bundle bundle) {
        // Types 3 to 5 and 7 upward are not listed, so they rebuild track selector parameters in
        // the default branch.
        switch (this.type) {
            case 0:
                // Absent integer keys read as -1 and an absent byte array reads as null, so an
                // empty bundle still yields a ColorInfo.
                return new ColorInfo(bundle.getInt(ColorInfo.keyForField(0), -1), bundle.getInt(
                            ColorInfo.keyForField(1), -1), bundle.getInt(ColorInfo.keyForField(2), -1),
                        bundle.getByteArray(ColorInfo.keyForField(3)));
            case 1:
                // Each absent long key reads as -9223372036854775807 and each absent float as
                // -3.4028235E38, so missing fields get those fixed defaults rather than zero.
                return new MediaItem.LiveConfiguration(
                        bundle.getLong(MediaItem.LiveConfiguration.keyForField(0), -9223372036854775807L),
                        bundle.getLong(MediaItem.LiveConfiguration.keyForField(1), -9223372036854775807L),
                        bundle.getLong(MediaItem.LiveConfiguration.keyForField(2), -9223372036854775807L),
                        bundle.getFloat(MediaItem.LiveConfiguration.keyForField(3), -3.4028235E38f),
                        bundle.getFloat(MediaItem.LiveConfiguration.keyForField(4), -3.4028235E38f));
            case 2:
                // Integer.toString(0, 36) is the key "0"; a missing key reads as -1 and so reaches
                // the exception below.
                int ratingType = bundle.getInt(Integer.toString(0, 36), -1);
                Rating baseRating;
                // The whole bundle goes to the chosen rating creator, which reads its own fields;
                // for example, a stored type 2 builds a StarRating.
                if (ratingType == 0) {
                    baseRating = (Rating) HeartRating.CREATOR.fromBundle_2(bundle);
                } else if (ratingType == 1) {
                    baseRating = (Rating) PercentageRating.CREATOR.fromBundle_2(bundle);
                } else if (ratingType == 2) {
                    baseRating = (Rating) StarRating.CREATOR.fromBundle_2(bundle);
                } else if (ratingType == 3) {
                    baseRating = (Rating) ThumbRating.CREATOR.fromBundle_2(bundle);
                } else {
                    // Any type outside 0 to 3, such as 4 or an absent value, stops restoration
                    // with this exception.
                    throw new IllegalArgumentException("Unknown RatingType: " + ratingType);
                }
                return baseRating;
            case 6:
                ArrayList<Parcelable> parcelableArrayList = bundle.getParcelableArrayList(Integer.toString(0, 36));
                if (parcelableArrayList == null) {
                    // An absent list gives an empty TrackGroupArray rather than null.
                    return new TrackGroupArray();
                }
                // Each stored Parcelable becomes a TrackGroup through its CREATOR and is then
                // copied into an array in list order.
                return new TrackGroupArray((TrackGroup[]) BundleUtil.fromBundleList(TrackGroup.CREATOR, parcelableArrayList)
                        .toArray(new TrackGroup[0]));
            default:
                // The builder reads its fields from the bundle before the Parameters object is
                // built from it.
                DefaultTrackSelector.Parameters.Builder adPlaybackState = new DefaultTrackSelector.Parameters.Builder(bundle);
                return new DefaultTrackSelector.Parameters(adPlaybackState);
        }
    }

    @Override
    public final com.applovin.exoplayer2.Bundleable fromBundle(Bundle bundle) {
        // Only type 11 is singled out; every other type uses the default restorer.
        switch (this.type) {
            case 11:
                return ac_2.b(bundle);
            default:
                return com.applovin.exoplayer2.j.c_2.e_2.b(bundle);
        }
    }

    @Override
    public final void onCompleted(boolean b) {
        // Each case acts on the completion flag; types 13 and 14 do something only when it is
        // true.
        switch (this.type) {
            case 13:
                if (b) {
                    // This callback only ever raises the flag and never clears it on a false
                    // result.
                    SdkConfig.prefetchingEnabled = true;
                }
                break;
            case 14:
                if (b) {
                    // Skips the work when the crash shield has already flagged the class, and
                    // routes any Throwable to the shield instead of the caller.
                    if (!CrashShieldHandler.isObjectCrashing(EventRestrictionManager.class)) {
                        try {
                            // The flag is set before loadSettings, so it stays true even if
                            // loading throws.
                            EventRestrictionManager.enabled = true;
                            EventRestrictionManager.INSTANCE.loadSettings();
                        } catch (Throwable th) {
                            CrashShieldHandler.handleThrowable(EventRestrictionManager.class, th);
                        }
                    }
                }
                break;
            default:
                // Unlike the other cases, this branch writes the flag both ways, mirroring the
                // result as true or false.
                if (b) {
                    if (!CrashShieldHandler.isObjectCrashing(DeviceIdProvider.class)) {
                        try {
                            DeviceIdProvider.firstRun.set(true);
                        } catch (Throwable th) {
                            CrashShieldHandler.handleThrowable(DeviceIdProvider.class, th);
                        }
                    }
                } else {
                    if (!CrashShieldHandler.isObjectCrashing(DeviceIdProvider.class)) {
                        try {
                            DeviceIdProvider.firstRun.set(false);
                        } catch (Throwable th) {
                            CrashShieldHandler.handleThrowable(DeviceIdProvider.class, th);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public final int getScore(Object o) {
        MediaCodecInfo codecInfo = (MediaCodecInfo) o;
        // Ranks codecs by name prefix only: a name such as "OMX.google.foo" scores 1, and any
        // other name scores 0.
        return codecInfo.name.startsWith("OMX.google") ? 1 : 0;
    }

    @Override
    public final void invoke(Object listener) {
        ((Player.Listener) listener).onSeekProcessed();
    }

    @Override
    public final void invoke(Object o, com.applovin.exoplayer2.l.m_2 listener) {
        // Both arguments pass straight to the static helper, the first cast to the type it
        // expects.
        com.applovin.exoplayer2.a.a_2.i0((com.applovin.exoplayer2.a.b_2) o, listener);
    }

    @Override
    public final void onSuccess(Object o) {
        // Forwards the app set ID result to the static helper; an argument of another type fails
        // the cast.
        s0_2.a((AppSetIdInfo) o);
    }

    @Override
    public final Task then(Object o) {
        // The response is cast but otherwise ignored; the continuation always completes with a
        // null result.
        com.google.firebase.remoteconfig.internal.a_2.a_3 response = (com.google.firebase.remoteconfig.internal.a_2.a_3) o;
        return Tasks.forResult(null);
    }

    @Override
    public final Object then(Task task) {
        // Ignores the task entirely and returns the boxed integer 403 on every call.
        return 403;
    }
}

/*
 * Packs another set of callbacks into one class, with the integer type selecting branches in
 * apply, fromBundle_2, fromBundle and onCompleted. fromBundle_2 restores request metadata, star
 * ratings or track selection overrides, and checks stored values with Assertions. fromBundle picks
 * one of seven external restorers. apply either advances a Cursor or serialises a crash report to
 * UTF-8 JSON bytes, while onCompleted raises a global flag or queues a background task. The other
 * methods do not read type.
 */
package app.bundle;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.JsonReader;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.StarRating;

import com.airbnb.epoxy.EpoxyModel;
import com.app.enhancer.screen.picker.ImagePickerController;
import com.applovin.exoplayer2.ab_2;
import com.applovin.exoplayer2.an_2;
import com.applovin.exoplayer2.ba_2;
import com.applovin.exoplayer2.h.ad_2;
import com.facebook.internal.FeatureManager;
import com.google.android.gms.tasks.OnSuccessListener;

import drm.DrmSessionManager;

import encoding.JsonEncoder;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.StringWriter;
import java.nio.charset.Charset;

import logging.AppLog;

import mediautil.Assertions;
import mediautil.ListenerSet;

import model.CrashReport;

import reportjson.ReportJsonTransform;

import sdk.SdkConfig;

import serialization.ObjectStreams;

import shield.CrashShieldHandler;

import store.EventStore;

import suggestions.EventSuggestions;

import tokens.GeneratedToken;

import trackselection.DefaultTrackSelector;

import transport.Transformer;

public final class PlayerBundleCallback implements androidx.media3.common.Bundleable.Creator, ListenerSet.Event,
        DrmSessionManager.DrmSessionReference, OnSuccessListener, EpoxyModel.SpanSizeOverrideCallback,
        com.applovin.exoplayer2.Bundleable.Creator, com.applovin.exoplayer2.l.h_2, FeatureManager.Callback,
        EventStore.Function, ReportJsonTransform.ObjectParser, Transformer, ObjectStreams.Provider {

    // Selects which of the implemented callbacks this instance stands for.
    public final int type;
    /**
     * Any int is accepted; for example, type 0 takes the default branch of every switch.
     */
    public PlayerBundleCallback(int type) { this.type = type; }

    @Override
    public final void accept(Object p0) {
        ((com.applovin.exoplayer2.d.g_2.a_2) p0).a();
    }

    @Override
    public final Object apply(Object o) {
        switch (this.type) {
            case 19:
                // Returns the boxed result of moveToNext: true when the cursor moved to a row,
                // false once it is past the last one.
                return ((Cursor) o).moveToNext();
            default:
                CrashReport report = (CrashReport) o;
                JsonEncoder encoder = ReportJsonTransform.encoder;
                StringWriter stringWriter = new StringWriter();
                try {
                    // An IOException is swallowed, so whatever was written before the failure is
                    // returned, possibly as an empty array.
                    encoder.encode(report, stringWriter);
                } catch (IOException e) {
                }
                return stringWriter.toString().getBytes(Charset.forName("UTF-8"));
        }
    }

    @Override
    public final int getSpanSize(int i, int i2, int i3) {
        return ImagePickerController.getSuggestionSpanSize(i, i2, i3);
    }

    @Override
    public final Object parse(JsonReader jsonReader) {
        return ReportJsonTransform.parseEntry(jsonReader);
    }

    @Override
    public final androidx.media3.common.Bundleable fromBundle_2(Bundle bundle) {
        // Types 1 and 2 are named; any other type restores a SelectionOverride.
        switch (this.type) {
            case 1:
                MediaItem.RequestMetadata.Builder builder = new MediaItem.RequestMetadata.Builder();
                // Each field is copied as stored, so an absent key leaves that field null.
                builder.mediaUri = (Uri) bundle.getParcelable(MediaItem.RequestMetadata.keyForField(0));
                builder.searchQuery = bundle.getString(MediaItem.RequestMetadata.keyForField(1));
                builder.extras = bundle.getBundle(MediaItem.RequestMetadata.keyForField(2));
                return new MediaItem.RequestMetadata(builder);
            case 2:
                // The stored rating type must equal 2, or the assertion rejects the bundle.
                Assertions.checkArgument(bundle.getInt(StarRating.keyForField(0), -1) == 2);
                // Max stars default to 5; a stored rating of -1, or no rating at all, builds an
                // unrated StarRating with that maximum.
                int i = bundle.getInt(StarRating.keyForField(1), 5);
                float f = bundle.getFloat(StarRating.keyForField(2), -1.0f);
                if (f == -1.0f) {
                    return new StarRating(i);
                }
                return new StarRating(i, f);
            default:
                int i2 = bundle.getInt(DefaultTrackSelector.SelectionOverride.keyForField(0), -1);
                int[] intArray = bundle.getIntArray(DefaultTrackSelector.SelectionOverride.keyForField(1));
                int i3 = bundle.getInt(DefaultTrackSelector.SelectionOverride.keyForField(2), -1);
                // Group index and type default to -1 when absent, which fails this check, so both
                // keys are required.
                Assertions.checkArgument(i2 >= 0 && i3 >= 0);
                // Throws NullPointerException when the track array is absent, before the override
                // is constructed.
                intArray.getClass();
                return new DefaultTrackSelector.SelectionOverride(i2, intArray, i3);
        }
    }

    @Override
    public final com.applovin.exoplayer2.Bundleable fromBundle(Bundle bundle) {
        // Only 9 to 12, 14 and 15 are named; 13 and any other type use the default restorer.
        switch (this.type) {
            case 9:
                return ab_2.c_2.b(bundle);
            case 10:
                return an_2.a_2.b(bundle);
            case 11:
                return com.applovin.exoplayer2.b.d_2.b(bundle);
            case 12:
                return ba_2.a_2.b(bundle);
            case 14:
                return ad_2.b(bundle);
            case 15:
                return com.applovin.exoplayer2.j.i_2.b(bundle);
            default:
                return com.applovin.exoplayer2.m.o_2.b(bundle);
        }
    }

    @Override
    public final void onCompleted(boolean z) {
        switch (this.type) {
            case 17:
                if (z) {
                    // This callback only raises the flag and never lowers it.
                    SdkConfig.appSwitchBypassEnabled = true;
                }
                break;
            default:
                if (z) {
                    if (!CrashShieldHandler.isObjectCrashing(EventSuggestions.class)) {
                        try {
                            // The task is created inside the crash shield guard, so a failure
                            // while constructing it is reported to the shield.
                            com.facebook.appevents.b_2 task = new com.facebook.appevents.b_2(3);
                            try {
                                // Exceptions from execute, such as a rejected submission, are
                                // dropped so the callback still returns normally.
                                SdkConfig.getExecutor().execute(task);
                            } catch (Exception e) {
                            }
                        } catch (Throwable th) {
                            CrashShieldHandler.handleThrowable(EventSuggestions.class, th);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public final void invoke(Object p0) {
        ((Player.Listener) p0).onRenderedFirstFrame();
    }

    @Override
    public final void onSuccess(Object o) {
        GeneratedToken token = (GeneratedToken) o;
        // Logs the token text through the shared logger; an argument of another type fails the
        // cast first.
        AppLog.logger.log("token generated " + token.getToken());
    }

    @Override
    public final ObjectInputStream provideObjectInputStream(InputStream i) {
        return ObjectStreams.open(i);
    }

    @Override
    public final void release() {
    }

}

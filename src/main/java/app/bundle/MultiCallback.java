/*
 * Bundles a set of unrelated callbacks into one class, with the integer type choosing the
 * behaviour of the switching methods. fromBundle_2 rebuilds either a timeline window or a cue
 * group from a Bundle, and fromBundle chooses among three external restorers. onCompleted does the
 * heaviest work, and only when its flag is true: it sends stored reports and, under a lock,
 * installs a default uncaught exception handler once. If the crash shield feature is on, it also
 * posts each valid instrument report file as part of a batched Graph request. The remaining
 * methods ignore type and either delegate, throw or do nothing.
 */
package app.bundle;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.JsonReader;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;

import app.core.AppHelper;
import app.core2.Command;
import app.core2.Dispatcher;

import com.applovin.exoplayer2.v_2;
import com.facebook.GraphRequest;
import com.facebook.internal.FeatureManager;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.common.collect.g0_2;
import com.unity3d.services.ads.token.INativeTokenGeneratorListener;
import com.unity3d.services.ads.token.InMemoryTokenStorage;

import crash.CrashHandler;

import drm.DrmEventListener;

import instrument.InstrumentReport;
import instrument.ReportCallback;
import instrument.ReportFileFilter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import mediautil.BundleUtil;
import mediautil.Consumer;
import mediautil.ListenerSet;

import org.json.JSONException;
import org.json.JSONObject;

import reportjson.ReportJsonTransform;

import reports.ReportFiles;

import sdk.RequestBatch;
import sdk.RequestTask;
import sdk.SdkConfig;
import sdk.UserSettings;

import settings.SettingsResult;

import shield.CrashShieldHandler;

import store.EventStore;

import synchronization.TimeoutException;

import text.Cue;
import text.CueGroup;

import versions.LibraryVersion;

public final class MultiCallback implements androidx.media3.common.Bundleable.Creator, ListenerSet.Event, Consumer,
        TabLayoutMediator.TabConfigurationStrategy, com.applovin.exoplayer2.Bundleable.Creator,
        FeatureManager.Callback, EventStore.Function, LibraryVersion.Extractor, ReportJsonTransform.ObjectParser,
        SuccessContinuation, INativeTokenGeneratorListener {

    // Selects which of the implemented callbacks this instance stands for.
    public final int type;
    /**
     * There is no validation; a type not named in any switch, such as 0, uses each default branch.
     */
    public MultiCallback(int type) { this.type = type; }

    /**
     * Leaves every tab unchanged: no text, icon or state is set for any position.
     */
    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
    }

    @Override
    public final void accept(Object surface) {
        DrmEventListener.EventDispatcher typeToken = (DrmEventListener.EventDispatcher) surface;
        // An argument of the wrong type fails the cast before drmKeysRestored is reported.
        typeToken.drmKeysRestored();
    }

    @Override
    public final Object apply(Object error) {
        // Always throws, wrapping the argument as the cause of a database-open timeout.
        throw new TimeoutException("Timed out while trying to open db.", (Throwable) error);
    }

    @Override
    public final Object parse(JsonReader adapter) {
        return ReportJsonTransform.parseItem(adapter);
    }

    @Override
    public final String getMinSdkVersion(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // Reports the declared minimum SDK as decimal text, so 21 becomes "21", and returns an
        // empty string when no application info is available.
        return applicationInfo != null ? String.valueOf(applicationInfo.minSdkVersion) : "";
    }

    @Override
    public final androidx.media3.common.Bundleable fromBundle_2(Bundle bundle) {
        // Type 2 rebuilds a Timeline.Window; every other type rebuilds a CueGroup.
        switch (this.type) {
            case 2:
                // The media item and the live configuration are stored as nested bundles; when one
                // is absent its field is left null instead of failing.
                Bundle metadata = bundle.getBundle(Timeline.Window.keyForField(1));
                MediaItem mediaMetadata = (MediaItem) (metadata == null ? null : MediaItem.CREATOR.fromBundle_2(metadata));
                long presentationStartTimeMs = bundle.getLong(Timeline.Window.keyForField(2), -9223372036854775807L);
                long windowStartTimeMs = bundle.getLong(Timeline.Window.keyForField(3), -9223372036854775807L);
                long elapsedRealtimeEpochOffsetMs = bundle.getLong(Timeline.Window.keyForField(4), -9223372036854775807L);
                boolean isSeekable = bundle.getBoolean(Timeline.Window.keyForField(5), false);
                boolean isDynamic = bundle.getBoolean(Timeline.Window.keyForField(6), false);
                Bundle error = bundle.getBundle(Timeline.Window.keyForField(7));
                MediaItem.LiveConfiguration playbackError = (MediaItem.LiveConfiguration) (error == null ? null
                        : MediaItem.LiveConfiguration.CREATOR.fromBundle_2(error));
                boolean isPlaceholder = bundle.getBoolean(Timeline.Window.keyForField(8), false);
                // These position and index fields default to 0 when absent, unlike the time fields
                // above, which default to -9223372036854775807.
                long bufferedDurationMs = bundle.getLong(Timeline.Window.keyForField(9), 0L);
                long durationUs = bundle.getLong(Timeline.Window.keyForField(10), -9223372036854775807L);
                int currentWindowIndex = bundle.getInt(Timeline.Window.keyForField(11), 0);
                int currentPeriodIndex = bundle.getInt(Timeline.Window.keyForField(12), 0);
                long currentPositionMs = bundle.getLong(Timeline.Window.keyForField(13), 0L);
                Timeline.Window window = new Timeline.Window();
                // The window always receives FAKE_WINDOW_UID and a null third argument, since
                // neither is read from the bundle.
                window.set(Timeline.Window.FAKE_WINDOW_UID, mediaMetadata, null, presentationStartTimeMs,
                        windowStartTimeMs, elapsedRealtimeEpochOffsetMs, isSeekable, isDynamic, playbackError,
                        bufferedDurationMs, durationUs, currentWindowIndex, currentPeriodIndex, currentPositionMs);
                // The placeholder flag is not a parameter of set, so it is assigned afterwards.
                window.isPlaceholder = isPlaceholder;
                return window;
            default:
                ArrayList<Parcelable> parcelableArrayList = bundle.getParcelableArrayList(Integer.toString(0, 36));
                // Key "0" holds the cue list; when it is absent, g0_2.g is used in place of a
                // converted list.
                return new CueGroup(parcelableArrayList == null ? g0_2.g
                        : BundleUtil.fromBundleList(Cue.CREATOR, parcelableArrayList));
        }
    }

    @Override
    public final com.applovin.exoplayer2.Bundleable fromBundle(Bundle bundle) {
        // Types 7 and 8 have their own restorers; every other type falls to v_2.
        switch (this.type) {
            case 7:
                return com.applovin.exoplayer2.h.a.a_2.b(bundle);
            case 8:
                return com.applovin.exoplayer2.i.a_2.b(bundle);
            default:
                return v_2.b(bundle);
        }
    }

    @Override
    public final void onCompleted(boolean z) {
        // A false result leaves everything untouched.
        if (z) {
            // Holding CrashHandler.lock makes the null check and the install atomic, so concurrent
            // completions install at most one handler.
            synchronized (CrashHandler.lock) {
                if (UserSettings.getAutoLogAppEventsEnabled()) {
                    CrashHandler.ReportSender.sendStoredReports();
                }
                if (CrashHandler.instance == null) {
                    // The previous default handler is passed to the new one before it is replaced.
                    Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
                    CrashHandler.instance = new CrashHandler(previous);
                    Thread.setDefaultUncaughtExceptionHandler(CrashHandler.instance);
                }
            }
            if (FeatureManager.isEnabled(FeatureManager.Feature.CrashShield)) {
                // This flag is raised only while the crash shield feature reports enabled.
                AppHelper.crashShieldEnabled = true;
                if (UserSettings.getAutoLogAppEventsEnabled() && !com.facebook.internal.f0.x()) {
                    File appCacheDirectory = ReportFiles.getReportDir();
                    // A missing directory gives an empty array here, and a null listing is
                    // replaced just below, so the loop always sees a non-null array.
                    File[] crashReportFiles = (appCacheDirectory == null ? new File[0] : appCacheDirectory.listFiles(new ReportFileFilter()));
                    if (crashReportFiles == null) {
                        crashReportFiles = new File[0];
                    }
                    ArrayList<GraphRequest> requests = new ArrayList<>();
                    int index = 0;
                    int length = crashReportFiles.length;
                    // Walks each report file once; next is computed first and assigned at the end
                    // of each pass.
                    while (index < length) {
                        int next = index + 1;
                        File file = crashReportFiles[index];
                        InstrumentReport report = new InstrumentReport(file);
                        // A file that does not form a valid report produces no request.
                        if (report.isValid()) {
                            JSONObject params = new JSONObject();
                            try {
                                params.put("crash_shield", report.toString());
                                Object[] crashReportPath = new Object[1];
                                crashReportPath[0] = SdkConfig.getApplicationId();
                                // Builds the path from the application ID, so ID 123 gives
                                // "123/instruments".
                                String graphPath = String.format("%s/instruments", Arrays.copyOf(crashReportPath, 1));
                                // Each request is posted with a ReportCallback bound to the report
                                // it was built from.
                                requests.add(GraphRequest.Companion.newPostRequest(null, graphPath, params, new ReportCallback(report)));
                            } catch (JSONException e) {
                            }
                        }
                        index = next;
                    }
                    // No batch is created or run when no valid report was found; otherwise g0_2.c
                    // is applied to the batch before it runs on the SDK executor.
                    if (!requests.isEmpty()) {
                        RequestBatch batch = new RequestBatch(requests);
                        com.facebook.internal.g0_2.c(batch);
                        new RequestTask(batch).executeOnExecutor(SdkConfig.getExecutor(), new Void[0]);
                    }
                }
                // Enabled only after any report requests are queued, and only when the crash
                // shield feature is on.
                CrashShieldHandler.enabled = true;
            }
            // The returned boolean is discarded, so this line changes nothing within this method.
            FeatureManager.isEnabled(FeatureManager.Feature.ThreadCheck);
        }
    }

    @Override
    public final void invoke(Object player) {
        Player.Listener listener = (Player.Listener) player;
        // The error passed to the listener is a Command built with 2, this Dispatcher created with
        // 1, and code 1003.
        Dispatcher currentTabMode = new Dispatcher(1);
        Command onSetCurrentTabModePanelMode = new Command(2, currentTabMode, 1003);
        listener.onPlayerError(onSetCurrentTabModePanelMode);
    }

    @Override
    public final void onReady(String p0) {
        // Hands the generated token to the in-memory storage helper.
        InMemoryTokenStorage.a(p0);
    }

    @Override
    public final Task then(Object o) {
        // The settings result is cast but otherwise ignored; the continuation always completes
        // with null.
        SettingsResult result = (SettingsResult) o;
        return Tasks.forResult(null);
    }
}

/*
 * Dispatches callbacks from many unrelated interfaces to one target object, whose type each method
 * casts to: activity results, LiveData observers, listener sets, storage and task callbacks, web
 * bridge messages, ad impressions and task continuations. The kind field chooses the branch only
 * in onActivityResult, invoke and then; every other method ignores it. The handled work includes
 * forwarding picked images to a view model, closing the picker, grouping cursor rows into a map,
 * and wiring a remote log sink to a timer. It also turns a registration Bundle into a token or an
 * IOException. A target of the wrong type for the method called fails with ClassCastException.
 */
package app.core2;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import app.adrender.AdRenderer;
import app.analytics.ConfigSource;
import app.analytics.ConfigValue;
import app.crashevents.DelayedTimer;
import app.crashevents.SessionClock;
import app.crashevents.TimerRecord;
import app.crashlog.RemoteLogRecord;
import app.crashlog.RemoteLogSink;
import app.crashsource.SessionListener;
import app.deferred.TaskHost;
import app.deferred.TaskResult;
import app.dialog.ExitDialogFragment;
import app.imagepick.ImagePickScreen;
import app.impression.ProgressHost;
import app.mediautil.ListenerRegistry;
import app.permission.PermissionScreen;
import app.reports.UploadResult;
import app.storage.PairIndex;
import app.storage.StorageJob;
import app.transport.ServiceHost;
import app.util.AppState;
import app.util.BooleanUtils;
import app.util.ScreenController;
import app.webbridge.JsBridgeHost;
import app.webbridge.JsInvocation;
import app.webreply.JsCallback;

import com.app.enhancer.screen.picker.ImagePickerActivity;
import com.applovin.exoplayer2.l.p_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.unity3d.services.core.webview.bridge.WebViewBridgeInterface;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

public final class ForwardingCallback implements ListenerRegistry.Listener, ActivityResultCallback, Observer, p_2.a_2, ServiceHost.ServiceHostCallback, PairIndex.Callback, TaskHost.TaskCallback, Continuation, JsBridgeHost.JsBridgeListener, ProgressHost.ProgressListener {

    /**
     * Read by onActivityResult (2, 4, other), invoke (0, 1, other) and then (11, other). For
     * example, kind 11 reaching onActivityResult takes the image picker branch.
     */
    public final int kind;
    public final Object target;

    public ForwardingCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object value) {
        switch (kind) {
            case 2:
                {
                    ImagePickScreen screen = (ImagePickScreen) target;
                    ActivityResult result = (ActivityResult) value;
                    // -1 is Activity.RESULT_OK; any other code, including a cancel, reports
                    // onPickCancelled.
                    if (result.getResultCode() == -1) {
                        Intent sampleIntent = result.getData();
                        if (sampleIntent != null) {
                            sampleIntent.getBooleanExtra("ARG_IS_SAMPLE_IMAGE", false);
                        }
                        Intent resultIntent = result.getData();
                        if (resultIntent != null) {
                            Uri data = resultIntent.getData();
                            // A RESULT_OK with no Intent or no Uri reaches neither onImagePicked
                            // nor onPickCancelled.
                            if (data != null) {
                                screen.getViewModel().onImagePicked(data);
                            }
                        }
                    } else {
                        screen.getViewModel().onPickCancelled();
                    }
                    return;
                }
            case 4:
                {
                    PermissionScreen screen = (PermissionScreen) target;
                    ((ScreenController) screen.controller.getValue()).reload();
                    return;
                }
            default:
                {
                    Activity activity = (ImagePickerActivity) target;
                    ActivityResult result = (ActivityResult) value;
                    if (result.getResultCode() == -1) {
                        Intent data = result.getData();
                        // Finishes only when the result is RESULT_OK, an Intent came back and its
                        // extra_close extra is true; a missing extra defaults to false.
                        if (BooleanUtils.isTrue(data != null ? Boolean.valueOf(data.getBooleanExtra("extra_close", false)) : null)) {
                            activity.finish();
                        }
                    }
                    return;
                }
        }
    }

    /**
     * Groups cursor rows by the long in column 0, adding an entry built from columns 1 and 2 to a
     * per-id set in the target map. The set is created the first time an id appears. For example,
     * rows (5,a,b), (5,c,d) and (7,e,f) leave 5 mapped to a set built from both of its rows and 7
     * to a set built from one. The cursor is read from its current position to the end and is not
     * closed here. Ids are boxed to Long keys.
     */
    @Override
    public final Object apply(Object value) {
        Map entriesById = (Map) target;
        Cursor cursor = (Cursor) value;
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            Set entries = (Set) entriesById.get(id);
            if (entries == null) {
                entries = new HashSet<>();
                entriesById.put(id, entries);
            }
            entries.add(new PairIndex.Entry(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }

    @Override
    public final void onResult(TaskResult result) {
        RemoteLogSink sink = (RemoteLogSink) target;
        ConfigSource source = (ConfigSource) result.get();
        SessionClock clock = new SessionClock(source);
        RemoteLogRecord logRecord = new RemoteLogRecord();
        ConfigValue registration = source.register("clx", logRecord);
        // falls back to "crash" when "clx" could not be registered
        if ((registration == null ? source.register("crash", logRecord) : registration) != null) {
            TimerRecord timerRecord = new TimerRecord();
            DelayedTimer timer = new DelayedTimer(clock, TimeUnit.MILLISECONDS);
            // The sink's listeners are walked and its timer fields assigned while holding the
            // sink's monitor, so code that also synchronizes on the sink sees both updates
            // together. After the loop, timerRecord.listener holds the last listener the iterator
            // returned, or keeps its default when the set is empty.
            synchronized (sink) {
                Iterator iterator = sink.listeners.iterator();
                while (iterator.hasNext()) {
                    timerRecord.listener = (SessionListener) iterator.next();
                }
                // The same timerRecord and timer objects end up shared by logRecord and the sink.
                logRecord.timerRecord = timerRecord;
                logRecord.timer = timer;
                sink.timerRecord = timerRecord;
                sink.timer = timer;
            }
        }
    }

    @Override
    public final void onMessage(WebView view, JsInvocation invocation, Uri sourceOrigin, boolean isMainFrame, JsCallback callback) throws JSONException {
        ((WebViewBridgeInterface) target).onHandleInvocation(view, invocation, sourceOrigin, isMainFrame, callback);
    }

    @Override
    public final Object execute() {
        return ((StorageJob) target).perform();
    }

    @Override
    public final void onChanged(Object value) {
        ExitDialogFragment fragment = (ExitDialogFragment) target;
        Boolean failed = (Boolean) value;
        // A null value would throw on unboxing. A true value hides the ad container and writes
        // FALSE back to the shared AppState.adLoadFailed.
        if (failed) {
            fragment.getBinding().adContainer.setVisibility(View.GONE);
            AppState.adLoadFailed.setValue(Boolean.FALSE);
        }
    }

    @Override
    public final void invoke(Object listener) {
        switch (kind) {
            case 0:
                {
                    PlaybackState state = (PlaybackState) target;
                    ((androidx.media3.common.p_2.c_2) listener).I(state.playbackError);
                    return;
                }
            case 1:
                {
                    PlayerScreen.PlayerCallback callback = (PlayerScreen.PlayerCallback) target;
                    ((androidx.media3.common.p_2.c_2) listener).B(callback.player.metadata);
                    return;
                }
            default:
                // Any kind other than 0 or 1 passes both the target and the listener to a static
                // helper instead of calling the listener directly.
                com.applovin.exoplayer2.a.a_2.h((com.applovin.exoplayer2.a.b_2.a_2) target,
                        (com.applovin.exoplayer2.a.b_2) listener);
                return;
        }
    }

    @Override
    public final void onImpression(View view) {
        AdRenderer.recordImpression((com.vungle.ads.a_2) target, view);
    }

    @Override
    public final Object then(Task task) throws IOException {
        switch (kind) {
            case 11:
                {
                    boolean succeeded;
                    // Kind 11 returns Boolean true when the upload task succeeded, after trying to
                    // delete the result's file; whether the deletion worked does not change the
                    // returned value.
                    if (task.isSuccessful()) {
                        UploadResult result = (UploadResult) task.getResult();
                        result.getReport();
                        File file = result.getFile();
                        if (file.delete()) {
                            file.getPath();
                        } else {
                            file.getPath();
                        }
                        succeeded = true;
                    } else {
                        task.getException();
                        succeeded = false;
                    }
                    return succeeded;
                }
            default:
                {
                    // getResult(IOException.class) rethrows an IOException that the task failed
                    // with. A null Bundle is treated as the service being unavailable.
                    BaseBundle result = (Bundle) task.getResult(IOException.class);
                    if (result == null) {
                        throw new IOException("SERVICE_NOT_AVAILABLE");
                    }
                    // Resolution order: registration_id, then unregistered, is returned as the
                    // token. Otherwise an error of RST becomes INSTANCE_ID_RESET, any other error
                    // is thrown with its own text, and no error at all gives
                    // SERVICE_NOT_AVAILABLE. For example, a Bundle holding only an error key of
                    // RST throws INSTANCE_ID_RESET.
                    String token = result.getString("registration_id");
                    if (token == null) {
                        token = result.getString("unregistered");
                        if (token == null) {
                            String error = result.getString("error");
                            if ("RST".equals(error)) {
                                throw new IOException("INSTANCE_ID_RESET");
                            }
                            if (error != null) {
                                throw new IOException(error);
                            }
                            result.toString();
                            new Throwable();
                            throw new IOException("SERVICE_NOT_AVAILABLE");
                        }
                    }
                    return token;
                }
        }
    }

}

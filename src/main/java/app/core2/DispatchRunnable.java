/*
 * Runs one deferred action chosen by type, with target and arg cast to the types that action
 * expects. Cases 0 to 8 contain their own logic: delivering a player message, relaying an error,
 * applying a seek index to a progressive period, forwarding decoder stats, saving an install ping
 * time, completing a task from a callable, storing a memory reading and dispatching a metric.
 * Cases 9 to 12 and the default only forward target and arg to static methods. Nothing in the
 * class decides which thread run executes on.
 */
package app.core2;

import android.content.Context;
import android.content.SharedPreferences;

import com.applovin.exoplayer2.m.n_2;
import com.facebook.GraphRequest;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.perf.util.Timer;
import com.google.firebase.perf.v1.AndroidMemoryReading;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.controllers.a_2$e;
import com.inmobi.media.c7_2;
import com.inmobi.media.p5_2;
import com.inmobi.media.w9_2;

import errors.ErrorReporter;

import events.EventPayloads;

import extractor.SeekIndex;

import gauges.MemoryCollector;

import helpers.Ids;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

import safety.CrashGuard;

import sdk.FacebookCore;
import sdk.FacebookError;

import source.ProgressivePeriod;
import source.ProgressiveSource;

import stats.StatsListener;

import tasks.ResultCall;

import transport.MetricDispatcher;
import transport.PendingMetric;

import util.MediaLog;

/** Runnable that performs one of several deferred actions, chosen by its type. */
public final class DispatchRunnable implements Runnable {

  /**
   * Values 0 through 12 pick a specific action; any other value falls to the default branch.
   */
  public final int type;
  /**
   * Target and arg have no fixed class; a mismatch with what the chosen case casts to throws
   * ClassCastException in run.
   */
  public final Object target;
  public final Object arg;

  public DispatchRunnable(int type, Object target, Object arg) {
    this.type = type;
    this.target = target;
    this.arg = arg;
  }

  @Override
  public final void run() {
    int i = this.type;
    switch (i) {
      case 0:
        PlayerCore core = (PlayerCore) this.target;
        PendingMessage message = (PendingMessage) arg;
        core.getClass();
        try {
          synchronized (message) {
          }
          try {
            // The message is marked processed in the finally block, so it is marked even when
            // handling throws; a PlayerException is then logged and rethrown wrapped in a
            // RuntimeException.
            message.target.handleMessage(message.type, message.payload);
          } finally {
            message.markProcessed(true);
          }
        } catch (PlayerException e) {
          MediaLog.error("Unexpected error delivering message on external thread.", e);
          throw new RuntimeException(e);
        }
        break;
      case 1:
        ErrorReporter.Relay relay = (ErrorReporter.Relay) this.target;
        Exception error = (Exception) this.arg;
        ErrorReporter reporter = relay.reporter;
        reporter.reportError(error);
        break;
      case 2:
        final ProgressivePeriod period = (ProgressivePeriod) this.target;
        final SeekIndex index = (SeekIndex) this.arg;
        // -9223372036854775807L stands for an unknown time
        period.seekIndex =
            period.streamHeaders == null ? index : new SeekIndex.Unseekable(-9223372036854775807L);
        // The duration, the live flag and the seekable flag passed on below all come from the
        // extracted index, even when the stored index is the unseekable one.
        period.durationUs = index.getDurationUs();
        // Live means the length is not known and the index reports the unknown duration; a live
        // period gets data type 7, any other gets 1.
        period.isLive = !period.lengthKnown && index.getDurationUs() == -9223372036854775807L;
        period.dataType = period.isLive ? 7 : 1;
        ProgressivePeriod.Listener listener = period.listener;
        final long durationUs = period.durationUs;
        final boolean seekable = index.isSeekable();
        final boolean isLive = period.isLive;
        ((ProgressiveSource) listener).onSourceInfoRefreshed(durationUs, seekable, isLive);
        // Preparation is finished only while the period is not yet marked prepared; otherwise only
        // the source info above is refreshed.
        if (!period.prepared) {
          period.finishPrepare();
        }
        break;
      case 3:
        StatsListener.Dispatcher dispatcher = (StatsListener.Dispatcher) this.target;
        DecoderStats stats = (DecoderStats) this.arg;
        dispatcher.getClass();
        synchronized (stats) {
        }
        StatsListener statsListener = dispatcher.listener;
        statsListener.onDecoderStats(stats);
        break;
      case 4:
        n_2.a_2.a((n_2.a_2) this.target, (Exception) this.arg);
        break;
      case 5:
        Context context = (Context) this.target;
        String applicationId = (String) this.arg;

        FacebookCore facebookCore = FacebookCore.INSTANCE;
        // All work is skipped while the crash guard reports this core as crashing; any throwable
        // escaping the inner block goes to the guard.
        if (!CrashGuard.isCrashing(facebookCore)) {
          try {
            try {
              com.facebook.internal.a_2 identifiers = com.facebook.internal.a_2.a_3.a(context);
              SharedPreferences preferences =
                  context.getSharedPreferences("com.facebook.sdk.attributionTracking", 0);
              String pingKey = "ping" + applicationId;
              // A stored 0 means no ping time has been saved yet for this application id.
              long lastPing = preferences.getLong(pingKey, 0L);
              JSONObject payload;
              try {
                payload =
                    EventPayloads.build(
                        EventPayloads.ActivityType.MOBILE_INSTALL_EVENT,
                        identifiers,
                        Ids.deviceId(context),
                        FacebookCore.isEventUsageLimited(context),
                        context);
              } catch (JSONException e) {
                // A JSON failure is rethrown as a FacebookError, which the surrounding catch of
                // Exception then drops.
                throw new FacebookError("An error occurred while publishing install.", e);
              }
              // Builds the path "<applicationId>/activities", so id 123 gives "123/activities".
              String path = String.format("%s/activities", Arrays.copyOf(new Object[] {applicationId}, 1));
              GraphRequest request = GraphRequest.c_2.h(null, path, payload, null);
              // The current time is saved under the ping key only when no earlier time was stored
              // and the value read from the request is null; otherwise preferences are left alone,
              // so a later run goes through the same steps again.
              if (lastPing == 0L && request.c().c == null) {
                SharedPreferences.Editor editor = preferences.edit();
                editor.putLong(pingKey, System.currentTimeMillis());
                editor.apply();
              }
            } catch (Exception e) {
              // failures here are ignored
            }
          } catch (Throwable t) {
            CrashGuard.handle(facebookCore, t);
          }
        }
        break;
      case 6:
        ResultCall call = (ResultCall) target;
        TaskCompletionSource completion = (TaskCompletionSource) arg;
        call.getClass();
        try {

          // The task completes with the returned value, which may be null, or fails with any
          // Exception thrown by call; Errors are not caught.
          Object obj = call.call();
          completion.setResult(obj);

        } catch (Exception e) {
          completion.setException(e);
        }
        break;
      case 7:
        MemoryCollector collector = (MemoryCollector) target;
        Timer timer = (Timer) arg;

        AndroidMemoryReading reading = collector.readMemory(timer);
        // A null reading is dropped rather than added to the list.
        if (reading != null) {
          collector.readings.add(reading);
        }
        break;
      case 8:
        MetricDispatcher metricDispatcher = (MetricDispatcher) target;
        PendingMetric pending = (PendingMetric) arg;
        metricDispatcher.getClass();
        // Only the metric and app state are taken from the pending entry.
        metricDispatcher.dispatch(pending.metric, pending.appState);
        break;
      case 9:
        a_2$e.a((c7_2) this.target, (com.inmobi.ads.controllers.a_2) this.arg);
        break;
      case 10:
        com.inmobi.ads.controllers.b_2.b(
            (com.inmobi.ads.controllers.b_2) this.target, (AdMetaInfo) this.arg);
        break;
      case 11:
        com.inmobi.ads.controllers.e_2.s(
            (com.inmobi.ads.controllers.e_2) this.target, (InMobiAdRequestStatus) this.arg);
        break;
      case 12:
        p5_2.c((p5_2) this.target, (String) this.arg);
        break;
      default:
        w9_2.a((w9_2) this.target, (String) this.arg);
        break;
    }
  }
}

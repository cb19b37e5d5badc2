/*
 * Runnable that holds three untyped arguments and, on run, casts them by type and performs one of
 * eleven actions. These forward a media period queue update or a video format change, call static
 * handlers, run a settings and app-event start-up sequence for the Facebook SDK, or report a call
 * failure. Each argument must have the type its case casts it to, or run throws
 * ClassCastException. Any type above 9 takes the default branch.
 */
package app.core2;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.view.View;

import androidx.media3.common.Format;

import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;
import com.applovin.mediation.adapters.BigoAdsMediationAdapter;
import com.facebook.internal.n_2;
import com.facebook.internal.p_2;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.inmobi.media.p5_2;
import com.inmobi.media.rb_2;
import com.inmobi.media.v1_2;
import com.inmobi.unifiedId.InMobiUnifiedIdInterface;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import analytics.ActivityLifecycleTracker;
import analytics.AutomaticAnalyticsLogger;
import crashshield.CrashShieldHandler;
import facebook.FacebookException;
import facebook.FacebookSdk;
import facebook.UserSettingsManager;
import http.CallCallback;
import http.MainThreadCalls;
import jobrunner.JobRunner;
import jobs.Job;
import jobs.JobInfo;
import kotlin.jvm.internal.Intrinsics;
import messaging.IntentProcessingService;
import ondevice.InstallEventTask;
import ondevice.OnDeviceProcessingManager;
import video.VideoEventListener;

import org.json.JSONException;
import org.json.JSONObject;

public final class MultiArgRunnable implements Runnable {
    public final int type;

    public final Object obj1;
    public final Object obj2;
    public final Object obj3;

    public MultiArgRunnable( Object obj1, Object obj2, Object obj3,int type) {
        this.type = type;
        this.obj1 = obj1;
        this.obj2 = obj2;
        this.obj3 = obj3;

    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:



                MediaPeriodQueue queue = (MediaPeriodQueue) this.obj1;
                com.google.common.collect.s_2.a_2 builder = (com.google.common.collect.s_2.a_2) this.obj2;
                source.MediaSource.MediaPeriodId readingPeriodId = (source.MediaSource.MediaPeriodId) this.obj3;


                // Passes the result of builder.e() with the reading period id to the queue's
                // analytics collector.
                queue.analyticsCollector.updateMediaPeriodQueueInfo(builder.e(), readingPeriodId);
                return;
            case 1:
                VideoEventListener.EventDispatcher dispatcher = (VideoEventListener.EventDispatcher)this.obj1;
                Format inputFormat = (Format)this.obj2;
                AnimeResultViewModel evaluation = (AnimeResultViewModel)this.obj3;
                // obj3 becomes the second argument of onVideoInputFormatChanged.
                dispatcher.listener.onVideoInputFormatChanged(inputFormat,evaluation);
                return;
            case 2:
                com.applovin.exoplayer2.d.g_2.a_2.a((com.applovin.exoplayer2.d.g_2.a_2) this.obj1, (com.applovin.exoplayer2.d.g_2) this.obj2, (Exception) this.obj3);
                return;
            case 3:
                BigoAdsMediationAdapter.h((BigoAdsMediationAdapter) this.obj1, (String) this.obj2, (MaxInterstitialAdapterListener) this.obj3);
                return;
            case 4:
                // Runs the SDK start-up steps in order: refresh the cached app settings, store
                // gatekeepers, start automatic event logging when allowed, then record whether
                // settings for this app id are present.
                Context context = (Context) this.obj1;
                String settingsKey = (String) this.obj2;
                String applicationId = (String) this.obj3;
                p_2 settingsManager = p_2.a;


                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(settingsKey, "$settingsKey");
                Intrinsics.checkNotNullParameter(applicationId, "$applicationId");
                // Mode 0 opens the preferences as private to the app.
                SharedPreferences sharedPreferences = context.getSharedPreferences("com.facebook.internal.preferences.APP_SETTINGS", 0);
                // A missing key yields null here.
                String string = sharedPreferences.getString(settingsKey, null);
                com.facebook.internal.o_2 cachedSettings = null;
                // When f0.z(string) is false, the string must be non-null or IllegalStateException
                // is thrown; a JSON parse failure leaves cachedSettings null, and the run
                // continues.
                if (!com.facebook.internal.f0.z(string)) {
                    if (string == null) {
                        throw new IllegalStateException("Required value was null.".toString());
                    }
                    JSONObject jSONObject = null;
                    try {
                        jSONObject = new JSONObject(string);
                    } catch (JSONException unused) {
                        com.facebook.internal.f0 utility = com.facebook.internal.f0.a;
                        FacebookSdk sdk = FacebookSdk.INSTANCE;
                    }
                    if (jSONObject != null) {
                        cachedSettings = p_2.d(applicationId, jSONObject);
                    }
                }
                // Fresh settings from p_2.a() overwrite the entry under settingsKey whether or not
                // a cached value existed.
                JSONObject settingsResponse = p_2.a();
                p_2.d(applicationId, settingsResponse);
                sharedPreferences.edit().putString(settingsKey, settingsResponse.toString()).apply();
                // p_2.f is only ever set to true here, and only when the cached settings had a
                // non-empty j.
                if (cachedSettings != null) {
                    String settingsValue = cachedSettings.j;
                    if (!p_2.f && settingsValue != null && settingsValue.length() > 0) {
                        p_2.f = true;
                    }
                }
                n_2 gatekeeperManager = n_2.a;
                JSONObject gatekeepers = n_2.a();
                Context sdkContext = FacebookSdk.getApplicationContext();
                String gatekeeperKey = com.mbridge.msdk.video.signal.communication.a_2.e(new Object[]{applicationId}, 1,
                        "com.facebook.internal.APP_GATEKEEPERS.%s", "java.lang.String.format(format, *args)");
                sdkContext.getSharedPreferences("com.facebook.internal.preferences.APP_GATEKEEPERS", 0).edit().putString(gatekeeperKey, gatekeepers.toString()).apply();
                n_2.d(applicationId, gatekeepers);
                AutomaticAnalyticsLogger analyticsLogger = AutomaticAnalyticsLogger.INSTANCE;


                Context loggerContext = FacebookSdk.getApplicationContext();
                String appId = FacebookSdk.getApplicationId();
                // Automatic logging starts only when auto-logging is enabled and the SDK context
                // is an Application; otherwise the whole block is skipped.
                if (UserSettingsManager.getAutoLogAppEventsEnabled()) {
                    if ((loggerContext instanceof Application)) {


                        Application app = (Application) loggerContext;
                        ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = com.facebook.appevents.l_2.c;
                        // Throwing here leaves run early, so the final status update below is also
                        // skipped.
                        if (!FacebookSdk.isInitialized()) {
                            throw new FacebookException("The Facebook sdk must be initialized before calling activateApp");
                        }
                        com.facebook.appevents.c_2 userIdStore = com.facebook.appevents.c_2.a;
                        // When c_2.d is false, l_2.a_2.d() is called if l_2.b() returns null; the
                        // executor from l_2.b() must then be non-null, or IllegalStateException is
                        // thrown.
                        if (!com.facebook.appevents.c_2.d) {
                            if (com.facebook.appevents.l_2.b() == null) {
                                com.facebook.appevents.l_2.a_2.d();
                            }
                            Executor executor = com.facebook.appevents.l_2.b();
                            if (executor == null) {
                                throw new IllegalStateException("Required value was null.".toString());
                            }
                            // b_2(0) runs on that executor, not on this thread.
                            executor.execute(new com.facebook.appevents.b_2(0));
                        }
                        com.facebook.appevents.t_2 userDataStore = com.facebook.appevents.t_2.a;



                        // Each guarded block is skipped if CrashShieldHandler already marks its
                        // class as crashing, and any Throwable it raises goes to handleThrowable
                        // instead of escaping run.
                        if (!CrashShieldHandler.isObjectCrashing(com.facebook.appevents.t_2.class)) {
                            try {
                                if (!com.facebook.appevents.t_2.c.get()) {
                                    com.facebook.appevents.t_2.a.b();
                                }
                            } catch (Throwable throwable) {
                                CrashShieldHandler.handleThrowable(com.facebook.appevents.t_2.class, throwable);
                            }
                        }
                        FacebookSdk sdkInstance = FacebookSdk.INSTANCE;
                        if (!CrashShieldHandler.isObjectCrashing(FacebookSdk.class)) {
                            try {
                                Context applicationContext = app.getApplicationContext();
                                // DispatchRunnable type 5 is submitted with the application
                                // context and app id; the on-device install task is submitted only
                                // if both the feature check and isOnDeviceProcessingEnabled pass.
                                FacebookSdk.getExecutor().execute(new DispatchRunnable(5, applicationContext, appId));
                                com.facebook.internal.l_2 featureManager = com.facebook.internal.l_2.a;
                                if (com.facebook.internal.l_2.c(com.facebook.internal.l_2.b_2.OnDeviceEventProcessing) && OnDeviceProcessingManager.isOnDeviceProcessingEnabled()) {
                                    if (!CrashShieldHandler.isObjectCrashing(OnDeviceProcessingManager.class)) {
                                        try {
                                            Context processingContext = FacebookSdk.getApplicationContext();
                                            FacebookSdk.getExecutor().execute(new InstallEventTask(processingContext, appId));
                                        } catch (Throwable throwable) {
                                            CrashShieldHandler.handleThrowable(OnDeviceProcessingManager.class, throwable);
                                        }
                                    }
                                }
                            } catch (Throwable throwable) {
                                CrashShieldHandler.handleThrowable(FacebookSdk.class, throwable);
                            }
                        }


                        // Lifecycle tracking starts even when a guarded block above failed,
                        // because those failures are handled inside their own try blocks.
                        ActivityLifecycleTracker.startTracking(app, appId);
                    }
                }
                // The status becomes SUCCESS when p_2.c has an entry for applicationId, and ERROR
                // otherwise.
                p_2.d.set(p_2.c.containsKey(applicationId) ? p_2.a_2.SUCCESS : p_2.a_2.ERROR);


                p_2.a.e();
                return;
            case 5:
                IntentProcessingService.processIntent((IntentProcessingService) this.obj1, (Intent) this.obj2, (TaskCompletionSource) this.obj3);
                return;
            case 6:
                p5_2.d((p5_2) this.obj1, (String) this.obj2, (String) this.obj3);
                return;
            case 7:
                rb_2.b((InMobiUnifiedIdInterface) this.obj1, (JSONObject) this.obj2, (Error) this.obj3);
                return;
            case 8:
                v1_2.a((View) this.obj1, (Canvas) this.obj2, (CountDownLatch) this.obj3);
                return;
            case 9:
                JobRunner.Finisher.finish((Job) this.obj1, (JobRunner) this.obj2, (JobInfo.Result) this.obj3);
                return;
            default:
                // Reports the failure to the callback, with the forwarder's enclosing call
                // (this$0) as the call argument; every type above 9 ends up here.
                MainThreadCalls.DispatchingCall.Forwarder forwarder = (MainThreadCalls.DispatchingCall.Forwarder) this.obj1;
                CallCallback callback = (CallCallback) this.obj2;
                Throwable failure = (Throwable) this.obj3;
                callback.onFailure(forwarder.this$0, failure);
                return;
        }
    }
}

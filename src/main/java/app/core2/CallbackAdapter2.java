/*
 * A single callback object that implements many unrelated listener and function interfaces. Each
 * interface method casts the stored target, and usually its argument, to the types it expects and
 * forwards the call to them, so an instance only works for the methods that match its target. The
 * type field is read only by f, which chooses between a home screen and a language screen; every
 * other method ignores it. Callers must therefore register the adapter only under an interface
 * whose cast fits the target they passed in, or the call throws ClassCastException.
 */
package app.core2;

import android.database.Cursor;
import android.view.View;

import abt.ExperimentException;

import admanager.AdManager;

import ads.NativeAdHolder;

import app.util.ExitDialogState;

import com.app.enhancer.screen.home.HomeActivity;
import com.app.enhancer.screen.language.LanguageActivity;
import com.app.enhancer.screen.picker.AlbumPickerController;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.perf.config.RemoteConfigManager;

import config.ConfigCache;
import config.ConfigContainer;
import config.ConfigStorage;

import entries.LogEntry;

import extractor.BinarySearchReader;
import extractor.StreamInfo;

import gallery.AlbumEpoxyModel;
import gallery.AlbumModel;

import handlers.BufferingHandler;
import handlers.LogHandler;

import java.util.ArrayList;

import logging.RemoteLogSink;

import metrics.DropEvent;

import org.json.JSONArray;
import org.json.JSONException;

import remoteconfig.ConfigClient;

import stages.Pipeline;

import store.PairIndex;

import util.ListenerRegistry;
import util.MediaUtil;

/** Shared callback whose behaviour depends on the interface method that is called. */
public final class CallbackAdapter2 implements ListenerRegistry.CompletionListener, ListenerRegistry.Listener,
    BinarySearchReader.TimeConverter, androidx.lifecycle.z_2, com.airbnb.epoxy.m0_2, PairIndex.Query, LogHandler,
    OnFailureListener, Continuation, Pipeline.Stage {

  /**
   * Read only by f, where 3 means the target is a HomeActivity and any other value means a
   * LanguageActivity.
   */
  public final int type;
  /**
   * Receiver of every forwarded call; its runtime class must match whichever interface method is
   * invoked.
   */
  public final Object target;

  public CallbackAdapter2(Object target, int type) {
    this.type = type;
    this.target = target;
  }

  @Override
  public void handle(LogEntry entry) {

      RemoteLogSink sink = (RemoteLogSink) target;
      // Holding the sink's lock keeps the instanceof check, the queueing and the hand-off together
      // for any other code that locks the same sink.
      synchronized (sink) {
        // While the sink's handler is a BufferingHandler, the entry is kept in pending as well as
        // passed on; with any other handler it is only passed on.
        if (sink.handler instanceof BufferingHandler) {
          sink.pending.add(entry);
        }
        sink.handler.handle(entry);
      }
    }

  @Override
  public void onIterationFinished(Object o,
                androidx.media3.common.g_2 flags) {
          ((androidx.media3.common.p_2.c_2) o)
              .M(
                  new androidx.media3.common.p_2.b_2(
                      flags));
      }

  /**
   * Target and type are not used here; a new b_2 wrapping the flags is the only thing passed to
   * the listener.
   */
  @Override
  public void invoke(Object o) {
    // The value comes from target, not from the argument; the argument is the listener that
    // receives it.
    final androidx.media3.common.y_2 value = (androidx.media3.common.y_2) target;
    ((androidx.media3.common.p_2.c_2) o).a(value);
  }

  @Override
  public void f(Object o) {
    switch (type) {
      case 3:
        HomeActivity a = (HomeActivity) this.target;

        NativeAdHolder nativeAd = (NativeAdHolder) o;
        // A null ad leaves the placeholder visible and the banner state untouched.
        if (nativeAd != null) {
          AdManager adManager = AdManager.getInstance();
          View placeholder = a.binding.shimmerLayout.placeholder;
          // The getClass call only makes a null instance fail with NullPointerException here.
          adManager.getClass();
          placeholder.setVisibility(View.GONE);
          ExitDialogState.bannerState.i(null);
        }

        break;
      // Any type other than 3 lands here, so the target must then be a LanguageActivity.
      default:
        LanguageActivity a2 = (LanguageActivity) this.target;

        NativeAdHolder nativeAd2 = (NativeAdHolder) o;
        if (nativeAd2 != null) {
          AdManager adManager2 = AdManager.getInstance();
          View placeholder2 = a2.binding.shimmer.placeholder;
          adManager2.getClass();
          placeholder2.setVisibility(View.GONE);
          ExitDialogState.bannerState.i(null);
        }
        break;
    }
  }

  @Override
  public void onFailure(Exception e) {
    RemoteConfigManager.b((RemoteConfigManager) target, e);
  }

  @Override
  public Object then(Task task) {
          boolean z;
    ConfigClient client = (ConfigClient) target;
          client.getClass();
          // Returns Boolean true for a successful task and false otherwise, boxed because then
          // returns Object.
          if (task.isSuccessful()) {
            ConfigCache cache = client.activatedCache;
            // The activated cache's task is replaced by an already-completed task with a null
            // result, and the storage file is deleted while holding the storage lock.
            synchronized (cache) {
              cache.cachedTask = Tasks.forResult(null);
            }
            ConfigStorage storage = cache.storage;
            synchronized (storage) {
              storage.context.deleteFile(storage.fileName);
            }
            Object result = task.getResult();
            // A null result skips the experiment update but still returns true.
            if (result != null) {
              JSONArray jSONArray = ((ConfigContainer) result).abtExperiments;
              // Experiments are replaced only when the client has an experiment store; if parsing
              // throws JSONException or ExperimentException, the replace call is skipped and true
              // is still returned.
              if (client.experiments != null) {
                try {
                  ArrayList experiments = ConfigClient.toExperimentList(jSONArray);
                  client.experiments.replaceExperiments(experiments);
                } catch (JSONException | ExperimentException unused) {
                }
              }
            }
            z = true;
          } else {
            z = false;
          }
          return z;
        }

  @Override
  public void e(com.airbnb.epoxy.t_2 model, Object o, View v, int i) {
    AlbumPickerController controller = (AlbumPickerController) target;

        AlbumEpoxyModel howToEpoxyModel = (AlbumEpoxyModel) model;

        AlbumModel.AlbumHolder holder = (AlbumModel.AlbumHolder) o;

        // The model and holder are cast to album types and passed with the clicked view and
        // position to the controller's static click handler.
        AlbumPickerController.handleAlbumClick(controller, howToEpoxyModel, holder, v, i);
      }


  @Override
  public final long timeUsToTargetTime(long timeUs) {
    StreamInfo info = (StreamInfo) target;
    // Converts microseconds to a sample index, bounded by 0 and totalSamples - 1: timeUs 500000 at
    // sampleRate 44100 gives 500000 * 44100 / 1000000 = 22050. Multiplying before dividing keeps
    // the sub-second part that integer division would otherwise drop.
    return MediaUtil.constrainValue(timeUs * info.sampleRate / 1000000L, 0L, info.totalSamples - 1L);
  }

  @Override
  public final Object apply(Object o) {
          PairIndex index = (PairIndex) target;
          Cursor cursor = (Cursor) o;

          index.getClass();
          // Column 0 holds an int id and column 1 a string; each row is recorded as a loss with
          // reason MESSAGE_TOO_OLD, an empty cursor records nothing, and the method always returns
          // null.
          while (cursor.moveToNext()) {
            int id = cursor.getInt(0);
            String value = cursor.getString(1);
            index.recordLoss(id, DropEvent.Reason.MESSAGE_TOO_OLD, value);
          }
          return null;
        }

}

/*
 * Gathers many callback interfaces into one class, where the mode fixed at construction chooses
 * the branch inside apply, fromBundle, fromBundle_2 and g; c and invoke hand the mode back or pass
 * it on. Its jobs are reading a count or first column from a cursor, turning performance events
 * into bytes, parsing a thread JSON object with its frames, loading the FLAC extractor
 * reflectively, naming the device form factor, rebuilding media objects from Bundles, and, when
 * enabled, either registering report features or uploading stored error reports. In mode 9, g
 * creates callbacks in mode 10 of this class and mode 14 of MediaCallback, so mode numbers must
 * stay consistent across these classes.
 */
package app.bundle;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.util.JsonReader;

import androidx.media3.common.u_2;

import async.TaskHost;
import async.TaskResult;
import collect.ListSorting;
import compare.ReportComparator;
import drm.SessionEvents;
import encoders.DataEncoder;
import errors.ErrorReport;
import extractor.DefaultExtractors;
import extractor.Extractor;
import filters.ReportNameFilter;
import instrument.ReportFiles;
import mediautil.BundleLists;
import mediautil.ListenerRegistry;
import mediautil.ValueConsumer;
import metrics.PerfEvent;
import parsing.ReportJsonParser;
import perf.EventSerializer;
import perf.PerfTasks;
import persist.Logger;
import persist.Transform;
import platform.LibraryVersions;
import report.ReportList;
import report.ThreadReport;
import sdk.ReportCallback;
import sdk.SdkConfig;
import sdk.SdkCore;
import serial.StreamEncoder;
import storage.PairIndex;
import app.tasks.ResultHolder;

import com.airbnb.epoxy.t_2;
import com.app.enhancer.screen.share.ShareImageToSnapEditActivity;
import com.applovin.exoplayer2.aj_2;
import com.applovin.exoplayer2.x_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.common.collect.g0_2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;

public final class MultiModeCallback implements androidx.media3.common.d_2.a_2, ValueConsumer,
  DefaultExtractors.ExtensionLoader.ConstructorSupplier, com.applovin.exoplayer2.g_2.a_2,
  com.applovin.exoplayer2.g.e.g_2.a_2, com.facebook.internal.l_2.a_2, PairIndex.CursorFunction,
  LibraryVersions.VersionSource, TaskHost.TaskCallback, ReportJsonParser.ObjectParser, Continuation, Transform,
  ListenerRegistry.Listener, t_2.b_2 {
  public final int mode;

  public MultiModeCallback(int mode) {
    this.mode = mode;
  }

  public MultiModeCallback(int mode, androidx.media3.common.p_2.d_2 first, androidx.media3.common.p_2.d_2 second, ResultHolder.Snapshot snapshot) {
    this.mode = mode;
  }

  /**
   * Returns the constructor's mode as the result, whatever the three state arguments are.
   */
  @Override
  public int c(int newState, int oldState, int changeFlags) {

    int i = ShareImageToSnapEditActivity.spanCount;

    return mode;
  }

  /**
   * Every instance, in any mode, signals loaded on the dispatcher; obj must be a
   * SessionEvents.Dispatcher.
   */
  @Override
  public final void accept(Object obj) {
    ((SessionEvents.Dispatcher) obj).onLoaded();
  }

  // Resolves the FLAC extractor constructor only when the native FLAC library reports itself available.
  @Override
  public final Constructor loadConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    int[] typeOrder = DefaultExtractors.FILE_TYPE_ORDER;
    // When isAvailable returns anything other than TRUE, null is returned instead of a
    // constructor. Otherwise the FlacExtractor constructor that takes one int is returned. A
    // missing library class makes Class.forName throw.
    return Boolean.TRUE.equals(Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable", new Class[0]).invoke(null, new Object[0])) ? Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(Extractor.class).getConstructor(new Class[]{Integer.TYPE}) : null;
  }

  @Override
  public final boolean evaluate(int i, int i2, int i3, int i4, int i5) {
    // Passes all five frame-id values unchanged to a static predicate.
    return com.applovin.exoplayer2.e.f.d_2.f(i, i2, i3, i4, i5);
  }

  @Override
  public final Object apply(Object obj) {
    // Mode 11 returns column 0 of the cursor's next row as a long, or 0 when there is no row. Mode
    // 12 returns whether the cursor holds any rows. Every other mode encodes a PerfEvent.
    switch (mode) {
      case 11:
        Cursor cursor = (Cursor) obj;
        Logger logger = PairIndex.LOGGER;
        // moveToNext advances from the cursor's current position, so the row read is the first row
        // only while the cursor is still before it.
        if (cursor.moveToNext()) {
          return Long.valueOf(cursor.getLong(0));
        }
        return 0L;
      case 12:
        Cursor cursor2 = (Cursor) obj;
        Logger logger2 = PairIndex.LOGGER;
        return cursor2.getCount() > 0;
      default:
        PerfEvent event = (PerfEvent) obj;
        event.getClass();
        StreamEncoder encoder = EventSerializer.ENCODER;
        encoder.getClass();
        // The event is written into an in-memory stream. If encode throws IOException, whatever
        // bytes were written so far are returned, which can be an empty array.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
          encoder.encode(event, byteArrayOutputStream);
        } catch (IOException e) {
        }
        return byteArrayOutputStream.toByteArray();
    }
  }

  @Override
  public final void onResult(TaskResult taskResult) {

  }

  @Override
  public final String extract(Context context) {
    int i = Build.VERSION.SDK_INT;
    // Checks features in a fixed order: television, watch, automotive, then embedded (only from
    // API 26). The first match wins, so a device reporting both television and watch gets "tv",
    // and no match gives an empty string.
    return context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv" : context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch" : context.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto" : (i >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) ? "embedded" : "";
  }

  @Override
  public final Object parse(JsonReader jsonReader) throws IOException {
    DataEncoder encoder = ReportJsonParser.JSON_ENCODER;

    // "frames" is read as an array, one element at a time through ReportJsonParser.parseFrame.
    // "name" must be a string and "importance" an int, and any other key is skipped.
    ThreadReport.Builder builder = new ThreadReport.Builder();
    jsonReader.beginObject();
    while (jsonReader.hasNext()) {
      String nextName = jsonReader.nextName();
      switch (nextName) {
        case "frames":
          ArrayList arrayList = new ArrayList();
          jsonReader.beginArray();
          while (jsonReader.hasNext()) {
            arrayList.add(ReportJsonParser.parseFrame(jsonReader));
          }
          jsonReader.endArray();
          // The frames keep their input order inside the ReportList.
          builder.frames = new ReportList<>(arrayList);
          break;
        case "name":
          String nextString = jsonReader.nextString();
          if (nextString == null) {
            throw new NullPointerException("Null name");
          }
          builder.name = nextString;
          break;
        case "importance":
          builder.importance = jsonReader.nextInt();
          break;
        default:
          jsonReader.skipValue();
          break;
      }
    }
    jsonReader.endObject();

    return builder.build();
  }

  @Override
  public final void invoke(Object obj) {
    ResultHolder resultHolder = (ResultHolder) obj;
    resultHolder.getClass();
    // Uses this instance's mode as the argument to the holder's onPositionDiscontinuity.
    resultHolder.onPositionDiscontinuity(mode);
  }

  @Override
  public final com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {
    // Mode 5 uses aj_2.c, mode 7 uses its own static factory, and every other mode uses x_2.c.
    switch (mode) {
      case 5:
        return aj_2.c(bundle);
      case 7:
        return com.applovin.exoplayer2.h.a.a_2.a_3.b(bundle);
      default:
        return x_2.c(bundle);
    }
  }

  @Override
  public final androidx.media3.common.d_2 fromBundle_2(Bundle bundle) {
    switch (mode) {
      case 0: {
        // Mode 0 reads a string id (default "") and four optional nested bundles under k_2.a(0) to
        // a(4). Each missing nested bundle is replaced by a static default of its type rather than
        // causing a failure.
        String mediaId = bundle.getString(androidx.media3.common.k_2.a(0), "");
        Objects.requireNonNull(mediaId);
        Bundle bundle1 = bundle.getBundle(androidx.media3.common.k_2.a(1));
        androidx.media3.common.k_2.e_2 config = bundle1 == null ? androidx.media3.common.k_2.e_2.h
            : (androidx.media3.common.k_2.e_2) androidx.media3.common.k_2.e_2.i.fromBundle_2(bundle1);
        Bundle bundle2 = bundle.getBundle(androidx.media3.common.k_2.a(2));
        androidx.media3.common.l_2 metadata = bundle2 == null ? androidx.media3.common.l_2.I
            : (androidx.media3.common.l_2) androidx.media3.common.l_2.J.fromBundle_2(bundle2);
        Bundle bundle3 = bundle.getBundle(androidx.media3.common.k_2.a(3));
        androidx.media3.common.k_2.c_2 clipping = bundle3 == null ? androidx.media3.common.k_2.c_2.i
            : (androidx.media3.common.k_2.c_2) androidx.media3.common.k_2.b_2.h.fromBundle_2(bundle3);
        Bundle bundle4 = bundle.getBundle(androidx.media3.common.k_2.a(4));
        androidx.media3.common.k_2.h_2 request = bundle4 == null ? androidx.media3.common.k_2.h_2.e
            : (androidx.media3.common.k_2.h_2) androidx.media3.common.k_2.h_2.f.fromBundle_2(bundle4);
        // The third constructor argument is always null on this path.
        return new androidx.media3.common.k_2(mediaId, clipping, null, config, metadata, request);
      }
      default: {
        // Other modes read a parcelable list under key "0" and a string under key "1", both in
        // base 36. A missing list falls back to g0_2.g instead of being converted.
        ArrayList parcelableArrayList = bundle.getParcelableArrayList(Integer.toString(0, 36));
        com.google.common.collect.q_2 formats;
        if (parcelableArrayList == null) {
          com.google.common.collect.s_2.b_2 emptyIterator = com.google.common.collect.s_2.d;
          formats = g0_2.g;
        } else {
          formats = BundleLists.fromBundleList(androidx.media3.common.h_2.J, parcelableArrayList);
        }
        String string = bundle.getString(Integer.toString(1, 36), "");
        // Passing a zero-length array lets toArray allocate an h_2 array of the right size.
        return new u_2(string, (androidx.media3.common.h_2[]) formats.toArray(new androidx.media3.common.h_2[0]));
      }
    }
  }

  @Override
  public final void g(boolean z) {
    switch (mode) {
      // When enabled and the SDK config is initialized, registers three callbacks through n_2.c,
      // one each for the crash, error and ANR report features. The ANR one is MediaCallback mode
      // 14, which takes that class's default branch in g.
      case 9: {
        SdkCore sdkCore = SdkCore.INSTANCE;
        if (z && SdkConfig.isInitialized()) {
          com.facebook.internal.l_2 features = com.facebook.internal.l_2.a;
          com.facebook.internal.l_2.b_2 crashFeature = com.facebook.internal.l_2.b_2.CrashReport;
          MultiCallback callback = new MultiCallback(10);
          com.facebook.internal.n_2.c(new com.facebook.internal.m_2(callback, crashFeature));

          com.facebook.internal.l_2.b_2 errorFeature = com.facebook.internal.l_2.b_2.ErrorReport;
          MultiModeCallback bundle = new MultiModeCallback(10);
          com.facebook.internal.n_2.c(new com.facebook.internal.m_2(bundle, errorFeature));

          com.facebook.internal.l_2.b_2 anrFeature = com.facebook.internal.l_2.b_2.AnrReport;
          MediaCallback mediaCallback = new MediaCallback(14);
          com.facebook.internal.n_2.c(new com.facebook.internal.m_2(mediaCallback, anrFeature));
        }

        return;
      }
      default:
        // Other modes upload stored error reports only when enabled, the config is initialized and
        // f0.x() returns false.
        if (z) {
          SdkCore sdkCore = SdkCore.INSTANCE;
          if (SdkConfig.isInitialized() && !com.facebook.internal.f0.x()) {
            File reportDir = ReportFiles.getReportDir();
            int i = 0;
            File[] listFiles;
            // A null report directory gives an empty file array, so nothing is read, but
            // sendReports is still called with an empty JSON array.
            if (reportDir == null) {
              listFiles = new File[0];
            } else {
              // Only file names accepted by ReportNameFilter(1) are listed; the message string
              // describes them as the error-report prefix followed by digits and ".json".
              listFiles = reportDir.listFiles(new ReportNameFilter(1));
              kk.k_2.e(listFiles, "reportDir.listFiles { dir, name ->\n      name.matches(Regex(String.format(\"^%s[0-9]+.json$\", InstrumentUtility.ERROR_REPORT_PREFIX)))\n    }");
            }
            // Keep only complete reports, sort them and send at most 1000.
            ArrayList reports = new ArrayList();
            for (File file : listFiles) {
              ErrorReport report = new ErrorReport(file);
              // A report is kept only if both its content and its timestamp were read.
              if (report.content != null && report.timestamp != null) {
                reports.add(report);
              }
            }
            // Sorting happens before the cut at 1000, so with 1500 valid files the first 1000 in
            // ReportComparator(4) order (indices 0 to 999) are put into the array.
            ListSorting.sortWith(reports, new ReportComparator(4));
            JSONArray array = new JSONArray();
            while (i < reports.size() && i < 1000) {
              array.put(reports.get(i));
              i++;
            }
            // The callback gets the whole filtered list, including any reports beyond the first
            // 1000 that were not sent.
            ReportFiles.sendReports("error_reports", array, new ReportCallback(reports, 1));
          }
        }

        return;
    }
  }

  @Override
  public final Object then(Task task) {
    Object lock = PerfTasks.LOCK;
    // Returns -1 whatever the task contains.
    return -1;
  }
}

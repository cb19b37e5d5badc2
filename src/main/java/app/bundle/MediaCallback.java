/*
 * Routes several unrelated callback interfaces through one class, using the mode given to the
 * constructor to choose the branch inside accept, create, fromBundle_2, fromBundle and g. A single
 * instance answers whichever interface its caller needs: it loads an extractor constructor by
 * reflection, releases or notifies objects handed to accept, turns a metric into bytes, builds
 * components from a container, parses a binary-image JSON object, matches tag frame ids, reads the
 * installer package, rebuilds objects from Bundles, starts reporting work when enabled, scores
 * codecs and forwards invocations. Methods without a switch ignore the mode, and the mode never
 * changes after construction.
 */
package app.bundle;

import android.content.Context;
import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;

import androidx.media3.common.u_2;

import com.applovin.exoplayer2.ak_2;
import com.applovin.exoplayer2.az;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.perf.v1.PerfMetric;
import com.unity3d.services.core.webview.bridge.IInvocationCallbackInvoker;
import com.unity3d.services.core.webview.bridge.Invocation;
import com.unity3d.services.core.webview.bridge.SharedInstances;

import audio.AudioOutput;
import codec.CodecInfo;
import codec.CodecList;
import collections.IntLists;
import components.ComponentContainer;
import components.ComponentFactory;
import drm.SessionEvents;
import encoders.DataEncoder;
import events.EventManager;
import events.EventTask;
import extractor.DefaultExtractors;
import extractor.Extractor;
import mediautil.Checks;
import mediautil.SystemInfo;
import mediautil.ValueConsumer;
import metadata.TagDecoder;
import parsing.ReportJsonParser;
import persist.Transform;
import platform.LibraryVersions;
import report.BinaryImage;
import report.ReportEncoding;
import safety.CallGuard;
import sdk.SdkConfig;
import sdk.SdkCore;
import tags.TagParser;
import watchdog.AnrDetector;
import watchdog.AnrHandler;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Collections;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

public final class MediaCallback implements androidx.media3.common.d_2.a_2, ValueConsumer,
        CodecList.Scorer, DefaultExtractors.ExtensionLoader.ConstructorSupplier, TagDecoder.FramePredicate,
        com.applovin.exoplayer2.g_2.a_2, com.applovin.exoplayer2.l.h_2, com.facebook.internal.l_2.a_2,
        LibraryVersions.VersionSource, ReportJsonParser.ObjectParser, Transform, IInvocationCallbackInvoker,
        ComponentFactory {
    /**
     * Any value that no case matches falls through to that switch's default branch. For example,
     * mode 14 runs the ANR-start path in g and the registrar-based default in create.
     */
    public final int mode;

    public MediaCallback(int mode) {
        this.mode = mode;
    }

    @Override
    public Constructor loadConstructor() throws ClassNotFoundException, NoSuchMethodException {
        int[] typeOrder = DefaultExtractors.FILE_TYPE_ORDER;
        // Loads the MIDI extractor only by name, so the class only has to exist at runtime. A
        // missing class throws ClassNotFoundException and a missing no-argument constructor throws
        // NoSuchMethodException, both to the caller.
        return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(Extractor.class).getConstructor(new Class[0]);
    }

    @Override
    public void accept(Object obj) {
        // Mode 3 tells a session-events dispatcher it was removed, mode 5 releases the pending
        // audio track, and every other mode calls b() on the object. If obj is not the type that
        // the mode expects, the cast throws ClassCastException.
        switch (mode) {
            case 3:
                ((SessionEvents.Dispatcher) obj).onRemoved();
                break;

            case 5:
                ((AudioOutput.PendingRelease) obj).track.release();
                break;

            default:
                ((com.applovin.exoplayer2.d.g_2.a_2) obj).b();
                break;
        }
    }

    @Override
    public Object apply(Object obj) {
        // obj must be a PerfMetric; its byte form is returned as the transformed value.
        return ((PerfMetric) obj).toByteArray();
    }

    @Override
    public Object create(ComponentContainer container) {
        // Mode 0 builds through the transport registrar and every other mode through the
        // performance registrar, and both receive the same container.
        switch (mode) {
            case 0:
                return TransportRegistrar.a(container);

            default:
                return FirebasePerfRegistrar.a(container);
        }
    }

    @Override
    public Object parse(JsonReader jsonReader) throws IOException {
        DataEncoder encoder = ReportJsonParser.JSON_ENCODER;

        // Reads one JSON object field by field into a fresh builder. Unknown keys are skipped, so
        // extra fields do not break parsing, and keys missing from the input are simply left unset
        // before build() runs.
        BinaryImage.Builder builder = new BinaryImage.Builder();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            switch (nextName) {
                case "name":
                    String nextString = jsonReader.nextString();
                    // Rejects a null name before it reaches the builder, using the fixed message
                    // "Null name".
                    if (nextString == null) {
                        throw new NullPointerException("Null name");
                    }
                    builder.name = nextString;
                    break;

                case "size":
                    builder.size = jsonReader.nextLong();
                    break;

                case "uuid":
                    // The uuid arrives Base64-encoded and flag 2 is Base64.NO_WRAP. The decoded
                    // bytes become text in the report charset, so an input of "YWJj" is stored as
                    // "abc".
                    builder.uuid = new String(Base64.decode(jsonReader.nextString(), 2), ReportEncoding.CHARSET);
                    break;

                case "baseAddress":
                    builder.baseAddress = jsonReader.nextLong();
                    break;

                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        return builder.build();
    }

    // Accepts the "COMM" and "MLLT" frame ids; for version 2 only the first three characters must match.
    @Override
    public boolean evaluate(int i, int i2, int i3, int i4, int i5) {
        MediaCallback predicate = TagParser.FRAME_PREDICATE;

        // With major version 2 the fourth character is ignored: (2,'C','O','M',0) passes while
        // (3,'C','O','M',0) fails. The MLLT branch follows the same rule.
        if (i2 == 67 && i3 == 79 && i4 == 77) {
            return i5 == 77 || i == 2;
        } else {
            return i2 == 77 && i3 == 76 && i4 == 76 && (i5 == 84 || i == 2);
        }
    }

    @Override
    public String extract(Context context) {
        // Asks the package manager which package installed this app. When none is recorded, an
        // empty string is returned instead of passing null on.
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());

        return installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
    }

    @Override
    public androidx.media3.common.d_2 fromBundle_2(Bundle bundle) {
        int mode = this.mode;
        boolean z = true;
        // Mode 0 reads one long, a second long and three booleans under keys from k_2.b_2.a(0) to
        // a(4). Every other mode rebuilds a u_2 group together with an int array.
        switch (mode) {
            case 0: {
                androidx.media3.common.k_2.b_2.a_2 builder = new androidx.media3.common.k_2.b_2.a_2();
                long j = bundle.getLong(androidx.media3.common.k_2.b_2.a(0), 0L);
                // The first long defaults to 0 when absent, and the condition j >= 0 is handed to
                // Checks.checkArgument.
                Checks.checkArgument(j >= 0);
                builder.a = j;
                long j2 = bundle.getLong(androidx.media3.common.k_2.b_2.a(1), Long.MIN_VALUE);
                // Long.MIN_VALUE is the default when the key is absent, and it is allowed through.
                // Any other negative value clears z, so 1000 and MIN_VALUE pass while -1 gives
                // checkArgument false.
                if (j2 != Long.MIN_VALUE && j2 < 0) {
                    z = false;
                }
                Checks.checkArgument(z);
                builder.b = j2;
                builder.c = bundle.getBoolean(androidx.media3.common.k_2.b_2.a(2), false);
                builder.d = bundle.getBoolean(androidx.media3.common.k_2.b_2.a(3), false);
                builder.e = bundle.getBoolean(androidx.media3.common.k_2.b_2.a(4), false);
                return new androidx.media3.common.k_2.c_2(builder);
            }

            default: {
                // Keys are small ints written in base 36, so index 0 becomes "0" and index 1
                // becomes "1". The nested group bundle is required, and requireNonNull throws
                // NullPointerException when it is missing.
                Bundle groupBundle = bundle.getBundle(Integer.toString(0, 36));
                Objects.requireNonNull(groupBundle);
                u_2 group = (u_2) u_2.h.fromBundle_2(groupBundle);

                int[] intArray = bundle.getIntArray(Integer.toString(1, 36));

                // An empty index array maps to Collections.emptyList(); otherwise the whole array
                // is wrapped in a view from 0 to its length. A missing int array leaves intArray
                // null, and reading its length then throws.
                return new androidx.media3.common.v_2(group, intArray.length == 0 ? Collections.emptyList() : new IntLists.ArrayView(intArray, 0, intArray.length));
            }
        }
    }

    @Override
    public com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {
        // Mode 8 constructs ak_2 directly from the bundle, mode 9 uses az.c, and every other mode
        // uses the default static factory.
        switch (mode) {
            case 8:
                return new ak_2(bundle);

            case 9:
                return az.c(bundle);

            default:
                return com.applovin.exoplayer2.j.c_2.c_3.d(bundle);
        }
    }

    @Override
    public void g(boolean z) {
        // Every branch acts only when z is true, so a false argument returns without side effects
        // in all three cases.
        switch (mode) {
            case 12: {
                SdkCore sdkCore = SdkCore.INSTANCE;
                if (z) {
                    int state = com.facebook.appevents.n_2.a;
                    // Each guarded step first checks CallGuard.isDisabled for its class. Any
                    // Throwable is then reported to CallGuard under that class instead of
                    // propagating to the caller.
                    if (!CallGuard.isDisabled(com.facebook.appevents.n_2.class)) {
                        try {
                            com.facebook.appevents.m_2 listener = new com.facebook.appevents.m_2();
                            // The listener is added to the shared list before c() runs, so c()
                            // already sees it.
                            com.facebook.internal.p_2.e.add(listener);
                            com.facebook.internal.p_2.c();
                        } catch (Throwable e) {
                            CallGuard.report(com.facebook.appevents.n_2.class, e);
                        }
                    }
                }
                return;
            }

            case 13:
                if (z) {
                    EventManager eventManager = EventManager.INSTANCE;
                    if (!CallGuard.isDisabled(EventManager.class)) {
                        try {
                            try {
                                // Mode 13 hands an EventTask to the SDK executor. An Exception
                                // from execute, such as a rejected task, is caught here and not
                                // rethrown.
                                SdkCore.getExecutor().execute(new EventTask(0));
                            } catch (Exception e) {
                                com.facebook.internal.f0 utility = com.facebook.internal.f0.a;
                                SdkCore sdkCore = SdkCore.INSTANCE;
                            }
                        } catch (Throwable th) {
                            CallGuard.report(EventManager.class, th);
                        }
                    }
                }
                return;

            default:
                if (z) {
                    AtomicBoolean started = AnrHandler.STARTED;
                    Class<AnrHandler> handlerClass = AnrHandler.class;
                    // Locking the AnrHandler class and flipping STARTED with getAndSet means the
                    // startup below runs once, even when several threads enable it together.
                    synchronized (handlerClass) {
                        if (!CallGuard.isDisabled(handlerClass)) {
                            try {
                                // Runs only on the first enabling call.
                                if (!AnrHandler.STARTED.getAndSet(true)) {
                                    SdkCore sdkCore = SdkCore.INSTANCE;
                                    // Pending ANR reports are sent only once the SDK config
                                    // reports it is initialized; otherwise only the detector is
                                    // scheduled.
                                    if (SdkConfig.isInitialized()) {
                                        AnrHandler.sendPending();
                                    }
                                    int state = AnrDetector.STATE;
                                    if (!CallGuard.isDisabled(AnrDetector.class)) {
                                        try {
                                            // Starts the check task with no initial delay and
                                            // repeats it every 500 ms, so the check runs about
                                            // twice per second.
                                            AnrDetector.SCHEDULER.scheduleAtFixedRate(AnrDetector.CHECK_TASK, 0L, 500, TimeUnit.MILLISECONDS);
                                        } catch (Throwable th) {
                                            CallGuard.report(AnrDetector.class, th);
                                        }
                                    }
                                }
                            } catch (Throwable th) {
                                CallGuard.report(handlerClass, th);
                            }
                        }
                    }
                }
                return;
        }
    }

    // Prefers the platform's software codecs and ranks the raw MTK decoder last before API 26.
    @Override
    public int getScore(Object obj) {
        // Worked scores: "OMX.google.aac.decoder" and "c2.android.mp3.decoder" get 1.
        // "OMX.MTK.AUDIO.DECODER.RAW" gets -1 below API 26 and 0 from API 26 on. Any other name
        // gets 0.
        CodecInfo info = (CodecInfo) obj;
        Pattern pattern = CodecList.NAME_PATTERN;
        String name = info.name;
        return !name.startsWith("OMX.google") && !name.startsWith("c2.android")
                ? SystemInfo.SDK_INT < 26 && name.equals("OMX.MTK.AUDIO.DECODER.RAW") ? -1 : 0 : 1;
    }

    @Override
    public void invokeCallback(Invocation invocation) {
        // Hands the invocation unchanged to the static handler on SharedInstances.
        SharedInstances.a(invocation);
    }
}

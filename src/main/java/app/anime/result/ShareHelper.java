/*
 * Sends a file to other apps with an ACTION_SEND intent. The file is exposed through a content Uri
 * from BooleanUtils.getUriForFile and offered through a system chooser. share maps a one-based
 * social code to one of three fixed package names, or to an unrestricted chooser for code 4. Any
 * exception during sharing is caught and logged with Timber, never thrown to the caller. INSTANCE
 * holds no state; every method is static.
 */
package app.anime.result;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

import app.util.BooleanUtils;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

public final class ShareHelper {

    public static final ShareHelper INSTANCE = new ShareHelper();

    /**
     * i is a one-based target code. 1 to 3 each go to shareToPackage with a fixed package name, 4
     * opens a chooser for any app, 0 is rejected, and any other value does nothing.
     */
    public static void share(Context context, String path, String mimeType, int i) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (i == 0) {
            throw new NullPointerException("Parameter specified as non-null is null: social");
        }
        if (i == 0) {
            throw null;
        }
        // Shifting to zero-based makes code 1 case 0. Example: code 4 reaches case 3, the generic
        // share.
        switch (i - 1) {
            case 0:
                shareToPackage(context, path, mimeType, "com.facebook.katana");
                break;
            case 1:
                shareToPackage(context, path, mimeType, "com.instagram.android");
                break;
            case 2:
                shareToPackage(context, path, mimeType, "com.ss.android.ugc.trill");
                break;
            case 3:
                Object obj;
                // Same steps as shareToPackage but without setPackage, so the chooser lists every
                // app that accepts the MIME type.
                try {
                    Uri uriForFile = BooleanUtils.getUriForFile(context, new File(path));
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType(mimeType);
                    intent.putExtra("android.intent.extra.STREAM", uriForFile);
                    // NEW_TASK lets startActivity work when the context is not an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Lets the receiving app read the content Uri without holding storage
                    // permission.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Intent intentCreateChooser = Intent.createChooser(intent, "Share");
                    // The chooser is the intent actually started, so it needs the same flags as
                    // the inner intent.
                    intentCreateChooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intentCreateChooser.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    context.startActivity(intentCreateChooser);
                    obj = Unit.INSTANCE;
                } catch (Throwable th) {
                    obj = ResultKt.createFailure(th);
                }
                Throwable failure = obj instanceof Result.Failure ? ((Result.Failure) obj).exception : null;
                if (failure != null) {
                    Timber.e(failure);
                }
                break;
        }
    }

    /**
     * setPackage limits the send to the named app. Failures are logged here, so callers cannot
     * tell whether sharing started.
     */
    public static void shareToPackage(Context context, String path, String mimeType, String packageName) {
        Object obj;
        try {
            Uri uriForFile = BooleanUtils.getUriForFile(context, new File(path));
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType(mimeType);
            intent.setPackage(packageName);
            intent.putExtra("android.intent.extra.STREAM", uriForFile);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Intent intentCreateChooser = Intent.createChooser(intent, "Share");
            intentCreateChooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intentCreateChooser.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intentCreateChooser);
            obj = Unit.INSTANCE;
        } catch (Throwable th) {
            obj = ResultKt.createFailure(th);
        }
        Throwable failure = obj instanceof Result.Failure ? ((Result.Failure) obj).exception : null;
        if (failure != null) {
            Timber.e(failure);
        }
    }
}

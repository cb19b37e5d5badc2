/*
 * Stateless static helpers for Java callers. The keyboard and network helpers look up their system
 * service from the given activity or context on each call.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Small helpers that Java and Kotlin callers share: nullable Boolean reads (null counts as false),
 * hiding the keyboard, the network check and content URIs for the app's files.
 */
public final class BooleanUtils {
    /** The FileProvider authority declared in the manifest. */
    public static final String FILE_PROVIDER_SUFFIX = ".provider";

    private BooleanUtils() {
    }

    public static boolean toBoolean(Boolean value) {
        // The short-circuit keeps a null from being unboxed: null gives false, and TRUE gives
        // true.
        return value != null && value;
    }

    public static boolean isTrue(Boolean value) {
        return value != null && value;
    }

    public static boolean orFalse(Boolean value) {
        return value != null && value;
    }

    /** Hides the soft keyboard from the activity's focused view, if any. */
    public static void dismissKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With nothing focused, the decor view still supplies the window token that the input
        // manager needs.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** True when the active network reaches the internet. */
    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // getActiveNetwork is null when there is no connection, which gives null capabilities and
        // so false.
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /** A content:// URI for one of the app's files, through the app's FileProvider. */
    public static Uri getUriForFile(Context context, File file) {
        // The authority is the package name plus ".provider", so a package app.demo gives
        // app.demo.provider. FileProvider throws IllegalArgumentException for a file outside its
        // configured paths.
        return FileProvider.getUriForFile(context, context.getPackageName() + FILE_PROVIDER_SUFFIX, file);
    }
}

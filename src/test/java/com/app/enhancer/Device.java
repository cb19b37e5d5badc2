/*
 * Static helpers put the Robolectric device into the state the screens expect. connect makes an
 * internet connection active, and server listens where the app's base_endpoint sends requests. The
 * restyle test calls connect, then server, then builds the screen. gallery must run before a
 * screen reads MediaStore, because FolderMediaStore reads its static folder on every query.
 * waitFor is the asserting counterpart of AnimeTest's looper wait.
 */
package com.app.enhancer;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import com.enhancer.app.R;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import server.ApiServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The device's part of the host, for the tests and the start command (no app code): a connected
 * network with internet, notifications allowed, the server's stand-in where base_endpoint points,
 * and a MediaStore that holds a folder's images.
 */
final class Device {

    private Device() {
    }

    /** A connected Wi-Fi network with internet as the active one; POST_NOTIFICATIONS granted. */
    static void connect() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = app.getSystemService(ConnectivityManager.class);
        // Fresh capabilities with only the Wi-Fi transport and INTERNET are attached to the
        // current active network, so checks of either one see a connection.
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
        // Granted so that permission checks for notifications pass without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    /** Runs the main looper until [condition] holds (10 s at most), then asserts that it does. */
    static void waitFor(BooleanSupplier condition) {
        // The deadline is 10 s of wall clock. Each round idles and then sleeps 20 ms, and a last
        // idle runs after the loop. Unlike AnimeTest's waitFor, a timeout fails the test here.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Starts the server's stand-in on base_endpoint's port (the caller stops it). */
    static ApiServer server() throws IOException {
        // The port comes from the base_endpoint string, so the app's requests reach this server
        // without any change to its URL.
        return ApiServer.start(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.base_endpoint)).getPort());
    }

    /** Makes the device's MediaStore hold the images of {@code dir} (by name), readable by the app. */
    static void gallery(File dir) {
        // The folder is set before the provider is built, because query and openFile read it on
        // every call.
        FolderMediaStore.folder = dir;
        // Registered under the media authority that MediaStore URIs use.
        Robolectric.buildContentProvider(FolderMediaStore.class).create("media");
        // Granted so the app's check for reading gallery images passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
    }

    /**
     * MediaStore over one folder: row i (id i + 1) is its i-th image by name, with whatever columns the app asks for;
     * what the app saves (inserts, then writes) goes to the folder's saved/ (ids from 1001 on).
     */
    public static class FolderMediaStore extends ContentProvider {
        /**
         * Static state shared by every instance. saved holds inserted files in insert order, and
         * entry k has id 1001 + k.
         */
        static File folder;
        static final List<File> saved = new ArrayList<>();

        private static File[] images() {
            // Matches jpg, jpeg, png or webp, ignoring case. listFiles returns null when folder is
            // not a directory, which gives an empty store. It does not descend into saved/, so
            // saved files never appear in queries.
            File[] files = folder.listFiles((d, name) -> name.toLowerCase().matches(".*\\.(jpe?g|png|webp)"));
            if (files == null) return new File[0];
            // Sorting by path keeps row positions, and so ids, the same from call to call.
            Arrays.sort(files);
            return files;
        }

        @Override public boolean onCreate() { return true; }

        /**
         * Selection, arguments and sort order are ignored, so every image is a row, in path order.
         * Each requested column is filled by its name, and any column not named below, such as a
         * date, gets the file's lastModified.
         */
        @Override public Cursor query(Uri uri, String[] projection, String sel, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            File[] files = images();
            for (int n = 0; n < files.length; n++) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    switch (projection[i]) {
                        // The first image has id 1, which matches file()'s id - 1.
                        case "_id": row[i] = n + 1L; break;
                        case "_display_name": row[i] = files[n].getName(); break;
                        case "bucket_id": case "bucket_display_name": row[i] = folder.getName(); break;
                        case "mime_type": row[i] = mime(files[n]); break;
                        case "_size": row[i] = files[n].length(); break;
                        default: row[i] = files[n].lastModified();
                    }
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        private static File file(Uri uri) throws FileNotFoundException {
            File[] files = images();
            String id = uri.getLastPathSegment();
            // A missing or non-numeric last segment maps to -1 and so to FileNotFoundException.
            // For example, .../5 gives image index 4, and .../1003 gives saved index 2. An id from
            // 1001 on with no saved entry falls through to the image range check and fails there.
            int n = id != null && id.matches("\\d+") ? Integer.parseInt(id) - 1 : -1;
            if (n >= 1000 && n - 1000 < saved.size()) return saved.get(n - 1000);
            if (n < 0 || n >= files.length) throw new FileNotFoundException(uri.toString());
            return files[n];
        }

        private static String mime(File file) {
            String name = file.getName().toLowerCase();
            // Decided by extension alone: anything but png or webp, including jpg and jpeg, is
            // image/jpeg.
            return name.endsWith(".png") ? "image/png" : name.endsWith(".webp") ? "image/webp" : "image/jpeg";
        }

        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Opens the real file with the given mode, so reads and writes go to disk. A write
            // mode such as "w" also creates the file.
            return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
        }

        @Override public String getType(Uri uri) {
            try {
                return mime(file(uri));
            } catch (FileNotFoundException e) {
                // An id that maps to no file has no type, so null is returned.
                return null;
            }
        }

        @Override public Uri insert(Uri uri, ContentValues values) {
            String mime = values.getAsString("mime_type");
            File dir = new File(folder, "saved");
            dir.mkdirs();
            // The name is the current millis, the count before adding, and the MIME subtype as
            // extension. video/mp4 gives .mp4, and no mime_type gives .jpg. Only the name is
            // recorded here; the file appears when the app opens the returned URI for writing.
            saved.add(new File(dir, System.currentTimeMillis() + "-" + saved.size() + "." + (mime == null ? "jpg" : mime.substring(mime.indexOf('/') + 1))));
            return ContentUris.withAppendedId(uri, 1000 + saved.size());
        }
        /**
         * Deletes and updates change nothing and report 0 rows.
         */
        @Override public int delete(Uri uri, String sel, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String sel, String[] args) { return 0; }
    }
}

/*
 * Runs a content resolver query with a Bundle of arguments and no cancellation signal; the
 * returned Cursor may be null.
 */
package app.media;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

public final class ResolverQuery {
    public static Cursor query(ContentResolver contentResolver, Uri uri, String[] projection, Bundle queryArgs) {
        return contentResolver.query(uri, projection, queryArgs, null);
    }
}

/*
 * Maps the cursor's current row to a Media built from the bucket name, the image content URI and
 * the date added. When any step throws, it logs the error and returns null.
 */
package app.media;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import app.model.Media;

import timber.log.Timber;

public final class ImageFromCursor extends Lambda implements Function1 {
    public static final ImageFromCursor INSTANCE = new ImageFromCursor();

    public ImageFromCursor() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Cursor cursor = (Cursor) obj;
        // This check sits outside the try, so a null cursor throws instead of yielding null.
        Intrinsics.checkNotNullParameter(cursor, "it");
        try {
            // A missing column gives index -1, and isNull on it throws, which the catch turns into
            // a null result.
            int nameColumnIndex = cursor.getColumnIndex("bucket_display_name");
            String bucketName = null;
            if (!cursor.isNull(nameColumnIndex)) {
                bucketName = cursor.getString(nameColumnIndex);
            }
            if (bucketName == null) {
                bucketName = "";
            }
            int idColumnIndex = cursor.getColumnIndex("_id");
            Long id = null;
            if (!cursor.isNull(idColumnIndex)) {
                id = Long.valueOf(cursor.getLong(idColumnIndex));
            }
            // A null _id throws NullPointerException here, so a row without an id produces null
            // rather than a Media.
            id.getClass();
            long longValue = id.longValue();
            // For id 42 this yields the external images content URI with "/42" appended.
            Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, longValue);
            Intrinsics.checkNotNullExpressionValue(uri, "withAppendedId(MediaStor…EXTERNAL_CONTENT_URI, id)");
            int dateColumnIndex = cursor.getColumnIndex("date_added");
            Long dateAdded = cursor.isNull(dateColumnIndex) ? null : Long.valueOf(cursor.getLong(dateColumnIndex));
            // A null date_added falls back to 0.
            return new Media(bucketName, uri, dateAdded != null ? dateAdded.longValue() : 0L);
        } catch (Exception e) {
            Timber.Forest logger = Timber.Forest;
            logger.tag("LogService");
            logger.e(e, "Unable to getImage from cursor");
            return null;
        }
    }
}

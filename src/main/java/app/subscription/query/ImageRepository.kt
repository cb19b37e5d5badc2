/*
 * Queries MediaStore's external images, optionally filtered to one bucket, and turns each row into
 * a SnapImage with a content URI built from its row id. loadImages builds a fresh list on every
 * call and keeps no state between calls.
 */
package app.subscription.query

import android.content.ContentUris
import android.content.Context
import android.provider.MediaStore
import app.media.IMAGE_PROJECTION
import app.model.SnapImage

/**
 * Reads the gallery's images from MediaStore, newest first.
 */
class ImageRepository(val context: Context) {

    /**
     * The images of one album (bucket name), or of all albums for a null album or the all-photos
     * id "-1000L".
     */
    fun loadImages(album: String?): List<SnapImage> {
        val images = ArrayList<SnapImage>()
        // A null album and ALL_PHOTOS_ID both drop the selection, so the query returns the images
        // of every bucket.
        val allPhotos = album == null || album == ALL_PHOTOS_ID
        // When the resolver returns a null cursor, the caller gets an empty list instead of an
        // error.
        val cursor = context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            IMAGE_PROJECTION,
            if (allPhotos) null else "bucket_display_name = ?",
            if (allPhotos) null else arrayOf(album),
            "date_added DESC"
        ) ?: return images
        // use closes the cursor when the loop ends or throws. getColumnIndexOrThrow throws if the
        // projection lacks one of the four columns.
        cursor.use {
            val idColumn = it.getColumnIndexOrThrow("_id")
            val nameColumn = it.getColumnIndexOrThrow("_display_name")
            // A null datetaken becomes a null date rather than being read as a number.
            val dateColumn = it.getColumnIndexOrThrow("datetaken")
            val folderColumn = it.getColumnIndexOrThrow("bucket_display_name")
            while (it.moveToNext()) {
                val id = it.getLong(idColumn)
                images.add(
                    SnapImage(
                        ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id),
                        if (it.isNull(dateColumn)) null else it.getLong(dateColumn),
                        it.getString(nameColumn),
                        id,
                        it.getString(folderColumn)
                    )
                )
            }
        }
        return images
    }

    companion object {
        const val ALL_PHOTOS_ID = "-1000L"
    }
}

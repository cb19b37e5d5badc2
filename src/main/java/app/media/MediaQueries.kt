package app.media

import android.database.Cursor
import app.model.Media

/**
 * Columns read for each gallery image when grouping images into albums (ImageFromCursor reads
 * the bucket name, the id and the date added).
 */
val BUCKET_PROJECTION = arrayOf("_id", "bucket_id", "bucket_display_name", "date_added")

/**
 * Columns of a gallery image row.
 */
val IMAGE_PROJECTION = arrayOf("_id", "_display_name", "datetaken", "bucket_display_name", "mime_type")

/**
 * The cursor once per row, moving it forward each time; ends after the last row.
 */
@Suppress("UNCHECKED_CAST")
fun Cursor.asSequence(): Sequence<Cursor> = generateSequence(CursorAdvance(this, this) as () -> Cursor?)

/**
 * Each row as a Media; rows that cannot be read are skipped.
 */
@Suppress("UNCHECKED_CAST")
fun Sequence<Cursor>.toImages(): Sequence<Media> = mapNotNull(ImageFromCursor.INSTANCE as (Cursor) -> Media?)

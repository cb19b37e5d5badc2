/*
 * Queries the device's external image store, groups the rows into albums and emits them once,
 * followed by an extra all-photos album. load picks the query by SDK level, turns the cursor into
 * Media items and passes them to filterImagesByBucket, which builds one SnapAlbum per album name.
 */
package app.enhancer.picker

import android.content.Context
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.Q
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import app.media.BUCKET_PROJECTION
import app.media.asSequence
import app.media.toImages
import app.model.Media
import app.model.SnapAlbum
import com.enhancer.app.R
import kotlinx.coroutines.flow.FlowCollector

class AlbumLoader(
    private val viewModel: PickerPresenter
) {
    suspend fun load(flowCollector: FlowCollector<List<SnapAlbum>>) {
        val context = viewModel.imageRepository.context
        val resolver = context.contentResolver
        var albums = emptyList<SnapAlbum>()
        val localImagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        // From Android Q on, zero-size rows are also excluded; both queries drop TIFF images and
        // sort newest first.
        val cursor = if (SDK_INT >= Q) {
            resolver.query(
                localImagesUri,
                BUCKET_PROJECTION,
                "_size > 0 AND mime_type != ?",
                arrayOf(MimeTypeMap.getSingleton().getMimeTypeFromExtension("tiff") ?: ""),
                "date_added DESC",
                null
            )
        } else {
            resolver.query(
                localImagesUri,
                BUCKET_PROJECTION,
                "mime_type != ?",
                arrayOf(MimeTypeMap.getSingleton().getMimeTypeFromExtension("tiff") ?: ""),
                "date_added DESC",
                null
            )
        }

        // A null cursor leaves albums empty, so the all-photos entry gets a null thumbnail and a
        // count of zero.
        cursor?.use { cursor ->
            albums = filterImagesByBucket(cursor.asSequence().toImages().toList(), context)
        }

        val allPhotosAlbum = listOf(
            SnapAlbum(
                "-1000L",
                context.getString(R.string.image_picker_section_all_photos),
                albums.firstOrNull()?.thumbnailUri,
                albums.sumOf { it.imageCount }
            )
        )

        flowCollector.emit(albums + allPhotosAlbum)
    }

    private fun filterImagesByBucket(images: List<Media>, context: Context): List<SnapAlbum> {
        return images
            .groupBy { it.albumName }
            .toSortedMap(Comparator { first, second -> second.lowercase().compareTo(first.lowercase()) })
            .map { entry ->
                SnapAlbum(
                    entry.key,
                    entry.key.ifEmpty { context.getString(R.string.image_picker_section_storage) },
                    entry.value.firstOrNull()?.uri,
                    entry.value.size
                )
            }
            .toList()
    }
}

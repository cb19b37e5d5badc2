/*
 * Pastes replacement faces onto the enhanced image. For each face id in map, the chosen face URL
 * is loaded, scaled into its box, and drawn onto a mutable copy of that image. The copy is saved
 * as a JPEG and its path is published to faceImagePathFlow, with busyFlow and the Loading and
 * Loaded events bracketing the work.
 */
package enhance

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import app.subscription.query.BitmapHandler
import events.EnhanceUiState
import timber.log.Timber

suspend fun EnhanceImageViewModel.swapFacesCoroutine(map: Map<Int, Int>) {

    val time = System.currentTimeMillis()

    busyFlow.value = true

    eventChannel.send(EnhanceUiState.Loading)

    data class TemporaryFaceResponse(
        val info: List<Int>, val image: Bitmap?
    )

    val tempImages = additionalFaces.filter { it.faceId in map }
        .filter { !it.faces.isNullOrEmpty() }
        .map {
            // The map value selects which face variant to use. The non-null assertion holds
            // because the first filter kept only ids present in map.
            val url = it.faces?.get(map[it.faceId]!!) ?: ""
            TemporaryFaceResponse(it.box ?: emptyList(), loadImageFromUrl(url))
        }

    val imagePath = enhancedImagePath ?: ""
    val scale = scaleFactor
    // The copy is made mutable because a Canvas can only draw onto a mutable bitmap.
    val bitmap = BitmapHandler.decodeBitmapFile(imagePath).copy(Bitmap.Config.ARGB_8888, true)
    val paint = Paint().apply {
        this.isAntiAlias = true
        this.isFilterBitmap = true
        this.isDither = true
    }
    val canvas = Canvas(bitmap)
    // The box is read as left, top, width and height, then multiplied by scale. For example, box
    // [10,20,50,60] with scale 2 draws a 100x120 face at (20,40).
    tempImages.filter { it.image != null && it.info.isNotEmpty() }.forEach { tempFaceResponse ->
        val image = Bitmap.createScaledBitmap(
            tempFaceResponse.image!!,
            tempFaceResponse.info[2] * scale,
            tempFaceResponse.info[3] * scale,
            true
        )

        canvas.drawBitmap(
            image,
            tempFaceResponse.info[0].toFloat() * scale,
            tempFaceResponse.info[1].toFloat() * scale,
            paint
        )
    }


    val filePath = BitmapHandler.getImagesDirectory() + "Temp_image" + System.currentTimeMillis()
    BitmapHandler.saveBitmapAsJpeg(bitmap, filePath)
    // The bitmap is recycled only after saving. The UI receives the file path, not the bitmap.
    bitmap.recycle()
    faceImagePathFlow.value = filePath

    val substring = "processed within ${System.currentTimeMillis() - time} ms"
    Timber.tag("LogService").d(substring)

    eventChannel.send(EnhanceUiState.Loaded)

    busyFlow.value = false
}

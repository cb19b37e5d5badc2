/*
 * Sends the image to object detection and turns the reply into croppable objects. With no network
 * it reports InternetError, and a failed call emits its error code with ScanAction. On success it
 * stores the session id, crops each box from the original bitmap into a Base64 JPEG, publishes the
 * list sorted by box area and reports whether anything was found. It then logs the time elapsed
 * since the constructor's start time.
 */
package app.removeobject

import android.graphics.Bitmap
import android.graphics.RectF
import android.os.Bundle
import android.util.Base64
import analytics.AnalyticsLogger
import app.network.safeApiCallRetriable
import app.subscription.query.BitmapHandler
import app.util.isNetworkAvailable
import com.app.enhancer.network.model.CustomResult
import com.app.enhancer.network.model.ScanObjectModel
import editor.EditorEvent
import java.io.ByteArrayOutputStream
import java.util.Locale

class StartAIScanJob(private val viewModel: EditPhotoViewModel, private val startTimeMillis: Double) {
    suspend fun startAIScan() {

        // Check Internet
        if (!viewModel.context.isNetworkAvailable()) {
            viewModel.emitScreenState(EditorEvent.InternetError)
            return
        }

        val scanObjectModel = ScanObjectModel()
        // The first scan uploads the temp image file; later scans reuse the server session instead
        // of sending the image again.
        if (viewModel.sessionId.isEmpty()) {
            scanObjectModel.setOriginalPreviewImage(BitmapHandler.getTempImageFile())
        } else {
            scanObjectModel.setSessionId(viewModel.sessionId)
        }

        val scanObjectResult = safeApiCallRetriable {
            viewModel.call.detectObjects(Locale.getDefault().language, scanObjectModel.sessionId, scanObjectModel.originalPreviewImage)
        }

        // A non-success result that is not an Error returns without emitting any event.
        if (scanObjectResult !is CustomResult.Success) {
            if (scanObjectResult is CustomResult.Error) {
                viewModel.emitError(scanObjectResult.errorCode, EditPhotoViewModel.EditAction.ScanAction)
            }
            return
        }

        viewModel.isSavingLocal = true
        if (!viewModel.isProcessed) viewModel.setProcessed(true)
        viewModel.sessionId = scanObjectResult.data.sessionId
        // On the first scan the session id also serves as the image id.
        if (viewModel.imageId.isEmpty()) viewModel.imageId = viewModel.sessionId


        // Smallest box area first
        val scanObjectList = scanObjectResult.data.objects.sortedBy { detectObject ->
            (detectObject.box[2] - detectObject.box[0]) * (detectObject.box[3] - detectObject.box[1])
        }

        // A box is [left, top, right, bottom]; for example, box (10, 20, 50, 80) gives a 40 by 60
        // crop starting at x 10, y 20.
        scanObjectList.forEach {
            viewModel.originalBitmap?.let { bitmap ->
                val rectF = RectF(it.box[0], it.box[1], it.box[2], it.box[3])
                val rectBitmap = Bitmap.createBitmap(bitmap, rectF.left.toInt(), rectF.top.toInt(), rectF.width().toInt(), rectF.height().toInt())
                val outputStream = ByteArrayOutputStream()
                rectBitmap?.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                val byteArray = outputStream.toByteArray()
                it.maskImageBase64 = Base64.encodeToString(byteArray, Base64.DEFAULT)
            }
        }

        viewModel.editedBitmapFlow.value = scanObjectList
        if (scanObjectList.isEmpty()) {
            viewModel.emitScreenState(EditorEvent.NoObjectDetected)
        } else {
            viewModel.emitScreenState(EditorEvent.DetectedObject)
        }
        val endTime = System.currentTimeMillis().toDouble()
        val processingTimeInMillis = endTime - startTimeMillis
        // The time is shown in seconds with one decimal, so 2345 ms becomes 2.345 and is formatted
        // as "2.3".
        val formattedProcessingTimeInMillis = processingTimeInMillis.div(1000).formatDecimal(1)
        val bundle = Bundle()
        bundle.putString("session_id", viewModel.sessionId ?: "")
        bundle.putString("duration", formattedProcessingTimeInMillis)
        AnalyticsLogger.getInstance().logEvent(bundle, "EDITOR_SCAN_OBJECTS")
    }

    private fun Double.formatDecimal(scale: Int) = "%.${scale}f".format(this)
}

/*
 * Runs one enhancement pass on the editor's temp image for a chosen zoom index. It reuses the
 * per-index result kept in faceCache unless a regenerate is requested. enhanceImage picks the pro
 * or standard endpoint by isProUser and times the call in a Firebase Performance trace. On success
 * it saves a possibly upscaled bitmap, fills the cache, crops face thumbnails and pushes state
 * through resultState, the path flows and eventChannel. fetchAdditionalFaces then preloads every
 * alternate-face URL through PreviewLoader, which runs a Coil request on the view model's
 * imageLoader, and EnhanceImageCoroutine wraps enhanceImage as a suspend function value taking a
 * scope.
 */
package enhance

import analytics.AnalyticsLogger
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import androidx.core.os.bundleOf
import api.ProgressCallback
import app.network.TokenState
import app.network.safeApiCall
import app.util.isPremium
import app.util.isProUser
import app.subscription.query.BitmapHandler
import com.app.enhancer.SnapEditApplication
import com.app.enhancer.network.model.CustomResult
import com.enhancer.app.R
import com.google.firebase.perf.FirebasePerformance
import events.EnhanceUiState
import coil.request.ImageRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.MultipartBody
import app.subscription.query.RemoteConfigRepository
import state.DialogEvent
import state.EnhanceResultState
import state.ErrorSource
import util.createFilePart
import kotlin.collections.ArrayList

/**
 * The index picks the zoom factor sent to the server from sizeMapping and, as a string, is the
 * faceCache key; index 2 is the only one that may upscale the saved bitmap by 2.
 */
suspend fun EnhanceImageViewModel.enhanceImage(index: Int, isRegenerate: Boolean = false) {
    val zoomSize = sizeMapping[index]
    val response = faceCache[index.toString()]
    // A cache hit restores the four fields saved at the end of an earlier successful run and skips
    // the network; isRegenerate forces a fresh request even when an entry exists.
    if (response != null && !isRegenerate) {
        currentImagePath = response.currentImagePath
        scaleFactor = response.scale
        additionalFaces = response.faces
        enhancedImagePath = response.enhancedImagePath

        switchEditorState(editorState)
        resultState.value = EnhanceResultState.Idle
        eventChannel.send(EnhanceUiState.Loaded)
        return
    }


    // The loading state is shown before the request, and every path after the call sets
    // resultState back to Idle.
    resultState.value = EnhanceResultState.Loading(R.string.popup_loading_enhancing)
    eventChannel.send(EnhanceUiState.Loading)
    // The API reports its token check through this callback, and each outcome is shown as a
    // different loading popup state.
    val progressCallback = object : ProgressCallback {
        override fun onTokenInvalid() {
            showLoadingPopup(TokenState.Invalid.INSTANCE)
        }

        override fun onTokenValid() {
            showLoadingPopup(TokenState.Valid.INSTANCE)
        }
    }

    // The trace name splits timings by isPremium, while the endpoint below is chosen by isProUser;
    // the two are read separately.
    val enhanceImageTrace = if (isPremium()) {
        FirebasePerformance.getInstance().newTrace("start_enhance_pro").apply { start() }
    } else {
        FirebasePerformance.getInstance().newTrace("start_enhance_standard").apply { start() }
    }
    // safeApiCall turns the request into a CustomResult; both endpoints get the same three parts
    // plus the callback, but the standard one takes the image first.
    val result = safeApiCall {
        val isPurchased = isProUser()
        if (isPurchased) {
            apiService.enhanceImageProfessional(
                MultipartBody.Part.createFormData("zoom_factor", zoomSize.toString()),
                createFilePart(BitmapHandler.getTempImageFile(), "input_image"),
                MultipartBody.Part.createFormData("face_model_ids", "0"),
                progressCallback,
            )
        } else {
            apiService.enhanceImage(
                createFilePart(BitmapHandler.getTempImageFile(), "input_image"),
                MultipartBody.Part.createFormData("zoom_factor", zoomSize.toString()),
                MultipartBody.Part.createFormData("face_model_ids", "0"),
                progressCallback,
            )
        }

    }

    // The metric is 1 only when the server answered but filled in error; failed calls and clean
    // successes both record 0.
    val errorEnchance =
        if (result is CustomResult.Success && !result.data.error.isNullOrEmpty()) 1L else 0L
    enhanceImageTrace.putMetric("is_success", errorEnchance)
    enhanceImageTrace.stop()
    // The call is over: a progress popup that its tag still has queued must not follow the result.
    loadingJob?.cancel()
    when (result) {
        is CustomResult.Success -> {
            result.data.let { enhanceData ->
                if (enhanceData.error.isNullOrEmpty()) {
                    val faces = enhanceData.additionalFaces ?: emptyList()
                    val bundle = Bundle()
                    bundle.putAll(bundleOf("face_count" to faces.size.toString()))
                    AnalyticsLogger.getInstance().logEvent(bundle, "EDITOR_ENHANCE_SUCCESS")
                    // The size is read from the image at currentImagePath; a missing path or
                    // unreadable file gives null, which counts as 0 and so passes the size limit
                    // below.
                    val originalSize = BitmapHandler.readImageSizeFromPath(currentImagePath ?: "") as Pair<Int, Int>?
                    val sizeEnhace = java.lang.Integer.max(originalSize?.first ?: 0, originalSize?.second ?: 0)
                    // Upscaling happens only at index 2 when the longest side is within the remote
                    // limit, 1000 if unset: an 800x600 image at index 2 gets scale 2, while a
                    // 1200x900 image, or any other index, gets 1.
                    scaleFactor =
                        if (sizeEnhace > (RemoteConfigRepository.enhanceImageConfig.upscaleMaxImageSize ?: 1000) || index != 2) {
                            1
                        } else {
                            2
                        }
                    // The first server output image is used when any non-null URL exists,
                    // otherwise the local current image; a null bitmap skips saving and caching.
                    val bitmap = if (enhanceData.outputImages.orEmpty().filterNotNull().isNotEmpty()) {
                        enhanceData.outputImages.orEmpty().firstOrNull()?.let { loadImageFromUrl(it) }
                    } else {
                        BitmapHandler.decodeBitmapFile(currentImagePath ?: "")
                    }
                    // The scaled bitmap is written to a temp file and then recycled, so only its
                    // path is kept afterwards.
                    bitmap?.let { originalBitmap ->
                        val enhancedBitmap = Bitmap.createScaledBitmap(
                            originalBitmap,
                            bitmap.width * scaleFactor,
                            bitmap.height * scaleFactor,
                            true
                        )

                        enhancedImagePath = BitmapHandler.saveBitmapToTempFile(enhancedBitmap)
                        enhancedBitmap.recycle()

                        // Only a run that stored both paths fills the cache for this index.
                        if (enhancedImagePath != null && currentImagePath != null) {
                            faceCache[index.toString()] = EnhanceImageViewModel.EnhanceResponse(
                                currentImagePath = currentImagePath ?: "",
                                enhancedImagePath = enhancedImagePath ?: "",
                                scale = scaleFactor,
                                faces = enhanceData.additionalFaces ?: emptyList(),
                            )
                        }
                    }
                    additionalFaces = enhanceData.additionalFaces ?: emptyList()
                    // In the overview with the first face selected, the current image is shown;
                    // when the server sent no output image but found faces, the face view comes
                    // from swapping face 0 with model 0 rather than from the enhanced path.
                    if (editorState == EnhanceImageViewModel.EditorState.Overview && faceIndex == 0) {
                        currentImagePathFlow.value = currentImagePath
                        if (enhanceData.outputImages.orEmpty().filterNotNull().isEmpty() && additionalFaces.isNotEmpty()) {
                            swapFacesCoroutine(mapOf(0 to 0))
                        } else {
                            faceImagePathFlow.value = enhancedImagePath
                        }
                    } else {
                        switchEditorState(editorState)
                    }
                    // Thumbnails are cut from the enhanced image, so server box values are
                    // multiplied by scaleFactor and read as x, y, width, height: a box (10, 20,
                    // 50, 60) at scale 2 becomes x 20, y 40, width 100, height 120.
                    if (enhanceData.additionalFaces.orEmpty().isNotEmpty()) {
                        val numOfModels = enhanceData.numOfModels ?: 0
                        // Crop every detected face out of the enhanced image as a thumbnail
                        val faceItems = ArrayList<EnhanceImageViewModel.Face>()
                        val sourceBitmap = BitmapHandler.decodeBitmapFile(enhancedImagePath ?: "")
                        for (face in additionalFaces) {
                            // Faces without an id are skipped; the third Face argument marks
                            // whether that face has any alternate images.
                            val faceId = face.faceId ?: continue
                            val box = face.box?.filterNotNull() ?: emptyList()
                            val faceBitmap = Bitmap.createBitmap(
                                sourceBitmap,
                                box[0] * scaleFactor,
                                box[1] * scaleFactor,
                                box[2] * scaleFactor,
                                box[3] * scaleFactor
                            )
                            val scaledFace = Bitmap.createScaledBitmap(
                                faceBitmap,
                                context.resources.getDimensionPixelSize(R.dimen.additional_face_size),
                                context.resources.getDimensionPixelSize(R.dimen.additional_face_size),
                                true
                            )
                            faceItems.add(EnhanceImageViewModel.Face(faceId, scaledFace, !face.faces.isNullOrEmpty()))
                        }
                        // The source is freed only after every crop is done; each thumbnail was
                        // already scaled to the additional_face_size dimension.
                        sourceBitmap.recycle()
                        additionalFaceStateFlow.value = EnhanceImageViewModel.AdditionalFaceState(numOfModels, faceItems)
                        // Preload the face images and wait until all of them are loaded
                        runBlocking { fetchAdditionalFaces(this) }
                        resultState.value = EnhanceResultState.Idle
                        eventChannel.send(EnhanceUiState.Loaded)
                    } else {
                        resultState.value = EnhanceResultState.Idle
                        // FirstResult is sent once per view model before the Loaded of a run
                        // without faces; the face branch never sets hasShownFirstResult.
                        if (!hasShownFirstResult) {
                            eventChannel.send(EnhanceUiState.FirstResult)
                        }
                        eventChannel.send(EnhanceUiState.Loaded)
                        hasShownFirstResult = true
                    }
                    onCheckingEnchance.value = false
                    isEnhanced = true
                    // Records under WAS_ENHANCED in the snap_edit preferences that an enhancement
                    // has succeeded at least once.
                    SnapEditApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit()
                        .putBoolean("WAS_ENHANCED", true).apply()
                } else {
                    // A server error message becomes a retry dialog whose action reruns the same
                    // index.
                    resultState.value = EnhanceResultState.Idle
                    errorEventChannel.send(DialogEvent.Retry(ErrorSource.API, enhanceData.error, EnhanceRetryAction(index)))
                }
            }
        }

        else -> {
            resultState.value = EnhanceResultState.Idle
            // Other result types only reset the state; error codes go to handleError with the same
            // retry action.
            if (result is CustomResult.Error) {
                handleError(result.errorCode, EnhanceRetryAction(index))
            }
        }
    }
}

/**
 * One IO job is launched per alternate-face URL on the given scope and the function returns at
 * once, so callers wait only if the scope does, as the runBlocking caller does; the map result is
 * discarded.
 */
suspend fun EnhanceImageViewModel.fetchAdditionalFaces(scope: CoroutineScope) {
    additionalFaces.map { additionFace ->
        val additionFaceUrl = additionFace.faces ?: emptyList()
        for (i in additionFaceUrl) {
            scope.launch(Dispatchers.IO) {
                val faceUrlResult = PreviewLoader()
                faceUrlResult.execute(this@fetchAdditionalFaces, i)
            }
        }
    }
}

private class PreviewLoader {
    /**
     * Hardware bitmaps are disabled for the request, and its result is not used here, so the
     * call's only effect is what imageLoader keeps from it.
     */
    suspend fun execute(enhanceViewModel: EnhanceImageViewModel, faceUrl: String) {
        val builder = ImageRequest.Builder(enhanceViewModel.context)
        builder.data(faceUrl)
        builder.allowHardware(false)
        val request = builder.build()
        enhanceViewModel.imageLoader.execute(request)
    }

}

/**
 * The enhance run as a coroutine body, for the Java click handlers that launch it with an index.
 */
class EnhanceImageCoroutine(
    private val viewModel: EnhanceImageViewModel,
    private val index: Int,
    private val isRegenerate: Boolean,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used; enhanceImage runs in the invoking coroutine with the index
     * and regenerate flag given at construction.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.enhanceImage(index, isRegenerate)
    }
}

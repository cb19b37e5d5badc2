package enhance

import analytics.AnalyticsLogger
import android.graphics.Bitmap
import android.os.Bundle
import androidx.core.os.bundleOf
import api.ProgressCallback
import app.network.TokenState
import api.safeApiCall
import billing.ProUserCheck
import com.app.enhancer.SnapEditApplication
import com.app.enhancer.network.model.CustomResult
import com.applovin.impl.adview.b0_2
import com.enhancer.app.R
import com.google.firebase.perf.FirebasePerformance
import event.EnhanceUiState
import image.loadBitmapFromUrl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.subscription.query.RemoteConfigRepository
import state.DialogEvent
import state.EnhanceResultState
import state.ErrorSource
import util.createFilePart
import kotlin.collections.ArrayList

suspend fun EnhanceImageViewModel.enhanceImage(index: Int, isRegenerate: Boolean = false) {
    val zoomSize = sizeMapping[index]
    val response = faceCache[index.toString()]
    // Results are cached per index under a string key. A cached entry is reused unless
    // isRegenerate forces a new request.
    if (response != null && !isRegenerate) {
        currentImagePath = response.currentImagePath
        scaleFactor = response.scale
        additionalFaces = response.faces
        enhancedImagePath = response.enhancedImagePath

        switchEditorState(editorState)
        resultState.value = EnhanceResultState.Idle
        eventChannel.send(EnhanceUiState.Finished)
        return
    }


    resultState.value = EnhanceResultState.Loading(R.string.popup_loading_enhancing)
    eventChannel.send(EnhanceUiState.Loading)
    val progressCallback = object : ProgressCallback {
        override fun onTokenInvalid() {
            showLoadingPopup(TokenState.Invalid)
        }

        override fun onTokenValid() {
            showLoadingPopup(TokenState.Valid)
        }
    }

    // The trace name separates pro and standard runs. It is stopped right after the call returns,
    // so it times only the request.
    val enhanceImageTrace = if (b0_2.c(null) as Boolean) {
        FirebasePerformance.getInstance().newTrace("start_enhance_pro").apply { start() }
    } else {
        FirebasePerformance.getInstance().newTrace("start_enhance_standard").apply { start() }
    }
    // Pro users go to the professional endpoint, and both branches send the same zoom factor,
    // image part and face model ids.
    val result = safeApiCall {
        val isPurchased = ProUserCheck.isProUser()
        if (isPurchased) {
            apiService.enhanceImageProfessional(
                rn.x_2.c_2.a_2.b("zoom_factor", zoomSize.toString()),
                createFilePart(bitmapHandler.readImage(), "input_image"),
                rn.x_2.c_2.a_2.b("face_model_ids", "0"),
                progressCallback,
            )
        } else {
            apiService.enhanceImage(
                rn.x_2.c_2.a_2.b("zoom_factor", zoomSize.toString()),
                createFilePart(bitmapHandler.readImage(), "input_image"),
                rn.x_2.c_2.a_2.b("face_model_ids", "0"),
                progressCallback,
            )
        }

    }

    val errorEnchance =
        if (result is CustomResult.Success && !result.data.error.isNullOrEmpty()) 1L else 0L
    enhanceImageTrace.putMetric("is_success", errorEnchance)
    enhanceImageTrace.stop()
    when (result) {
        is CustomResult.Success -> {
            result.data.let { enhanceData ->
                if (enhanceData.error.isNullOrEmpty()) {
                    val faces = enhanceData.additionalFaces ?: emptyList()
                    val bundle = Bundle()
                    bundle.putAll(bundleOf("face_count" to faces.size.toString()))
                    AnalyticsLogger.getInstance().logEvent(bundle, "EDITOR_ENHANCE_SUCCESS")
                    val originalSize = bitmapHandler.readImageSizeFromPath(currentImagePath ?: "")
                    val sizeEnhace = java.lang.Integer.max(originalSize?.first ?: 0, originalSize?.second ?: 0)
                    // Scale 2 only applies when index is 2 and the longest side is within the
                    // configured limit, which defaults to 1000. A 900x700 image at index 2 becomes
                    // 1800x1400, and a 1200x800 image stays at 1.
                    scaleFactor =
                        if (sizeEnhace > (RemoteConfigRepository.getEnhanceImageConfig().upscaleMaxImageSize ?: 1000) || index != 2) {
                            1
                        } else {
                            2
                        }
                    // The first returned output URL is used. With no output images, the current
                    // image file is decoded instead so the scale and save steps still run.
                    val bitmap = if (enhanceData.outputImages.orEmpty().filterNotNull().isNotEmpty()) {
                        enhanceData.outputImages.orEmpty().firstOrNull()?.let { loadBitmapFromUrl(context, it) }
                    } else {
                        bitmapHandler.decodeBitmapFile(currentImagePath ?: "")
                    }
                    bitmap?.let { originalBitmap ->
                        val enhancedBitmap = Bitmap.createScaledBitmap(
                            originalBitmap,
                            bitmap.width * scaleFactor,
                            bitmap.height * scaleFactor,
                            true
                        )

                        enhancedImagePath = bitmapHandler.saveBitmapToTempFile(enhancedBitmap)
                        // Only the temp file path is kept, so the scaled bitmap is released right
                        // after saving.
                        enhancedBitmap.recycle()

                        // An entry is cached only when both paths exist, so a cache hit always
                        // restores usable paths.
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
                    if (editorState == EnhanceImageViewModel.EditorState.Overview && faceIndex == 0) {
                        _savedImageResult.value = currentImagePath
                        // With no output image but detected faces, the overview on the first face
                        // starts face 0 instead of publishing the whole-image result.
                        if (enhanceData.outputImages.orEmpty().filterNotNull().isEmpty() && additionalFaces.isNotEmpty()) {
                            enhanceFaces(mapOf(0 to 0))
                        } else {
                            _enhancedImageResult.value = enhancedImagePath
                        }
                    } else {
                        switchEditorState(editorState)
                    }
                    if (enhanceData.additionalFaces.orEmpty().isNotEmpty()) {
                        val numOfModels = enhanceData.numOfModels ?: 0
                        // Crop every detected face out of the enhanced image as a thumbnail
                        val faceItems = ArrayList<EnhanceImageViewModel.FaceItem>()
                        val sourceBitmap = bitmapHandler.decodeBitmapFile(enhancedImagePath ?: "")
                        for (face in additionalFaces) {
                            // Faces without an id get no thumbnail.
                            val faceId = face.faceId ?: continue
                            val box = face.box?.filterNotNull() ?: emptyList()
                            // Box values are multiplied by scaleFactor so they match the enhanced
                            // image, and the last two are passed as width and height. With scale
                            // 2, a box of 100,50,80,80 is cut at 200,100 with a size of 160x160.
                            val faceBitmap = Bitmap.createBitmap(
                                sourceBitmap,
                                box[0] * scaleFactor,
                                box[1] * scaleFactor,
                                box[2] * scaleFactor,
                                box[3] * scaleFactor
                            )
                            val scaledFace = Bitmap.createScaledBitmap(
                                faceBitmap,
                                bitmapHandler.context.resources.getDimensionPixelSize(R.dimen.additional_face_size),
                                bitmapHandler.context.resources.getDimensionPixelSize(R.dimen.additional_face_size),
                                true
                            )
                            faceItems.add(EnhanceImageViewModel.FaceItem(scaledFace, faceId, !face.faces.isNullOrEmpty()))
                        }
                        sourceBitmap.recycle()
                        faceSelectionState.value = EnhanceImageViewModel.AdditionalFacesState(numOfModels, faceItems)
                        // Preload the face images and wait until all of them are loaded
                        runBlocking { fetchAdditionalFaces(this) }
                        resultState.value = EnhanceResultState.Idle
                        eventChannel.send(EnhanceUiState.Finished)
                    } else {
                        resultState.value = EnhanceResultState.Idle
                        // FirstResult is sent at most once, because the flag is set after the
                        // first send.
                        if (!hasShownFirstResult) {
                            eventChannel.send(EnhanceUiState.FirstResult)
                        }
                        eventChannel.send(EnhanceUiState.Finished)
                        hasShownFirstResult = true
                    }
                    onCheckingEnchance.value = false
                    isEnhanced = true
                    // This flag persists across launches to record that an enhancement completed
                    // at least once.
                    SnapEditApplication.getInstance().getSharedPreferences("snap_edit", 0).edit()
                        .putBoolean("WAS_ENHANCED", true).apply()
                } else {
                    resultState.value = EnhanceResultState.Idle
                    // The request itself succeeded but the response carries an error, so a retry
                    // dialog offers the same index again.
                    errorEventChannel.send(DialogEvent.Retry(ErrorSource.API, enhanceData.error, EnhanceRetryAction(index)))
                }
            }
        }

        else -> {
            // Loading ends on any failure, and only CustomResult.Error gets error handling with a
            // retry.
            resultState.value = EnhanceResultState.Idle
            if (result is CustomResult.Error) {
                handleError(result.errorCode, EnhanceRetryAction(index))
            }
        }
    }
}

/**
 * Each face URL gets its own IO coroutine in the given scope, and this returns without waiting.
 * The caller's scope decides when all loads have finished.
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
    suspend fun execute(enhanceViewModel: EnhanceImageViewModel, faceUrl: String) {
        val builder = x4.g_2.a_2(enhanceViewModel.context)
        builder.c = faceUrl
        builder.r = false
        builder.v = 1
        val request = builder.a()
        enhanceViewModel.imageLoader.a(request)
    }

}

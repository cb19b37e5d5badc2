/*
 * Keeps the restyle screen's state in one StateFlow and changes it only through copy updates. It
 * loads the style list at creation, restyles the photo with a chosen style and saves the result.
 * Each long step sets isLoading with a message first and clears both at the end. A failed restyle
 * emits an error carrying a RetryAction that the screen can replay.
 */
package app.restyle

import android.content.Context
import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope
import app.action.UiAction
import app.base.BaseViewModel
import app.model.SaveImageResult
import app.network.ApiService
import app.network.safeApiCall
import app.subscription.query.BitmapHandler
import app.util.MaskBitmapDecoder
import com.app.enhancer.data.Effect
import com.app.enhancer.network.model.CustomResult
import com.app.enhancer.repository.SubscriptionRepository
import com.enhancer.app.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import util.createFilePart

/**
 * Restyle editor: the style list (api/v1/restyle/styles), restyling the picked photo with one style
 * (api/v1/restyle; the uploaded image is reused by its id), and saving the result to the gallery.
 */
class RestyleViewModel(
    context: Context,
    call: ApiService,
    bitmapHandler: BitmapHandler,
    subscriptionRepository: SubscriptionRepository,
) : BaseViewModel(context, call, bitmapHandler, subscriptionRepository) {

    /**
     * One snapshot of the screen. Both paths are empty until they are known, and
     * loadingMessageResId is set only while isLoading is true.
     */
    data class UiState(
        val originalPath: String = "",
        val restyledPath: String = "",
        val effects: List<Effect> = emptyList(),
        val selectedStyleId: String = "",
        val imageId: String = "",
        val isLoading: Boolean = false,
        @StringRes val loadingMessageResId: Int? = null,
        val savedResult: SaveImageResult? = null,
    )

    /** The picked photo was saved to the temp image by the picker flow. */
    val _uiState = MutableStateFlow(UiState(originalPath = BitmapHandler.getTempImagePath()))
    val uiState = _uiState.asStateFlow()

    /** Set when a restyle starts; the screen shows the RESTYLING interstitial and clears it. */
    val _showInterstitialAds = MutableStateFlow(false)
    val showInterstitialAds = _showInterstitialAds.asStateFlow()

    init {
        viewModelScope.launch { GetEffectsCoroutine(this@RestyleViewModel).run() }
    }

    suspend fun applyStyle(styleId: String) {
        // Read before the state changes; an empty id becomes null, which means the photo has not
        // been uploaded yet.
        val imageId = _uiState.value.imageId.takeIf { it.isNotEmpty() }
        _uiState.update {
            it.copy(selectedStyleId = styleId, isLoading = true, loadingMessageResId = R.string.popup_loading_restyle)
        }
        // Raised at the start of every restyle, retries included.
        _showInterstitialAds.value = true

        // The photo is uploaded once; later styles send its image_id instead.
        val inputImagePart = if (imageId == null) createFilePart(BitmapHandler.getTempImageFile(), "input_image") else null
        val imageIdPart = imageId?.let { MultipartBody.Part.createFormData("image_id", it) }
        val stylePart = MultipartBody.Part.createFormData("style", styleId)
        when (val result = safeApiCall { call.restyleImage(inputImagePart, imageIdPart, stylePart) }) {
            is CustomResult.Success -> {
                // A missing output, or one that fails to decode, yields null, which is reported as
                // error 1400 in the same way as a failed call.
                val restyledPath = result.data.outputImage
                    ?.let { runCatching { MaskBitmapDecoder.decode(context, it) }.getOrNull() }
                    ?.let { bitmap -> BitmapHandler.saveBitmapToTempFile(bitmap).also { bitmap.recycle() } }
                if (restyledPath == null) {
                    _uiState.update { it.copy(isLoading = false, loadingMessageResId = null) }
                    emitError(1400, RetryAction.ApplyStyle(styleId))
                } else {
                    _uiState.update {
                        it.copy(
                            restyledPath = restyledPath,
                            imageId = result.data.imageId ?: it.imageId,
                            isLoading = false,
                            loadingMessageResId = null
                        )
                    }
                }
            }

            is CustomResult.Error -> {
                _uiState.update { it.copy(isLoading = false, loadingMessageResId = null) }
                emitError(result.errorCode, RetryAction.ApplyStyle(styleId))
            }
        }
    }

    /** Saves the restyled image to the gallery; the screen counts it and shows the saved dialog. */
    fun save() {
        // Nothing happens until a restyle has produced a file.
        val path = _uiState.value.restyledPath.takeIf { it.isNotEmpty() } ?: return
        viewModelScope.launch(Dispatchers.IO) {
            _uiState.update { it.copy(isLoading = true, loadingMessageResId = R.string.popup_loading_save_image) }
            val saved = BitmapHandler.decodeBitmapFile(path)
                ?.let { BitmapHandler.saveBitmapToGallery(it, context.getString(R.string.app_name)) }
            // savedResult is null when the file could not be decoded, and loading is cleared
            // either way.
            _uiState.update { it.copy(isLoading = false, loadingMessageResId = null, savedResult = saved) }
        }
    }

    /**
     * Passed to emitError with each failure; the screen's onUiEvent maps each case to the call it
     * re-runs.
     */
    sealed class RetryAction : UiAction {
        object GetEffects : RetryAction()
        data class ApplyStyle(val styleId: String) : RetryAction()
    }
}

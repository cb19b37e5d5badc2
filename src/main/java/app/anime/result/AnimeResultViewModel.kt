/*
 * Runs the anime result screen. On creation it stores the temp image path and starts a transform
 * request, keeping all screen state in one MutableStateFlow that every method changes by copying.
 * processAnime uploads the image, or sends an image id already held, then decodes the first
 * output, saves it to a temp file and records it through upsertImage. getAnimeVideoIfNeeded builds
 * a video locally and falls back to generateVideoFromAPI if that throws. Save and share use the
 * image on tab 1 and the video otherwise, and a video must be exported to the gallery before it is
 * shared.
 */
package app.anime.result

import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsLogger
import app.action.UiAction
import app.base.BaseViewModel
import app.network.ApiService
import app.network.safeApiCall
import app.subscription.query.AnimeRepository
import app.subscription.query.BitmapHandler
import app.subscription.query.SubscriptionConfig
import app.ui.LoadingState
import app.util.MaskBitmapDecoder
import app.util.asBoolean
import com.app.enhancer.SnapEditApplication
import com.app.enhancer.network.model.CustomResult
import com.app.enhancer.repository.SubscriptionRepository
import com.enhancer.app.R
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import util.createFilePart

/**
 * The constructor parameters context and call are not properties, so the context and call used
 * inside the methods are members inherited from BaseViewModel.
 */
class AnimeResultViewModel(
    bitmapHandler: BitmapHandler,
    subscriptionRepository: SubscriptionRepository,
    context: Context,
    call: ApiService,
    val animeRepository: AnimeRepository
) : BaseViewModel(context, call, bitmapHandler, subscriptionRepository) {

    @JvmField
    val state = MutableStateFlow(AnimeResultUiModel())

    /** True while the compare button is held: the image tab shows the original meanwhile. */
    val isComparing = MutableStateFlow(false)
    /**
     * The flag is read from SubscriptionConfig on first access only and then kept for the life of
     * the view model.
     */
    val configLazy = lazy {
        SubscriptionConfig.getInstance().enableBasicProEnhancerAnimeScreen().asBoolean()
    }

    init {
        // The path is set before processAnime runs, so the first request already has
        // originalImagePath in state.
        state.update { it.copy(originalImagePath = BitmapHandler.getTempImagePath()) }
        processAnime()
    }

    /**
     * Only local video files are removed, and entries with an empty path are skipped. A failure on
     * one file is swallowed, so the rest are still tried.
     */
    fun clearTempFiles() {
        state.value.results
            .mapNotNull { it.videoInternalStoragePath.takeIf { path -> path.isNotEmpty() }?.let(::File) }
            .forEach { runCatching { it.delete() } }
    }

    fun getAnimeVideoIfNeeded() {
        val mediaResult = state.value.currentResult ?: return
        if (mediaResult.videoUrl.isNotEmpty()) {
            return
        }
        // Nor one whose video was made here (the local video's file is kept in the app).
        if (mediaResult.videoInternalStoragePath.isNotEmpty()) return

        viewModelScope.launch {
            val animeContext = animeRepository.animeContext
            val styleId = animeContext.effect?.styleId ?: ""
            // Both ids are needed for the API fallback. If either is empty, the coroutine ends
            // before any progress is shown, so no local attempt is made either.
            val imageId = state.value.imageId.takeIf { it.isNotEmpty() } ?: return@launch
            val outputImageId = mediaResult.outputImageId.takeIf { it.isNotEmpty() } ?: return@launch

            // Unlike processAnime, this keeps the tab the user is on.
            showProgress(
                miniStringId = R.string.popup_loading_generate_video,
                tab = state.value.animeResultTab
            )

            val result = runCatching {
                animeRepository.generateVideo(
                    state.value.originalImagePath,
                    mediaResult.animeImagePath
                )
            }
            // The value returned by generateVideo is stored as the local video path on a copy of
            // the result. progressLoading is passed as null to hide the loader.
            result.getOrNull()?.let { videoUrl ->
                upsertImage(
                    image = mediaResult.copy(videoInternalStoragePath = videoUrl),
                    progressLoading = null
                )
            }

            // The current result is read again from state here, so it may differ from mediaResult
            // if state changed while generateVideo ran.
            if (result.isFailure) {
                state.value.currentResult?.let { currentResult ->
                    generateVideoFromAPI(
                        this@AnimeResultViewModel,
                        imageId,
                        outputImageId,
                        styleId,
                        currentResult
                    )
                }
            }
            // This runs after both the success and the fallback path, but not after the early
            // returns on missing ids.
            AnalyticsLogger.getInstance().logEvent(Bundle(), "ANIME_EDITOR_GENERATE_VIDEO")
        }
    }

    fun processAnime() {
        // A non-null progressLoading means a request is already running, so a second transform is
        // ignored.
        if (state.value.progressLoading != null) {
            return
        }
        if (animeRepository.animeContext.effect == null) {
            state.update { it.copy(isEffectNotExists = true) }
            return
        }

        viewModelScope.launch {
            showProgress(
                miniStringId = R.string.popup_loading_anime_transform,
                tab = 1
            )
            val animeContext = animeRepository.animeContext
            // After a successful transform, imageId comes from the response. For example, the
            // first run has an empty imageId and uploads the file, while a redraw sends image_id
            // and a null input_image. Exactly one of the two parts is non-null.
            val existingImageId = state.value.imageId.takeIf { it.isNotEmpty() }
            // Reuse the already uploaded image when there is one, otherwise upload the input file
            val imageIdPart = existingImageId?.let { MultipartBody.Part.createFormData("image_id", it) }
            val inputImagePart = if (imageIdPart == null) {
                createFilePart(BitmapHandler.getTempImageFile(), "input_image")
            } else {
                null
            }
            // The effect is read again here, and missing values are sent as empty strings.
            val stylePart = MultipartBody.Part.createFormData("style", animeContext.effect?.styleId ?: "")
            val runConfigPart = MultipartBody.Part.createFormData("run_config", animeContext.renderType?.runConfig ?: "")
            val resultCountPart = MultipartBody.Part.createFormData("n_results", animeContext.nResult)
            val response = safeApiCall {
                call.generateAnime(
                    imageIdPart,
                    inputImagePart,
                    stylePart,
                    runConfigPart,
                    resultCountPart
                )
            }

            if (response is CustomResult.Success) {
                // Only the first output image is used; any others are ignored.
                val output = response.data.outputImages?.firstOrNull()
                // A missing output, a missing image or a null decode all end in error code 1400
                // with a retry action. The return also skips the analytics event at the end.
                val bitmap = output?.image?.let { MaskBitmapDecoder.decode(context, it) }
                    ?: run {
                        updateLoading(hide = true)
                        emitError(1400, ScreenEvent.RetryAction)
                        return@launch
                    }

                // A failed save gives an empty path rather than null. The bitmap is recycled at
                // once because only the file is kept.
                val savedPath = BitmapHandler.saveBitmapToTempFile(bitmap).orEmpty()
                bitmap.recycle()

                // Mask 56 leaves the three video fields empty.
                val mediaResult = AnimeMediaResult(
                    savedPath,
                    output?.imageId.orEmpty(),
                    56
                )
                // The response imageId is stored so the next processAnime can reuse it. The
                // tooltip shows until the IS_ANIME_REFRESH_TOOLTIP_SHOWED preference is true.
                upsertImage(
                    mediaResult,
                    imageId = response.data.imageId.orEmpty(),
                    progressLoading = null,
                    showRefreshTooltip = !SnapEditApplication.instance.getSharedPreferences(
                        "snap_edit",
                        Context.MODE_PRIVATE
                    ).getBoolean("IS_ANIME_REFRESH_TOOLTIP_SHOWED", false)
                )
            } else if (response is CustomResult.Error) {
                // Passing hide = true sets hasError and clears the loader before the server error
                // code is emitted.
                updateLoading(hide = true)
                emitError(response.errorCode, ScreenEvent.RetryAction)
            }

            // This is logged after both Success and Error responses.
            val styleId = animeContext.effect?.styleId ?: ""
            val quality = animeContext.renderType?.runConfig ?: ""
            val params = bundleOf("style_id" to styleId, "quality" to quality)
            AnalyticsLogger.getInstance().logEvent(params, "ANIME_EDITOR_TRANSFORM_IMAGE")
        }
    }

    fun saveResult() {
        // Tab 1 is the image tab. The event is logged at once, not after the save finishes.
        if (state.value.animeResultTab == 1) {
            viewModelScope.launch {
                saveImageToGallery()
            }
            AnalyticsLogger.getInstance().logEvent(Bundle(), "ANIME_EDITOR_CLICK_SAVE_IMAGE")
        } else {
            saveVideoToGallery(showNotice = true)
            AnalyticsLogger.getInstance().logEvent(Bundle(), "ANIME_EDITOR_CLICK_SAVE_VIDEO")
        }
    }

    fun saveVideoToGallery(
        showNotice: Boolean,
        onDone: (() -> Unit)? = null
    ) {
        // A video already exported only raises the saved message and calls onDone synchronously,
        // without exporting again.
        val mediaResult = state.value.currentResult ?: return
        if (mediaResult.videoGalleryPath.isNotEmpty()) {
            state.update { it.copy(showVideoSavedMessage = showNotice) }
            onDone?.invoke()
            return
        }

        viewModelScope.launch {
            // With no local video file the coroutine ends, and onDone is never called.
            val internalPath = mediaResult.videoInternalStoragePath
                .takeIf { it.isNotEmpty() }
                ?: return@launch

            // The export runs on Dispatchers.IO. On failure state is left unchanged and onDone is
            // not called. On success the gallery path is stored before onDone runs, so onDone sees
            // it in state.
            runCatching {
                withContext(Dispatchers.IO) {
                    animeRepository.exportVideo(internalPath)
                }
            }.onSuccess { exportedPath ->
                upsertImage(
                    image = mediaResult.copy(videoGalleryPath = exportedPath),
                    showVideoSaved = showNotice
                )
                onDone?.invoke()
            }
        }
    }

    /** Press-and-hold compare: down shows the original, up or cancel the result again. */
    fun onCompareTouch(action: Int) {
        // ACTION_MASK drops the pointer-index bits. Other actions, such as MOVE, leave the flag
        // unchanged.
        when (action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> isComparing.value = true
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> isComparing.value = false
        }
    }

    /** Save, once the save gate let it through. */
    fun saveAnime() {
        saveResult()
    }

    /** Redraw with the same effect, once the redraw gate let it through. */
    fun applyEffect() {
        processAnime()
    }

    /** Saves the current result's image to the gallery and records its Uri on the result. */
    @Suppress("UNCHECKED_CAST")
    fun saveImageToGallery() {
        viewModelScope.launch(
            Dispatchers.IO,
            block = SaveImageToGalleryContinuation(this, null) as suspend CoroutineScope.() -> Unit
        )
    }

    fun selectTab(tab: Int) {
        state.update { it.copy(animeResultTab = tab) }
    }

    fun shareResult(social: Int) {
        // An image is shared straight from its temp file path.
        if (state.value.animeResultTab == 1) {
            state.value.currentResult?.animeImagePath
                ?.takeIf { it.isNotEmpty() }
                ?.let { ShareHelper.share(context, it, "image/*", social) }
            AnalyticsLogger.getInstance().logEvent(Bundle(), "ANIME_EDITOR_CLICK_SHARE_IMAGE")
        } else {
            // A video is exported first with showNotice false, so no saved message appears. The
            // gallery path is then re-read from state inside onDone, because upsertImage has just
            // written it.
            saveVideoToGallery(
                showNotice = false,
                onDone = {
                    state.value.currentResult?.videoGalleryPath
                        ?.takeIf { it.isNotEmpty() }
                        ?.let { ShareHelper.share(context, it, "video/*", social) }
                }
            )
            AnalyticsLogger.getInstance().logEvent(Bundle(), "ANIME_EDITOR_CLICK_SHARE_VIDEO")
        }
    }

    /**
     * Every argument defaults to the current state, so callers change only what they pass. The
     * given image always becomes currentResult.
     */
    fun upsertImage(
        image: AnimeMediaResult,
        imageId: String = state.value.imageId,
        showImageSaved: Boolean = state.value.showImageSavedMessage,
        showVideoSaved: Boolean = state.value.showVideoSavedMessage,
        progressLoading: LoadingState? = state.value.progressLoading,
        showRefreshTooltip: Boolean = state.value.showRefreshTooltip
    ) {
        val updated = state.value.results.toMutableList().apply {
            // Entries are matched by animeImagePath. A video copy of an existing result replaces
            // that entry in place, while a new transform output is appended.
            val index = indexOfFirst { it.animeImagePath == image.animeImagePath }
            if (index != -1) {
                set(index, image)
            } else {
                add(image)
            }
        }
        state.update {
            it.copy(
                results = updated,
                currentResult = image,
                imageId = imageId,
                progressLoading = progressLoading,
                showImageSavedMessage = showImageSaved,
                showVideoSavedMessage = showVideoSaved,
                showRefreshTooltip = showRefreshTooltip
            )
        }
    }

    fun showProgress(miniStringId: Int, tab: Int) {
        // Starting progress also clears any earlier error.
        state.update {
            it.copy(
                progressLoading = LoadingState(miniStringId),
                animeResultTab = tab,
                hasError = false
            )
        }
    }

    /**
     * With hide true, hasError is set and the loader is cleared; with false, both are cleared.
     */
    fun updateLoading(hide: Boolean) {
        state.update {
            it.copy(
                hasError = hide,
                progressLoading = null
            )
        }
    }

    /**
     * These are the actions passed along with emitted errors. As data objects they compare equal
     * only to themselves.
     */
    sealed class ScreenEvent : UiAction {
        data object RetryAction : ScreenEvent()
        data object DismissAction : ScreenEvent()
    }
}

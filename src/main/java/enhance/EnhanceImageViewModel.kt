/*
 * Drives the image enhancement screen: construction reads the temp image's size, picks a scale
 * mapping from the premium or standard size limit, and starts enhanceImage at scale 2 on the IO
 * dispatcher. Paths, the busy flag and face data are published through paired mutable and
 * read-only state flows, while one-off save events and retry dialogs go through buffered channels.
 * switchEditorState either re-applies one face variant to every face (Overview) or crops the
 * selected face region from the current image and overlays a downloaded face onto the enhanced
 * image (Face). saveImage writes whatever faceImagePathState points at to the gallery.
 */
package enhance

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle

import androidx.lifecycle.viewModelScope

import app.network.ApiService
import app.network.TokenState
import app.subscription.query.BitmapHandler
import app.subscription.query.RemoteConfigRepository
import app.base.BaseViewModel
import app.model.SaveImageResult

import com.app.enhancer.network.model.AdditionFaceResponse
import com.app.enhancer.repository.SubscriptionRepository
import app.util.isPremium
import coil.ImageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.enhancer.app.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

import analytics.AnalyticsLogger
import events.EnhanceUiState
import state.DialogEvent
import state.EnhanceResultState
import state.ErrorSource

/**
 * EnhanceImageViewModel handles image processing and face enhancement logic:
 * - Image loading and bitmap manipulation
 * - Face editing state management
 * - Busy state during processing
 */
class EnhanceImageViewModel(
    bitmapHandler: BitmapHandler,
    subscriptionRepository: SubscriptionRepository,
    context: Context,
    val apiService: ApiService,
    val imageLoader: ImageLoader
) : BaseViewModel(context, apiService, bitmapHandler, subscriptionRepository) {

    // Editor states for different UI modes (overview or face selection)
    sealed class EditorState {
        object Overview : EditorState()
        /**
         * The id is matched against AdditionFaceResponse.faceId in switchEditorState.
         */
        data class Face(val id: Int) : EditorState()

    }

    // Data for original enhance API response
    data class EnhanceResponse(
        val currentImagePath: String,
        val enhancedImagePath: String,
        val scale: Int,
        val faces: List<AdditionFaceResponse>
    )

    // Face information model
    data class Face(val id: Int, val bitmap: Bitmap, val selected: Boolean)

    // All additional faces returned from the enhance API
    var additionalFaces = emptyList<AdditionFaceResponse>()

    // UI State flows
    val originalImagePathFlow = MutableStateFlow<String?>(null)
    /**
     * Writes go to the ...Flow fields; the ...State views are read-only copies for the screen.
     */
    val originalImagePathState = originalImagePathFlow.asStateFlow()

    val currentImagePathFlow = MutableStateFlow<String?>(null)
    val currentImagePathState = currentImagePathFlow.asStateFlow()

    /**
     * Starts with a model count of 3 and no faces; clearFaces keeps the count and empties only the
     * list.
     */
    val additionalFaceStateFlow = MutableStateFlow(AdditionalFaceState(3, emptyList()))
    val additionalFaceState = additionalFaceStateFlow.asStateFlow()

    val faceImagePathFlow = MutableStateFlow<String?>(null)
    val faceImagePathState = faceImagePathFlow.asStateFlow()

    val busyFlow = MutableStateFlow(false)
    val busyState = busyFlow.asStateFlow()

    /**
     * Buffered so sends from saveImage do not wait for a collector; receiveAsFlow hands each event
     * to a single collector.
     */
    val eventChannel = Channel<EnhanceUiState>(Channel.BUFFERED)
    val eventFlow = eventChannel.receiveAsFlow()

    override var bitmapHandler = bitmapHandler
    override var subscriptionRepository: SubscriptionRepository = subscriptionRepository
    var editorState: EditorState = EditorState.Overview

    /**
     * Chooses which URL from a face's faces list is loaded, and is the value every face id is
     * mapped to on Overview.
     */
    var faceIndex = 0
    var saved = false

    /**
     * Cancelled before each new loading popup so only the latest one sets resultState.
     */
    var loadingJob: Job? = null
    var pending = false

    // Job of the running editor operation
    var editorJob: Job? = null
    // Extra scale applied when mapping face boxes between images
    var scaleFactor = 1
    val faceCache = LinkedHashMap<String, EnhanceResponse>()
    var enhancedImagePath: String? = ""

    var currentImagePath: String? = ""

    /**
     * Replaced in loadInitialBitmap; the identity mapping is kept unless the image's longer side
     * equals the size limit.
     */
    var sizeMapping = mapOf(2 to 2, 4 to 4)
    //The result after saving the image
    var savedImage: SaveImageResult? = null

    // Upload or loading state shown by the screen; Loading carries the popup text.
    val resultState = MutableStateFlow<EnhanceResultState>(EnhanceResultState.Idle)

    // Retry dialogs for failed enhance requests
    val errorEventChannel = Channel<DialogEvent>(Channel.BUFFERED)
    val errorEventFlow = errorEventChannel.receiveAsFlow()

    var hasShownFirstResult = false
    var isEnhanced = false
    val onCheckingEnchance = MutableStateFlow(true)

    /**
     * Loading and the first enhancement start as soon as the view model is created.
     */
    init {
        loadInitialBitmap()
    }

    fun showLoadingPopup(status: TokenState){
        // A Valid token shows the enhancing text; any other TokenState shows the finishing text.
        val loadingStringId =  when (status) {
            is TokenState.Valid ->
                R.string.popup_loading_enhancing
            else ->
                R.string.popup_loading_finishing
        }
        loadingJob?.cancel()

        loadingJob = viewModelScope.launch(Dispatchers.IO) {
            resultState.value = EnhanceResultState.Loading(loadingStringId)
        }

    }

    /**
     * Loads an image from URL as a Bitmap.
    */
    suspend fun loadImageFromUrl(url: String): Bitmap? {
        // Create an image request with the URL
        val builder = ImageRequest.Builder(context)
        builder.data(url)
        // Hardware bitmaps cannot have their pixels read or be drawn on a software Canvas, so the
        // result stays usable by later bitmap operations.
        builder.allowHardware(false)  // hardware bitmaps disabled
        val request = builder.build()

        // Execute the request and handle the result
        val result = imageLoader.execute(request)

        // Any result other than SuccessResult, or a drawable that is not a BitmapDrawable, gives null.
        return if (result is SuccessResult) {
            // Convert the drawable to a Bitmap
            (result.drawable as? BitmapDrawable)?.bitmap
        } else {
            null // Return null if loading failed
        }
    }


    /**
     * Loads the original image from the bitmap handler and starts the enhancement process.
     */
    fun loadInitialBitmap() {
        // Log an analytics event when image loading starts

        AnalyticsLogger.getInstance().logEvent(Bundle(), "EDITOR_LOAD_IMAGE")

        viewModelScope.launch {

            // The size is null when it cannot be read; the elvis operators below then treat it as
            // 0x0.
            val size = BitmapHandler.readImageSizeFromPath(BitmapHandler.getTempImagePath()) as Pair<Int, Int>?


            val maxSupportedImageSize = (if (isPremium()) {
                RemoteConfigRepository.enhanceImageConfig.premiumMaxSupportedImageSize
            } else {
                RemoteConfigRepository.enhanceImageConfig.standardMaxSupportedImageSize
            }) ?: 3000

            val maxLength =  maxOf((size?.first?:0), (size?.second?:0))

            // Only an exact match counts: with the fallback limit, a 3000x2000 image maps 2 to 1
            // and 4 to 2, while a 2999x2000 image keeps 2 to 2 and 4 to 4.
            sizeMapping = if(maxLength == maxSupportedImageSize){
                mapOf(2 to 1, 4 to 2)
            }else{
                mapOf(2 to 2, 4 to 4)
            }

            // The original and current paths both start as the temp image before any enhancement.
            currentImagePath = BitmapHandler.getTempImagePath()

            originalImagePathFlow.value = BitmapHandler.getTempImagePath()
            currentImagePathFlow.value = BitmapHandler.getTempImagePath()
            // enhanceImage runs in its own IO coroutine, so the outer coroutine ends without
            // waiting for it.
            viewModelScope.launch(Dispatchers.IO) {
                enhanceImage( 2, false )
            }
        }
    }

    /**
     * Saves the enhanced image to gallery.
     */
    fun saveImage(){
        // Sends Saving first, then saves the composited face image path rather than the enhanced
        // or original one.
        viewModelScope.launch(Dispatchers.IO) {
            eventChannel.send(EnhanceUiState.Saving)
            val imagePath = faceImagePathState.value ?: ""
            val enhancedBitmap = BitmapHandler.decodeBitmapFile(imagePath)
            val result = BitmapHandler.saveBitmapToGallery(
                enhancedBitmap, context.getString(R.string.app_name))
            savedImage = result

            // A null gallery result sends SaveFailed and stops before Saved, Idle and the
            // analytics event.
            if (result == null) {
                eventChannel.send(EnhanceUiState.SaveFailed)
                return@launch
            }
            enhancedBitmap.recycle()
            saved = false
            // Saved is followed by Idle so the screen returns to its resting state after
            // confirming.
            eventChannel.send(EnhanceUiState.Saved)
            eventChannel.send(EnhanceUiState.Idle)
            AnalyticsLogger.getInstance().logEvent(Bundle(), "enhancer_saver_img")
        }

    }

    /**
    * Switches the viewer mode between "Overview" and "Face Selected".
    */
    fun switchEditorState(state: EditorState) {
        // Any running editor operation is cancelled before the state changes.
        editorJob?.cancel()
        editorState = state
        when (state) {
            is EditorState.Overview -> {
                viewModelScope.launch {
                    busyFlow.value = true
                    // Puts the full current image back on screen in place of a face crop.
                    currentImagePathFlow.value = currentImagePath
                    val index = faceIndex
                    editorJob?.cancel()
                    faceIndex = index
                    val map = linkedMapOf<Int, Int>()
                    // editorState is read again inside the coroutine, so a state set in between
                    // decides the branch.
                    when (val state = editorState) {
                        is EditorState.Overview -> {
                            for (face in additionalFaces) {
                                // Every face id maps to the same faceIndex; a null faceId throws
                                // here.
                                map[face.faceId!!] = index
                            }
                            editorJob = viewModelScope.launch(Dispatchers.IO) {

                                swapFacesCoroutine(map)
                            }
                        }

                        is EditorState.Face -> {
                            editorJob = viewModelScope.launch {

                                ChangeModelLambda(this@EnhanceImageViewModel, state)()
                            }
                        }
                    }
                }
            }

            is EditorState.Face -> {
                editorJob = viewModelScope.launch {
                    busyFlow.value = true
                    // first throws NoSuchElementException when no face has this id.
                    val selectedFace = additionalFaces.first { it.faceId == state.id }
                    val boundingBoxes = (selectedFace.box ?: emptyList()).toMutableList()
                    // map boundingBoxes to current image
                    val currentImageSize = BitmapHandler.readImageSizeFromPath(currentImagePath ?: "") as Pair<Int, Int>? ?: run { busyFlow.value = false; return@launch }
                    val enhancedImageSize = BitmapHandler.readImageSizeFromPath(enhancedImagePath ?: "") as Pair<Int, Int>? ?: run { busyFlow.value = false; return@launch }
                    val faceUrls = selectedFace.faces ?: emptyList()
                    // getOrNull keeps an out-of-range faceIndex from throwing.
                    val faceUrl = faceUrls.getOrNull(faceIndex) ?: ""
                    val bystander = loadImageFromUrl(faceUrl)

                    // Box coordinates are in enhanced-image space: enhanced width 4000, current
                    // width 1000 and scaleFactor 1 give 4.0, so box [400, 800, 200, 240] maps to
                    // [100, 200, 50, 60].
                    val affinity = enhancedImageSize.first.toFloat() / currentImageSize.first / scaleFactor
                    if (bystander != null) {
                        val faceWidth = bystander.width
                        val faceHeight = bystander.height
                        val mappedMinMax = boundingBoxes.map { element ->
                            (element / affinity).toInt()
                        }

                        val currentBitmap = BitmapHandler.decodeBitmapFile(currentImagePath ?: "")

                        // createBitmap takes x, y, width and height, so the box needs at least
                        // four values and the region must lie inside currentBitmap or an exception
                        // is thrown.
                        val bk = Bitmap.createBitmap(
                            currentBitmap,
                            mappedMinMax[0],
                            mappedMinMax[1],
                            mappedMinMax[2],
                            mappedMinMax[3],
                            null,
                            false
                        )

                        // The timestamp makes each crop file name distinct.
                        val path = BitmapHandler.getImagesDirectory() + "Temp_image" + System.currentTimeMillis()

                        BitmapHandler.saveBitmapAsJpeg(bk, path)

                        // Both bitmaps are recycled after the crop is written, since only its file
                        // path is used afterwards.
                        bk.recycle()
                        currentBitmap.recycle()

                        // The viewer shows the crop, and the face path receives the enhanced image
                        // with the downloaded face drawn over the unmapped box.
                        currentImagePathFlow.value = path
                        faceImagePathFlow.value = BitmapHandler.overlayBitmapToTempFile(enhancedImagePath ?: "", bystander, ArrayList(selectedFace.box ?: emptyList()), scaleFactor, faceWidth, faceHeight)

                    }
                    // Busy is cleared even when the face image failed to load and nothing changed.
                    busyFlow.value = false

                }
            }
        }

    }

    /**
     * A failed request: network failures (code 0) offer a retry, any other code shows the error.
     */
    suspend fun handleError(code: Int, retryAction: EnhanceRetryAction) {
        // Code 0 is reported as a network error, any other code as an API error, both carrying the
        // retry action.
        errorEventChannel.send(
            DialogEvent.Retry(if (code == 0) ErrorSource.NETWORK else ErrorSource.API, null, retryAction)
        )
    }

    /**
     * Re-runs the enhance request of a failed attempt.
     */
    fun retry(retryAction: EnhanceRetryAction) {
        viewModelScope.launch(Dispatchers.IO) {
            // The failed attempt's index is passed to enhanceImage as the scale, with true as the
            // second argument.
            enhanceImage(retryAction.index, true)
        }
    }

    /**
     * Back from the premium screen opened by the download popup: a user who is premium now saves.
     */
    fun onDownloadPopupResult() {
        // Nothing happens if the user is still not premium.
        if (isPremium()) saveImage()
    }

    fun clearFaces() {
        additionalFaceStateFlow.value = AdditionalFaceState(additionalFaceState.value.modelCount, emptyList())
    }

    /**
     * modelCount travels with the face list so clearing faces keeps it.
     */
    data class AdditionalFaceState(val modelCount: Int, val faces: List<Face>)
}

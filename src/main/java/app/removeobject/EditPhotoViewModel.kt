/*
 * Erases objects from a photo through a remote API and saves the result to the gallery. Each erase
 * sends the previous mask, an optional brush mask and the chosen detected objects, then pushes the
 * response onto an undo stack and publishes the decoded preview through state flows. Saving either
 * composites the preview with the large source image on the device, or uploads to a save endpoint
 * and falls back to the on-device path when that call fails or returns no image. One-off screen
 * events go through a shared flow and screen requests through a channel, while undo, redo, revert,
 * scan and picking a new image are handed to job classes that receive this view model.
 */
package app.removeobject

import app.util.MaskBitmapDecoder
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.os.Bundle
import android.util.Base64
import app.base.BaseViewModel
import app.model.SaveImageResult
import app.network.ApiService
import app.network.safeApiCallRetriable
import app.removeobject.SaveImageRequest.BEST
import app.removeobject.SaveImageRequest.HIGH
import app.subscription.query.RemoteConfigRepository
import app.subscription.query.BitmapHandler
import app.util.BooleanUtils
import com.app.enhancer.network.model.CustomResult
import com.app.enhancer.network.model.DetectObjectModel
import com.app.enhancer.network.model.EraseObjectModel
import com.app.enhancer.network.model.EraseObjectResponseV5
import com.app.enhancer.network.model.MaskObject
import com.app.enhancer.network.model.SaveLargeImageModel
import com.app.enhancer.repository.SubscriptionRepository
import com.enhancer.app.R
import app.action.UiAction
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Stack
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.viewModelScope
import timber.log.Timber
import analytics.AnalyticsLogger
import editor.EditorEvent
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

class EditPhotoViewModel(
    context: Context,
    call: ApiService,
    override var bitmapHandler: BitmapHandler,
    override var subscriptionRepository: SubscriptionRepository
) :
    BaseViewModel(context, call, bitmapHandler, subscriptionRepository) {

    /**
     * Actions sent to the screen through uiAction, and also passed with emitError calls to name
     * the step that failed.
     */
    sealed class EditAction : UiAction {
        object ShowAdsAction : EditAction()
        object EraseAction : EditAction()
        /** Retry of a failed object scan: the screen scans again. */
        object ScanAction : EditAction()
        data class SaveImageAction(val quality: SaveImageRequest) : EditAction()
    }

    /**
     * Result of the last gallery write; a null after a save attempt triggers error 1400.
     */
    var saveResultBitmap: SaveImageResult? = null
    var qualityOptions: List<SaveImageRequest>? = null
    /**
     * Set to true after the first successful server save; while true, saveLargeImageInternal
     * leaves out the original image file.
     */
    var isSaving: Boolean = false
    var originalBitmap: Bitmap? = null
    /**
     * The bitmap that was last written to the gallery, either the local composite or the large
     * image decoded from the server.
     */
    var processedBitmap: Bitmap? = null

    var isSavingLocal: Boolean = false

    var isSaveDone: Boolean = false

    /**
     * Changed through setProcessed so that the first-time analytics event fires only on the first
     * change from false to true.
     */
    @JvmField
    var isProcessed: Boolean = false

    @JvmField
    var isSaveClicked: Boolean = false

    var isSavedSuccessfully: Boolean = false

    private val tag: String = "EditPhotoViewModel"

    /**
     * Empty until an erase succeeds; while it is empty, erase attaches the temp preview as the
     * original image.
     */
    @JvmField
    var sessionId: String = ""
    @JvmField
    var imageId: String = ""

    /**
     * Collects the selected ids from every successful erase; it is emitted as a set, so an id
     * added twice appears once.
     */
    val removedObjectIds = arrayListOf<String>()

    /**
     * Each successful erase response is pushed here; the top entry's mask becomes the base mask of
     * the next erase and the mask used when saving.
     */
    @JvmField
    val editHistory: Stack<EraseObjectResponseV5> = Stack()
    @JvmField
    val redoHistory: Stack<EraseObjectResponseV5> = Stack()

    /**
     * No replay, so events emitted while nothing collects are dropped; with a collector, emit
     * suspends only once seven events are waiting.
     */
    private val screenStateFlow = MutableSharedFlow<EditorEvent>(
        replay = 0,
        extraBufferCapacity = 7
    )
    val screenState = screenStateFlow.asSharedFlow()

    suspend fun emitScreenState(screenState: EditorEvent) {
        Timber.tag(tag).d("emitScreenState state ${screenState.name}")
        screenStateFlow.emit(screenState)
    }

    /**
     * Holds the detected objects from the last scan, or null before any scan answers; erase takes
     * its mask objects from this list.
     */
    val editedBitmapFlow = MutableStateFlow<List<DetectObjectModel>?>(null)
    val detectedObjects = editedBitmapFlow.asStateFlow()

    val removedIdsFlow = MutableSharedFlow<Set<String>>(
        replay = 0,
        extraBufferCapacity = 7
    )
    val maskDeleteIds = removedIdsFlow.asSharedFlow()

    val resultBitmapFlow = MutableStateFlow<Bitmap?>(null)
    val bitmapFlow = resultBitmapFlow.asStateFlow()

    val hasEditFlow = MutableStateFlow(false)
    val buttonEnabled = hasEditFlow.asStateFlow()

    /**
     * selectedIds pick entries from the detected objects, selectedObjects only feed analytics, and
     * a non-null maskBitmap marks a brush erase.
     */
    fun erase(
        selectedIds: List<String>,
        selectedObjects: List<String>,
        maskBitmap: Bitmap?
    ) {
        Timber.tag(tag).d("erase $selectedIds $selectedObjects $maskBitmap")

        val eventType = if (maskBitmap == null) "AutoAI" else "Brush"

        AnalyticsLogger.getInstance().logEvent(
            Bundle().apply {
                putString("session_id", sessionId)
                putString("image_id", imageId)
                putString("mode", eventType)
                // The joined type list is cut to its first 100 characters, so a long selection is
                // logged only in part.
                putString("removed_object_types", selectedObjects.joinToString(",").take(100))
            },
            "EDITOR_CLICK_REMOVE"
        )
        viewModelScope.launch(Dispatchers.IO) {
            // When offline, error 1600 is emitted with EraseAction and no request is built.
            if (!BooleanUtils.isOnline(context)) {
                emitError(1600, EditAction.EraseAction)
                return@launch
            }

            // Stack.peek throws on an empty stack, so the top entry is read only when there is
            // one; before the first erase it is null.
            val currentItem = editHistory.takeIf { it.isNotEmpty() }?.peek()

            val eraseObjectModel = EraseObjectModel().apply {
                sessionId = this@EditPhotoViewModel.sessionId
                // Only the first erase of a session, when no session id exists yet, carries the
                // temp preview path.
                if (this@EditPhotoViewModel.sessionId.isEmpty()) {
                    originalPreviewImage = BitmapHandler.getTempImagePath()
                }
                // Sending the previous result's mask as the base lets the server build on the
                // edits already made.
                currentItem?.editedImage?.mask?.let {
                    maskBase = BitmapHandler.saveBase64Image(it, "mask_base")
                }
                maskBrush = maskBitmap?.let {
                    BitmapHandler.saveBitmapToFile(
                        it,
                        "mask_brush",
                        Bitmap.CompressFormat.PNG
                    )
                }
                // With no ids selected, maskObjects stays unset and only the masks are sent; each
                // box value is cut to an integer toward zero, so 12.7 becomes 12.
                if (selectedIds.isNotEmpty()) {
                    maskObjects = (editedBitmapFlow.value ?: emptyList()).filter { item ->
                        item.maskId in selectedIds
                    }.map {
                        MaskObject(
                            box = it.box.toList().map { item -> item.toInt() },
                            type = it.mask
                        )
                    }
                }
            }

            val result = safeApiCallRetriable {
                call.eraseObject(
                    sessionId = eraseObjectModel.sessionIdPart,
                    originalImage = eraseObjectModel.originalImagePart,
                    maskBase = eraseObjectModel.maskBasePart,
                    maskBrush = eraseObjectModel.maskBrushPart,
                    maskObjects = eraseObjectModel.maskObjectsPart
                )
            }
            if (result is CustomResult.Success) {
                if (!isProcessed) setProcessed(true)
                val data = result.data
                // A response without a session id resets it to empty, so the next erase attaches
                // the preview again.
                sessionId = data.sessionId ?: ""
                imageId = data.editedImage?.imageId ?: ""
                data.editedImage?.let { editedImage ->
                    resultBitmapFlow.value =
                        editedImage.image?.let { MaskBitmapDecoder.decode(context, it) }
                }
                data.editedImage?.imageId?.let {
                    imageId = it
                }
                // The selected ids are stored in the history entry itself, next to the response
                // that removed them.
                data.deletedIds.addAll(selectedIds)
                editHistory.push(data)
                hasEditFlow.value = true
                Timber.tag(tag).d("updateEraseRespond done")
                Timber.tag(tag).d("removeIds ${removedObjectIds.toList()} $selectedIds")
                removedObjectIds.addAll(selectedIds)
                Timber.tag(tag).d("removeIds emit ${removedObjectIds.toList()}")
                // The whole set of removed ids is emitted, not just this step's ids, so a
                // collector can redraw every hidden mask at once.
                removedIdsFlow.emit(removedObjectIds.toSet())
                emitScreenState(EditorEvent.DeleteObjectSuccess)
                isSaveDone = false
                // A new edit makes the redo entries invalid, so they are dropped after the push.
                redoHistory.clear()

            } else if (result is CustomResult.Error) {
                emitError(result.errorCode, EditAction.EraseAction)
            }
            Timber.tag(tag).d("Erase done")
        }
    }

    /**
     * Decodes the temp image as the original and fixes the save options to NORMAL, HIGH and BEST,
     * in that order, before showing the original as the current result.
     */
    fun loadInitialBitmap() {
        AnalyticsLogger.getInstance().logEvent(Bundle(), "EDITOR_LOAD_IMAGE")
        viewModelScope.launch(Dispatchers.IO) {
            originalBitmap = BitmapHandler.decodeBitmapFile(BitmapHandler.getTempImagePath())
            @Suppress("UNCHECKED_CAST") val imageSize = BitmapHandler.getLargeTempImageSize() as Pair<Int, Int>
            val resolution = max(imageSize.first, imageSize.second)
            val qualityOptionsList = mutableListOf(SaveImageRequest.NORMAL)
            qualityOptionsList.addAll(listOf(HIGH, BEST))

            qualityOptions = qualityOptionsList

            resultBitmapFlow.value = originalBitmap
        }
    }

    /**
     * Builds the saved image on the device: the edited preview is kept where the latest mask is
     * opaque, and the large source shows through everywhere else.
     */
    suspend fun saveImageFromLocal(quality: SaveImageRequest) {
        val mask =
            editHistory.takeIf { it.isNotEmpty() }?.peek()?.editedImage?.mask
        // Only HIGH caps the size; for example a 4000x3000 image with a cap of 2048 gives ratio
        // 1.33, width 2048 and height 1536, while a 3000x4000 image caps the height at 2048 and
        // gets width 1536.
        val maxSizeQuality = if (quality == HIGH) quality.maxSize else Int.MAX_VALUE
        @Suppress("UNCHECKED_CAST") val imageSize = BitmapHandler.getLargeTempImageSize() as Pair<Int, Int>
        val width: Int
        val height: Int
        val (imageWidth, imageHeight) = imageSize
        val ratio = imageWidth.toFloat() / imageHeight
        if (ratio > 1) {
            width = minOf(imageWidth, maxSizeQuality)
            height = (width / ratio).toInt()
        } else {
            height = minOf(imageHeight, maxSizeQuality)
            width = (height * ratio).toInt()
        }

        val bitmap = BitmapHandler.scaleBitmapToFit(
            BitmapHandler.decodeBitmapFile(BitmapHandler.getLargeTempImagePath()),
            maxSizeQuality
        )

        // With no current result bitmap, the method returns without emitting any save event.
        val editedObjectBitmap = resultBitmapFlow.value ?: return
        val finalBitmap = editedObjectBitmap.copy(Bitmap.Config.ARGB_8888, true)
        if (finalBitmap != null) {
            val scaledBitmap = Bitmap.createScaledBitmap(finalBitmap, width, height, true)
            val canvas = Canvas(scaledBitmap)
            val paint = Paint().apply {
                // DST_IN keeps the scaled preview only where the mask has alpha; the DST_OVER pass
                // below then paints the source image behind those cleared areas.
                xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
            }
            val scaledMaskBitmap = Bitmap.createScaledBitmap(
                MaskBitmapDecoder.decode(context, mask ?: ""),
                width,
                height,
                true
            )
            canvas.drawBitmap(scaledMaskBitmap, 0f, 0f, paint)
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OVER)
            canvas.drawBitmap(bitmap!!, 0f, 0f, paint)
            processedBitmap = scaledBitmap
            saveResultBitmap = BitmapHandler.saveBitmapToGallery(
                scaledBitmap,
                context.getString(R.string.app_name)
            )
            // A failed gallery write emits error 1400, yet the steps below still emit SaveDone and
            // mark the save as done.
            if (saveResultBitmap == null) {
                emitError(1400, EditAction.SaveImageAction(quality))
            }
            emitScreenState(EditorEvent.HideSavingImage)
            emitScreenState(EditorEvent.SaveDone)
            isSaveDone = true
            if (!isSavedSuccessfully) setSaved(true)
        }
    }

    /**
     * Logs the save click, then emits SavingImage and picks the on-device or server path from
     * remote config.
     */
    fun saveLargeImageToGallery(quality: SaveImageRequest, shouldWaitForDialog: Boolean) {
        AnalyticsLogger.getInstance().logEvent(
            Bundle().apply {
                putString("session_id", sessionId)
                putString("image_id", imageId)
            },
            "EDITOR_CLICK_SAVE"
        )

        viewModelScope.launch(Dispatchers.IO) {
            // When a dialog is expected first, the flow waits 100 ms before emitting SavingImage.
            if (shouldWaitForDialog) {
                delay(100L)
            }
            emitScreenState(EditorEvent.SavingImage)
            if (RemoteConfigRepository.removeObjectConfig.saveImageLocalEnable) {
                saveImageFromLocal(quality)
            } else {
                saveLargeImageInternal(quality)
            }
        }
    }

    /**
     * Uploads the current preview, the original and the latest mask to the save endpoint; a failed
     * call or a response without an image falls back to saveImageFromLocal.
     */
    private suspend fun saveLargeImageInternal(quality: SaveImageRequest) {
        val currentItem = editHistory.takeIf { it.isNotEmpty() }?.peek()

        val saveImageModel = SaveLargeImageModel().apply {
            setPreviewImageFile(BitmapHandler.saveBitmapToFile(
                resultBitmapFlow.value!!,
                "preview_image_to_save",
                Bitmap.CompressFormat.JPEG
            ))
            if (!isSaving) {
                // For HIGH, the large source is scaled to the quality's max size, re-encoded as
                // JPEG at quality 90 and saved through its Base64 text; other qualities upload the
                // large temp file as it is.
                if (quality == HIGH) {
                    val sourceBitmap = BitmapHandler.decodeBitmapFile(BitmapHandler.getLargeTempImagePath())
                    val scaledSource = BitmapHandler.scaleBitmapToFit(sourceBitmap, quality.maxSize)
                    val outputStream = ByteArrayOutputStream()
                    scaledSource?.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)
                    val byteArray = outputStream.toByteArray()

                    setOriginalImageFile(
                        BitmapHandler.saveBase64Image(
                            Base64.encodeToString(
                                byteArray,
                                Base64.DEFAULT
                            ), "HIGH_QUALITY_IMAGE"
                        ))
                } else
                    setOriginalImageFile(File(BitmapHandler.getLargeTempImagePath()!!))
            }
            currentItem?.editedImage?.mask?.let {
                setPreviewMask(
                    BitmapHandler.saveBase64Image(it, "preview_mask_to_save"))
            }
            setSessionId(this@EditPhotoViewModel.sessionId)
        }

        when (val saveResult = safeApiCallRetriable {
            call.saveLargeImage(
                sessionId = saveImageModel.sessionId,
                originalImage = saveImageModel.originalImage,
                previewImage = saveImageModel.previewImage,
                maskToSave = saveImageModel.maskBase,
            )
        }) {
            is CustomResult.Success -> {
                // Marks that a server save has succeeded, so later saves skip the original upload.
                isSaving = true
                val largeBitmap =
                    saveResult.data.largeImageToSave?.let {
                        MaskBitmapDecoder.decode(
                            context,
                            it
                        )
                    }
                // A missing or undecodable large image falls back to the local composite and skips
                // the gallery write below.
                if (largeBitmap == null) {
                    saveImageFromLocal(quality)
                    return
                } else processedBitmap = largeBitmap
                saveResultBitmap =
                    BitmapHandler.saveBitmapToGallery(largeBitmap, context.getString(R.string.app_name))
                if (saveResultBitmap == null) {
                    emitError(1400, EditAction.SaveImageAction(quality))
                }
                emitScreenState(EditorEvent.HideSavingImage)
                emitScreenState(EditorEvent.SaveDone)
                isSaveDone = true
                if (!isSavedSuccessfully) setSaved(true)
            }

            is CustomResult.Error -> {
                saveImageFromLocal(quality)
            }
        }

    }

    /**
     * The analytics event fires only when the value changes from false to true; the same pattern
     * appears in setProcessed and setSaved.
     */
    fun setSaveClicked(value: Boolean) {
        if (!isSaveClicked && value) {
            AnalyticsLogger.getInstance().logEvent(
                Bundle().apply {
                    putString("session_id", sessionId)
                },
                "FIRST_TIME_CLICK_SAVE"
            )
        }
        isSaveClicked = value
    }

    fun setProcessed(value: Boolean) {
        if (!isProcessed && value) {
            AnalyticsLogger.getInstance().logEvent(
                Bundle().apply {
                    putString("session_id", sessionId)
                },
                "FIRST_TIME_PROCESSED_IMAGE"
            )
        }
        isProcessed = value
    }

    fun setSaved(value: Boolean) {
        if (!isSavedSuccessfully && value) {
            AnalyticsLogger.getInstance().logEvent(
                Bundle().apply {
                    putString("session_id", sessionId)
                },
                "FIRST_TIME_SAVED_SUCCESSFULLY"
            )
        }
        isSavedSuccessfully = value
    }

    /** True once a scan has answered, so switching back to auto AI reuses its results. */
    val objectsDetected: Boolean
        get() = editedBitmapFlow.value != null

    /**
     * A counter rather than a flag: StateFlow skips values equal to the current one, so
     * incrementing is what makes every invalidate call emit.
     */
    private val uiStateFlow = MutableStateFlow(0)

    /** Changes whenever the undo, redo and remove state may have changed (see invalidate). */
    val uiState = uiStateFlow.asStateFlow()

    fun invalidate() {
        uiStateFlow.value = uiStateFlow.value + 1
    }

    /**
     * A rendezvous channel, so send suspends until the screen collects, and each action reaches
     * one collector only.
     */
    private val actionChannel = Channel<UiAction>()

    /** Requests that the screen carries out, such as capturing the brush mask for an erase. */
    val uiAction = actionChannel.receiveAsFlow()

    fun onRemoveClick() {
        // Launched because send suspends until the screen is collecting.
        viewModelScope.launch {
            actionChannel.send(EditAction.EraseAction)
        }
    }

    /** Scans the preview for objects (api/v6/ai_detection); see StartAIScanJob. */
    fun startAIScan(startTimeMillis: Double) {
        viewModelScope.launch(Dispatchers.IO) {
            StartAIScanJob(this@EditPhotoViewModel, startTimeMillis).startAIScan()
        }
    }

    fun undo(onDone: () -> Unit) {
        // The job runs on the IO dispatcher, and onDone is called on the main thread only after it
        // finishes.
        viewModelScope.launch(Dispatchers.IO) {
            UndoChangeJob(this@EditPhotoViewModel).undoChange()
            withContext(Dispatchers.Main) { onDone() }
        }
    }

    fun redo(onDone: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            RedoChangeJob(this@EditPhotoViewModel).redoChange()
            withContext(Dispatchers.Main) { onDone() }
        }
    }

    fun revert(onDone: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            RevertChangeJob(this@EditPhotoViewModel).revertChange()
            withContext(Dispatchers.Main) { onDone() }
        }
    }

    /**
     * Suspends the caller until the job finishes, unlike the launch-based methods around it.
     */
    suspend fun pickupNewImage() = PickupNewImageJob(this).pickupNewImage()

    /** Forgets the detections of the previous image and loads the newly picked one. */
    fun reset() {
        // With the detections cleared, objectsDetected reads false until a new scan answers.
        editedBitmapFlow.value = null
        loadInitialBitmap()
    }

    fun saveImageToGallery() {
        // Runs the gallery-save job on the IO dispatcher without a completion callback.
        viewModelScope.launch(Dispatchers.IO) {
            SaveImageToGalleryJob(this@EditPhotoViewModel).saveImageToGallery()
        }
    }
}

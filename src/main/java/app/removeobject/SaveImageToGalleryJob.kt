/*
 * Saves the current result to the gallery: the original bitmap when nothing was edited, otherwise
 * the decoded top edit. A null save result emits error 1400 and stops. On success the save is
 * marked done, the saving indicator is hidden and SaveDone is reported.
 */
package app.removeobject

import app.subscription.query.BitmapHandler
import com.enhancer.app.R
import editor.EditorEvent
import app.util.MaskBitmapDecoder

class SaveImageToGalleryJob(private val viewModel: EditPhotoViewModel) {
    suspend fun saveImageToGallery() {
        viewModel.emitScreenState(EditorEvent.SavingImage)
        viewModel.processedBitmap = if (viewModel.editHistory.isEmpty()) {
            viewModel.originalBitmap
        } else {
            viewModel.editHistory.peek().editedImage?.image?.let { MaskBitmapDecoder.decode(viewModel.context, it) }
        }
        viewModel.processedBitmap?.let {
            viewModel.saveResultBitmap = BitmapHandler.saveBitmapToGallery(it, viewModel.context.getString(R.string.app_name))
        }
        viewModel.saveResultBitmap ?: kotlin.run {
            viewModel.emitError(1400, EditPhotoViewModel.EditAction.SaveImageAction(SaveImageRequest.NORMAL))
            return
        }
        viewModel.isSaveDone = true
        viewModel.emitScreenState(EditorEvent.HideSavingImage)
        viewModel.emitScreenState(EditorEvent.SaveDone)

        // setSaved runs only while isSavedSuccessfully is still false.
        if (!viewModel.isSavedSuccessfully) viewModel.setSaved(true)
    }
}

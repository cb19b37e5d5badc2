/*
 * Discards every edit and shows the original bitmap again, clearing both histories and the removed
 * ids before reporting ResetDone.
 */
package app.removeobject

import editor.EditorEvent

class RevertChangeJob(private val viewModel: EditPhotoViewModel) {
    suspend fun revertChange() {
        // This runs before the clears below; firstElement is the oldest edit, and its image id is
        // the one kept.
        viewModel.imageId = viewModel.editHistory.firstElement().editedImage?.imageId ?: ""
        viewModel.redoHistory.clear()
        viewModel.editHistory.clear()
        viewModel.hasEditFlow.value = false
        viewModel.resultBitmapFlow.value = viewModel.originalBitmap
        viewModel.removedObjectIds.clear()
        viewModel.removedIdsFlow.emit(viewModel.removedObjectIds.toSet())
        viewModel.emitScreenState(EditorEvent.ResetDone)
    }
}

/*
 * Resets the view model for a newly picked image by clearing both histories, the edit flag, the
 * ids and the removed objects, then reports PickupDone.
 */
package app.removeobject

import editor.EditorEvent

class PickupNewImageJob(private val viewModel: EditPhotoViewModel) {
    suspend fun pickupNewImage() {
        viewModel.isSavingLocal = false
        viewModel.redoHistory.clear()
        viewModel.editHistory.clear()
        viewModel.hasEditFlow.value = false
        viewModel.imageId = ""
        viewModel.sessionId = ""
        viewModel.removedObjectIds.clear()
        viewModel.emitScreenState(EditorEvent.PickupDone)
    }
}

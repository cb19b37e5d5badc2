/*
 * Moves the newest redo entry back onto the edit history and reapplies it. It decodes the entry's
 * stored image as the result, restores its image id, re-adds its deleted object ids and reports
 * RedoDone.
 */
package app.removeobject

import editor.EditorEvent
import app.util.MaskBitmapDecoder

class RedoChangeJob(private val viewModel: EditPhotoViewModel) {
    suspend fun redoChange() {
        val entity = viewModel.redoHistory.pop()
        viewModel.editHistory.push(entity)

        // The image has an edit again, which turns the compare button on (buttonEnabled).
        viewModel.hasEditFlow.value = true
        val result = entity.editedImage?.image?.let {
            MaskBitmapDecoder.decode(viewModel.context, it)
        }
        viewModel.resultBitmapFlow.value = result
        // imageId changes only when the entry carries one; otherwise the previous id stays.
        entity.editedImage?.imageId?.let {
            viewModel.imageId = it
        }


        val redoList = entity.deletedIds
        viewModel.removedObjectIds.addAll(redoList.toSet())
        viewModel.removedIdsFlow.emit(viewModel.removedObjectIds.filterNotNull().toSet())

        viewModel.emitScreenState(EditorEvent.RedoDone)
    }
}

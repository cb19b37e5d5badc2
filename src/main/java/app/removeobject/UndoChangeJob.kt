/*
 * Steps back one edit by moving the top entry onto the redo stack. It then shows the previous
 * entry's decoded image, or the original bitmap when no entries remain, and drops the undone
 * entry's object ids before reporting UndoDone.
 */
package app.removeobject

import editor.EditorEvent
import app.util.MaskBitmapDecoder

class UndoChangeJob(private val viewModel: EditPhotoViewModel) {
    suspend fun undoChange() {
        val history = viewModel.editHistory.pop()
        // canUndo refers to the same history stack after the pop, so it holds the remaining edits.
        val canUndo = viewModel.editHistory
        viewModel.redoHistory.push(history)
        when {
            canUndo.isEmpty() -> {
                viewModel.resultBitmapFlow.value = viewModel.originalBitmap
                viewModel.imageId = viewModel.sessionId
            }
            else -> {
                viewModel.resultBitmapFlow.value = canUndo.peek().editedImage?.image?.let {
                    MaskBitmapDecoder.decode(viewModel.context, it)
                }
                canUndo.peek().editedImage?.imageId?.let {
                    viewModel.imageId = it
                }
            }
        }
        viewModel.isSaveDone = false

        val undoList = history.deletedIds
        viewModel.removedObjectIds.removeAll(undoList)
        viewModel.removedIdsFlow.emit(viewModel.removedObjectIds.toSet())
        viewModel.emitScreenState(EditorEvent.UndoDone)
        // The compare flag is cleared only once the last edit has been undone.
        if (canUndo.isEmpty()) viewModel.hasEditFlow.value = false
    }
}

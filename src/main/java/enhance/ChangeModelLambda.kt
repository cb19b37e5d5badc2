/*
 * Swaps one face in the enhanced image for an alternative picked by the user, while keeping the
 * view model's busy flag raised for the whole operation. The selected face is looked up by id
 * among the view model's additional faces, its image at the current face index is loaded, and that
 * image is overlaid onto the enhanced image at the face's box. The resulting path is published to
 * faceImagePathFlow. The model must be a Face state, or the cast throws.
 */
package enhance

import app.subscription.query.BitmapHandler

class ChangeModelLambda(
    private val viewModel: EnhanceImageViewModel,
    private val model: EnhanceImageViewModel.EditorState
) {

    /**
     * The busy flag is reset even when an exception below is thrown.
     */
    suspend operator fun invoke(): Unit {
        this.viewModel.busyFlow.value = true
        try {
            // Throws NoSuchElementException when no face carries the selected id
            val existing = this.viewModel.additionalFaces.first { candidate ->
                candidate.faceId == (this.model as EnhanceImageViewModel.EditorState.Face).id
            }
            val faces = existing.faces ?: emptyList<String>()
            // A null faces list becomes empty, so this index throws unless faceIndex is within the
            // loaded list.
            val url = faces[this.viewModel.faceIndex]
            val bitmap = this.viewModel.loadImageFromUrl(url)
            // If the image fails to load, faceImagePathFlow keeps its previous value.
            if (bitmap != null) {
                val box = existing.box ?: emptyList<Int>()
                // The box is copied into a new ArrayList before being handed to the overlay call.
                val mutable = ArrayList(box)
                val newPath = this.viewModel.enhancedImagePath
                val updated = BitmapHandler.overlayBitmapToTempFile(
                    newPath ?: "",
                    bitmap,
                    mutable,
                    this.viewModel.scaleFactor,
                    bitmap.width,
                    bitmap.height
                )
                this.viewModel.faceImagePathFlow.value = updated
            }
        } finally {
            this.viewModel.busyFlow.value = false
        }
    }
}

package enhance

class ChangeModelLambda(
    private val viewModel: EnhanceImageViewModel,
    private val model: EnhanceImageViewModel.EditorState
) {

    /**
     * Any exception below skips the reset of the busy flag, leaving it true.
     */
    suspend operator fun invoke(): Unit {
        this.viewModel._busyState.value = true
        // Throws NoSuchElementException when no face carries the selected id
        val existing = this.viewModel.additionalFaces.first { candidate ->
            candidate.faceId == (this.model as EnhanceImageViewModel.EditorState.FaceSelected).faceId
        }
        val faces = existing.faces ?: emptyList<String>()
        // A missing face list becomes empty, so this index throws unless faces holds faceIndex.
        val url = faces[this.viewModel.faceIndex]
        val bitmap = this.viewModel.loadImageFromUrl(url)
        // A failed load keeps the previous face image and only clears the busy flag.
        if (bitmap != null) {
            val box = existing.box ?: emptyList<Int>()
            val mutable = box.toMutableList()
            val newPath = this.viewModel.enhancedImagePath
            val updated = this.viewModel.bitmapHandler.mergeFaceIntoImage(
                newPath ?: "",
                bitmap,
                mutable,
                this.viewModel.scaleFactor,
                bitmap.width,
                bitmap.height
            )
            this.viewModel._faceImagePathState.value = updated
        }
        this.viewModel._busyState.value = false
    }
}

/*
 * Resets the view model for a new image. Face cache, save flags, editor mode, scale and face index
 * return to defaults, ClearFaces is sent to the UI, and all image paths and path flows become
 * null.
 */
package enhance

import events.EnhanceUiState

suspend fun EnhanceImageViewModel.pickupNewImageCoroutine() {


    faceCache.clear()
    savedImage = null
    saved = false
    editorState = EnhanceImageViewModel.EditorState.Overview
    scaleFactor = 1
    faceIndex = 0
    pending = false

    eventChannel.send(EnhanceUiState.ClearFaces)

    additionalFaceStateFlow.value = EnhanceImageViewModel.AdditionalFaceState(
        3, emptyList()
    )
    enhancedImagePath = null
    currentImagePath = null
    originalImagePathFlow.value = null
    currentImagePathFlow.value = null
    faceImagePathFlow.value = null

}

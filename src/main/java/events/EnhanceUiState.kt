/*
 * Models enhance-screen events as a closed set, so a when over them can be exhaustive without an
 * else branch.
 */
package events

/**
 * Events of the enhance screen, sent once each through the view model's channel.
 */
sealed class EnhanceUiState {
    /**
     * No case carries data, so each object is a single shared instance and equality is identity.
     */
    object Idle : EnhanceUiState()
    object Uploading : EnhanceUiState()
    object Loading : EnhanceUiState()
    object Loaded : EnhanceUiState()
    // Sent before Loaded on the first result without faces
    object FirstResult : EnhanceUiState()
    object EnhanceFailed : EnhanceUiState()
    object NetworkError : EnhanceUiState()
    object Saving : EnhanceUiState()
    object SaveFailed : EnhanceUiState()
    object SaveDismissed : EnhanceUiState()
    object Saved : EnhanceUiState()
    object NoFaceDetected : EnhanceUiState()
    object ClearFaces : EnhanceUiState()
}

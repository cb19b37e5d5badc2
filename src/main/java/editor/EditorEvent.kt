/*
 * Enumerates the outcomes the photo editor's view model reports to its screen. Each is a plain
 * constant carrying no data, so the screen branches only on which constant arrives.
 */
package editor

/**
 * What the remove-object editor's view model tells its screen (EditPhotoViewModel.screenState);
 * ObserveDataCoroutine reacts to each one.
 */
enum class EditorEvent {
    PickupDone,
    UndoDone,
    RedoDone,
    ResetDone,
    DeleteObjectSuccess,
    DetectedObject,
    NoObjectDetected,
    SavingImage,
    HideSavingImage,
    SaveDone,
    InternetError,
    ASKING_UNDO_2,
    AI_FEATURE_ERROR,
    NO_CREDITS,
    ALREADY,
    RESET_SAVING,
    DISMISS_MY_DESIGN_DIALOG,
    ASYNC_UNDO_2,
}

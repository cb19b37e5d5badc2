/*
 * One-shot signals that carry no data, so each is a singleton object; a collector tells the
 * outcome apart by type, and each tool has its own done event.
 */
package app.base

/**
 * What BaseViewModel reports while it prepares a picked image for a tool: started, done for one
 * tool, failed or cancelled.
 */
sealed class ProcessEvent {
    object ProcessingPickImage : ProcessEvent()
    object ProcessPickAnimeDone : ProcessEvent()
    object ProcessPickEnhanceDone : ProcessEvent()
    object ProcessPickObjectRemovalDone : ProcessEvent()
    object ProcessPickRestyleDone : ProcessEvent()
    object ProcessPickFailed : ProcessEvent()
    object ProcessPickCancelled : ProcessEvent()
}

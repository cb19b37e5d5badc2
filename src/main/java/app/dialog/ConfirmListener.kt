/*
 * Two one-method callbacks through which the confirm dialog reports which button was clicked.
 */
package app.dialog

/** A parent fragment that wants ConfirmDialogFragment's confirm click. */
interface ConfirmListener {
    fun onConfirm()
}

/** A parent fragment that wants ConfirmDialogFragment's cancel click. */
interface CancelListener {
    fun onCancel()
}

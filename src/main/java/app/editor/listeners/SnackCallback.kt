/*
 * A single no-argument action that a fun interface lets callers write as a lambda.
 */
package app.editor.listeners

/** An action a Snack runs when it shows, when it times out, or when its close button is tapped. */
fun interface SnackCallback {
    fun call()
}

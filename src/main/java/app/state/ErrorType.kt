/*
 * The failure kind that a UiEvent.Error carries to the screen's error dialog.
 */
package app.state

/** The kinds of failure that BaseActivity.showErrorDialog tells apart. */
enum class ErrorType {
    API,
    NETWORK,
    SERVER_OUTAGE,
}

/*
 * Neither hook returns anything; an implementation only notes when each moment happens.
 */
package app.network

/**
 * Request tag that LoggingEventListener tells of a call's progress: the call started, then the
 * response body started (the server has finished its work). The enhance calls' ProgressCallback
 * is this tag.
 */
interface RequestTimer {
    fun callStart()

    fun responseBodyStart()
}

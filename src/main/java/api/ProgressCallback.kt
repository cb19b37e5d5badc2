/*
 * Implementers supply only the two token callbacks, because the RequestTimer hooks are already
 * routed to them and need no timer code of their own.
 */
package api

import app.network.RequestTimer

/**
 * Passed as the request tag of the enhance calls (as the RequestTimer that LoggingEventListener
 * reads): the token is valid once the call starts, and the result is being finished once the
 * response body starts.
 */
interface ProgressCallback : RequestTimer {
    fun onTokenInvalid()
    fun onTokenValid()

    override fun callStart() = onTokenValid()

    override fun responseBodyStart() = onTokenInvalid()
}

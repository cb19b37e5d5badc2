package app.network

import android.os.SystemClock
import timber.log.Timber

/**
 * Request tag that times one call: from the start of the call to the first byte of the response
 * body (the server's processing plus the transfer), logged under the "LogService" tag.
 */
class RequestTimer {
    private var startedAt = 0L

    fun callStart() {
        startedAt = SystemClock.elapsedRealtime()
    }

    fun responseBodyStart() {
        Timber.tag("LogService").d("Response started after ${SystemClock.elapsedRealtime() - startedAt} ms")
    }
}

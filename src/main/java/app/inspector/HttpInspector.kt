/*
 * Times each request through the rest of the chain and logs the outcome. The response or the
 * exception is passed on unchanged.
 */
package app.inspector

import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

/**
 * Interceptor that records each call for inspection: method, url, status and time taken, logged
 * under the "HttpInspector" tag (a failed call is logged with its exception and rethrown).
 */
class HttpInspector : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val startNs = System.nanoTime()
        val response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            Timber.tag("HttpInspector").w(e, "%s %s failed", request.method, request.url)
            throw e
        }
        // Integer division truncates, so 1_999_999 ns is logged as 1 ms.
        val tookMs = (System.nanoTime() - startNs) / 1_000_000
        Timber.tag("HttpInspector").d("%s %s -> %d (%d ms)", request.method, request.url, response.code, tookMs)
        return response
    }
}

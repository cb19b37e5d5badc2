/*
 * Turns a Deferred Retrofit call into a CustomResult, so callers branch on Success or Error
 * instead of catching exceptions. safeApiCall reports the HTTP status, or 0 when no response
 * arrived. safeApiCallRetriable maps failures to its own codes 1400, 1500 and 1600, and calls the
 * block again after a timeout.
 */
package app.network

import com.app.enhancer.network.model.CustomResult
import kotlinx.coroutines.Deferred
import retrofit2.Response
import timber.log.Timber
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException

suspend fun <T> safeApiCall(
    block: suspend () -> Deferred<Response<T>>,
): CustomResult<T> {
    return try {
        Timber.tag("LogService").d("start api call ${System.currentTimeMillis()}")
        // Both creating and awaiting the call sit inside the try, so an exception from either ends
        // in the catch below.
        val result = block.invoke().await()
        Timber.tag("LogService").d("end api call ${System.currentTimeMillis()}")
        if (result.isSuccessful) {
            val data = result.body()
            if (data != null) {
                CustomResult.Success(data)
            } else {
                // A 2xx response with no body, such as 204, still becomes an Error carrying that
                // success code.
                CustomResult.Error(result.code(), Exception(result.message()))
            }
        } else {
            CustomResult.Error(result.code(), Exception(result.message()))
        }
    } catch (e: Exception) {
        Timber.tag("LogService").d("end api call ${System.currentTimeMillis()}")
        Timber.e(e)
        // 0 marks a failure where no HTTP response was received.
        CustomResult.Error(0, e)
    }
}

suspend fun <T> safeApiCallRetriable(
    block: suspend () -> Deferred<Response<T>>,
): CustomResult<T> {
    // Only a socket timeout is retried; every other failure returns at once
    val maxRetries = 1
    // 0..1 gives two attempts. A timeout at i = 0 falls through to i = 1, which calls block()
    // again, and a second timeout returns 1500.
    for (i in 0..maxRetries) {
        try {
            Timber.tag("LogService").d("start api call ${System.currentTimeMillis()}")
            val result = block().await()
            Timber.tag("LogService").d("end api call ${System.currentTimeMillis()}")
            if (result.isSuccessful) {
                val data = result.body()
                if (data != null) {
                    return CustomResult.Success(data)
                }
            } else {
                // Every non-2xx status, 404 and 500 alike, becomes 1400, so the real code is
                // dropped.
                return CustomResult.Error(1400, Exception(result.message()))
            }
            return CustomResult.Error(1400, Exception(result.message()))
        } catch (e: SocketTimeoutException) {
            Timber.e(e)
            if (i == maxRetries) {
                return CustomResult.Error(1500, e)
            }
        } catch (e: UnknownHostException) {
            Timber.w(e)
            return CustomResult.Error(1600, e)
        } catch (e: SSLException) {
            Timber.w(e)
            return CustomResult.Error(1600, e)
        } catch (e: ConnectException) {
            Timber.w(e)
            return CustomResult.Error(1500, e)
        } catch (e: Exception) {
            Timber.e(e)
            return CustomResult.Error(1400, e)
        }
    }
    // Every branch of the last iteration returns, so this runs only if maxRetries is below 0 and
    // the loop body never executes.
    val e = Exception("Unable to execute api call")
    Timber.e(e)
    return CustomResult.Error(0, Exception("Unable to execute api call"))
}

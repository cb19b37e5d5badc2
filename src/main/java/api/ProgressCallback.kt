package api

/**
 * Passed as the request tag of the enhance calls; told whether the access token was valid.
 */
interface ProgressCallback {
    fun onTokenInvalid()
    fun onTokenValid()
}

package enhance

/**
 * Retry of a failed enhance request at the given zoom index.
 */
data class EnhanceRetryAction(val index: Int)

/*
 * Wraps an outcome: Success holds data, and Error holds a code and exception usable as any
 * CustomResult through Nothing.
 */
package com.app.enhancer.network.model

sealed class CustomResult<out T> {
    data class Success<out T>(val data: T) : CustomResult<T>()
    data class Error(
        val errorCode: Int,
        val exception: Exception,
    ) : CustomResult<Nothing>()
}

package com.app.enhancer.data

import androidx.annotation.Keep

import bg.c_2

/**
 * Both sizes are nullable, so a missing JSON key leaves them null.
 */
@Keep
data class RestyleConfig(
    @c_2("free_dimension")
    val freeDimension: Int?,
    @c_2("premium_dimension")
    val premiumDimension: Int?,
)

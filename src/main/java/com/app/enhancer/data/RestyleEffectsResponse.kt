package com.app.enhancer.data

import androidx.annotation.Keep

import bg.c_2

/**
 * Styles default to null when the response omits the key.
 */
@Keep
data class RestyleEffectsResponse(
    @c_2("styles")
    val styles: List<Effect>? = null,
)

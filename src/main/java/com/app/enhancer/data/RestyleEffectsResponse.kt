/*
 * Gson-mapped response holding a list of styles, null when absent.
 */
package com.app.enhancer.data

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class RestyleEffectsResponse(
    @SerializedName("styles")
    val styles: List<Effect>? = null,
)

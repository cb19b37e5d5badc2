/*
 * Gson-mapped restyle settings with free and premium dimension values; either may be null.
 */
package com.app.enhancer.data

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class RestyleConfig(
    @SerializedName("free_dimension")
    val freeDimension: Int?,
    @SerializedName("premium_dimension")
    val premiumDimension: Int?,
)

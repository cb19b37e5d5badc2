/*
 * Holds one effect entry decoded from JSON by Gson; the four string fields may be null, while
 * isPremium is not nullable.
 */
package com.app.enhancer.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Effect(
    @SerializedName("name")          val name: String?,
    @SerializedName("style_id")      val styleId: String?,
    @SerializedName("thumbnail_url") val thumbnailUrl: String?,
    @SerializedName("category")      val category: String?,
    @SerializedName("premium")       val isPremium: Boolean,
)

/*
 * Holds one output image entry parsed by Gson; @Keep stops code shrinking from removing its
 * fields.
 */
package com.app.enhancer.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AnimeImageResponse(
    @SerializedName("image")
    val image: String?,
    @SerializedName("image_id")
    val imageId: String?
)

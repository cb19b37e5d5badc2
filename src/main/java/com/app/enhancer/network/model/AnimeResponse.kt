/*
 * Holds an image id and its output images, each parsed into AnimeImageResponse; both may be null.
 */
package com.app.enhancer.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AnimeResponse(
    @SerializedName("image_id")
    val imageId: String?,
    @SerializedName("output_images")
    val outputImages: List<AnimeImageResponse>?
)

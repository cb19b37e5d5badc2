/*
 * Holds an image id and the output_video_url value, both nullable strings parsed by Gson.
 */
package com.app.enhancer.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AnimeVideoResponse(
    @SerializedName("image_id")
    val imageId: String?,
    @SerializedName("output_video_url")
    val videoUrl: String?,
)

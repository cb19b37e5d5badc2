/*
 * Gson-mapped response with output_image and image_id; both are nullable, so callers must handle a
 * missing value.
 */
package com.app.enhancer.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RestyleImageResponse(
    @SerializedName("output_image") val outputImage: String?,
    @SerializedName("image_id") val imageId: String?,
)

package com.app.enhancer.network.model

import com.google.gson.annotations.SerializedName

/** Answer of api/v6/save_large_image: the full-size result, base64 encoded. */
data class LargeImageResponse(
    @SerializedName("large_image_to_save") val largeImageToSave: String? = null,
)

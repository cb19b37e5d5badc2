package com.app.enhancer.network.model

import com.google.gson.annotations.SerializedName

/**
 * Answer of api/v6/erase: the session and the edited image; deletedIds is filled by the editor
 * with the object ids that this step removed (Gson leaves it to the default when absent).
 */
data class EraseObjectResponseV5(
    @SerializedName("session_id") val sessionId: String? = null,
    @SerializedName("edited_image") val editedImage: EditedImage? = null,
    val deletedIds: MutableList<String> = mutableListOf(),
) {
    /** The edited image and its mask, both base64 encoded. */
    data class EditedImage(
        @SerializedName("image_id") val imageId: String? = null,
        @SerializedName("image") val image: String? = null,
        @SerializedName("mask") val mask: String? = null,
    )
}

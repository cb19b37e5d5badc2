/*
 * Holds one face entry parsed by Gson; each field stays null when its JSON key is absent.
 */
package com.app.enhancer.network.model

import com.google.gson.annotations.SerializedName

data class AdditionFaceResponse(
    @SerializedName("face_id")
    val faceId: Int?,
    @SerializedName("box")
    val box: List<Int>?,
    @SerializedName("png")
    val faces: List<String>?
)

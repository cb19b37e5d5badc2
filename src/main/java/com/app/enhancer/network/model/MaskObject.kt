package com.app.enhancer.network.model

import com.google.gson.annotations.SerializedName

/** One detected object sent for erasing: its box and its mask. */
data class MaskObject(
    @SerializedName("box") val box: List<Int>,
    @SerializedName("type") val type: String,
)

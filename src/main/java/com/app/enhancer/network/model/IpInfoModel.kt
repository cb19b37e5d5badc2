package com.app.enhancer.network.model

import com.google.gson.annotations.SerializedName

/** The fields of the ip info answer that the app reads: the two-letter country code. */
data class IpInfoModel(
    @SerializedName("ip") val ip: String? = null,
    @SerializedName("country") val country: String? = null,
)

package com.app.enhancer.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The VERSION_CONFIG prompt: a forced or a suggested update, with optional texts (null means the
 * app's own texts) and the store url.
 */
@Keep
data class VersionConfig(
    @SerializedName("title")
    val title: String?,

    @SerializedName("message")
    val message: String?,

    @SerializedName("url")
    val url: String?,

    @SerializedName("force_update")
    val isForceUpdate: Boolean?,

    @SerializedName("new_update")
    val isNewUpdate: Boolean?,
)

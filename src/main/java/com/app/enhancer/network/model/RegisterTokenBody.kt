/*
 * Gson request body that sends a caller-supplied deviceId along with default code, version and
 * device details, each under its SerializedName key.
 */
package com.app.enhancer.network.model

import android.os.Build
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.Locale

/**
 * Defaults for os_version, phone_name and country are read from the device and the default locale
 * when each instance is constructed.
 */
@Keep
data class RegisterTokenBody(
    @SerializedName("deviceId") val deviceId: String,
    @SerializedName("code") val code: String = "99702",
    @SerializedName("version") val version: String = "1.6.4",
    @SerializedName("os_version") val osVersion: String = Build.VERSION.RELEASE,
    @SerializedName("phone_name") val phoneName: String = Build.MODEL,
    @SerializedName("country") val country: String = Locale.getDefault().country,
    @SerializedName("referrer") val referrer: String = "",
)

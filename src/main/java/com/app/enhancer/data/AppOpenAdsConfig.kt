/*
 * Gson fills the three nullable flags. The derived properties combine them with isTrue, so a null
 * flag counts as off.
 */
package com.app.enhancer.data

import androidx.annotation.Keep
import app.util.isTrue
import com.google.gson.annotations.SerializedName

/**
 * App-open ad flags from the APP_OPEN_ADS config; every field may be null when its key is absent.
 * Each placement shows only when the master enable flag and its own flag are both true.
 */
@Keep
data class AppOpenAdsConfig(
    @SerializedName("enable")
    val enable: Boolean?,

    @SerializedName("show_on_resume")
    val showOnResume: Boolean?,

    @SerializedName("show_on_resume_first_launch")
    val showOnResumeFirstLaunch: Boolean?,
) {
    /**
     * For example, enable true with showOnResume null gives false, and both true gives true.
     */
    val showOnResumeEnabled: Boolean
        get() = enable.isTrue() && showOnResume.isTrue()

    val showOnResumeFirstLaunchEnabled: Boolean
        get() = enable.isTrue() && showOnResumeFirstLaunch.isTrue()
}

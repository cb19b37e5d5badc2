/*
 * Holds remote fetch, timeout, version, ads and watermark settings that Gson fills from snake_case
 * JSON keys, so every field is nullable and may be missing. The derived startup-ad flag and the
 * companion's default instance let callers work with a complete configuration when parsed values
 * are absent.
 */
package com.app.enhancer.data

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class FetchConfig(
    @SerializedName("fetch_interval_in_hour")
    val fetchIntervalInHours: Long?,

    @SerializedName("fetch_timeout_in_second")
    val fetchTimeoutInSeconds: Long?,

    @SerializedName("jwt_duration_in_min")
    val jwtDurationInMinutes: Int?,

    @SerializedName("request_timeout_in_second")
    val requestTimeoutInSecond: Long?,

    @SerializedName("enable_watermark")
    val enableWaterMark: Boolean?,

    @SerializedName("hide_suggestion_images_after_saved")
    val hideSuggestionImagesAfterSaved: Int?,

    @SerializedName("min_force_update_app_version")
    val minForceUpdateAppVersion: String?,

    @SerializedName("min_suggested_app_version")
    val minSuggestedAppVersion: String?,

    @SerializedName("latest_app_version")
    val latestAppVersion: String?,

    @SerializedName("enable_app_check")
    val enableAppCheck: Boolean?,

    @SerializedName("max_free_download_count")
    val maxFreeDownloadCount: Int?,

    @SerializedName("startup_ad_type")
    val startupAdsType: String?,

    @SerializedName("show_snapedit_banner")
    val showSnapEditBanner: Boolean?,

    @SerializedName("snapedit_app_id")
    val snapEditAppId: String?,

    @SerializedName("show_reward_ads_first_run")
    val showRewardAdsFirstRun: Boolean?
) {
    /**
     * A null type is treated as empty, so only the exact string "open" gives true; "Open" or null
     * both give false.
     */
    val appOpenAdsStartupAds: Boolean get() = (startupAdsType ?: "") == "open"

    companion object {
        /**
         * These constants are shared between the fallback instance and any caller that needs the
         * default value directly.
         */
        const val DEFAULT_REQUEST_TIMEOUT_IN_SECOND = 15L
        const val DEFAULT_HIDE_SUGGESTION_IMAGES_AFTER_SAVED = 3

        @JvmField
        val defaultConfig = FetchConfig(
            0L,
            0L,
            5,
            DEFAULT_REQUEST_TIMEOUT_IN_SECOND,
            false,
            DEFAULT_HIDE_SUGGESTION_IMAGES_AFTER_SAVED,
            "1.0.0",
            "1.0.0",
            "1.0.0",
            false,
            5,
            "open",
            false,
            "snapedit.app.remove",
            false
        )
    }
}

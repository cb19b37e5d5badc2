package com.app.enhancer.data

import androidx.annotation.Keep

import bg.c_2

@Keep
data class FetchConfig(
    @c_2("fetch_interval_in_hour")
    val fetchIntervalInHours: Long?,

    @c_2("fetch_timeout_in_second")
    val fetchTimeoutInSeconds: Long?,

    @c_2("jwt_duration_in_min")
    val jwtDurationInMinutes: Int?,

    @c_2("request_timeout_in_second")
    val requestTimeoutInSecond: Long?,

    @c_2("enable_watermark")
    val enableWaterMark: Boolean?,

    @c_2("hide_suggestion_images_after_saved")
    val hideSuggestionImagesAfterSaved: Int?,

    @c_2("min_force_update_app_version")
    val minForceUpdateAppVersion: String?,

    @c_2("min_suggested_app_version")
    val minSuggestedAppVersion: String?,

    @c_2("latest_app_version")
    val latestAppVersion: String?,

    @c_2("enable_app_check")
    val enableAppCheck: Boolean?,

    @c_2("max_free_download_count")
    val maxFreeDownloadCount: Int?,

    @c_2("startup_ad_type")
    val startupAdsType: String?,

    @c_2("show_snapedit_banner")
    val showSnapEditBanner: Boolean?,

    @c_2("snapedit_app_id")
    val snapEditAppId: String?,

    @c_2("show_reward_ads_first_run")
    val showRewardAdsFirstRun: Boolean?
) {
    /**
     * A null or missing startup_ad_type counts as not "open", so app-open startup ads need the key
     * set explicitly.
     */
    val appOpenAdsStartupAds: Boolean get() = (startupAdsType ?: "") == "open"

    companion object {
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

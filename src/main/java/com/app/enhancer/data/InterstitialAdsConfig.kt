/*
 * Models interstitial ad settings in which the master `enable` switch gates every derived flag and
 * count. Each getter combines `enable` with one per-event field, so turning `enable` off disables
 * all of them at once. The companion's get() returns a fixed private instance with everything off
 * and every count at -1.
 */
package com.app.enhancer.data

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import app.util.isTrue

@Keep
data class InterstitialAdsConfig(
    @SerializedName("enable")
    val enable: Boolean?,

    @SerializedName("after_remove_times")
    val afterRemoveTimes: Int?,

    @SerializedName("on_click_save")
    val savedImagePopup: Boolean?,

    @SerializedName("on_enhancing")
    val onEnhancing: Boolean?,

    @SerializedName("after_restyle_times")
    val afterRestyleTimes: Int?,

    @SerializedName("at_first_restyle_time")
    val atFirstRestyleTime: Int?,

    @SerializedName("on_exit")
    val onExit: Boolean?,

    @SerializedName("show_ads_after_select_image_for_removing_object")
    val showAdsAfterSelectImageForRemovingObject: Boolean?,
) {
    /**
     * True only when both `enable` and the per-event flag pass isTrue(); the same pattern is
     * repeated in the getters below.
     */
    val savedImagePopupEnabled: Boolean
        get() = enable.isTrue() && savedImagePopup.isTrue()

    /**
     * For example, enable true with afterRemoveTimes 3 gives 3; enable false with 3 gives -1;
     * enable true with null also gives -1.
     */
    val afterRemoveTimesCount: Int
        get() = if (enable.isTrue()) afterRemoveTimes ?: -1 else -1

    val enhanceImageEnabled: Boolean
        get() = enable.isTrue() && onEnhancing.isTrue()

    val exitAppEnabled: Boolean
        get() = enable.isTrue() && onExit.isTrue()

    val showAdsAfterSelectImageForRemovingObjectEnabled: Boolean
        get() = enable.isTrue() && showAdsAfterSelectImageForRemovingObject.isTrue()

    companion object {
        // Private, so callers can reach it only through get().
        private val defaultConfig = InterstitialAdsConfig(
            enable = false,
            afterRemoveTimes = -1,//-1 không bật
            savedImagePopup = false,
            onEnhancing = false,
            afterRestyleTimes = -1,
            atFirstRestyleTime = -1,
            onExit = false,
            showAdsAfterSelectImageForRemovingObject = false //show quảng cáo mỗi lần chọn ảnh vào remove object
        )

        // Returns the same shared instance on every call; its properties are read-only vals, so
        // callers cannot change it.
        fun get(): InterstitialAdsConfig = defaultConfig
    }
}

package com.app.enhancer.data

import androidx.annotation.Keep

import bg.c_2

import util.isTrue

@Keep
data class InterstitialAdsConfig(
    @c_2("enable")
    val enable: Boolean?,

    @c_2("after_remove_times")
    val afterRemoveTimes: Int?,

    @c_2("on_click_save")
    val savedImagePopup: Boolean?,

    @c_2("on_enhancing")
    val onEnhancing: Boolean?,

    @c_2("after_restyle_times")
    val afterRestyleTimes: Int?,

    @c_2("at_first_restyle_time")
    val atFirstRestyleTime: Int?,

    @c_2("on_exit")
    val onExit: Boolean?,

    @c_2("show_ads_after_select_image_for_removing_object")
    val showAdsAfterSelectImageForRemovingObject: Boolean?,
) {
    /**
     * Each enabled flag needs the master switch and its own flag to be true; null counts as false.
     */
    val savedImagePopupEnabled: Boolean
        get() = enable.isTrue() && savedImagePopup.isTrue()

    /**
     * -1 means off, both when the master switch is off and when after_remove_times is absent.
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

        // Always returns the built-in default, with every interstitial placement disabled.
        fun get(): InterstitialAdsConfig = defaultConfig
    }
}

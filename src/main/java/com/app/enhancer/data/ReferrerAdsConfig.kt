/*
 * Gates two interstitial ad placements on the REFERRER value stored in the "snap_edit" shared
 * preferences. referrerString holds comma-separated patterns. Each getter checks for a pattern
 * match first, then its own flag through isTrue. The preferences are read again on every getter
 * call.
 */
package com.app.enhancer.data

import android.content.Context
import androidx.annotation.Keep
import com.app.enhancer.SnapEditApplication
import com.google.gson.annotations.SerializedName
import app.util.isTrue

@Keep
data class ReferrerAdsConfig (
    @SerializedName("referrer_string")
    val referrerString: String?,

    @SerializedName("interstitial_ads_select_remove_object_image")
    val interstitialAdsSelectRemoveObjectImage: Boolean?,

    @SerializedName("interstitial_ads_exit_app")
    val interstitialAdsExitApp: Boolean?,

    @SerializedName("hide_ads_after_session")
    val hideAdsAfterSession: Int?
) {

    companion object {
        /**
         * The empty referrer string gives no patterns, so both getters return false with this
         * fallback.
         */
        val defaultConfig = ReferrerAdsConfig("", false, false, 3)
    }

    // True when the stored referrer contains any of the comma-separated values.
    private fun isReferrerMatch() : Boolean {
        // Empty pieces are dropped so that contains never sees an empty pattern, which would match
        // any stored referrer; e.g. "a,,b," gives [a, b].
        val referrerStringSplit = referrerString?.split(",")?.filter { it.isNotEmpty() } ?: listOf()

        if (referrerStringSplit.isNotEmpty()) {
            for (referrerStr in referrerStringSplit) {
                if (SnapEditApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
                                .getString("REFERRER", null) ?.contains(referrerStr) == true) {
                    return true
                }
            }
        }

        return false
    }

    val interstitialAdsSelectRemoveObjectImageEnabled : Boolean
        get() {
            return isReferrerMatch() && interstitialAdsSelectRemoveObjectImage.isTrue()
        }
    val interstitialAdsExitAppEnabled : Boolean
        get() {
            return isReferrerMatch() && interstitialAdsExitApp.isTrue()
        }
}

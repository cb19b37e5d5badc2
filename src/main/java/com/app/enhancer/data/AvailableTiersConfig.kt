package com.app.enhancer.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Cấu hình trạng thái sẵn sàng của các tier.
 */
@Keep
data class AvailableTiersConfig(
    @SerializedName("pro")      val pro: Boolean?,
    @SerializedName("high")     val high: Boolean?,
    @SerializedName("standard") val standard: Boolean?,
) {
    /**
     * Used when no tier config is available: every tier (pro, high, standard) counts as enabled.
     * Each field is nullable because Gson may leave a missing key as null.
     */
    companion object {
        val defaultConfig = AvailableTiersConfig(pro = true, high = true, standard = true)
    }
}

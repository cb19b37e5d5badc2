/*
 * Settings for object removal: a local-save flag and three dimension tiers, all nullable when
 * parsed from JSON.
 */
package com.app.enhancer.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import app.util.isTrue

@Keep
data class RemoveObjectConfig(
        @SerializedName("save_image_local")
        val saveImageLocal: Boolean?,

        @SerializedName("standard_dimension")
        val standardDimension: Int?,

        @SerializedName("high_dimension")
        val highDimension: Int?,

        @SerializedName("pro_dimension")
        val proDimension: Int?

) {
    companion object {
        /**
         * JvmField exposes default to Java as a static field; its dimensions rise from 1200
         * standard to 3000 pro.
         */
        @JvmField
        val default = RemoveObjectConfig(
                false,
                1200,
                1920,
                3000
        )
    }

    val saveImageLocalEnable: Boolean get() = saveImageLocal.isTrue()
}

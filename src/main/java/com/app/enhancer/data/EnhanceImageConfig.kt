/*
 * Carries image size limits and ad type names decoded from JSON by Gson, each field nullable so an
 * absent key stays null. The companion supplies defaultConfig, a full fallback built from two size
 * constants.
 */
package com.app.enhancer.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Cấu hình ảnh: kích thước tối đa và loại ads.
 */
@Keep
data class EnhanceImageConfig(
    @SerializedName("max_supported_image_size") val maxSupportedImageSize: Int?,
    @SerializedName("upscale_max_image_size") val upscaleMaxImageSize: Int?,

    @SerializedName("standard_upload_image_size") val standardUploadImageSize: Int?,
    @SerializedName("premium_upload_image_size") val premiumUploadImageSize: Int?,

    @SerializedName("standard_max_supported_image_size") val standardMaxSupportedImageSize: Int?,
    @SerializedName("premium_max_supported_image_size") val premiumMaxSupportedImageSize: Int?,

    @SerializedName("saving_ad_type")   val savingAdType: String?,
    @SerializedName("enhancing_ad_type") val enhancingAdType: String?
) {
    companion object {
        /** Kích thước tối đa mặc định */
        const val DEFAULT_MAX_SUPPORTED_IMAGE_SIZE = 3000
        /**
         * Upscale cap, set to a third of the 3000 general maximum.
         */
        const val DEFAULT_MAX_UPSCALE_SIZE = 1000

        @JvmField
        val defaultConfig = EnhanceImageConfig(
            maxSupportedImageSize = DEFAULT_MAX_SUPPORTED_IMAGE_SIZE,
            upscaleMaxImageSize = DEFAULT_MAX_UPSCALE_SIZE,
            standardUploadImageSize = 1200,
            premiumUploadImageSize = 1200,
            standardMaxSupportedImageSize = DEFAULT_MAX_SUPPORTED_IMAGE_SIZE,
            premiumMaxSupportedImageSize = DEFAULT_MAX_SUPPORTED_IMAGE_SIZE,
            savingAdType = "reward",
            enhancingAdType = "reward"
        )
    }
}

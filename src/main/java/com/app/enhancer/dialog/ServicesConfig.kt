package com.app.enhancer.dialog

import androidx.annotation.Keep

/**
 * Configuration for services
 *
 * @property savedSuccessPopupServices List of service keys for which the saved success popup should be shown
 */
@Keep
data class ServicesConfig(
    val savedSuccessPopupServices: List<String>,
) {
    companion object {
        /**
         * Fallback used when no other config is supplied; lists service keys that show the saved
         * popup.
         */
        val default = ServicesConfig(
            savedSuccessPopupServices = listOf(
                "enhance_image",
                "remove_object",
                "anime",
            ),
        )
    }
}

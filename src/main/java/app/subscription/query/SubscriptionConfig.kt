/*
 * Wraps Firebase Remote Config and reads subscription switches by key, giving whatever values
 * Remote Config has activated.
 */
package app.subscription.query

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig

/** Subscription-related remote config switches. */
class SubscriptionConfig private constructor(private val remoteConfig: FirebaseRemoteConfig) {

    /** Whether the anime result screen offers the basic pro tier. */
    fun enableBasicProEnhancerAnimeScreen(): Boolean? =
        remoteConfig.getBoolean("enable_basic_pro_enhancer_anime_screen")

    companion object {
        // Each call builds a new wrapper around the default Remote Config instance. Nothing is
        // cached here.
        @JvmStatic
        fun getInstance() = SubscriptionConfig(Firebase.remoteConfig)
    }
}

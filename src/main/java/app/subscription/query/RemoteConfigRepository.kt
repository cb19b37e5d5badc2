/*
 * Reads typed settings from Firebase Remote Config and parses each key's JSON with Gson, falling
 * back to a default or null when a value is missing or malformed. Most getters re-read and
 * re-parse on every access, so they follow the latest activated values. The services and
 * premium-plan values are parsed once and then cached for the life of the process. fetch sets the
 * fetch interval, fetches and activates, then records ad flags as analytics user properties. A
 * lazy value read before fetch finishes keeps whatever was active at that moment.
 */
package app.subscription.query

import app.dialog.AvailableServices
import app.model.AnimeConfig
import app.services.toAvailableServices
import app.util.isPremium
import app.util.toInt
import app.version.compareVersions
import com.app.enhancer.data.AppOpenAdsConfig
import com.app.enhancer.data.EnhanceImageConfig
import com.app.enhancer.data.FetchConfig
import com.app.enhancer.data.InterstitialAdsConfig
import com.app.enhancer.data.NativeAdsConfig
import com.app.enhancer.data.RemoveObjectConfig
import com.app.enhancer.data.RestyleConfig
import com.app.enhancer.data.VersionConfig
import com.app.enhancer.data.PremiumPlan
import com.app.enhancer.dialog.ServicesConfig
import android.os.Bundle
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.google.gson.Gson
import kotlinx.coroutines.tasks.await
import timber.log.Timber
import java.util.concurrent.TimeUnit

object RemoteConfigRepository {

    private val gson = Gson()
    private val configCache = Firebase.remoteConfig.all

    /**
     * Parsed once on first access; a parse failure or a missing savedSuccessPopupServices list
     * throws into the catch, which falls back to ServicesConfig.default.
     */
    private val servicesLazy = lazy {
        try {
            val config = Firebase.remoteConfig.getString("AVAILABLE_SERVICES")
            val servicesConfig = requireNotNull(parseConfig(ServicesConfig::class.java, config))
            checkNotNull(servicesConfig.savedSuccessPopupServices)
            servicesConfig.toAvailableServices()
        } catch (e: Exception) {
            ServicesConfig.default.toAvailableServices()
        }
    }
    private val premiumPlansLazy = lazy {
        try {
            val type = PremiumPlanListType().type
            // Gson returns null for an empty string, so an unset key gives an empty list, as does
            // malformed JSON through the catch.
            gson.fromJson<List<PremiumPlan>>(Firebase.remoteConfig.getString("PREMIUM_PLANS"), type) ?: emptyList()
        } catch (e: Exception) {
            emptyList<PremiumPlan>()
        }
    }

    private val remoteConfig: FirebaseRemoteConfig
        get() = Firebase.remoteConfig

    @JvmStatic
    val availableServices: AvailableServices
        get() = servicesLazy.value
    /**
     * Falls back to a fixed AnimeConfig when the key is unset or invalid.
     */
    @JvmStatic
    val animeTransformConfig : AnimeConfig
        get() = parseConfig(AnimeConfig::class.java, remoteConfig.getString("ANIME_TRANSFORM_CONFIG"))
            ?: AnimeConfig(listOf("super", "simple"), false)
    /**
     * Null both when ads are disabled and when APP_OPEN_ADS is unset or invalid, so callers cannot
     * tell the two cases apart.
     */
    @JvmStatic
    val appOpenAdsConfig: AppOpenAdsConfig?
        get() = if (!isAdsEnabled) {
            null
        } else {
            parseConfig(AppOpenAdsConfig::class.java, remoteConfig.getString("APP_OPEN_ADS"))
        }

    @JvmStatic
    val enhanceImageAdsType: String
        get() {
            // Only the exact string reward selects it; anything else, including an unset key,
            // yields inter.
            val config = remoteConfig.getString("enhance_image_ads_type")
            return when (config) {
                "reward" -> "reward"
                else -> "inter"
            }
        }
    @JvmStatic
    val enhanceImageConfig: EnhanceImageConfig
        get() = parseConfig(EnhanceImageConfig::class.java, remoteConfig.getString("ENHANCE_IMAGE_CONFIG"))
            ?: EnhanceImageConfig.defaultConfig

    /**
     * Also read by fetch to choose the fetch interval.
     */
    @JvmStatic
    val fetchConfig: FetchConfig
        get() = parseConfig(FetchConfig::class.java, remoteConfig.getString("CONFIG")) ?: FetchConfig.defaultConfig

    @JvmStatic
    val interstitialAdsConfig: InterstitialAdsConfig?
        get() {
            if (!isAdsEnabled) {
                return null
            }
            return parseConfig(InterstitialAdsConfig::class.java, remoteConfig.getString("INTERSTITIAL_ADS"))
        }

    @JvmStatic
    val nativeAdsConfig: NativeAdsConfig?
        get() {
            if (!isAdsEnabled) {
                return null
            }
            return parseConfig(NativeAdsConfig::class.java, remoteConfig.getString("NATIVE_ADS"))
        }

    @JvmStatic
    val premiumPlans: List<PremiumPlan>
        get() = premiumPlansLazy.value

    @JvmStatic
    val removeObjectConfig: RemoveObjectConfig
        get() = parseConfig(RemoveObjectConfig::class.java, remoteConfig.getString("REMOVE_OBJECT_CONFIG"))
            ?: RemoveObjectConfig.default

    @JvmStatic
    val restyleConfig: RestyleConfig?
        get() = parseConfig(RestyleConfig::class.java, remoteConfig.getString("RESTYLE_CONFIG"))

    /**
     * Re-parses REMOVE_OBJECT_CONFIG on each read and uses 1200 when its standardDimension is
     * null.
     */
    @JvmStatic
    val standardDimension: Int
        get() = removeObjectConfig.standardDimension ?: 1200

    @JvmStatic
    val versionConfig: VersionConfig?
        get() = parseConfig(VersionConfig::class.java, remoteConfig.getString("VERSION_CONFIG"))

    /**
     * Re-reads the remote string and calls isPremium on every access.
     */
    @JvmStatic
    val isAdsEnabled: Boolean
        get() {
            val versionEnableAdmob = remoteConfig.getString("VERSION_ENABLE_ADMOB")
            // Ads are on only when compareVersions ranks VERSION_ENABLE_ADMOB at or above "1.6.4"
            // and the user is not premium (ads removed).
            return compareVersions("1.6.4") <= compareVersions(
                versionEnableAdmob
            ) && !isPremium()
        }

    /**
     * Returns null instead of throwing on malformed JSON. Gson also returns null for an empty
     * string, which is how an unset key reads, so each caller's fallback covers both cases.
     */
    private fun <T> parseConfig(
        config: Class<T>,
        remoteConfig: String
    ): T? {
        return try {
            gson.fromJson(remoteConfig, config)
        } catch (e: Exception) {
            null
        }
    }

    suspend fun fetch() {
        try {
            Firebase.analytics.logEvent("get_remote_config", Bundle())
            Firebase.remoteConfig.run {
                // The interval comes from the currently active CONFIG value, so a changed
                // fetchIntervalInHours applies on a later fetch. For example, 12 hours becomes
                // 43200 seconds, and an unset value gives 0.
                setConfigSettingsAsync(
                    remoteConfigSettings {
                        minimumFetchIntervalInSeconds = TimeUnit.HOURS.toSeconds(
                            fetchConfig.fetchIntervalInHours ?: 0
                        )
                    }
                ).await()
                fetchAndActivate().await()
            }
        } catch (e: Exception) {
            // A failure here logs and returns, so no user properties are set for this attempt.
            Timber.e(e)
            val message = "Something went wrong when setting up firebase, reason ${e.message}"
            // The cast selects Timber's overload that takes a Throwable, so only the message is
            // logged under the LogService tag.
            Timber.tag("LogService").e(null as Throwable?, message)
            return
        }

        try {
            // These getters read the freshly activated values; the nested ad configs are null when
            // ads are disabled.
            Firebase.analytics.setUserProperty("ads_enabled", isAdsEnabled.toString())
            Firebase.analytics.setUserProperty("native_ads_enabled",
                nativeAdsConfig?.enable.toInt().toString())
            Firebase.analytics.setUserProperty("app_open_ads_enabled",
                appOpenAdsConfig?.enable.toInt().toString())
            Firebase.analytics.setUserProperty("interstitial_ads_enabled",
                interstitialAdsConfig?.enable.toInt().toString())
            Firebase.analytics.logEvent("enhancer_get_remote_config_sucess",
                Bundle())
        } catch (e: java.lang.Exception) {
            // Property failures are only logged, since the fetch itself already succeeded.
            Timber.e(e)
            val message = "Something went wrong when setting up firebase, reason ${e.message}"
            Timber.tag("LogService").e(null as Throwable?, message)
        }
    }
}

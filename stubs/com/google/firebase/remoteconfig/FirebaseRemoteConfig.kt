// Stand-in for Firebase Remote Config (not served here): its server is the data file remote_config.properties beside this file (the console's part); fetchAndActivate activates that file's values, and keys it lacks answer the app's defaults (setDefaultsAsync) or Firebase's static defaults ("", false, 0).
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.Properties

class FirebaseRemoteConfig private constructor() {
    private val defaults = LinkedHashMap<String, String>()
    /** The values of the last activation. The SDK keeps them on the device between runs, so a
     * later run starts with them; here that is the data file's values as of the first use. */
    private val activated = LinkedHashMap<String, String>(fetchFromConsole())
    var settings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder().build()
        private set

    fun getString(key: String): String = getValue(key).asString()

    fun getBoolean(key: String): Boolean = getValue(key).asBoolean()

    fun getLong(key: String): Long = getValue(key).asLong()

    fun getDouble(key: String): Double = getValue(key).asDouble()

    fun getValue(key: String): FirebaseRemoteConfigValue = synchronized(defaults) {
        activated[key]?.let { return Value(it, VALUE_SOURCE_REMOTE) }
        val value = defaults[key]
        Value(value ?: DEFAULT_VALUE_FOR_STRING, if (value == null) VALUE_SOURCE_STATIC else VALUE_SOURCE_DEFAULT)
    }

    val all: Map<String, FirebaseRemoteConfigValue>
        get() = synchronized(defaults) {
            defaults.mapValues<String, String, FirebaseRemoteConfigValue> { Value(it.value, VALUE_SOURCE_DEFAULT) } +
                activated.mapValues { Value(it.value, VALUE_SOURCE_REMOTE) }
        }

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void?> {
        synchronized(this.defaults) {
            this.defaults.clear()
            defaults.forEach { (key, value) -> this.defaults[key] = value.toString() }
        }
        return Tasks.forResult(null)
    }

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    /** Fetches the data file's values and activates them: answers true when they differ from the
     * active ones, as the SDK does. */
    fun fetchAndActivate(): Task<Boolean> {
        // Fetches every time and never reads settings, whereas the SDK serves cached values until
        // minimumFetchIntervalInSeconds has passed since the last fetch.
        val fetched = fetchFromConsole()
        synchronized(defaults) {
            if (fetched == activated) return Tasks.forResult(false)
            activated.clear()
            activated.putAll(fetched)
        }
        return Tasks.forResult(true)
    }

    private class Value(private val value: String, private val source: Int) : FirebaseRemoteConfigValue {
        override fun asString(): String = value
        override fun asBoolean(): Boolean = when (value.lowercase()) {
            in TRUE_VALUES -> true
            in FALSE_VALUES, "" -> false
            else -> throw IllegalArgumentException("[Value: $value] cannot be converted to a boolean.")
        }
        override fun asLong(): Long = if (value.isEmpty()) 0L else value.trim().toLong()
        override fun asDouble(): Double = if (value.isEmpty()) 0.0 else value.trim().toDouble()
        override fun getSource(): Int = source
    }

    companion object {
        const val DEFAULT_VALUE_FOR_STRING = ""
        const val VALUE_SOURCE_STATIC = 0
        const val VALUE_SOURCE_DEFAULT = 1
        const val VALUE_SOURCE_REMOTE = 2
        /** The console's parameters: each key with its value's text. */
        private fun fetchFromConsole(): Map<String, String> {
            val properties = Properties()
            FirebaseRemoteConfig::class.java.getResourceAsStream("remote_config.properties")
                ?.reader(Charsets.UTF_8)?.use { properties.load(it) }
            return properties.stringPropertyNames().associateWith { properties.getProperty(it) }
        }
        private val TRUE_VALUES = setOf("1", "true", "t", "yes", "y", "on")
        private val FALSE_VALUES = setOf("0", "false", "f", "no", "n", "off")
        private val shared by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared
    }
}

// Stand-in for Firebase Remote Config (not served here): no server, so every key answers the app's defaults (set with setDefaultsAsync) or Firebase's static defaults ("", false, 0).
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {
    private val defaults = LinkedHashMap<String, String>()
    var settings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder().build()
        private set

    fun getString(key: String): String = synchronized(defaults) { defaults[key] } ?: DEFAULT_VALUE_FOR_STRING

    fun getBoolean(key: String): Boolean = getValue(key).asBoolean()

    fun getLong(key: String): Long = getValue(key).asLong()

    fun getDouble(key: String): Double = getValue(key).asDouble()

    fun getValue(key: String): FirebaseRemoteConfigValue {
        val value = synchronized(defaults) { defaults[key] }
        return Value(value ?: DEFAULT_VALUE_FOR_STRING, if (value == null) VALUE_SOURCE_STATIC else VALUE_SOURCE_DEFAULT)
    }

    val all: Map<String, FirebaseRemoteConfigValue>
        get() = synchronized(defaults) { defaults.mapValues { Value(it.value, VALUE_SOURCE_DEFAULT) } }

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

    /** Nothing is fetched, so nothing new is activated: answers false. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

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
        private val TRUE_VALUES = setOf("1", "true", "t", "yes", "y", "on")
        private val FALSE_VALUES = setOf("0", "false", "f", "no", "n", "off")
        private val shared by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared
    }
}

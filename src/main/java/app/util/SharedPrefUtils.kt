/*
 * Two stores meet here: plain settings in the "snap_edit" SharedPreferences, and the pro flag in
 * the DataStore. The pro flag is read through isProUser, which also fills the in-memory cache that
 * isPremiumCached serves.
 */
package app.util

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import app.datastore.dataStore
import com.app.enhancer.SnapEditApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/** The DataStore key that SetProUserAction writes. */
val PRO_USER_KEY = booleanPreferencesKey("PRO_USER")

/** Last PRO_USER value read by isPremium(); null until the first read. */
@Volatile
private var cachedPremium: Boolean? = null

/**
 * Throws UninitializedPropertyAccessException if called before SnapEditApplication.onCreate sets
 * the instance.
 */
fun getApplication(): Application = SnapEditApplication.instance

/** The "snap_edit" preferences that the whole app shares. */
fun Context.getSharedPrefs(): SharedPreferences = getSharedPreferences("snap_edit", Context.MODE_PRIVATE)

fun putSharedBoolean(prefs: SharedPreferences, key: String, value: Boolean) {
    // apply changes the in-memory value at once and writes it to disk later.
    prefs.edit().putBoolean(key, value).apply()
}

fun putSharedBoolean(context: Context, key: String, value: Boolean) {
    putSharedBoolean(context.getSharedPrefs(), key, value)
}

fun getSharedBoolean(context: Context, key: String, defaultValue: Boolean): Boolean =
    context.getSharedPrefs().getBoolean(key, defaultValue)

fun putSharedString(context: Context, key: String, value: String?) {
    context.getSharedPrefs().edit().putString(key, value).apply()
}

fun getSharedString(context: Context, key: String): String? = context.getSharedPrefs().getString(key, null)

/** Note the order: the value comes before the key. */
fun putSharedInt(context: Context, value: Int, key: String) {
    context.getSharedPrefs().edit().putInt(key, value).apply()
}

fun getSavedImageCount(): Int = getApplication().getSharedPrefs().getInt("SAVED_IMAGE_COUNT", 0)

/** Stores when the access token expires (ms since the epoch); TokenInterceptor reads it back. */
fun saveAccessTokenExpiry(expiredAt: Long) {
    // Stored as a Long; for example, an expiry one hour from now is the current epoch millis plus
    // 3,600,000.
    getApplication().getSharedPrefs().edit().putLong("ACCESS_TOKEN_EXPIRED_AT", expiredAt).apply()
}

/** Reads PRO_USER from the DataStore (false when unset). */
suspend fun isProUser(): Boolean {
    // first() takes the current snapshot and stops collecting. A missing key reads as false.
    val value = getApplication().dataStore.data.first()[PRO_USER_KEY] ?: false
    // Every read refreshes the cache, so isPremiumCached reflects the last DataStore read, not
    // writes made after it.
    cachedPremium = value
    return value
}

/** Blocking read of PRO_USER from the DataStore. */
fun isPremium(): Boolean = runBlocking { isProUser() }

/**
 * The PRO_USER value as last read by isPremium(), without touching the DataStore again; the first
 * call reads it.
 */
fun isPremiumCached(): Boolean = cachedPremium ?: isPremium()

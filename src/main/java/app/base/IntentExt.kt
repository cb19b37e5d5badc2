/*
 * Reads a Parcelable extra on any API level: from 33 the typed overload, before it the untyped one
 * with a safe cast, so a wrong type yields null.
 */
package app.base

import android.content.Intent
import android.os.Build
import android.os.Parcelable

/** The Parcelable extra [key], read with the typed API where the platform has it. */
inline fun <reified T : Parcelable> Intent.parcelable(key: String): T? =
    if (Build.VERSION.SDK_INT >= 33) {
        getParcelableExtra(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        getParcelableExtra(key) as? T
    }

// Stand-in for Firebase Remote Config's FirebaseRemoteConfigValue: one value, read as string, boolean or number.
package com.google.firebase.remoteconfig

interface FirebaseRemoteConfigValue {
    fun asString(): String
    fun asBoolean(): Boolean
    fun asLong(): Long
    fun asDouble(): Double
    fun getSource(): Int
}

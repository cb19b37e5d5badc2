/*
 * Holds four non-null reminder switches parsed by Gson; Kotlin names differ from the keys, e.g.
 * enhanceReminder reads "enhancer_reminder".
 */
package com.app.enhancer.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ReminderConfig(
    @SerializedName("remove_reminder")
    val removeReminder: Boolean,
    @SerializedName("enhancer_reminder")
    val enhanceReminder: Boolean,
    @SerializedName("enhancer2_reminder")
    val enhance2Reminder: Boolean,
    @SerializedName("anime_reminder")
    val animeReminder: Boolean,
)

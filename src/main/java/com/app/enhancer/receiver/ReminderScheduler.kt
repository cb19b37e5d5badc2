/*
 * Both methods build the same broadcast intent with request code 0, which is what lets isScheduled
 * find the alarm that scheduleNext set.
 */
package com.app.enhancer.receiver

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

/**
 * State and alarm of the lock-screen reminder: whether FullscreenReminderActivity is showing, and
 * the next FullScreenReminderReceiver broadcast.
 */
object ReminderScheduler {
    /** True while FullscreenReminderActivity is on screen; the receiver posts no reminder then. */
    @JvmField
    var isReminderShowing: Boolean = false

    /** Whether a reminder alarm is pending (its PendingIntent exists until the alarm is cancelled). */
    @JvmStatic
    fun isScheduled(context: Context): Boolean = PendingIntent.getBroadcast(
        context,
        0,
        Intent(context, FullScreenReminderReceiver::class.java),
        PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
    ) != null

    /** Replaces any pending reminder alarm with one a day from now. */
    @JvmStatic
    fun scheduleNext(context: Context?) {
        // A null context schedules nothing.
        context ?: return
        // FLAG_UPDATE_CURRENT reuses any existing PendingIntent for this intent, so the cancel
        // below removes the alarm already pending.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            0,
            Intent(context, FullScreenReminderReceiver::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager ?: return
        alarmManager.cancel(pendingIntent)
        // An inexact RTC_WAKEUP alarm about 86,400,000 ms from now that wakes the device; the
        // system may deliver it later.
        alarmManager.set(
            AlarmManager.RTC_WAKEUP,
            System.currentTimeMillis() + AlarmManager.INTERVAL_DAY,
            pendingIntent
        )
    }
}

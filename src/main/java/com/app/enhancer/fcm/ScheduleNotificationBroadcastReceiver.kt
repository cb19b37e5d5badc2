/*
 * Schedules a one-shot exact alarm that broadcasts to ShowMenuNotificationBroadcastReceiver; the
 * class is open so subclasses can act first and then call super.
 */
package com.app.enhancer.fcm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.SystemClock

open class ScheduleNotificationBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        context?.apply {
            val intentTrigger =
                Intent(context, ShowMenuNotificationBroadcastReceiver::class.java)
            // Request code 0 and the same target intent make each call produce a matching
            // PendingIntent, so cancel below clears any earlier alarm.
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                0,
                intentTrigger,
                PendingIntent.FLAG_IMMUTABLE
            )

            val alarmManager = getSystemService(Context.ALARM_SERVICE) as? AlarmManager

            // If the service is missing, nothing is scheduled.
            alarmManager?.apply {
                cancel(pendingIntent)
                // Triggers ShowMenuNotificationBroadcastReceiver one second from now
                setExact(
                    AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    SystemClock.elapsedRealtime() + 1000L,
                    pendingIntent
                )
            }
        }
    }
}

/*
 * Creates the reminder's channel and posts the notification under one fixed id, so each new post
 * replaces the last one and a cancel by that id removes it.
 */
package app.util

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import com.enhancer.app.R

/**
 * Posts the full-screen lock-screen reminder (notification id 10000) on its own high-importance
 * channel; FullscreenReminderActivity cancels it through [context]. Koin keeps one instance
 * (AppModuleDefinitions).
 */
class PurchaseManager(val context: Context) {
    /** The application context the reminder is posted with. */
    val app: Context
        get() = context.applicationContext ?: context

    /**
     * Posts with the context it is given, not with the stored context or app.
     */
    fun notify(context: Context, notification: Notification) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from Android O onward. Creating a channel again with the same id
            // and values makes no new channel, so repeating this on every post changes nothing.
            val channel = NotificationChannel(
                REMINDER_CHANNEL_ID,
                context.getString(R.string.reminder_channel_name),
                NotificationManager.IMPORTANCE_HIGH
            )
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .createNotificationChannel(channel)
        }
        // Posting needs the notification permission on Android 13 and later; without it nothing
        // is shown.
        if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            // A second post with id 10000 replaces the one still showing instead of adding
            // another.
            NotificationManagerCompat.from(context).notify(REMINDER_NOTIFICATION_ID, notification)
        }
    }

    companion object {
        const val REMINDER_CHANNEL_ID = "fullscreen_reminder_channel"
        const val REMINDER_NOTIFICATION_ID = 10000
    }
}

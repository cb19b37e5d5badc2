/*
 * Builds and posts one fixed notification each time showNotificationMenu is called. On Android 8
 * and later it first makes sure the channel exists. It then prepares two PendingIntents: one opens
 * SplashScreenActivity with a source extra, and the other is a broadcast to
 * DeleteMenuNotificationBroadcastReceiver on dismissal. The notification is posted under a
 * constant id.
 */
package notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.app.enhancer.fcm.DeleteMenuNotificationBroadcastReceiver
import com.app.enhancer.screen.splash.SplashScreenActivity
import com.enhancer.app.R

/**
 * Shows the menu notification (id 1): a tap opens the app, and swiping it away reaches
 * DeleteMenuNotificationBroadcastReceiver, which shows it again shortly after.
 */
class NotificationHelper(val context: Context) {

    fun showNotificationMenu() {
        // Channels exist only from Android 8. Creating one again with an existing id leaves it as
        // it is, so repeating this on every call changes nothing. IMPORTANCE_LOW shows the
        // notification without sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                MENU_CHANNEL_ID,
                context.getString(R.string.menu_channel_name),
                NotificationManager.IMPORTANCE_LOW
            )
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .createNotificationChannel(channel)
        }
        val openIntent = Intent(context, SplashScreenActivity::class.java).apply {
            // NEW_TASK is needed because context need not be an Activity. CLEAR_TASK drops the
            // app's existing task, so a tap always starts from the splash screen.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            putExtra("SOURCE", "SOURCE_MENU_NOTIFICATION")
        }
        // Request code 0 with FLAG_UPDATE_CURRENT makes every call reuse the same PendingIntent
        // with fresh extras. FLAG_IMMUTABLE meets the mutability flag that Android 12 requires.
        val contentIntent = PendingIntent.getActivity(
            context, 0, openIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val deleteIntent = PendingIntent.getBroadcast(
            context,
            0,
            Intent(context, DeleteMenuNotificationBroadcastReceiver::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(context, MENU_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_launcher)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(context.getString(R.string.menu_notification_text))
            .setContentIntent(contentIntent)
            .setDeleteIntent(deleteIntent)
            .build()
        // Posting needs the notification permission on Android 13 and later; without it nothing
        // is shown.
        if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            // The fixed id makes a repeat call replace the notification already shown rather than
            // add a second one.
            NotificationManagerCompat.from(context).notify(MENU_NOTIFICATION_ID, notification)
        }
    }

    companion object {
        const val MENU_CHANNEL_ID = "menu_notification_channel"
        const val MENU_NOTIFICATION_ID = 1
    }
}

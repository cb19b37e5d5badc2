/*
 * Posts a full-screen reminder notification that opens FullscreenReminderActivity, but only when
 * ReminderScheduler reports no reminder showing and the screen is off or the keyguard is locked.
 * The notification is built here and posted through PurchaseManager.notify, after clearing id
 * 10000 through the app context that service provides. ReminderScheduler.scheduleNext runs on
 * every broadcast, whether or not anything was posted.
 */
package com.app.enhancer.receiver

import android.app.KeyguardManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.PowerManager
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.app.enhancer.screen.FullscreenReminderActivity
import com.enhancer.app.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.util.PurchaseManager
import timber.log.Timber

class FullScreenReminderReceiver : BroadcastReceiver(), KoinComponent {
    private val reminderService: PurchaseManager by inject()
    override fun onReceive(context: Context?, intent: Intent?) {
        Timber.d("FullScreenReminderReceiver onReceive")
        val keyguardManager = context?.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        if (!ReminderScheduler.isReminderShowing) {
            val powerManager =
                context.getSystemService(Context.POWER_SERVICE) as PowerManager
            // Only show the full-screen reminder when the screen is off or locked
            if (!powerManager.isInteractive || keyguardManager.isKeyguardLocked) {
                val nfIntent = Intent(context, FullscreenReminderActivity::class.java)
                nfIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across
                // broadcasts and refreshes its intent each time. Android 12 and later require a
                // mutability flag to be given explicitly.
                val pendingIntent = PendingIntent.getActivity(
                    context,
                    0,
                    nfIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                )
                // On Android 8 and later the channel "fullscreen_reminder_channel" must already
                // exist, or the notification is not shown. Maximum priority, the call category and
                // a high-priority full-screen intent let the system open the activity directly on
                // a locked or dark screen.
                val builder: NotificationCompat.Builder = NotificationCompat.Builder(context, "fullscreen_reminder_channel")
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setCategory(NotificationCompat.CATEGORY_CALL)
                    .setFullScreenIntent(pendingIntent, true)
                val app = reminderService.app
                // Cancels any notification posted with no tag and id 10000 before the new one goes
                // out.
                NotificationManagerCompat.from(app).cancel(null, 10000)
                val notification = builder.build()
                reminderService.notify(context, notification)
            }
        }
        // This sits outside both checks, so the reminder chain keeps going even when a broadcast
        // posts nothing.
        ReminderScheduler.scheduleNext(context)
    }
}

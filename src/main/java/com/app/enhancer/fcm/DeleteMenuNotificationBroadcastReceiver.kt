/*
 * Dismisses the menu notification, then lets the inherited scheduling trigger
 * ShowMenuNotificationBroadcastReceiver a second later.
 */
package com.app.enhancer.fcm

import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationManagerCompat

import notification.NotificationHelper

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DeleteMenuNotificationBroadcastReceiver : ScheduleNotificationBroadcastReceiver(), KoinComponent {

    private val helper by inject<NotificationHelper>()

    override fun onReceive(context: Context?, intent: Intent?) {
        context?.apply {
            // Removes the shown menu notification (id 1)
            NotificationManagerCompat.from(helper.context).cancel(1)
        }

        // This runs even when context is null, but the parent then schedules nothing.
        super.onReceive(context, intent)
    }
}

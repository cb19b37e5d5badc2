/*
 * Fired by the scheduled alarm, this asks the injected NotificationHelper to show the menu
 * notification.
 */
package com.app.enhancer.fcm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import notification.NotificationHelper

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ShowMenuNotificationBroadcastReceiver: BroadcastReceiver(), KoinComponent {

    /**
     * Resolved lazily from Koin on first access, inside onReceive.
     */
    private val helper by inject<NotificationHelper>()
    override fun onReceive(context: Context?, intent: Intent?) {
        context?.apply {
            helper.showNotificationMenu()
        }
    }
}

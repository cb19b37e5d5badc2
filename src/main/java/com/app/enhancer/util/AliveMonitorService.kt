/*
 * A service with no work of its own that only returns a plain binder. Its onTaskRemoved stores
 * first_launch as false when the app's task is removed, which stops the splash screen from
 * starting it again.
 */
package com.app.enhancer.util

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import com.app.enhancer.SnapEditApplication
import timber.log.Timber

class AliveMonitorService : Service() {
    private val binder = LocalBinder()

    inner class LocalBinder : Binder()

    override fun onBind(intent: Intent?): IBinder {
        return binder
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return START_NOT_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        Timber.tag("LogService").e("onTaskRemoved")

        SnapEditApplication.context.getSharedPreferences("snap_edit", MODE_PRIVATE).edit()
            .putBoolean("first_launch", false).apply()

        super.onTaskRemoved(rootIntent)
    }
}

package com.app.enhancer

import android.app.Application
import android.content.Context
import android.content.Intent
import app.di.AppModule
import app.di.DataModule
import app.di.ViewModelModule
import app.di.bindingsModule
import com.app.enhancer.fcm.ScheduleNotificationBroadcastReceiver
import com.app.enhancer.receiver.ReminderScheduler
import com.app.enhancer.repository.AdsService
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import timber.log.Timber

/**
 * The app's Application: the one instance that the code reaches as [instance] or [context]
 * (always followed by the "snap_edit" preferences); it starts Koin with the modules of app/di,
 * plants Timber's tree, hands AdsService the activities' lifecycle, and sets the first
 * lock-screen reminder alarm, which its receiver then keeps going, with the first menu
 * notification broadcast.
 */
class SnapEditApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        Timber.plant(Timber.DebugTree())
        startKoin {
            androidContext(this@SnapEditApplication)
            modules(AppModule.appModule, AppModule.networkModule, DataModule.dataModule, ViewModelModule.viewModelModule, bindingsModule)
        }
        registerActivityLifecycleCallbacks(AdsService)
        // Set only when none is pending: setting it again on every start would push it a day back.
        if (!ReminderScheduler.isScheduled(this)) {
            ReminderScheduler.scheduleNext(this)
            // The menu notification's chain starts with the reminder (its receivers keep it going).
            sendBroadcast(Intent(this, ScheduleNotificationBroadcastReceiver::class.java))
        }
    }

    companion object {
        lateinit var instance: SnapEditApplication

        val context: Context
            get() = instance
    }
}

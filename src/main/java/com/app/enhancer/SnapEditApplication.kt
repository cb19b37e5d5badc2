/*
 * Process-wide setup runs once in onCreate, in an order that later steps rely on: the instance is
 * published first, then Koin starts, then the activity and process lifecycle observers are added,
 * then the reminder chain begins. The Application is its own LifecycleOwner, and this code drives
 * its registry.
 */
package com.app.enhancer

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.di.AppModule
import app.di.DataModule
import app.di.ViewModelModule
import app.di.bindingsModule
import com.app.enhancer.fcm.ScheduleNotificationBroadcastReceiver
import com.app.enhancer.receiver.ReminderScheduler
import com.app.enhancer.repository.AdsService
import com.app.enhancer.repository.SubscriptionRepository
import org.koin.android.ext.android.get
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import timber.log.Timber

/**
 * The app's Application: the one instance that the code reaches as [instance] or [context]
 * (always followed by the "snap_edit" preferences); it starts Koin with the modules of app/di,
 * plants Timber's tree, hands AdsService the activities' lifecycle, connects billing for the
 * life of the process (SubscriptionRepository observes the Application's lifecycle, so every
 * screen's syncUserState reads the purchases that billing knows), and sets the first lock-screen
 * reminder alarm, which its receiver then keeps going, with the first menu
 * notification broadcast.
 */
class SnapEditApplication : Application(), LifecycleOwner {

    private val lifecycleRegistry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    override fun onCreate() {
        super.onCreate()
        // Set before Koin starts, so definitions that call getApplication during startup can find
        // it.
        instance = this
        Timber.plant(Timber.DebugTree())
        startKoin {
            androidContext(this@SnapEditApplication)
            modules(AppModule.appModule, AppModule.networkModule, DataModule.dataModule, ViewModelModule.viewModelModule, bindingsModule)
        }
        registerActivityLifecycleCallbacks(AdsService)
        // Added while the registry is still INITIALIZED, so the repository receives ON_CREATE when
        // the next line moves the state.
        lifecycleRegistry.addObserver(get<SubscriptionRepository>())
        // This code raises the state to CREATED and no further, so observers get ON_CREATE and no
        // later events from here.
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        // Set only when none is pending: setting it again on every start would push it a day back.
        if (!ReminderScheduler.isScheduled(this)) {
            ReminderScheduler.scheduleNext(this)
            // The menu notification's chain starts with the reminder (its receivers keep it going).
            sendBroadcast(Intent(this, ScheduleNotificationBroadcastReceiver::class.java))
        }
    }

    companion object {
        /**
         * Reading it before onCreate throws UninitializedPropertyAccessException.
         */
        lateinit var instance: SnapEditApplication

        val context: Context
            get() = instance
    }
}

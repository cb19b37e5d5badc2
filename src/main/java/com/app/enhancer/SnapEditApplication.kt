package com.app.enhancer

import android.app.Application
import android.content.Context
import app.di.AppModule
import app.di.DataModule
import app.di.ViewModelModule
import app.di.bindingsModule
import com.app.enhancer.receiver.ReminderScheduler
import com.app.enhancer.repository.AdsService
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import timber.log.Timber

/**
 * The app's Application: the one instance that the code reaches as [instance] or [context]
 * (always followed by the "snap_edit" preferences); it starts Koin with the modules of app/di,
 * plants Timber's tree, hands AdsService the activities' lifecycle, and sets the first
 * lock-screen reminder alarm, which its receiver then keeps going.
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
        ReminderScheduler.scheduleNext(this)
    }

    companion object {
        lateinit var instance: SnapEditApplication

        val context: Context
            get() = instance
    }
}

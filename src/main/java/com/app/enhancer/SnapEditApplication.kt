package com.app.enhancer

import android.app.Application
import android.content.Context
import app.di.AppModule
import app.di.DataModule
import app.di.ViewModelModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import timber.log.Timber

/**
 * The app's Application: the one instance that the code reaches as [instance] or [context]
 * (always followed by the "snap_edit" preferences); it starts Koin with the modules of app/di,
 * and plants Timber's tree.
 */
class SnapEditApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        Timber.plant(Timber.DebugTree())
        startKoin {
            androidContext(this@SnapEditApplication)
            modules(AppModule.appModule, AppModule.networkModule, DataModule.dataModule, ViewModelModule.viewModelModule, app.di.bindingsModule)
        }
    }

    companion object {
        lateinit var instance: SnapEditApplication

        val context: Context
            get() = instance
    }
}

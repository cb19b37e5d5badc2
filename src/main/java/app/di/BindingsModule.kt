/*
 * Declares singletons shared for the whole process and view models created per owner; ApiService
 * needs a Retrofit binding in Koin by the time it is first requested.
 */
package app.di

import app.enhancer.picker.PickerPresenter
import app.network.ApiService
import app.subscription.query.BitmapHandler
import app.subscription.query.ImageRepository
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit
import splash.SplashViewModel

/**
 * Bindings that screens ask Koin for and that no definition class provides: the Retrofit API, the
 * bitmap handler, the picker's image repository and the splash and picker screens' view models.
 */
val bindingsModule = module {
    // Built lazily on first request from the Retrofit instance, then reused.
    single<ApiService> { get<Retrofit>().create(ApiService::class.java) }
    single { BitmapHandler() }
    single { ImageRepository(androidContext()) }
    viewModel { SplashViewModel() }
    // Each get resolves by the type of the constructor parameter it fills.
    viewModel { PickerPresenter(get(), get(), get(), androidContext(), get()) }
}

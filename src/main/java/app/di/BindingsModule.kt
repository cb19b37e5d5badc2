package app.di

import app.network.ApiService
import app.subscription.query.BitmapHandler
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit
import splash.SplashViewModel

/**
 * Bindings that screens ask Koin for and that no definition class provides: the Retrofit API, the
 * bitmap handler and the splash screen's view model.
 */
val bindingsModule = module {
    single<ApiService> { get<Retrofit>().create(ApiService::class.java) }
    single { BitmapHandler() }
    viewModel { SplashViewModel() }
}

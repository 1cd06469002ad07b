package me.velnodor.android.app.di.errorinterceptors

import android.content.Context

import dagger.Module
import dagger.Provides

import me.velnodor.android.app.analytics.IAnalyticManager
import me.velnodor.android.app.data.ErrorHandler
import me.velnodor.android.app.data.ErrorInterceptor
import me.velnodor.android.app.data.IErrorHandler
import me.velnodor.android.app.data.SharedPrefs
import me.velnodor.android.app.navigation.AppRouter

@Module
class ErrorHandlerModule {

    /**
     * No scope annotation, but DaggerAppComponent caches the result, so the app shares one
     * ErrorHandler.
     */
    @Provides
    fun createErrorHandler(context: Context, sharedPrefs: SharedPrefs, analyticManager: IAnalyticManager, router: AppRouter): IErrorHandler =
        ErrorHandler(context, sharedPrefs, analyticManager, router)

    /**
     * The interceptor receives whatever IErrorHandler the graph supplies; DaggerAppComponent
     * caches both, so it reports to the app-wide ErrorHandler.
     */
    @Provides
    fun createErrorInterceptor(errorHandler: IErrorHandler): ErrorInterceptor = ErrorInterceptor(errorHandler)
}

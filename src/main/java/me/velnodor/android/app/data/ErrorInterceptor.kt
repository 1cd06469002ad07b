package me.velnodor.android.app.data

import okhttp3.Interceptor
import okhttp3.Response

/**
 * OkHttp interceptor that hands every response to the given handler after the rest of the chain
 * runs, then returns it unchanged.
 */
class ErrorInterceptor(private val errorHandler: IErrorHandler): Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        errorHandler.handleResponse(response)
        return response
    }
}

/*
 * Declares the single endpoint that posts a list of events, and lazily builds one shared Retrofit
 * service for it that uses Gson for JSON and logs full request and response bodies. setBaseUrl
 * must run before the first getService call, because the service is created once and cached, so
 * later base URL changes are not seen.
 */
package me.velnodor.analytic

import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST

interface AnalyticsApiService {
    @POST("v1.0/events")
    fun postEvents(@Body events: List<MustEventRequest>): Call<ResponseBody>

    companion object {
        private var baseUrl: String? = null
        fun setBaseUrl(baseUrl: String?) {
            Companion.baseUrl = baseUrl
        }

        private var service: AnalyticsApiService? = null

        @Synchronized
        fun getService(): AnalyticsApiService {
            if (service == null) {
                val httpClient = OkHttpClient.Builder()
                httpClient.addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
                val retrofit =
                    baseUrl?.let {
                        Retrofit.Builder()
                            .baseUrl(System.getProperty("velnodor.server")?.let { server -> it.replaceFirst("https://", "$server/") } ?: it)
                            .addConverterFactory(GsonConverterFactory.create())
                            .client(httpClient.build())
                            .build()
                    }

                // With no base URL set, retrofit is null, service stays null and the return below
                // throws.
                service = retrofit?.create(AnalyticsApiService::class.java)
            }
            return service!!
        }
    }
}

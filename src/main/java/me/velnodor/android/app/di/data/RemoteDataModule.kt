/*
 * Builds two independent network stacks, each an OkHttpClient feeding a Retrofit instance, kept
 * apart by the @BaseData and @TeletypeData qualifiers. From them it exposes the Retrofit-generated
 * MustApiService under @RemoteData and TeletypeApiService. The main client stamps auth, language,
 * version and Accept headers on each request and then runs the error interceptor and Chucker. The
 * Teletype client only logs and sets a plain JSON Accept header. Every provider is @Singleton, so
 * each piece is built once per component, and both base URLs can be redirected through the
 * velnodor.server system property.
 */
package me.velnodor.android.app.di.data

import android.content.Context
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import me.velnodor.android.app.data.ErrorInterceptor
import me.velnodor.android.app.data.IAuthManager
import me.velnodor.android.app.data.MustApiService
import me.velnodor.android.app.data.SharedPrefs
import me.velnodor.android.app.data.TeletypeApiService
import me.velnodor.android.app.data.resources.IResourceManager
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Этот модуль содержит ссылки на все Remote-датасорсы модели данных. Он также предоставляет
 * ссылку на Retrofit-реализацию сервиса для работы с сетью.
 */
@Module
class RemoteDataModule {
    @RemoteData
    @Provides
    @Singleton
    fun provideMustApiService(@BaseData retrofit: Retrofit) =
        retrofit.create(MustApiService::class.java)

    /**
     * The cache lives in context.cacheDir, which Android may clear when storage runs low.
     */
    @BaseData
    @Provides
    @Singleton
    // 8 MiB disk cache
    fun provideCache(context: Context): Cache = Cache(context.cacheDir, 8388608L)

    @BaseData
    @Provides
    @Singleton
    fun provideGson(): Gson = Gson()

    /**
     * Interceptors run in the order they are added. The header rewrite comes first, so the error
     * interceptor and Chucker see the request with its final headers, and responses pass back
     * through them in reverse.
     */
    @BaseData
    @Provides
    @Singleton
    fun provideOkHttpClient(
        @BaseData cache: Cache,
        sharedPrefs: SharedPrefs,
        errorInterceptor: ErrorInterceptor,
        resourceManager: IResourceManager,
        authManager: IAuthManager,
        context: Context
    ): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val request = chain.request()
                sharedPrefs.preferences.getString("shared_user_token", "")

                // header() replaces any value of the same name, so headers the service method
                // declared are overwritten. The token is read from authManager on every request,
                // so a new login takes effect on the next call without rebuilding the client.
                val autoAuthorisedRequest = request.newBuilder()
                    .header("Bearer", authManager.getToken())
                    .header("Accept-Language", resourceManager.getLanguage())
                    .header(
                        "X-CLIENT-VERSION",
                        "android/me.velnodor.android/1.13.1"
                    )
                    .header(
                        "Accept",
                        "application/json;v=1837"
                    )
                    .method(request.method(), request.body())
                    .build()
                // proceed hands the rewritten request, not the original, to the next interceptor
                // in the chain.
                chain.proceed(autoAuthorisedRequest)
            }
            .addInterceptor(errorInterceptor)
            .addInterceptor(ChuckerInterceptor.Builder(context).build())
            .connectTimeout(25, TimeUnit.SECONDS)
            .readTimeout(25, TimeUnit.SECONDS)
            .writeTimeout(25, TimeUnit.SECONDS)
        // The cache is attached outside the builder chain but before build(), so the built client
        // uses it.
        builder.cache(cache)
        return builder.build()
    }

    @BaseData
    @Provides
    @Singleton
    fun provideRetrofit(@BaseData gson: Gson, @BaseData okHttpClient: OkHttpClient): Retrofit =
        Retrofit.Builder()
            .baseUrl("https://catalog.example/api/".let { url -> System.getProperty("velnodor.server")?.let { url.replaceFirst("https://", "$it/") } ?: url })
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .build()

    @TeletypeData
    @Provides
    @Singleton
    fun provideTeletypeGson(): Gson = Gson()

    /**
     * Built the same way as the main service, but on the Teletype Retrofit.
     */
    @TeletypeData
    @Provides
    @Singleton
    fun provideTeletypeApiService(@TeletypeData retrofit: Retrofit) =
        retrofit.create(TeletypeApiService::class.java)

    /**
     * This client has no cache, auth headers, error interceptor or Chucker. Because the logging
     * interceptor is added first, it logs each request before the Accept header below is applied.
     */
    @TeletypeData
    @Provides
    @Singleton
    fun provideTeletypeOkHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
            .addInterceptor { chain ->
                val request = chain.request()
                // This forces Accept to plain application/json, replacing any value set by the
                // caller, while keeping the original method and body.
                val jsonRequest = request.newBuilder()
                    .header(
                        "Accept",
                        "application/json"
                    )
                    .method(request.method(), request.body())
                    .build()
                chain.proceed(jsonRequest)
            }
            .connectTimeout(25, TimeUnit.SECONDS)
            .readTimeout(25, TimeUnit.SECONDS)
            .writeTimeout(25, TimeUnit.SECONDS)
        return builder.build()
    }

    @TeletypeData
    @Provides
    @Singleton
    fun provideTeletypeRetrofit(
        @TeletypeData gson: Gson,
        @TeletypeData okHttpClient: OkHttpClient
    ): Retrofit =
        Retrofit.Builder()
            .baseUrl("https://teletype.in/api/".let { url -> System.getProperty("velnodor.server")?.let { url.replaceFirst("https://", "$it/") } ?: url })
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttpClient)
            .build()
}

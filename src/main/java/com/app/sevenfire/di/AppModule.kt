/*
 * Hilt bindings for the app-wide network stack and preferences, all created once in the singleton
 * component. providesUrl supplies the base URL and provideNetworkInterceptors wraps the
 * Application. providesApiService combines the two into an OkHttp client, with a disk cache, body
 * logging only in debuggable builds and fixed timeouts, and uses that client to build the Retrofit
 * APIService with Gson conversion. Because APIService is a singleton, the URL is read only when it
 * is first created, so any override has to be set before that first injection.
 */
package com.app.sevenfire.di

import android.app.Application
import android.content.pm.ApplicationInfo
import com.app.sevenfire.network.APIService
import com.app.sevenfire.network.NetworkConnectionInterceptor
import com.app.sevenfire.utils.Preferences
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object AppModule {
    /** JVM system property that points the app at another server (e.g. the replacement on 127.0.0.1). */
    const val BASE_URL_PROPERTY = "sevenfire.baseUrl"

    @Singleton
    @Provides
    fun provideNetworkInterceptors(app: Application): NetworkConnectionInterceptor {
        return NetworkConnectionInterceptor(app)
    }

    @Singleton
    @Provides
    fun providesApiService(
        url: String,
        networkConnectionInterceptor: NetworkConnectionInterceptor
    ): APIService {
        // The interceptor's applicationContext provides both the cache directory and, below, the
        // debuggable flag.
        val httpCacheDirectory = networkConnectionInterceptor.applicationContext.cacheDir

        // 5 * 1024 * 1024 = 5,242,880 bytes; the product is computed as an Int and then widened to
        // the Long that Cache expects.
        val cacheSize = (5 * 1024 * 1024).toLong()

        val myCache = Cache(httpCacheDirectory, cacheSize)

        // Request and response bodies (passwords, tokens) are logged only by a debuggable build.
        val debuggable = networkConnectionInterceptor.applicationContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        // Kotlin's infix and binds tighter than !=, so the mask is applied before the comparison
        // with zero.
        val okHttpClient = OkHttpClient.Builder()
            .cache(myCache)
            .addInterceptor(HttpLoggingInterceptor().setLevel(if (debuggable) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE))
            .connectTimeout(1, TimeUnit.MINUTES)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()

        // Retrofit rejects a base URL whose path does not end in "/", so any override must keep
        // the trailing slash.
        return Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(url)
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(APIService::class.java)
    }

    /**
     * Unscoped and unqualified, so this binding also satisfies every other plain String dependency
     * in the graph.
     */
    @Provides
    fun providesUrl(): String {
         // Falls back to the built-in server when the property is unset.
         return System.getProperty(BASE_URL_PROPERTY) ?: "http://203.0.113.10/7-fire-challenge-app/"
    }

    @Provides
    @Singleton
    fun providePreferences(app: Application): Preferences = Preferences(app)

}

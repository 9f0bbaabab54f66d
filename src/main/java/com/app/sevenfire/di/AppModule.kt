package com.app.sevenfire.di

import android.app.Application
import com.app.sevenfire.network.APIService
import com.app.sevenfire.network.NetworkConnectionInterceptor
import com.app.sevenfire.utils.Preferences
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ApplicationComponent
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(ApplicationComponent::class)
object AppModule {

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
        val httpCacheDirectory = networkConnectionInterceptor.applicationContext.cacheDir

        val cacheSize = (5 * 1024 * 1024).toLong()

        val myCache = Cache(httpCacheDirectory, cacheSize)

        val okHttpClient = OkHttpClient.Builder()
            .cache(myCache)
            .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
            .connectTimeout(1, TimeUnit.MINUTES)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()

        return Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(url)
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(APIService::class.java)
    }

    @Provides
    fun providesUrl(): String {
         return "http://203.0.113.10/7-fire-challenge-app/"
    }

    @Provides
    @Singleton
    fun providePreferences(app: Application): Preferences = Preferences(app)

}

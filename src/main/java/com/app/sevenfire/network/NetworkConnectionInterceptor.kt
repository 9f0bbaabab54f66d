package com.app.sevenfire.network

import android.app.Application
import android.content.Context

/** Holds the application context that AppModule takes the HTTP cache folder from. */
class NetworkConnectionInterceptor(app: Application) {
    val applicationContext: Context = app.applicationContext
}

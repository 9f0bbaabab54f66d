/*
 * Hilt application entry point that, at startup, installs a ViewPump interceptor so inflated text
 * views get Calligraphy fonts.
 */
package com.app.sevenfire.di

import android.app.Application
import com.app.sevenfire.R
import dagger.hilt.android.HiltAndroidApp
import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump

@HiltAndroidApp
class BaseApp : Application() {
    override fun onCreate() {
        super.onCreate()

        // Views without a fontPath attribute use the default asset font; onCreate runs before any
        // activity inflates layouts.
        val viewPump = ViewPump.builder()
            .addInterceptor(
                CalligraphyInterceptor(
                    CalligraphyConfig.Builder()
                        .setDefaultFontPath("fonts/Centra No2.ttf")
                        .setFontAttrId(R.attr.fontPath).build()
                )
            )
            .build()
        ViewPump.init(viewPump)
    }
}

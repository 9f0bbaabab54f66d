package com.app.sevenfire

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.app.sevenfire.ui.activity.LandingActivity
import com.app.sevenfire.ui.activity.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The start command (README): runs the app in Robolectric from MainActivity against the server
 * replacement on 127.0.0.1 and prints what each screen it reaches shows. Then it signs a user in
 * through the login screen (-Dstart.name, -Dstart.email, -Dstart.password; the user is first
 * registered on the server) and starts the app again, which now opens LandingActivity from the
 * stored session. Not part of the test suite (pom.xml leaves it out unless named with -Dtest).
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    private fun show(activity: AppCompatActivity, hostId: Int) {
        val screen = AppRun.currentScreen(activity, hostId)
        println("== ${activity.javaClass.simpleName} / ${screen.javaClass.simpleName} ==")
        println(AppRun.visibleTexts(activity.window.decorView).joinToString(" | "))
    }

    @Test
    fun start() {
        val server = AppRun.startServer()
        println("server replacement at ${server.baseUrl}")
        try {
            AppRun.setOnline(true)
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            show(main, R.id.navHostFragment)
            AppRun.idleFor(6)
            show(main, R.id.navHostFragment)

            val email = System.getProperty("start.email", "demo@example.com")
            val password = System.getProperty("start.password", "secret123")
            AppRun.signUpOnServer(server, System.getProperty("start.name", "Demo"), email, password)
            println("-- logging in as $email through the login screen")
            show(AppRun.logIn(email, password), R.id.navHostFragment2)

            println("-- starting the app again with the stored session")
            val again: Activity = AppRun.launchApp()
            show(AppRun.follow(again, LandingActivity::class.java).also { AppRun.idleFor(1) }, R.id.navHostFragment2)
        } finally {
            server.shutdown()
        }
    }
}

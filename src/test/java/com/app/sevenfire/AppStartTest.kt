/*
 * Robolectric tests of how the app starts. Online, the splash screen gives way to login, or
 * straight to LandingActivity once a user has logged in. Offline, it opens the no-internet screen.
 * Each test gets its own server replacement through AppRun and shuts it down afterwards.
 */
package com.app.sevenfire

import com.app.sevenfire.ui.activity.LandingActivity
import com.app.sevenfire.ui.fragment.LoginFragment
import com.app.sevenfire.ui.fragment.NoInternetFragment
import com.app.sevenfire.ui.fragment.SplashFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.app.sevenfire.ui.activity.MainActivity

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    /**
     * JUnit makes a new instance for each test, so every test starts its own server and sets the
     * app's base URL before its body runs.
     */
    private val server = AppRun.startServer()
    @After fun stop() = server.shutdown()

    @Test
    fun splashThenLoginOrLanding() {
        AppRun.setOnline(true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Right after setup the main looper has not advanced, so the splash screen is still
        // current. Idling 6 seconds then lets its roughly 5-second routing run.
        assertTrue(AppRun.currentScreen(main, R.id.navHostFragment) is SplashFragment)
        AppRun.idleFor(6)
        assertTrue(AppRun.currentScreen(main, R.id.navHostFragment) is LoginFragment)

        AppRun.signUpOnServer(server, "Ann", "ann@example.com")
        AppRun.logIn("ann@example.com")
        // After logIn, a second launch finds the session kept. MainActivity finishes at once and
        // starts LandingActivity rather than showing login.
        val again = AppRun.launchApp()
        assertTrue(again.isFinishing)
        AppRun.follow(again, LandingActivity::class.java)
    }

    @Test
    fun offlineOpensNoInternet() {
        AppRun.setOnline(false)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppRun.idleFor(6)
        // With no active network, the splash routing goes to NoInternetFragment instead of login.
        assertTrue(AppRun.currentScreen(main, R.id.navHostFragment) is NoInternetFragment)
    }
}

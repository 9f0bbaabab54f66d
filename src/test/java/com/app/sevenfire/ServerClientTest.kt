/*
 * Each test starts its own SevenFireServer, points the app's dependency graph at it through a
 * system property, and drives the view models the graph's factory makes, so requests go through
 * the app's real client path. The server field must come before factory, because the factory
 * initializer reads server.baseUrl before AppGraph.of builds the graph. Each helper makes a fresh
 * view model, calls one action and blocks in await until that view model's LiveData holds a final
 * state.
 */
package com.app.sevenfire

import android.os.Looper
import androidx.lifecycle.LiveData
import com.app.sevenfire.di.AppGraph
import com.app.sevenfire.di.AppModule
import com.app.sevenfire.server.SevenFireServer
import com.app.sevenfire.utils.APIState
import com.app.sevenfire.viewmodel.LoginViewModel
import com.app.sevenfire.viewmodel.ProfileViewModel
import com.app.sevenfire.viewmodel.SignupViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app's client path (Retrofit APIService → ApiServiceImpl → MainRepository → view model) against SevenFireServer. */
@RunWith(RobolectricTestRunner::class)
class ServerClientTest {
    /**
     * JUnit makes a new test instance per test, so each test gets a fresh server, stopped again in
     * stop().
     */
    private val server = SevenFireServer().start()
    private val factory = run {
        System.setProperty(AppModule.BASE_URL_PROPERTY, server.baseUrl)
        AppGraph.of(RuntimeEnvironment.getApplication()).viewModelFactory
    }

    @After fun stop() = server.shutdown()

    /**
     * Idles the Robolectric main looper so posted LiveData updates are delivered, then returns the
     * first non-null value that is not Loading, polling every 10 ms for up to 5000 ms; for example
     * Loading followed by Success returns the Success.
     */
    private fun <T> await(data: LiveData<T>): T {
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            data.value?.takeIf { it !is APIState.Loading }?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no answer from the view model")
    }

    private fun signUp(name: String, email: String) = factory.create(SignupViewModel::class.java).run {
        signUp(name, email, "secret1", "device-1", "android")
        await(signUpObservable)
    }

    private fun logIn(email: String, password: String) = factory.create(LoginViewModel::class.java).run {
        callLogin(email, password, "device-2", "android")
        await(logInObservable)
    }

    private fun profile(token: String) = factory.create(ProfileViewModel::class.java).run {
        getUserProfileList(token)
        await(homeObservable)
    }

    @Test fun signUpLogInAndReadProfile() {
        assertEquals("ann@example.com", (signUp("Ann", "ann@example.com") as APIState.Success).data.data.email)
        // The password must match the "secret1" that signUp always sends.
        val session = (logIn("ann@example.com", "secret1") as APIState.Success).data
        val data = (profile("Bearer " + session.token) as APIState.Success).data.data
        // A freshly signed-up user's profile comes back with an empty status and zero counts.
        assertEquals(listOf("Ann", "", "0", "0"), listOf(data.name, data.my_status, data.my_challanges, data.missed))
    }

    @Test fun errorsBecomeErrorStates() {
        signUp("Bob", "bob@example.com")
        // The second sign-up with the same e-mail must fail; the first call only sets up that
        // duplicate.
        assertEquals(APIState.Error("The email has already been taken."), signUp("Bob", "bob@example.com"))
        assertEquals(APIState.Error("The password is incorrect."), logIn("bob@example.com", "wrong"))
        assertEquals(APIState.Error("Token is Invalid."), profile("Bearer not-a-token"))
    }
}

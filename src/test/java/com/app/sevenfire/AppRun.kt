package com.app.sevenfire

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.app.sevenfire.di.AppModule
import com.app.sevenfire.server.SevenFireServer
import com.app.sevenfire.ui.activity.LandingActivity
import com.app.sevenfire.ui.activity.MainActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** What the job tests and the start command share: the server replacement, the device's network, waiting for the app, reading screens. */
object AppRun {
    /** Starts a fresh server replacement on 127.0.0.1 and points the app at it. */
    fun startServer(): SevenFireServer = SevenFireServer().start().also {
        System.setProperty(AppModule.BASE_URL_PROPERTY, it.baseUrl)
    }

    /** The device's network: online has an active network with internet; offline has none. */
    fun setOnline(online: Boolean) {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        if (online) {
            val caps = ShadowNetworkCapabilities.newInstance()
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        } else {
            shadowOf(cm).setActiveNetworkInfo(null)
        }
    }

    /** Runs the main looper (and its delayed tasks) until [done] holds, giving server calls time to answer. */
    fun waitUntil(what: String = "the app", timeoutMs: Long = 8000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(15)
        }
        throw AssertionError("timed out waiting for $what")
    }

    fun idleFor(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Registers a user on the server directly (setup for tests that need a second user). */
    fun signUpOnServer(server: SevenFireServer, name: String, email: String, password: String = "secret123") {
        val body = """{"name":"$name","email":"$email","password":"$password","device_token":"t","device_type":"android"}"""
        OkHttpClient().newCall(
            Request.Builder().url(server.baseUrl + "api/signup").header("Accept", "application/json")
                .post(body.toRequestBody("application/json".toMediaType())).build()
        ).execute().use { check(it.isSuccessful) { it.body!!.string() } }
    }

    /** Starts the app from MainActivity and lets the splash route (about 5 s). */
    fun launchApp(intent: Intent? = null): MainActivity {
        setOnline(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idleFor(6)
        return activity
    }

    /** The screen shown in [activity]'s nav host. */
    fun currentScreen(activity: AppCompatActivity, hostId: Int): Fragment {
        val host = activity.supportFragmentManager.findFragmentById(hostId) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    fun type(root: View, id: Int, text: String) = root.findViewById<EditText>(id).setText(text)

    /** The activity [from] started next, created and shown. */
    fun <T : Activity> follow(from: Activity, type: Class<T>): T {
        val next = shadowOf(from).nextStartedActivity ?: throw AssertionError("no activity started")
        check(next.component!!.className == type.name) { "started ${next.component}" }
        return Robolectric.buildActivity(type, next).setup().get()
    }

    /** Logs in through the real login screen and returns the LandingActivity it opens. */
    fun logIn(email: String, password: String = "secret123"): LandingActivity {
        val main = launchApp()
        val login = currentScreen(main, R.id.navHostFragment).requireView()
        type(login, R.id.edtEmail, email)
        type(login, R.id.edtPassword, password)
        login.findViewById<View>(R.id.btnLogin).performClick()
        waitUntil("the login") { main.isFinishing }
        return follow(main, LandingActivity::class.java).also { idleFor(1) }
    }

    /** Text of the latest toast (the app's toasts carry a TextView). */
    fun toastText(): String? = ShadowToast.getLatestToast()?.let { t: Toast ->
        @Suppress("DEPRECATION") (t.view as? TextView)?.text?.toString() ?: ShadowToast.getTextOfLatestToast()
    }

    /** The texts (and empty fields' hints) a person sees under [view]. */
    fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is EditText -> listOf(view.text.ifEmpty { view.hint ?: "" }.toString()).filter { it.isNotBlank() }
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

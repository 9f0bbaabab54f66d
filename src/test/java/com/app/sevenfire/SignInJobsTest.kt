/*
 * Runs the whole app under Robolectric from MainActivity against a server that AppRun starts per
 * test, covering sign-up, e-mail, Facebook and Google log in, forgotten password, back handling
 * and offline behaviour. The helpers look up the fragment currently in navHostFragment, click or
 * type into its views, then let the app run or wait for a toast. Results are checked through
 * SessionManager, the toast text and the intents the activity starts. Facebook outcomes are queued
 * on LoginManager before the tap, and Google account picks are answered with receiveResult on the
 * picker intent the activity started.
 */
package com.app.sevenfire

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import androidx.navigation.fragment.NavHostFragment
import com.app.sevenfire.network.SessionManager
import com.app.sevenfire.ui.activity.LandingActivity
import com.app.sevenfire.ui.activity.MainActivity
import com.app.sevenfire.ui.fragment.ForgotPasswordFragment
import com.app.sevenfire.ui.fragment.LoginFragment
import com.app.sevenfire.ui.fragment.SignUpFragment
import com.facebook.login.LoginManager
import com.google.android.gms.auth.GoogleAuthUtil
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.JsonParser
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SignInJobsTest {
    private val server = AppRun.startServer()
    @After fun stop() = server.shutdown()

    /**
     * A getter, so every read builds a new SessionManager and sees whatever the app has stored
     * since the last read.
     */
    private val session get() = SessionManager(RuntimeEnvironment.getApplication())
    /**
     * Looked up again on each call, because navigation replaces the fragment and an earlier
     * reference would point at a screen that is gone.
     */
    private fun screen(main: MainActivity) = AppRun.currentScreen(main, R.id.navHostFragment)
    private fun click(main: MainActivity, id: Int) {
        screen(main).requireView().findViewById<View>(id).performClick()
        // Lets the app run after the click, so navigation and posted work settle before the next
        // screen lookup.
        AppRun.idleFor(1)
    }
    private fun fill(main: MainActivity, vararg fields: Pair<Int, String>) =
        fields.forEach { (id, text) -> AppRun.type(screen(main).requireView(), id, text) }
    private fun str(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    /** Clicks [button] and waits for the toast [expected]. */
    private fun clickShows(main: MainActivity, button: Int, expected: String) {
        screen(main).requireView().findViewById<View>(button).performClick()
        // Matches the whole toast text, not a prefix; a toast left over from an earlier step with
        // the same text would also satisfy it.
        AppRun.waitUntil("toast '$expected'") { AppRun.toastText() == expected }
    }

    private fun landed(main: MainActivity) {
        // The app finishes MainActivity when it moves on, so isFinishing is the signal; follow
        // then takes up the LandingActivity it started.
        AppRun.waitUntil("LandingActivity") { main.isFinishing }
        AppRun.follow(main, LandingActivity::class.java)
    }

    private fun signUpForm(main: MainActivity, name: String, email: String, password: String, confirm: String) =
        fill(main, R.id.edtName to name, R.id.edtEmail to email, R.id.edtPassword to password, R.id.edtConfirm to confirm)

    /** Taps Google and picks [email]'s account, once. */
    private fun pickGoogle(main: MainActivity, email: String) {
        click(main, R.id.imgGoogle)
        // The tap must start exactly one activity, the Google sign-in picker, and taking it here
        // consumes it.
        val picker = shadowOf(main).nextStartedActivity
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", picker.action)
        // Answers the picker with RESULT_OK and the chosen account name under KEY_ACCOUNT_NAME.
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, email))
    }

    @Test
    fun signUp() {
        val main = AppRun.launchApp()
        click(main, R.id.tvSignup)
        assertTrue(screen(main) is SignUpFragment)
        click(main, R.id.tvTNC)
        val tnc = shadowOf(main).nextStartedActivity
        // The terms link must open as a VIEW intent with that page as its data.
        assertEquals(Intent.ACTION_VIEW, tnc.action)
        assertEquals("https://www.studio.example/privacy-policy-service-terms/", tnc.dataString)

        signUpForm(main, "Sam", "sam@example.com", "secret123", "secret123")
        // Without this tick the form stops at error_accept_tnc, as the last step of
        // signUpChecksInOrder shows.
        screen(main).requireView().findViewById<CheckBox>(R.id.imgeCheck).isChecked = true
        click(main, R.id.btnSignup)
        landed(main)
        val user = session.authorizedUser!!
        assertEquals("sam@example.com", user.data.email)
        assertEquals("Sam", user.data.name)
        assertTrue(user.token.isNotEmpty() && session.isLogin)
    }

    @Test
    fun logIn() {
        AppRun.signUpOnServer(server, "Ann", "ann@example.com")
        // Set to true beforehand, so the check that isSocialLogin is false proves that an e-mail
        // log in clears it.
        session.setSocialLogin(true)
        val logged = ArrayList<String>() // what the app's HTTP client writes to the device log
        val log = object : Handler() {
            override fun publish(r: LogRecord) { logged += r.message }
            override fun flush() {}
            override fun close() {}
        }
        // Captures the java.util.logging records written under OkHttpClient's logger name;
        // removing the handler in finally keeps it from collecting records in later tests even
        // when the log in fails.
        Logger.getLogger(OkHttpClient::class.java.name).addHandler(log)
        try { AppRun.logIn("ann@example.com") } finally { Logger.getLogger(OkHttpClient::class.java.name).removeHandler(log) }
        assertEquals(listOf<String>(), logged.filter { "secret123" in it }) // a release build logs no password
        assertEquals("ann@example.com", session.authorizedUser!!.data.email)
        assertTrue(session.isLogin)
        assertFalse(session.isSocialLogin)
        // The stored device token must be the Firebase messaging token.
        assertEquals(FirebaseMessaging.getInstance().token.result, session.deviceToken)
    }

    @Test
    fun logInBeforeTheDeviceTokenCame() {
        AppRun.signUpOnServer(server, "Ann", "ann@example.com")
        val main = AppRun.launchApp()
        // Cleared after launch, so the log in below must go through with no device token stored.
        session.setDeviceToken(null) // the messaging token has not come (yet)
        fill(main, R.id.edtEmail to "ann@example.com", R.id.edtPassword to "secret123")
        click(main, R.id.btnLogin)
        landed(main)
        assertEquals("ann@example.com", session.authorizedUser!!.data.email)
    }

    @Test
    fun facebookLogIn() {
        val main = AppRun.launchApp()
        LoginManager.setNextSignIn("fb-8", "Nia", null) // Nia does not share her e-mail: the server asks for one
        clickShows(main, R.id.imgFacebook, "The email field is required.")
        LoginManager.setNextSignIn("fb-7", "Fay", "fay@example.com")
        click(main, R.id.imgFacebook)
        landed(main)
        assertEquals("fay@example.com", session.authorizedUser!!.data.email)
        assertTrue(session.isLogin && session.isSocialLogin)
    }

    @Test
    fun facebookCancelAndError() {
        val main = AppRun.launchApp()
        // With no outcome queued, LoginManager reports a cancel, which must show no toast.
        click(main, R.id.imgFacebook)
        assertNull(AppRun.toastText())
        LoginManager.setNextSignInError("Facebook is unavailable")
        clickShows(main, R.id.imgFacebook, "Facebook is unavailable")
        // After an error the user stays on the login screen, signed out.
        assertTrue(screen(main) is LoginFragment && !main.isFinishing && !session.isLogin)
    }

    @Test
    fun googleLogIn() {
        AppRun.signUpOnServer(server, "Ravi", "ravi@example.com") // an e-mail account: its Google log in is refused
        val main = AppRun.launchApp()
        click(main, R.id.tvSignup)
        // Going to sign-up and back builds a new login fragment, so the Google flow is checked on
        // a recreated view.
        click(main, R.id.tvLogin) // back on a new login view
        pickGoogle(main, "ravi@example.com")
        AppRun.waitUntil("the refusal") { AppRun.toastText() == "This email is registered with another sign-in method." }
        // The refusal must also dismiss the progress dialog.
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing }) // its progress has gone
        pickGoogle(main, "gus@example.com")
        landed(main) // one pick each: no second picker is asked for
        assertEquals("gus@example.com", session.authorizedUser!!.data.email)
        assertTrue(session.isLogin && session.isSocialLogin)
        // Computes the social_token the app should send for an account, using the same account
        // type and scope; the list comparison then requires exactly two social-login requests, in
        // pick order, each with its own e-mail and token.
        val token = { email: String -> GoogleAuthUtil.getToken(main, Account(email, "com.google"), "oauth2:email profile", Bundle()) }
        val sent = server.received.filter { it.first == "POST api/social-login" } // the request bodies the server got
        assertEquals(listOf("ravi@example.com" to token("ravi@example.com"), "gus@example.com" to token("gus@example.com")),
            sent.map { JsonParser.parseString(it.second).asJsonObject.let { b -> b["email"].asString to b["social_token"].asString } })
        // The tokens differ, so the comparison above tells which token went with which e-mail.
        assertNotEquals(token("ravi@example.com"), token("gus@example.com"))
    }

    @Test
    fun googleFailedResultStaysOnLogin() {
        val main = AppRun.launchApp()
        click(main, R.id.imgGoogle)
        // A cancelled result with no data must start nothing and leave the login screen showing.
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivity, Activity.RESULT_CANCELED, null)
        AppRun.idleFor(2)
        assertNull(shadowOf(main).nextStartedActivity)
        assertTrue(screen(main) is LoginFragment && !session.isLogin)
        AppRun.setOnline(false) // the token can't be fetched: the picker is offered again
        pickGoogle(main, "gus@example.com")
        // peekNextStartedActivity leaves the intent in place, so polling does not consume the
        // picker.
        AppRun.waitUntil("the picker again") { shadowOf(main).peekNextStartedActivity()?.action == "com.google.android.gms.auth.GOOGLE_SIGN_IN" }
        assertTrue(screen(main) is LoginFragment && !session.isLogin)
    }

    @Test
    fun forgotPassword() {
        AppRun.signUpOnServer(server, "Ann", "ann@example.com")
        val main = AppRun.launchApp()
        click(main, R.id.tvForgotPassword)
        assertTrue(screen(main) is ForgotPasswordFragment)
        // Empty e-mail gives error_email; the partial "ann@" then gives error_valid_email.
        clickShows(main, R.id.btnSend, str(R.string.error_email))
        fill(main, R.id.edtEmail to "ann@")
        clickShows(main, R.id.btnSend, str(R.string.error_valid_email))
        fill(main, R.id.edtEmail to "ann@example.com")
        click(main, R.id.btnSend)
        // The confirmation dialog holds tvOk; clicking it returns to LoginFragment.
        AppRun.waitUntil("the confirmation") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tvOk) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvOk).performClick()
        AppRun.idleFor(1)
        assertTrue(screen(main) is LoginFragment)

        click(main, R.id.tvForgotPassword)
        click(main, R.id.imgBack)
        assertTrue(screen(main) is LoginFragment)
    }

    @Test
    fun backTwiceOnLoginExits() {
        val main = AppRun.launchApp()
        // The first back shows exit_msg and keeps the activity; the second back then finishes it.
        main.onBackPressedDispatcher.onBackPressed()
        AppRun.idleFor(0)
        assertEquals(str(R.string.exit_msg), AppRun.toastText())
        assertFalse(main.isFinishing)
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun noInternetOkClosesApp() {
        // Set offline before the activity is built, so the splash screen already finds no
        // connection.
        AppRun.setOnline(false)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppRun.idleFor(6)
        val nav = (main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
        assertEquals(R.id.splashFragment, nav.previousBackStackEntry!!.destination.id) // one no-internet screen, on the splash
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(str(R.string.no_internet), shadowOf(dialog).message)
        // The dialog's positive button closes the app.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppRun.idleFor(0)
        assertTrue(main.isFinishing)
    }

    @Test
    fun logInChecksInOrder() {
        val main = AppRun.launchApp()
        clickShows(main, R.id.btnLogin, str(R.string.error_email))
        fill(main, R.id.edtEmail to "ann.example.com")
        clickShows(main, R.id.btnLogin, str(R.string.error_valid_email))
        fill(main, R.id.edtEmail to "ann@example.com")
        clickShows(main, R.id.btnLogin, str(R.string.error_password))
        fill(main, R.id.edtPassword to "short1")
        // Each fix moves validation on to the next check, and a well-formed e-mail with the
        // password "short1" ends at error_invalid_user.
        clickShows(main, R.id.btnLogin, str(R.string.error_invalid_user))
    }

    @Test
    fun signUpChecksInOrder() {
        val main = AppRun.launchApp()
        click(main, R.id.tvSignup)
        // Each row fills in the field the previous row failed on; for example the password
        // "letters" stops at error_valid_password while "secret123" passes it. The checkbox is
        // never ticked, so the last row stops at error_accept_tnc.
        val steps = listOf(
            arrayOf("", "", "", "") to R.string.error_name,
            arrayOf("Sam", "", "", "") to R.string.error_email,
            arrayOf("Sam", "sam@x", "", "") to R.string.error_valid_email,
            arrayOf("Sam", "sam@example.com", "", "") to R.string.error_password,
            arrayOf("Sam", "sam@example.com", "letters", "") to R.string.error_valid_password,
            arrayOf("Sam", "sam@example.com", "secret123", "") to R.string.con_password,
            arrayOf("Sam", "sam@example.com", "secret123", "secret124") to R.string.error_password_match,
            arrayOf("Sam", "sam@example.com", "secret123", "secret123") to R.string.error_accept_tnc,
        )
        for ((f, message) in steps) {
            signUpForm(main, f[0], f[1], f[2], f[3])
            clickShows(main, R.id.btnSignup, str(message))
        }
        // No step may get past validation, so the activity must still be open.
        assertFalse(main.isFinishing)
    }

    @Test
    fun serverMessagesReachTheScreen() {
        AppRun.signUpOnServer(server, "Ann", "ann@example.com")
        val main = AppRun.launchApp()
        fill(main, R.id.edtEmail to "ann@example.com", R.id.edtPassword to "wrong1234")
        // Server error messages must reach the toast word for word.
        clickShows(main, R.id.btnLogin, "The password is incorrect.")

        click(main, R.id.tvForgotPassword)
        fill(main, R.id.edtEmail to "bob@example.com")
        clickShows(main, R.id.btnSend, "No account found with this email.")
        click(main, R.id.imgBack)

        click(main, R.id.tvSignup)
        signUpForm(main, "Ann", "ann@example.com", "secret123", "secret123")
        screen(main).requireView().findViewById<CheckBox>(R.id.imgeCheck).isChecked = true
        clickShows(main, R.id.btnSignup, "The email has already been taken.")
        assertFalse(main.isFinishing || session.isLogin)

        // With the server gone, every request fails with a connection error whose toast starts
        // with "Failed to connect".
        server.shutdown() // no server: each failure shows and its progress goes
        fun fails(button: Int) {
            // Clears earlier toasts, so a leftover failure toast cannot end the wait early.
            ShadowToast.reset()
            screen(main).requireView().findViewById<View>(button).performClick()
            AppRun.waitUntil("the failure") { AppRun.toastText()?.startsWith("Failed to connect") == true }
            // The progress dialog must be gone, the app still open and no session stored.
            assertFalse(ShadowDialog.getLatestDialog().isShowing || main.isFinishing || session.isLogin)
        }
        // The sign-up screen from the part above is still showing, so its button is tapped first.
        fails(R.id.btnSignup)
        click(main, R.id.tvLogin)
        fill(main, R.id.edtEmail to "ann@example.com", R.id.edtPassword to "secret123")
        fails(R.id.btnLogin)
        click(main, R.id.tvForgotPassword)
        fill(main, R.id.edtEmail to "ann@example.com")
        fails(R.id.btnSend)
    }
}

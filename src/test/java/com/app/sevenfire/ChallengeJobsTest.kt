package com.app.sevenfire

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.app.sevenfire.ui.activity.LandingActivity
import com.app.sevenfire.ui.fragment.ChallengeDetailsFragment
import com.app.sevenfire.ui.fragment.OtherUserProfileFragment
import com.app.sevenfire.ui.fragment.SelectMemberFragment
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate
import java.time.format.DateTimeFormatter

@RunWith(RobolectricTestRunner::class)
class ChallengeJobsTest {
    private val server = AppRun.startServer()
    private val app = RuntimeEnvironment.getApplication()
    @After fun stop() = server.shutdown()

    private fun str(id: Int) = app.getString(id)
    private fun screen(l: LandingActivity): Fragment = AppRun.currentScreen(l, R.id.navHostFragment2)
    private fun click(root: View, id: Int) = root.findViewById<View>(id).performClick().also { AppRun.idleFor(1) }
    private fun row(rv: RecyclerView, i: Int): View {
        AppRun.waitUntil("row $i") { rv.findViewHolderForAdapterPosition(i) != null }
        return rv.findViewHolderForAdapterPosition(i)!!.itemView
    }
    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()
    private fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()

    /** Setup through the server's own routes (what another device would have done). */
    private fun call(email: String, method: String, path: String, form: Map<String, String> = emptyMap()): JsonObject {
        val http = OkHttpClient()
        fun send(b: Request.Builder) = http.newCall(b.header("Accept", "application/json").build()).execute()
            .use { JsonParser.parseString(it.body!!.string()).asJsonObject }
        fun body(f: Map<String, String>) = Gson().toJson(f).toRequestBody("application/json".toMediaType())
        val token = send(Request.Builder().url(server.baseUrl + "api/login")
            .post(body(mapOf("email" to email, "password" to "secret123")))).get("token").asString
        return send(Request.Builder().url(server.baseUrl + path).header("Authorization", "Bearer $token")
            .method(method, if (method == "GET") null else body(form)))
    }

    @Test
    fun createChallenge() {
        AppRun.signUpOnServer(server, "Ann", "ann@example.com")
        AppRun.signUpOnServer(server, "Ben", "ben@example.com")
        val landing = AppRun.logIn("ann@example.com")
        click(screen(landing).requireView(), R.id.ivPlus)
        val details = screen(landing) as ChallengeDetailsFragment
        val v = details.requireView()
        click(v, R.id.btnSignup)
        assertEquals(str(R.string.error_enter_challenge_name), AppRun.toastText())
        AppRun.type(v, R.id.edtName, "Lent")
        click(v, R.id.btnSignup)
        assertEquals(str(R.string.error_select_start_date), AppRun.toastText())
        click(v, R.id.edtStartDate)
        val start = LocalDate.now().plusDays(2)
        (latestDialog() as DatePickerDialog).apply {
            updateDate(start.year, start.monthValue - 1, start.dayOfMonth)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        AppRun.idleFor(1)
        val shown = DateTimeFormatter.ofPattern("MM-dd-yyyy")
        assertEquals(start.plusDays(6).format(shown), text(v, R.id.edEndDate))
        click(v, R.id.btnSignup)
        assertEquals(str(R.string.error_challenge_description), AppRun.toastText())
        AppRun.type(v, R.id.edtDescription, "Pray daily")
        click(v, R.id.btnSignup)

        val select = screen(landing) as SelectMemberFragment
        val sv = select.requireView()
        AppRun.waitUntil("the member list") { "Ben" in AppRun.visibleTexts(sv) }
        click(sv, R.id.btnNext)
        assertEquals(str(R.string.err_select_member), AppRun.toastText())
        val rv = sv.findViewById<RecyclerView>(R.id.rvMember)
        row(rv, 0).findViewById<View>(R.id.ivUser).performClick()
        AppRun.idleFor(1)
        assertTrue(screen(landing) is OtherUserProfileFragment)
        landing.onBackPressedDispatcher.onBackPressed()
        AppRun.idleFor(1)
        row(rv, 0).performClick()
        click(sv, R.id.btnNext)
        AppRun.waitUntil("the success message") { latestDialog().findViewById<View>(R.id.tvOk) != null }
        latestDialog().findViewById<View>(R.id.tvOk).performClick()
        assertTrue(landing.isFinishing)

        val req = call("ben@example.com", "GET", "api/challenge-req-list").getAsJsonObject("data")
            .getAsJsonArray("request")[0].asJsonObject
        assertEquals("Lent", req.get("challenge_name").asString)
        assertEquals(start.toString(), req.get("start_date").asString)
        assertEquals(start.plusDays(6).toString(), req.get("end_date").asString)
    }
}

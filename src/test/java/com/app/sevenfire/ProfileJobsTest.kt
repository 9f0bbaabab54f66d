package com.app.sevenfire

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.app.sevenfire.network.SessionManager
import com.app.sevenfire.ui.activity.LandingActivity
import com.app.sevenfire.ui.fragment.EditProfileFragment
import com.app.sevenfire.ui.fragment.ListingDifferentChallengesFragment
import com.app.sevenfire.ui.fragment.MyProfileFragment
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** The profile jobs of issue 8, run as a user runs them against SevenFireServer. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {
    private val server = AppRun.startServer()
    @After fun stop() = server.shutdown()

    // ---- server setup through its HTTP API ----
    private fun call(token: String?, path: String, body: RequestBody?, method: String = "POST"): JsonObject =
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl + path).header("Accept", "application/json")
            .apply { if (token != null) header("Authorization", "Bearer $token") }.method(method, body).build()
        ).execute().use { r -> r.body!!.string().let { check(r.isSuccessful) { it }; JsonParser.parseString(it).asJsonObject } }

    private fun post(token: String?, path: String, json: String) = call(token, path, json.toRequestBody("application/json".toMediaType()))

    /** Signs [name] up on the server and returns its token and id. */
    private fun user(name: String): Pair<String, Int> {
        AppRun.signUpOnServer(server, name, "${name.lowercase()}@example.com")
        val r = post(null, "api/login", """{"email":"${name.lowercase()}@example.com","password":"secret123","device_token":"t","device_type":"android"}""")
        return r["token"].asString to r["data"].asJsonObject["id"].asInt
    }

    private fun day(offset: Long) = LocalDate.now().plusDays(offset).format(DateTimeFormatter.ofPattern("dd-MM-yyyy"))

    private fun multipart(vararg parts: Pair<String, Any>) = MultipartBody.Builder().setType(MultipartBody.FORM).apply {
        parts.forEach { (k, v) -> if (v is ByteArray) addFormDataPart(k, "$k.m4a", v.toRequestBody("audio/mp4".toMediaType())) else addFormDataPart(k, "$v") }
    }.build()

    // ---- screens ----
    private fun screen(landing: LandingActivity) = AppRun.currentScreen(landing, R.id.navHostFragment2)
    private fun drawer(landing: LandingActivity, id: Int) {
        landing.binding!!.navigationView.getHeaderView(0).findViewById<View>(id).performClick()
        AppRun.waitUntil { true }
    }
    /** Draws frames while the clock runs, so the drawer's slide settles. */
    private fun settle(landing: LandingActivity) = repeat(20) {
        landing.window.decorView.draw(Canvas(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }
    /** Opens My profile from the drawer and waits for the server's answer. */
    private fun myProfile(landing: LandingActivity): View {
        drawer(landing, R.id.tvMyProfile)
        val view = (screen(landing) as MyProfileFragment).requireView()
        AppRun.waitUntil("the profile") { text(view, R.id.tvChallenges).isNotEmpty() }
        return view
    }
    private fun click(root: View, id: Int) = root.findViewById<View>(id).performClick()
    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()

    @Test
    fun myProfileShowsCountsAndOpensListings() {
        val (bob, bobId) = user("Bob")
        val (ann, annId) = user("Ann")
        post(ann, "api/create-challenge", """{"member_id":"$bobId","challenge_name":"Morning","start_date":"${day(1)}","end_date":"${day(3)}"}""")
        post(bob, "api/create-challenge", """{"member_id":"$annId","challenge_name":"Evening","start_date":"${day(-2)}","end_date":"${day(2)}"}""")
        val evening = call(ann, "api/challenge-req-list", null, "GET")["data"].asJsonObject["request"].asJsonArray[0].asJsonObject["id"].asInt
        post(ann, "api/accept-reject-challenge", """{"challenge_id":"$evening","is_accept":"1"}""")
        call(ann, "api/add-prayer", multipart("challenge_id" to evening, "prayer_audio" to byteArrayOf(1, 2, 3)))

        val landing = AppRun.logIn("ann@example.com")
        val view = myProfile(landing)
        assertEquals(listOf("1", "0", "1", "1", "1"), listOf(R.id.tvChallenges, R.id.tvFinished, R.id.tvVoice, R.id.tvAssinged, R.id.tvMissed).map { text(view, it) })

        click(view, R.id.rlMyChallenges)
        AppRun.waitUntil("the listing") { (screen(landing) as? ListingDifferentChallengesFragment)?.view?.findViewById<RecyclerView>(R.id.rcyListingDifferntChallenge)?.adapter != null }
        val list = screen(landing).requireView()
        assertEquals("My Challenges", text(list, R.id.tvTitle))
        val f = { off: Long, p: String -> LocalDate.now().plusDays(off).format(DateTimeFormatter.ofPattern(p)) }
        assertEquals(listOf("My Challenges", "Morning", "${f(1, "MMM dd")}  to  ${f(3, "MMM dd, yyyy")}"), AppRun.visibleTexts(list))
        click(list, R.id.ivLeft)
        AppRun.waitUntil { screen(landing) is MyProfileFragment }

        click(screen(landing).requireView(), R.id.relFinished)
        AppRun.waitUntil("the empty listing") { (screen(landing) as? ListingDifferentChallengesFragment)?.view?.findViewById<View>(R.id.ivNoData)?.isShown == true }
        assertEquals(listOf("Finished Challenges", landing.getString(R.string.no_data)), AppRun.visibleTexts(screen(landing).requireView()).take(2))
        landing.onBackPressedDispatcher.onBackPressed()
        AppRun.waitUntil { screen(landing) is MyProfileFragment }

        click(screen(landing).requireView(), R.id.ivEdit)
        AppRun.waitUntil { screen(landing) is EditProfileFragment }
        landing.onBackPressedDispatcher.onBackPressed()
        AppRun.waitUntil { screen(landing) is MyProfileFragment }
        click(screen(landing).requireView(), R.id.ivSideMenu)
        settle(landing)
        assertTrue(landing.findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(android.view.Gravity.START))
    }

    @Test
    fun myStatusIsSetKeptAndDeleted() {
        user("Ann")
        val landing = AppRun.logIn("ann@example.com")
        val view = myProfile(landing)
        assertEquals(landing.getString(R.string.no_status_added), text(view, R.id.tvMyStatus))
        click(view, R.id.rlMyStatus)
        var dialog = ShadowDialog.getLatestDialog()
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.ivDelete).visibility)
        dialog.findViewById<View>(R.id.btnSubmit).performClick()
        assertEquals(landing.getString(R.string.enter_status), AppRun.toastText())
        dialog.findViewById<EditText>(R.id.edtMessage).setText("Praying daily")
        dialog.findViewById<View>(R.id.btnSubmit).performClick()
        assertEquals(landing.getString(R.string.success_status), AppRun.toastText())
        AppRun.waitUntil("the status") { text(view, R.id.tvMyStatus) == "Praying daily" }
        assertEquals("Praying daily", SessionManager(landing).authorizedUser!!.data.my_status)

        click(view, R.id.rlMyStatus)
        dialog = ShadowDialog.getLatestDialog()
        assertEquals("Praying daily", dialog.findViewById<EditText>(R.id.edtMessage).text.toString())
        dialog.findViewById<View>(R.id.ivDelete).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.txt_positive).performClick()
        AppRun.waitUntil("the deletion") { text(view, R.id.tvMyStatus) == landing.getString(R.string.no_status_added) }
        assertEquals("Status deleted successfully", AppRun.toastText())
        assertEquals("", SessionManager(landing).authorizedUser!!.data.my_status)
    }
}

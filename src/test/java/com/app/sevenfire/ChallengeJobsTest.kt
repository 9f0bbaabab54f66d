package com.app.sevenfire

import android.Manifest
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.app.sevenfire.ui.activity.LandingActivity
import com.app.sevenfire.utils.Constants
import com.app.sevenfire.rounded_progress_bar.CircularProgressBar
import java.io.File
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import com.app.sevenfire.ui.fragment.ChallengeDetailsFragment
import com.app.sevenfire.ui.fragment.EditChallengeDetailsFragment
import com.app.sevenfire.ui.fragment.MyChallengesFragment
import com.app.sevenfire.ui.fragment.ChallengeRoomAcceptFragment
import com.app.sevenfire.ui.fragment.ChallengeRoomFragment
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
    private companion object { const val ANN = "ann@example.com"; const val BEN = "ben@example.com" }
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

    private val dmy = DateTimeFormatter.ofPattern("dd-MM-yyyy")
    /** Ann (id 1) sends Ben (id 2) a challenge on the server; the id of its row. */
    private fun send(name: String, start: LocalDate = LocalDate.now()): String {
        call(ANN, "POST", "api/create-challenge", mapOf("member_id" to "2", "challenge_name" to name,
            "start_date" to start.format(dmy), "end_date" to start.plusDays(6).format(dmy), "challenge_desc" to "For $name"))
        return call(ANN, "GET", "api/challenge-req-list").getAsJsonObject("data").getAsJsonArray("sent")
            .last().asJsonObject.get("id").asString
    }
    private fun twoUsers() {
        AppRun.signUpOnServer(server, "Ann", ANN)
        AppRun.signUpOnServer(server, "Ben", BEN)
    }
    /** The row of [rv] that shows [text]. */
    private fun rowWith(rv: RecyclerView, text: String): View {
        AppRun.waitUntil(text) { (0 until (rv.adapter?.itemCount ?: 0)).any { text in AppRun.visibleTexts(row(rv, it)) } }
        return (0 until rv.adapter!!.itemCount).map { row(rv, it) }.first { text in AppRun.visibleTexts(it) }
    }
    private fun drawer(l: LandingActivity, id: Int): Fragment {
        click(l.findViewById(android.R.id.content), id)
        return screen(l)
    }
    private fun accept(id: String) = call(BEN, "POST", "api/accept-reject-challenge", mapOf("challenge_id" to id, "is_accept" to "1"))
    private fun rows(rv: RecyclerView, n: Int) = AppRun.waitUntil("$n rows") { rv.adapter?.itemCount == n }

    @Test
    fun createChallenge() {
        twoUsers()
        val landing = AppRun.logIn(ANN)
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

        val req = call(BEN, "GET", "api/challenge-req-list").getAsJsonObject("data")
            .getAsJsonArray("request")[0].asJsonObject
        assertEquals("Lent", req.get("challenge_name").asString)
        assertEquals(start.toString(), req.get("start_date").asString)
        assertEquals(start.plusDays(6).toString(), req.get("end_date").asString)
    }

    @Test
    fun challengeRequests() {
        twoUsers()
        send("Lent"); send("Advent")
        val landing = AppRun.logIn(BEN)
        click(landing.findViewById(android.R.id.content), R.id.tvChallengeRequest)
        val room = screen(landing) as ChallengeRoomFragment
        val v = room.requireView()
        val rv = v.findViewById<RecyclerView>(R.id.rvList)
        rows(rv, 2)
        assertEquals("Ann sent a challenge request", text(row(rv, 0), R.id.tvDes))

        click(row(rv, 0), R.id.ivReport)
        val report = latestDialog()
        report.findViewById<View>(R.id.btnSubmit).performClick()
        assertEquals(str(R.string.report_err), AppRun.toastText())
        report.findViewById<TextView>(R.id.edtMessage).text = "spam"
        report.findViewById<View>(R.id.btnSubmit).performClick()
        AppRun.waitUntil("the report") { AppRun.toastText() == str(R.string.report_success_msg) }

        click(row(rv, 0), R.id.btnAccept)
        AppRun.waitUntil("the accept") { AppRun.toastText() == str(R.string.challenge_accept_Success) }
        rows(rv, 1)
        click(row(rv, 0), R.id.btnDeny)
        rows(rv, 0)
        assertTrue(str(R.string.request_challenges_no_data) in AppRun.visibleTexts(v))
        val lists = call(BEN, "GET", "api/challenge-req-list").getAsJsonObject("data")
        assertEquals(1, lists.getAsJsonArray("received").size())
        assertEquals("12", call(ANN, "GET", "api/challenge-req-list").getAsJsonObject("data").getAsJsonArray("sent")
            .map { it.asJsonObject.get("is_accepted").asString }.sorted().joinToString(""))

        // from a notification: the list marks all read, a new request arrives, its row opens the room
        click(landing.findViewById(android.R.id.content), R.id.tvMenuDashBoard)
        click(screen(landing).requireView(), R.id.ivRight)
        val nv = screen(landing).requireView().findViewById<RecyclerView>(R.id.rvNotification)
        rows(nv, 2)
        send("Easter")
        row(nv, 0).findViewById<View>(R.id.llMain).performClick()
        AppRun.idleFor(1)
        val fromNote = screen(landing) as ChallengeRoomFragment
        assertTrue(fromNote !== room && fromNote.requireArguments().getString("via") == "Notification")
        rows(fromNote.requireView().findViewById(R.id.rvList), 1)
        AppRun.waitUntil("the badge") { fromNote.requireView().findViewById<View>(R.id.tvNotificationCount).isShown }
    }

    @Test
    fun myChallenges() {
        twoUsers()
        accept(send("Lent")); send("Advent"); accept(send("Old", LocalDate.now().minusDays(10)))
        val ann = AppRun.logIn(ANN)
        var v = drawer(ann, R.id.tvChallengeRoom).requireView()
        val rv = v.findViewById<RecyclerView>(R.id.rvChallenges)
        rows(rv, 3)
        assertTrue(!rowWith(rv, "Lent").findViewById<View>(R.id.tvDelete).isShown)
        click(rowWith(rv, "Advent"), R.id.tvDelete)
        latestDialog().findViewById<View>(R.id.txt_positive).performClick()
        AppRun.waitUntil("the delete") { AppRun.toastText() == str(R.string.challenge_deleted) }
        rows(rv, 2)
        click(v, R.id.btnReceived)
        assertTrue(str(R.string.receive_challenges_no_data) in AppRun.visibleTexts(v))

        ann.logoutUser()
        send("Easter")
        val ben = AppRun.logIn(BEN)
        val mine = drawer(ben, R.id.tvChallengeRoom)
        v = mine.requireView()
        AppRun.waitUntil("the sent list") { str(R.string.sent_challenges_no_data) in AppRun.visibleTexts(v) }
        click(v, R.id.btnRequest)
        AppRun.waitUntil("the requests") { "Ann sent a challenge request" in AppRun.visibleTexts(v) }
        click(v, R.id.btnHistory)
        AppRun.waitUntil("the history") { "Old" in AppRun.visibleTexts(v) && "Easter" !in AppRun.visibleTexts(v) }
        click(v, R.id.btnReceived)
        rows(v.findViewById(R.id.rvChallenges), 2)
        click(rowWith(v.findViewById(R.id.rvChallenges), "Lent"), R.id.rlMain)
        val room = screen(ben) as ChallengeRoomAcceptFragment
        assertEquals("1", room.requireArguments().getString(Constants.OPEN_TYPE))
        AppRun.waitUntil("the room") { "Ben" in AppRun.visibleTexts(room.requireView()) }
    }

    @Test
    fun editChallenge() {
        twoUsers()
        val start = LocalDate.now().plusDays(1)
        send("Advent", start)
        val ann = AppRun.logIn(ANN)
        val rv = drawer(ann, R.id.tvChallengeRoom).requireView().findViewById<RecyclerView>(R.id.rvChallenges)
        click(rowWith(rv, "Advent"), R.id.tvEdit)
        val edit = screen(ann) as EditChallengeDetailsFragment
        val v = edit.requireView()
        val shown = DateTimeFormatter.ofPattern("MM-dd-yyyy")
        assertEquals(listOf("Advent", start.format(shown), start.plusDays(6).format(shown), "For Advent"),
            listOf(R.id.edtName, R.id.edtStartDate, R.id.edEndDate, R.id.edtDescription).map { text(v, it) })
        AppRun.type(v, R.id.edtName, " ")
        click(v, R.id.btnSignup)
        assertEquals(str(R.string.error_enter_challenge_name), AppRun.toastText())
        AppRun.type(v, R.id.edtName, "Advent II")
        AppRun.type(v, R.id.edtDescription, "")
        click(v, R.id.btnSignup)
        assertEquals(str(R.string.error_challenge_description), AppRun.toastText())
        AppRun.type(v, R.id.edtDescription, "Every evening")
        click(v, R.id.btnSignup)
        AppRun.waitUntil("the list") { screen(ann) is MyChallengesFragment && "Advent II" in AppRun.visibleTexts(screen(ann).requireView()) }
        assertEquals("Challenge has been updated successfully", AppRun.toastText())
        val row = call(BEN, "GET", "api/challenge-req-list").getAsJsonObject("data").getAsJsonArray("request")[0].asJsonObject
        assertEquals("Every evening", row.get("challenge_desc").asString)
    }

    @Test
    fun dailyPrayer() {
        twoUsers()
        val start = LocalDate.now().minusDays(2)
        accept(send("Lent", start))
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(2000, 0) }
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val ben = AppRun.logIn(BEN)
        val mine = drawer(ben, R.id.tvChallengeRoom).requireView()
        click(mine, R.id.btnReceived)
        click(rowWith(mine.findViewById(R.id.rvChallenges), "Lent"), R.id.rlMain)
        val room = screen(ben) as ChallengeRoomAcceptFragment
        val v = room.requireView()
        AppRun.waitUntil("the room") { "Ann" in AppRun.visibleTexts(v) }
        assertEquals(listOf("Ben", "Ann"), listOf(text(v, R.id.tvUserName), text(v, R.id.tvOtherUserName)))
        val days = v.findViewById<RecyclerView>(R.id.rvDays)
        rows(days, 7)
        click(v, R.id.ivInfo)
        assertEquals(listOf("Lent", "For Lent"), listOf(text(latestDialog().window!!.decorView, R.id.tvTitle), text(latestDialog().window!!.decorView, R.id.tvDes)))
        latestDialog().dismiss()
        row(days, 0).performClick()                                 // a missed day has no stars: no dialog
        AppRun.idleFor(1)
        assertTrue(latestDialog().findViewById<View>(R.id.rvStar) == null)

        assertEquals(str(R.string.prayer_request), text(v, R.id.btnWrite))
        click(v, R.id.btnWrite)
        val write = latestDialog()
        write.findViewById<View>(R.id.btnSubmit).performClick()
        assertEquals(str(R.string.enter_prayer), AppRun.toastText())
        write.findViewById<TextView>(R.id.edtMessage).text = "Strength for Ann"
        write.findViewById<View>(R.id.btnSubmit).performClick()
        AppRun.waitUntil("the prayer") { text(v, R.id.btnWrite) == str(R.string.read_prayer) }
        click(v, R.id.btnWrite)
        assertEquals("Strength for Ann", text(latestDialog().window!!.decorView, R.id.tvTitle))
        latestDialog().dismiss()

        val record = v.findViewById<View>(R.id.ivRecord)
        record.isPressed = true
        record.performLongClick()
        assertEquals(str(R.string.audioPrayerWillbeRecordedForOneMinute), AppRun.toastText())
        AppRun.idleFor(3)
        assertTrue(v.findViewById<CircularProgressBar>(R.id.ProgressBar).percent > 3f)
        File(room.audioRecordPath).writeBytes(ByteArray(64) { it.toByte() })
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        AppRun.idleFor(1)
        latestDialog().findViewById<View>(R.id.txt_positive).performClick()
        AppRun.waitUntil("the voice prayer") { room.today_audio.isNotEmpty() }
        click(v, R.id.ivRecord)
        assertTrue(v.findViewById<View>(R.id.ivPause).isShown)
        AppRun.idleFor(3)
        assertTrue(record.isShown)

        row(days, 2).performClick()                                 // today: two stars
        AppRun.idleFor(1)
        val day = latestDialog().window!!.decorView
        assertEquals("Day 3, " + LocalDate.now().format(dmy), text(day, R.id.tvTitle))
        assertEquals("Ben prayed for Ann: Strength for Ann", text(day, R.id.tvDes))
        assertEquals(2, day.findViewById<RecyclerView>(R.id.rvStar).adapter!!.itemCount)
        latestDialog().dismiss()
        click(v, R.id.ivOtherUser)
        assertEquals("1", screen(ben).requireArguments().getString(Constants.MEMBER_ID))

        ben.logoutUser()
        val ann = AppRun.logIn(ANN)
        rowWith(screen(ann).requireView().findViewById(R.id.rvList), "Ben").findViewById<View>(R.id.rvUser).performClick()
        AppRun.idleFor(1)
        val seen = screen(ann).requireView()
        AppRun.waitUntil("Ann's room") { (screen(ann) as ChallengeRoomAcceptFragment).today_audio.isNotEmpty() }
        click(seen, R.id.btnRead)
        assertEquals("Strength for Ann", text(latestDialog().window!!.decorView, R.id.tvTitle))
        latestDialog().dismiss()
        click(seen, R.id.ivPlay)
        assertTrue(seen.findViewById<View>(R.id.ivPauseBottom).isShown)
        AppRun.idleFor(3)
        click(seen, R.id.ivUser)
        assertEquals("2", screen(ann).requireArguments().getString(Constants.MEMBER_ID))
    }

    @Test
    fun voiceRecording() {
        twoUsers()
        val ann = AppRun.logIn(ANN)
        val nav = (ann.supportFragmentManager.findFragmentById(R.id.navHostFragment2) as NavHostFragment).navController
        nav.navigate(R.id.voiceRecordingFragment, bundleOf(Constants.MEMBER_ID to "2"))
        AppRun.idleFor(1)
        val v = screen(ann).requireView()
        val hold = v.findViewById<View>(R.id.record_btn)
        click(v, R.id.btnNext)
        assertEquals(str(R.string.err_record_audio), AppRun.toastText())
        hold.performLongClick()                                     // no microphone permission yet: nothing records
        click(v, R.id.btnNext)
        assertEquals(str(R.string.err_record_audio), AppRun.toastText())

        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        hold.isPressed = true
        hold.performLongClick()
        AppRun.idleFor(3)
        val timer = text(v, R.id.tvTimer)
        assertTrue(timer, timer.matches(Regex("00:00:5[78]")))
        assertTrue(v.findViewById<CircularProgressBar>(R.id.ProgressBar).percent > 3f)
        hold.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        AppRun.idleFor(2)
        assertEquals(timer, text(v, R.id.tvTimer))
        click(v, R.id.btnNext)
        assertTrue(screen(ann) is ChallengeDetailsFragment)
        val args = nav.currentBackStackEntry!!.arguments!!
        assertEquals("2", args.getString(Constants.MEMBER_ID))
        assertTrue(args.getString(Constants.RECORD_PATH)!!.endsWith(".m4a"))
    }

    @Test
    fun challengeHistory() {
        twoUsers()
        accept(send("Old", LocalDate.now().minusDays(10))); accept(send("Older", LocalDate.now().minusDays(20)))
        val ben = AppRun.logIn(BEN)
        var v = drawer(ben, R.id.tvChallengeHistory).requireView()
        val rv = v.findViewById<RecyclerView>(R.id.rvChallengeHistory)
        rows(rv, 2)
        val start = LocalDate.now().minusDays(10)
        val month = DateTimeFormatter.ofPattern("MMM dd")
        assertEquals(listOf("Old", start.format(month) + "  to  " + start.plusDays(6).format(DateTimeFormatter.ofPattern("MMM dd, yyyy")), "Missed"),
            listOf(R.id.tvMessage, R.id.tvDate, R.id.tvStatusMessage).map { text(rowWith(rv, "Old"), it) })
        click(rowWith(rv, "Old"), R.id.llHistory)
        val detail = screen(ben).requireView()
        assertEquals(listOf("Missed", "Ben", "Ann"), listOf(R.id.tvStatusTitle, R.id.tvUserName, R.id.tvOtherUserName).map { text(detail, it) })
        rows(detail.findViewById(R.id.rvDays), 7)
        click(detail, R.id.ivLeft)

        v = screen(ben).requireView()
        rows(rv, 2)
        val swipe = rowWith(rv, "Old").findViewById<View>(R.id.swipeLayout)
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP).forEach {
            swipe.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, if (it == MotionEvent.ACTION_DOWN) swipe.width - 5f else 5f, 10f, 0))
        }
        AppRun.idleFor(1)
        assertTrue(rowWith(rv, "Old").findViewById<View>(R.id.llHistory).translationX < 0)
        click(rowWith(rv, "Old"), R.id.deleteLayout)
        latestDialog().findViewById<View>(R.id.txt_positive).performClick()
        rows(rv, 1)
        assertTrue("Older" in AppRun.visibleTexts(rv))
        assertEquals(2, call(ANN, "GET", "api/challenge-history").getAsJsonArray("data").size())

        click(v, R.id.ivEdit)
        latestDialog().findViewById<View>(R.id.txt_positive).performClick()
        AppRun.waitUntil("the empty history") { str(R.string.history_challenges_no_data) in AppRun.visibleTexts(v) }
        assertTrue(!v.findViewById<View>(R.id.ivEdit).isShown)
    }
}

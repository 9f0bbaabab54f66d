/*
 * Robolectric tests of the challenge features, driven through LandingActivity's real screens
 * against a fresh server replacement per test. Ann and Ben are signed up directly on the server.
 * Data the other user's device would create is set up with call, send and accept, and results are
 * checked both on screen and through the server's own list routes. Small helpers click and then
 * idle the main looper, and wait on rows, texts, toasts and dialogs. fails runs an action after
 * the server is shut down and counts the toasts that name its port. The Mic shadow stands in for
 * the microphone in the recording tests.
 */
package com.app.sevenfire

import android.Manifest
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.media.MediaRecorder
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.app.sevenfire.rounded_progress_bar.CircularProgressBar
import com.app.sevenfire.ui.activity.LandingActivity
import com.app.sevenfire.ui.fragment.ChallengeDetailFragment
import com.app.sevenfire.ui.fragment.ChallengeDetailsFragment
import com.app.sevenfire.ui.fragment.ChallengeRoomAcceptFragment
import com.app.sevenfire.ui.fragment.ChallengeRoomFragment
import com.app.sevenfire.ui.fragment.EditChallengeDetailsFragment
import com.app.sevenfire.ui.fragment.HomeFragment
import com.app.sevenfire.ui.fragment.MyChallengesFragment
import com.app.sevenfire.ui.fragment.OtherUserProfileFragment
import com.app.sevenfire.ui.fragment.SelectMemberFragment
import com.app.sevenfire.utils.Constants
import com.app.sevenfire.viewmodel.ChallengeDetailsViewModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.io.IOException
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaRecorder

/** The challenge jobs, run by Ann (id 1) and Ben (id 2) through LandingActivity's screens. */
@RunWith(RobolectricTestRunner::class)
class ChallengeJobsTest {
    private companion object {
        /**
         * Ann signs up first and Ben second, so the server gives them ids 1 and 2. The member_id
         * values below rely on that order.
         */
        const val ANN = "ann@example.com"; const val BEN = "ben@example.com"
        /**
         * DMY is the date form the server's create-challenge route takes and the day dialog shows.
         * SHOWN is the form the date fields display.
         */
        val DMY: DateTimeFormatter = DateTimeFormatter.ofPattern("dd-MM-yyyy")
        val SHOWN: DateTimeFormatter = DateTimeFormatter.ofPattern("MM-dd-yyyy")
    }
    private val server = AppRun.startServer()
    private val app = RuntimeEnvironment.getApplication()
    @After fun stop() = server.shutdown()

    private fun str(id: Int) = app.getString(id)
    private fun screen(l: LandingActivity): Fragment = AppRun.currentScreen(l, R.id.navHostFragment2)
    /**
     * Idling one second after the click lets navigation, dialogs and short delayed tasks triggered
     * by it run before the next check.
     */
    private fun click(root: View, id: Int) = root.findViewById<View>(id).performClick().also { AppRun.idleFor(1) }
    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()
    private fun texts(root: View, vararg ids: Int) = ids.map { text(root, it) }
    /**
     * Needs a dialog to have been shown already, because getLatestDialog is null before any dialog
     * appears.
     */
    private fun dialog(): View = ShadowDialog.getLatestDialog().window!!.decorView
    private fun yes() = click(dialog(), R.id.txt_positive)
    private fun toast(id: Int) = AppRun.waitUntil(str(id)) { AppRun.toastText() == str(id) }
    @Suppress("DEPRECATION")
    private fun shown(id: Int) = shadowOf(app).shownToasts.count { (it.view as? TextView)?.text?.toString() == str(id) }
    private fun shows(v: View, s: String) = AppRun.waitUntil(s) { s in AppRun.visibleTexts(v) }
    private fun rows(rv: RecyclerView, n: Int) = AppRun.waitUntil("$n rows") { rv.adapter?.itemCount == n }
    private fun row(rv: RecyclerView, i: Int): View {
        // findViewHolderForAdapterPosition stays null until the row is bound and laid out, so this
        // waits for that instead of failing at once.
        AppRun.waitUntil("row $i") { rv.findViewHolderForAdapterPosition(i) != null }
        return rv.findViewHolderForAdapterPosition(i)!!.itemView
    }
    /** The row of [rv] that shows [text]. */
    private fun rowWith(rv: RecyclerView, text: String): View {
        shows(rv, text)
        // Waits first for the text to appear anywhere in the list. It then fetches every row, each
        // of which must be bound, and returns the first one that shows the text.
        return (0 until rv.adapter!!.itemCount).map { row(rv, it) }.first { text in AppRun.visibleTexts(it) }
    }
    private fun drawer(l: LandingActivity, id: Int): View {
        // Menu items are looked up from the activity's content root, since they are not inside the
        // current screen. The screen they open is returned.
        click(l.findViewById(android.R.id.content), id)
        return screen(l).requireView()
    }
    private fun touch(v: View, vararg xs: Pair<Int, Float>) =
        xs.forEach { (action, x) -> v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 10f, 0)) }

    /** Setup through the server's own routes (what the other user's device would have done). */
    private fun call(email: String, method: String, path: String, form: Map<String, String> = emptyMap()): JsonObject {
        fun send(b: Request.Builder) = OkHttpClient().newCall(b.header("Accept", "application/json").build()).execute()
            .use { JsonParser.parseString(it.body!!.string()).asJsonObject }
        fun body(f: Map<String, String>) = Gson().toJson(f).toRequestBody("application/json".toMediaType())
        // Logs in afresh on every call, with the password signUpOnServer uses by default, and
        // sends the returned token as a Bearer header.
        val token = send(Request.Builder().url(server.baseUrl + "api/login")
            .post(body(mapOf("email" to email, "password" to "secret123")))).get("token").asString
        return send(Request.Builder().url(server.baseUrl + path).header("Authorization", "Bearer $token")
            .method(method, if (method == "GET") null else body(form)))
    }
    /**
     * The data object holds the "sent", "request" and "received" arrays that the tests read.
     */
    private fun lists(email: String) = call(email, "GET", "api/challenge-req-list").getAsJsonObject("data")
    /** Ann sends Ben a seven-day challenge; the id of its row. */
    private fun send(name: String, start: LocalDate = LocalDate.now()): String {
        // The end date is six days after the start, so the challenge covers seven days. For
        // example, a start of 01-03-2024 ends on 07-03-2024. member_id "2" makes Ben the member.
        call(ANN, "POST", "api/create-challenge", mapOf("member_id" to "2", "challenge_name" to name,
            "start_date" to start.format(DMY), "end_date" to start.plusDays(6).format(DMY), "challenge_desc" to "For $name"))
        // Takes the last entry of Ann's sent list as the one just created.
        return lists(ANN).getAsJsonArray("sent").last().asJsonObject.get("id").asString
    }
    private fun accept(id: String) = call(BEN, "POST", "api/accept-reject-challenge", mapOf("challenge_id" to id, "is_accept" to "1"))
    private fun twoUsers() {
        AppRun.signUpOnServer(server, "Ann", ANN)
        AppRun.signUpOnServer(server, "Ben", BEN)
    }
    /**
     * Idles one second per pass until the latest dialog, the loading spinner, is hidden. A dialog
     * must have been shown before this is called.
     */
    private fun idle() = AppRun.waitUntil("the spinner") { AppRun.idleFor(1); !ShadowDialog.getLatestDialog().isShowing }
    /** With the server gone, [act] ends in [n] messages naming its port and its spinner hides (null: any, from screens beside it too). */
    private fun fails(n: Int? = 1, act: () -> Unit) {
        val port = ":" + server.baseUrl.trimEnd('/').substringAfterLast(':')
        fun shown() = shadowOf(app).shownToasts.count { port in ((it.view as? TextView)?.text ?: "") }
        // Toast and dialog counts are taken before the action, so only what it causes is counted.
        val (before, dialogs) = shown() to ShadowDialog.getShownDialogs().size
        act()
        AppRun.waitUntil("the failure") { shown() > before }
        // One more second lets any duplicate failure messages land before they are counted.
        AppRun.idleFor(1)
        // With null, the exact count and the spinner check are skipped, because screens beside
        // this one may add their own failures.
        n?.let { assertEquals(it, shown() - before) } ?: return
        // Checks only the dialogs shown since the action began, and waits until none of them is
        // still showing.
        AppRun.waitUntil("the spinner") { AppRun.idleFor(1); ShadowDialog.getShownDialogs().drop(dialogs).none { it.isShowing } }
    }

    @Test
    fun createChallenge() {
        twoUsers()
        val landing = AppRun.logIn(ANN)
        // The plus icon on the first landing screen opens the challenge details form.
        click(screen(landing).requireView(), R.id.ivPlus)
        val details = screen(landing) as ChallengeDetailsFragment
        val v = details.requireView()
        click(v, R.id.btnSignup)                                    // the checks go in screen order
        assertEquals(str(R.string.error_enter_challenge_name), AppRun.toastText())
        AppRun.type(v, R.id.edtName, "Lent")
        click(v, R.id.btnSignup)
        assertEquals(str(R.string.error_select_start_date), AppRun.toastText())
        click(v, R.id.edtStartDate)
        val start = LocalDate.now().plusDays(2)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // DatePicker months start at 0, so March, with monthValue 3, is passed as 2.
            updateDate(start.year, start.monthValue - 1, start.dayOfMonth)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        AppRun.idleFor(1)
        // Picking a start date also fills the end date six days later, both in SHOWN form.
        assertEquals(listOf(start.format(SHOWN), start.plusDays(6).format(SHOWN)), texts(v, R.id.edtStartDate, R.id.edEndDate))
        click(v, R.id.btnSignup)
        assertEquals(str(R.string.error_challenge_description), AppRun.toastText())
        AppRun.type(v, R.id.edtDescription, "Pray daily")
        click(v, R.id.btnSignup)
        // ViewModelProvider on the same fragment returns its existing ViewModel, so this checks
        // the observer that fragment had registered.
        assertFalse(ViewModelProvider(details)[ChallengeDetailsViewModel::class.java].createChallengeObservable.hasObservers()) // gone with its view

        val sv = (screen(landing) as SelectMemberFragment).requireView()
        val rv = sv.findViewById<RecyclerView>(R.id.rvMember)
        shows(sv, "Ben")
        click(sv, R.id.btnNext)
        // Next with no member selected is refused with a message.
        assertEquals(str(R.string.err_select_member), AppRun.toastText())
        click(row(rv, 0), R.id.ivUser)
        assertTrue(screen(landing) is OtherUserProfileFragment)
        landing.onBackPressedDispatcher.onBackPressed()
        AppRun.idleFor(1)
        // Clicking the row itself selects the member, while its avatar opens the profile, as
        // checked just above.
        row(rv, 0).performClick()
        click(sv, R.id.btnNext)
        AppRun.waitUntil("the success message") { dialog().findViewById<View>(R.id.tvOk) != null }
        assertEquals(str(R.string.challenge_add_success_msg), text(dialog(), R.id.tvSocialTitle))
        click(dialog(), R.id.tvOk)
        // Confirming the success dialog finishes LandingActivity.
        assertTrue(landing.isFinishing)
        val req = lists(BEN).getAsJsonArray("request")[0].asJsonObject
        // The server reports dates in ISO form, which LocalDate.toString matches, unlike the
        // dd-MM-yyyy form it was sent.
        assertEquals(listOf("Lent", "Pray daily", start.toString(), start.plusDays(6).toString()),
            listOf("challenge_name", "challenge_desc", "start_date", "end_date").map { req.get(it).asString })
    }

    @Test
    fun challengeNotSentWhileTheServerIsDown() {
        twoUsers()
        val ann = AppRun.logIn(ANN)
        val day = LocalDate.now().format(DMY)
        (ann.supportFragmentManager.findFragmentById(R.id.navHostFragment2) as NavHostFragment).navController.navigate(R.id.selectMemberFragment,
            bundleOf(Constants.NAME to "Lent", Constants.DESCRIPTION to "Pray daily", Constants.STARTDATE to day, Constants.ENDDATE to day))
        AppRun.idleFor(1)
        val sv = screen(ann).requireView()
        shows(sv, "Ben")
        val rv = sv.findViewById<RecyclerView>(R.id.rvMember)
        row(rv, 0).performClick()
        // The server is shut down only after the member list has loaded, so only the send fails.
        server.shutdown()
        fails { click(sv, R.id.btnNext) }
        click(row(rv, 0), R.id.ivUser)                              // a profile and back, then two more tries: each its own message only
        ann.onBackPressedDispatcher.onBackPressed()
        AppRun.idleFor(1)
        fails { click(sv, R.id.btnNext) }
        fails { click(sv, R.id.btnNext) }
    }

    @Test
    fun challengeRequests() {
        twoUsers()
        // Ann sends two requests, so Ben's request list starts with two rows.
        send("Lent"); send("Advent")
        val landing = AppRun.logIn(BEN)
        val v = drawer(landing, R.id.tvChallengeRequest)
        val rv = v.findViewById<RecyclerView>(R.id.rvList)
        rows(rv, 2)
        assertEquals("Ann sent a challenge request", text(row(rv, 0), R.id.tvDes))
        click(row(rv, 0), R.id.ivReport)
        val report = dialog()
        // Submitting a report with an empty message is refused before any server call.
        click(report, R.id.btnSubmit)
        assertEquals(str(R.string.report_err), AppRun.toastText())
        report.findViewById<TextView>(R.id.edtMessage).text = "spam"
        click(report, R.id.btnSubmit)
        toast(R.string.report_success_msg)

        click(row(rv, 0), R.id.btnAccept)                           // accept "1": a message, the row leaves
        toast(R.string.challenge_accept_Success)
        rows(rv, 1)
        click(row(rv, 0), R.id.btnDeny)                             // deny "2": the row leaves
        rows(rv, 0)
        shows(v, str(R.string.request_challenges_no_data))
        // Only the accepted request moves to Ben's received list, and the denied one is dropped.
        assertEquals(1, lists(BEN).getAsJsonArray("received").size())
        // Sorting makes the check independent of the order of the sent list. "1" marks the
        // accepted request and "2" the denied one.
        assertEquals(listOf("1", "2"), lists(ANN).getAsJsonArray("sent").map { it.asJsonObject.get("is_accepted").asString }.sorted())
        landing.onBackPressedDispatcher.onBackPressed()             // back leaves the room; back on a screen opened later is that screen's own
        drawer(landing, R.id.tvChallengeHistory)
        landing.onBackPressedDispatcher.onBackPressed()
        AppRun.idleFor(1)
        assertTrue(screen(landing) is HomeFragment)

        // from a notification: the list marks all read, a new request comes in, a request notice opens the room
        drawer(landing, R.id.tvMenuDashBoard)
        click(screen(landing).requireView(), R.id.ivRight)
        val notes = screen(landing).requireView().findViewById<RecyclerView>(R.id.rvNotification)
        // At this point the notification list holds the notices for Ann's first two requests.
        rows(notes, 2)
        // Two new requests arrive after the list has loaded, and only they are still pending when
        // the room opens.
        send("Easter"); send("Pentecost")
        click(row(notes, 0), R.id.llMain)
        val room = screen(landing) as ChallengeRoomFragment
        // The room records that it was opened from a notification in its "via" argument.
        assertEquals("Notification", room.requireArguments().getString("via"))
        val list = room.requireView().findViewById<RecyclerView>(R.id.rvList)
        rows(list, 2)
        // The unread badge shows because of the notices for the two new requests.
        AppRun.waitUntil("the badge") { room.requireView().findViewById<View>(R.id.tvNotificationCount).isShown }
        // The baseline count of accept messages before the deny and accept below.
        val accepted = shown(R.string.challenge_accept_Success)
        click(row(list, 0), R.id.btnDeny)                           // deny, then accept: one message, for the accept's answer
        rows(list, 1)
        click(row(list, 0), R.id.btnAccept)
        rows(list, 0)
        assertEquals(accepted + 1, shown(R.string.challenge_accept_Success))
    }

    @Test
    fun myChallenges() {
        twoUsers()
        // Lent is accepted, Advent stays pending, and Old is accepted but started ten days ago, so
        // it has already ended. Ann's room therefore starts with three rows.
        accept(send("Lent")); send("Advent"); accept(send("Old", LocalDate.now().minusDays(10)))
        val ann = AppRun.logIn(ANN)
        var v = drawer(ann, R.id.tvChallengeRoom)
        val rv = v.findViewById<RecyclerView>(R.id.rvChallenges)
        rows(rv, 3)
        assertFalse(rowWith(rv, "Lent").findViewById<View>(R.id.tvDelete).isShown)   // accepted: no edit or delete
        click(rowWith(rv, "Advent"), R.id.tvDelete)
        yes()
        // Deleting the pending challenge needs the confirmation and then shows its message.
        toast(R.string.challenge_deleted)
        rows(rv, 2)
        click(v, R.id.btnReceived)
        // Ann has received no challenges, so the Received tab shows its empty text.
        shows(v, str(R.string.receive_challenges_no_data))

        ann.logoutUser()
        // Sent after Ann logs out, so Ben has a pending request when he logs in.
        send("Easter")
        val ben = AppRun.logIn(BEN)
        v = drawer(ben, R.id.tvChallengeRoom)
        // Ben has sent nothing, so the room opens on an empty Sent tab.
        shows(v, str(R.string.sent_challenges_no_data))
        click(v, R.id.btnRequest)                                   // the nested challenge room
        shows(v, "Ann sent a challenge request")
        click(v, R.id.btnHistory)                                   // the nested history, whose item opens a landing screen
        // Old ended in the past, so it appears under the nested history tab.
        click(rowWith(v.findViewById(R.id.rvChallengeHistory), "Old"), R.id.llHistory)
        assertTrue(screen(ben) is ChallengeDetailFragment)
        click(screen(ben).requireView(), R.id.ivLeft)
        click(v, R.id.btnReceived)
        val mine = screen(ben)                                      // paused and resumed, Received still opens the room
        // Moves the fragment back to STARTED and then to RESUMED, which mimics a pause and resume
        // without leaving the screen.
        listOf(Lifecycle.State.STARTED, Lifecycle.State.RESUMED).forEach { mine.parentFragmentManager.beginTransaction().setMaxLifecycle(mine, it).commitNow() }
        click(rowWith(v.findViewById(R.id.rvChallenges), "Lent"), R.id.rlMain)
        val room = screen(ben) as ChallengeRoomAcceptFragment
        // OPEN_TYPE "1" marks the room as opened from the received side.
        assertEquals("1", room.requireArguments().getString(Constants.OPEN_TYPE))
        shows(room.requireView(), "Ben")
    }

    @Test
    fun editChallenge() {
        twoUsers()
        // Starts tomorrow and is never accepted, so Ann can still edit it.
        val start = LocalDate.now().plusDays(1)
        send("Advent", start)
        val ann = AppRun.logIn(ANN)
        click(rowWith(drawer(ann, R.id.tvChallengeRoom).findViewById(R.id.rvChallenges), "Advent"), R.id.tvEdit)
        val v = (screen(ann) as EditChallengeDetailsFragment).requireView()
        // The form opens filled with the saved values, with its dates in SHOWN form.
        assertEquals(listOf("Advent", start.format(SHOWN), start.plusDays(6).format(SHOWN), "For Advent"),
            texts(v, R.id.edtName, R.id.edtStartDate, R.id.edEndDate, R.id.edtDescription))
        // A name of a single space is refused just like an empty one.
        AppRun.type(v, R.id.edtName, " ")
        click(v, R.id.btnSignup)
        assertEquals(str(R.string.error_enter_challenge_name), AppRun.toastText())
        AppRun.type(v, R.id.edtName, "Advent II")
        AppRun.type(v, R.id.edtDescription, "")
        click(v, R.id.btnSignup)
        assertEquals(str(R.string.error_challenge_description), AppRun.toastText())
        AppRun.type(v, R.id.edtDescription, "Every evening")
        AppRun.type(v, R.id.edtInformation, "Bring a candle")
        click(v, R.id.btnSignup)
        // Saving returns to the challenge list. The wait ends only when that list shows the new
        // name.
        AppRun.waitUntil("the list") { (screen(ann) as? MyChallengesFragment)?.view?.let { "Advent II" in AppRun.visibleTexts(it) } == true }
        assertEquals("Challenge has been updated successfully", AppRun.toastText())
        // The change reaches the server, as Ben's request list shows.
        assertEquals("Every evening", lists(BEN).getAsJsonArray("request")[0].asJsonObject.get("challenge_desc").asString)

        // A second edit shows the saved information and, changing only the description, keeps it.
        click(rowWith(screen(ann).requireView().findViewById(R.id.rvChallenges), "Advent II"), R.id.tvEdit)
        val again = (screen(ann) as EditChallengeDetailsFragment).requireView()
        assertEquals("Bring a candle", text(again, R.id.edtInformation))
        AppRun.type(again, R.id.edtDescription, "Every night")
        click(again, R.id.btnSignup)
        AppRun.waitUntil("the second save") { screen(ann) is MyChallengesFragment }
        val saved = lists(BEN).getAsJsonArray("request")[0].asJsonObject
        // The information is not in the first edit form's fields, so the second save must send
        // back the stored value for it to be kept.
        assertEquals(listOf("Every night", "Bring a candle"), listOf(saved["challenge_desc"].asString, saved["challenge_info"].asString))
    }

    /** The device's microphone: while [busy] (another app holds it) prepare() fails; stop() throws unless recording, as on a device. */
    @Implements(MediaRecorder::class)
    class Mic : ShadowMediaRecorder() {
        /**
         * Shared by every Mic shadow. A test that sets it must reset it to false before recording
         * again.
         */
        companion object { var busy = false }
        @Implementation override fun prepare() = if (busy) throw IOException("busy") else super.prepare()
        /**
         * state comes from ShadowMediaRecorder. Calling stop in any other state throws
         * IllegalStateException.
         */
        @Implementation override fun stop() = if (state != STATE_RECORDING) throw IllegalStateException() else super.stop()
    }

    @Test
    fun challengeScreensWhileTheServerIsDown() {
        twoUsers()
        // Ann sends Ben a challenge starting tomorrow, which can still be edited and deleted.
        send("Advent", LocalDate.now().plusDays(1))
        // Ben sends Ann a challenge, with member_id "1", so Ann has one request to report and
        // accept.
        call(BEN, "POST", "api/create-challenge", mapOf("member_id" to "1", "challenge_name" to "Lent",
            "start_date" to LocalDate.now().format(DMY), "end_date" to LocalDate.now().plusDays(6).format(DMY), "challenge_desc" to "For Lent"))
        val ann = AppRun.logIn(ANN)
        val v = drawer(ann, R.id.tvChallengeRoom)
        val rv = v.findViewById<RecyclerView>(R.id.rvChallenges)
        rows(rv, 1)
        val requests = drawer(ann, R.id.tvChallengeRequest).findViewById<RecyclerView>(R.id.rvList)
        rows(requests, 1)
        // Waits for the loading spinner to hide, so both lists have finished loading before the
        // server goes away.
        idle()
        server.shutdown()
        fails {                                                     // report, accept
            click(row(requests, 0), R.id.ivReport)
            dialog().findViewById<TextView>(R.id.edtMessage).text = "spam"
            click(dialog(), R.id.btnSubmit)
        }
        fails { click(row(requests, 0), R.id.btnAccept) }
        fails(null) { ann.onBackPressedDispatcher.onBackPressed() } // My challenges again: its reload
        shows(rv, "Advent")
        // Deleting needs the confirmation, and only after it does the request fail.
        fails { click(rowWith(rv, "Advent"), R.id.tvDelete); yes() }
        click(rowWith(rv, "Advent"), R.id.tvEdit)
        fails { click(screen(ann).requireView(), R.id.btnSignup) }  // the update: the message, the screen stays
        assertTrue(screen(ann) is EditChallengeDetailsFragment)
    }

    @Test
    @Config(shadows = [Mic::class])
    fun dailyPrayer() {
        twoUsers()
        // Accepted and started two days ago, so today is the third of its seven days.
        accept(send("Lent", LocalDate.now().minusDays(2)))
        // Every media file is treated as 2 seconds long with no preparation delay, so playback
        // ends within the 3-second idles below.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(2000, 0) }
        // Granting the permission lets the long press start recording instead of being refused.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val ben = AppRun.logIn(BEN)
        val mine = drawer(ben, R.id.tvChallengeRoom)
        shows(mine, str(R.string.sent_challenges_no_data))
        click(mine, R.id.btnReceived)
        click(rowWith(mine.findViewById(R.id.rvChallenges), "Lent"), R.id.rlMain)
        val room = screen(ben) as ChallengeRoomAcceptFragment
        val v = room.requireView()
        shows(v, "Ann")
        assertEquals(listOf("Ben", "Ann"), texts(v, R.id.tvUserName, R.id.tvOtherUserName))
        val days = v.findViewById<RecyclerView>(R.id.rvDays)
        // One row for each of the seven days.
        rows(days, 7)
        click(v, R.id.ivInfo)
        assertEquals(listOf("Lent", "For Lent"), texts(dialog(), R.id.tvTitle, R.id.tvDes))
        ShadowDialog.getLatestDialog().dismiss()
        row(days, 0).performClick()                                 // a missed day has no stars: no dialog
        AppRun.idleFor(1)
        assertTrue(dialog().findViewById<View>(R.id.rvStar) == null)

        // Before a prayer is written, the button offers to write one. Afterwards it reads the
        // prayer instead.
        assertEquals(str(R.string.prayer_request), text(v, R.id.btnWrite))
        click(v, R.id.btnWrite)
        val write = dialog()
        click(write, R.id.btnSubmit)
        // An empty prayer is refused with a message before any server call.
        assertEquals(str(R.string.enter_prayer), AppRun.toastText())
        write.findViewById<TextView>(R.id.edtMessage).text = "Strength for Ann"
        click(write, R.id.btnSubmit)
        AppRun.waitUntil("the prayer") { text(v, R.id.btnWrite) == str(R.string.read_prayer) }
        click(v, R.id.btnWrite)
        assertEquals("Strength for Ann", text(dialog(), R.id.tvTitle))
        ShadowDialog.getLatestDialog().dismiss()

        val record = v.findViewById<View>(R.id.ivRecord)
        Mic.busy = true                                             // a busy microphone: no crash; sending the empty take fails and says so
        record.isPressed = true
        record.performLongClick()
        touch(record, MotionEvent.ACTION_UP to 0f)
        Mic.busy = false
        // Confirms sending the take, even though the busy microphone recorded nothing.
        yes()
        // The failure message names the local recording path, which is how this wait identifies
        // it.
        AppRun.waitUntil("the failed send") { AppRun.toastText()?.contains(room.audioRecordPath) == true }
        record.isPressed = true
        record.performLongClick()
        // A long press with a free microphone starts recording and shows the one-minute hint.
        assertEquals(str(R.string.audioPrayerWillbeRecordedForOneMinute), AppRun.toastText())
        AppRun.idleFor(3)
        // After 3 seconds the circular progress has moved past 3 percent.
        assertTrue(v.findViewById<CircularProgressBar>(R.id.ProgressBar).percent > 3f)
        File(room.audioRecordPath).writeBytes(ByteArray(64) { it.toByte() })   // what the microphone wrote
        touch(record, MotionEvent.ACTION_UP to 0f)
        AppRun.idleFor(1)
        yes()
        // Once the upload succeeds, the room holds today's audio.
        AppRun.waitUntil("the voice prayer") { room.today_audio.isNotEmpty() }
        // With today's audio present, the record button plays it, and the pause icon shows during
        // playback.
        click(v, R.id.ivRecord)
        assertTrue(v.findViewById<View>(R.id.ivPause).isShown)
        val top = room.playerTop!!
        AppRun.idleFor(3)
        // After the 2-second file ends, the record button is shown again.
        assertTrue(record.isShown)
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(top).state)   // the finished player is released

        row(days, 2).performClick()                                 // today: two stars
        AppRun.idleFor(1)
        val day = dialog()
        // Day index 2 is "Day 3" because the challenge started two days ago. The description
        // quotes the prayer written above.
        assertEquals(listOf("Day 3, " + LocalDate.now().format(DMY), "Ben prayed for Ann: Strength for Ann"), texts(day, R.id.tvTitle, R.id.tvDes))
        assertEquals(2, day.findViewById<RecyclerView>(R.id.rvStar).adapter!!.itemCount)
        ShadowDialog.getLatestDialog().dismiss()
        click(v, R.id.ivOtherUser)
        // Ben's room links to Ann's profile, whose id is 1.
        assertEquals("1", screen(ben).requireArguments().getString(Constants.MEMBER_ID))

        ben.logoutUser()                                            // the creator's side (OPEN_TYPE "0", from the dashboard)
        val ann = AppRun.logIn(ANN)
        // Ann opens the same room from her dashboard list by tapping Ben's entry.
        click(rowWith(screen(ann).requireView().findViewById(R.id.rvList), "Ben"), R.id.rvUser)
        val seen = screen(ann) as ChallengeRoomAcceptFragment
        // The room must load Ben's audio before its play and read controls have anything to act
        // on.
        AppRun.waitUntil("Ann's room") { seen.today_audio.isNotEmpty() }
        click(seen.requireView(), R.id.btnRead)
        assertEquals("Strength for Ann", text(dialog(), R.id.tvTitle))
        ShadowDialog.getLatestDialog().dismiss()
        click(seen.requireView(), R.id.ivPlay)
        assertTrue(seen.requireView().findViewById<View>(R.id.ivPauseBottom).isShown)
        val bottom = seen.player!!
        AppRun.idleFor(3)
        // The bottom player, too, is released once its 2-second file ends.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(bottom).state)
        click(seen.requireView(), R.id.ivUser)
        assertEquals("2", screen(ann).requireArguments().getString(Constants.MEMBER_ID))
        server.shutdown()                                           // back in the room with the server gone: the reload fails and says so
        ann.onBackPressedDispatcher.onBackPressed()
        // The reload on returning fails with the connection error message, and its spinner is
        // hidden afterwards.
        AppRun.waitUntil("the failed reload") { AppRun.toastText()?.startsWith("Failed to connect") == true }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    @Config(shadows = [Mic::class])
    fun voiceRecording() {
        twoUsers()
        val ann = AppRun.logIn(ANN)
        val nav = (ann.supportFragmentManager.findFragmentById(R.id.navHostFragment2) as NavHostFragment).navController
        // Opens the recording screen directly, with Ben as the member.
        nav.navigate(R.id.voiceRecordingFragment, bundleOf(Constants.MEMBER_ID to "2"))
        AppRun.idleFor(1)
        val v = screen(ann).requireView()
        val hold = v.findViewById<View>(R.id.record_btn)
        click(v, R.id.btnNext)
        // Next without a recording is refused with a message.
        assertEquals(str(R.string.err_record_audio), AppRun.toastText())
        hold.performLongClick()                                     // no microphone permission yet: nothing records
        click(v, R.id.btnNext)
        assertEquals(str(R.string.err_record_audio), AppRun.toastText())

        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        Mic.busy = true                                             // a busy microphone: the press records nothing, and nothing crashes
        hold.isPressed = true
        hold.performLongClick()
        touch(hold, MotionEvent.ACTION_UP to 0f)
        Mic.busy = false
        AppRun.idleFor(1)
        hold.isPressed = true
        hold.performLongClick()
        AppRun.idleFor(3)
        val timer = text(v, R.id.tvTimer)
        // The timer counts down from one minute. After 3 seconds of idling it reads 57 or 58
        // seconds, depending on how the ticks fall.
        assertTrue(timer, timer.matches(Regex("00:00:5[78]")))
        assertTrue(v.findViewById<CircularProgressBar>(R.id.ProgressBar).percent > 3f)
        touch(hold, MotionEvent.ACTION_UP to 0f)
        AppRun.idleFor(2)
        // Releasing the button stops the countdown, so two more seconds leave the timer unchanged.
        assertEquals(timer, text(v, R.id.tvTimer))
        click(v, R.id.btnNext)
        assertTrue(screen(ann) is ChallengeDetailsFragment)
        val args = nav.currentBackStackEntry!!.arguments!!
        assertEquals("2", args.getString(Constants.MEMBER_ID))
        // The recording's path and the member id are passed to the challenge details form.
        assertTrue(args.getString(Constants.RECORD_PATH)!!.endsWith(".m4a"))
    }

    @Test
    fun challengeHistory() {
        twoUsers()
        val start = LocalDate.now().minusDays(10)
        // Both challenges are accepted and have already ended, so both go to Ben's history.
        accept(send("Old", start)); accept(send("Older", start.minusDays(10)))
        val ben = AppRun.logIn(BEN)
        val v = drawer(ben, R.id.tvChallengeHistory)
        val rv = v.findViewById<RecyclerView>(R.id.rvChallengeHistory)
        rows(rv, 2)
        // The date range is shown as "MMM dd  to  MMM dd, yyyy", with two spaces around "to". The
        // end is six days after the start.
        val dates = start.format(DateTimeFormatter.ofPattern("MMM dd")) + "  to  " + start.plusDays(6).format(DateTimeFormatter.ofPattern("MMM dd, yyyy"))
        // No prayers were recorded for these challenges, so each one ends as Missed.
        assertEquals(listOf("Old", dates, "Missed"), texts(rowWith(rv, "Old"), R.id.tvMessage, R.id.tvDate, R.id.tvStatusMessage))
        click(rowWith(rv, "Old"), R.id.llHistory)
        val detail = screen(ben).requireView()
        assertEquals(listOf("Missed", "Ben", "Ann"), texts(detail, R.id.tvStatusTitle, R.id.tvUserName, R.id.tvOtherUserName))
        rows(detail.findViewById(R.id.rvDays), 7)
        click(detail, R.id.ivLeft)
        AppRun.waitUntil("the list's reload") {                    // its spinner stays a second after the answer
            // Idles in 100 ms steps so the wait notices soon after the spinner hides.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            ShadowDialog.getLatestDialog()?.isShowing != true
        }

        rows(rv, 2)                                                 // delete one: swipe, confirm; only Ben's list loses it
        val swipe = rowWith(rv, "Old").findViewById<View>(R.id.swipeLayout)
        // Presses near the right edge and drags to x = 5. The row slides left and uncovers its
        // delete area.
        touch(swipe, MotionEvent.ACTION_DOWN to swipe.width - 5f, MotionEvent.ACTION_MOVE to 5f, MotionEvent.ACTION_MOVE to 5f, MotionEvent.ACTION_UP to 5f)
        AppRun.idleFor(1)
        assertTrue(rowWith(rv, "Old").findViewById<View>(R.id.llHistory).translationX < 0)
        click(rowWith(rv, "Old"), R.id.deleteLayout)
        yes()
        rows(rv, 1)
        shows(rv, "Older")
        // Ann's own history still has both challenges.
        assertEquals(2, call(ANN, "GET", "api/challenge-history").getAsJsonArray("data").size())

        click(v, R.id.ivEdit)                                       // delete all
        yes()
        shows(v, str(R.string.history_challenges_no_data))
        // Once the history is empty, its delete-all icon is hidden.
        assertFalse(v.findViewById<View>(R.id.ivEdit).isShown)
    }

    @Test
    fun challengeHistoryWhileTheServerIsDown() {
        twoUsers()
        accept(send("Old", LocalDate.now().minusDays(10)))
        val ben = AppRun.logIn(BEN)
        val v = drawer(ben, R.id.tvChallengeHistory)
        val rv = v.findViewById<RecyclerView>(R.id.rvChallengeHistory)
        rows(rv, 1)
        server.shutdown()
        click(rowWith(rv, "Old"), R.id.llHistory)
        fails { click(screen(ben).requireView(), R.id.ivLeft) }    // back from the detail: the list's reload
        fails { click(row(rv, 0), R.id.deleteLayout); yes() }      // one message each: no observers of the first view left
        fails { click(v, R.id.ivEdit); yes() }
        // Both deletes failed, so the row is still listed.
        shows(rv, "Old")
    }
}

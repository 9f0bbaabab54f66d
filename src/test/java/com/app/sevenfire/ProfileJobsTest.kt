/*
 * Runs the profile, status, voice-comment, edit-profile and settings screens end to end under
 * Robolectric against a server started for each test. Server state is arranged over HTTP with
 * OkHttp: sign-ups, logins, challenges, accepted requests and multipart audio uploads. The app is
 * then logged in and driven through drawer clicks, synthetic touches and dialog buttons on the
 * main looper. Several tests shut the server down mid-flow, then count the toasts that follow and
 * check that no dialog is left showing. Helpers build on each other: user() comes before
 * challenge() and acceptRequest(), and bobsComment() before openCommenter().
 */
package com.app.sevenfire

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.app.sevenfire.network.SessionManager
import com.app.sevenfire.ui.activity.LandingActivity
import com.app.sevenfire.ui.activity.MainActivity
import com.app.sevenfire.ui.adapter.CommentsAdapter
import com.app.sevenfire.ui.fragment.ChangePasswordFragment
import com.app.sevenfire.ui.fragment.EditProfileFragment
import com.app.sevenfire.ui.fragment.ListingDifferentChallengesFragment
import com.app.sevenfire.ui.fragment.MyProfileFragment
import com.app.sevenfire.ui.fragment.OtherUserProfileFragment
import com.app.sevenfire.ui.fragment.SettingFragment
import com.app.sevenfire.utils.Constants
import com.facebook.login.LoginManager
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import javax.imageio.ImageIO

/** The profile jobs of issue 8, run as a user runs them against SevenFireServer. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {
    /**
     * JUnit creates a new instance of the test class for every test method. Each test therefore
     * gets its own server with empty state.
     */
    private val server = AppRun.startServer()
    /**
     * Runs after every test method, whether it passed or failed.
     */
    @After fun stop() = server.shutdown()

    // ---- server setup through its HTTP API ----
    private fun call(token: String?, path: String, body: RequestBody?, method: String = "POST"): JsonObject =
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl + path).header("Accept", "application/json")
            .apply { if (token != null) header("Authorization", "Bearer $token") }.method(method, body).build()
        ).execute().use { r -> r.body!!.string().let { check(r.isSuccessful) { it }; JsonParser.parseString(it).asJsonObject } }

    /**
     * call() throws with the response body as its message on a non-success status, so a failed
     * setup step stops the test with the server's reason.
     */
    private fun post(token: String?, path: String, json: String) = call(token, path, json.toRequestBody("application/json".toMediaType()))

    /**
     * A GET carries no body; the token is required.
     */
    private fun get(token: String, path: String) = call(token, path, null, "GET")
    /**
     * Downloads raw bytes without a token, to compare stored files with what was uploaded.
     */
    private fun bytes(url: String) = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body!!.bytes() }
    /**
     * Also serves as an assertion: call() throws if these credentials are refused.
     */
    private fun logInOnServer(email: String, password: String) =
        post(null, "api/login", """{"email":"$email","password":"$password","device_token":"t","device_type":"android"}""")

    /** Signs [name] up on the server and returns its token and id. */
    private fun user(name: String): Pair<String, Int> {
        AppRun.signUpOnServer(server, name, "${name.lowercase()}@example.com")
        val r = logInOnServer("${name.lowercase()}@example.com", "secret123")
        // The token comes from the top-level "token" and the id from "data.id" of the login
        // answer.
        return r["token"].asString to r["data"].asJsonObject["id"].asInt
    }

    /** [member] accepts the challenge request waiting for it; returns its id. */
    private fun acceptRequest(member: String) = get(member, "api/challenge-req-list")["data"].asJsonObject["request"].asJsonArray[0].asJsonObject["id"].asInt
        .also { post(member, "api/accept-reject-challenge", """{"challenge_id":"$it","is_accept":"1"}""") }

    /**
     * Formats a day relative to today as dd-MM-yyyy for create-challenge. An offset of -2 gives
     * the day before yesterday.
     */
    private fun day(offset: Long) = LocalDate.now().plusDays(offset).format(DateTimeFormatter.ofPattern("dd-MM-yyyy"))
    /**
     * from is the creator's token, to is the invited member's id, and start and end are day
     * offsets passed through day().
     */
    private fun challenge(from: String, to: Int, name: String, start: Long, end: Long) = post(from, "api/create-challenge",
        """{"member_id":"$to","challenge_name":"$name","start_date":"${day(start)}","end_date":"${day(end)}"}""")

    /**
     * ByteArray values become file parts named "<key>.m4a" typed audio/mp4. Anything else, such as
     * an Int id, is sent as its string form.
     */
    private fun multipart(vararg parts: Pair<String, Any>) = MultipartBody.Builder().setType(MultipartBody.FORM).apply {
        parts.forEach { (k, v) -> if (v is ByteArray) addFormDataPart(k, "$k.m4a", v.toRequestBody("audio/mp4".toMediaType())) else addFormDataPart(k, "$v") }
    }.build()

    // ---- screens ----
    private fun screen(landing: LandingActivity) = AppRun.currentScreen(landing, R.id.navHostFragment2)
    /**
     * Null while the current screen is not the listing, so wait predicates can call it before the
     * listing arrives.
     */
    private fun listing(landing: LandingActivity) = (screen(landing) as? ListingDifferentChallengesFragment)?.view
    private fun drawer(landing: LandingActivity, id: Int) {
        // Drawer rows live in the navigation view's first header view.
        landing.binding!!.navigationView.getHeaderView(0).findViewById<View>(id).performClick()
        // Running the main looper lets the navigation the click posts happen before the caller
        // reads the screen.
        shadowOf(Looper.getMainLooper()).idle()
    }
    /** Draws frames while the clock runs, so the drawer's slide settles. */
    private fun settle(landing: LandingActivity) = repeat(20) {
        // Each draw gives the drawer's animation a frame; the 8x8 bitmap is only a canvas target.
        landing.window.decorView.draw(Canvas(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)))
        // Twenty steps of 50 ms advance the clock by one second in total.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }
    /** Opens My profile from the drawer and waits for the server's answer. */
    private fun myProfile(landing: LandingActivity): View {
        drawer(landing, R.id.tvMyProfile)
        // The cast fails at once if the drawer click did not land on My profile.
        val view = (screen(landing) as MyProfileFragment).requireView()
        AppRun.waitUntil("the profile") { text(view, R.id.tvUserName).isNotEmpty() } // only the server's answer fills the name
        return view
    }
    /** Bob comments on Ann; Ann logs in and sees the comment on My profile. */
    private fun bobsComment(bob: String, annId: Int): Pair<LandingActivity, RecyclerView> {
        // The comment is created on the server with a three-byte audio part, so Ann's profile has
        // exactly one comment.
        call(bob, "api/add-comment", multipart("to_userid" to annId, "comment_audio" to byteArrayOf(4, 5, 6)))
        val landing = AppRun.logIn("ann@example.com")
        val rv = myProfile(landing).findViewById<RecyclerView>(R.id.rvComments)
        // A single row appears only once the comments answer has been bound.
        AppRun.waitUntil("the comments") { rv.childCount == 1 }
        return landing to rv
    }
    /** Ann taps Bob's picture in her comments: his profile opens. */
    private fun openCommenter(landing: LandingActivity, rv: RecyclerView): OtherUserProfileFragment {
        // lnrUserView is the part of the row that opens the commenter's profile.
        click(rv.getChildAt(0), R.id.lnrUserView)
        // Checking the name waits for the other profile's server answer, not just for the screen
        // switch.
        AppRun.waitUntil("Bob's profile") { (screen(landing) as? OtherUserProfileFragment)?.view?.let { text(it, R.id.tvUserName) } == "Bob" }
        return screen(landing) as OtherUserProfileFragment
    }
    /**
     * Chains the two helpers, so the caller gets Ann's landing screen with Bob's profile open from
     * her comments.
     */
    private fun bobsProfileFromAnns(bob: String, annId: Int) = bobsComment(bob, annId).let { (landing, rv) -> landing to openCommenter(landing, rv) }
    /**
     * Sends a synthetic touch at (5, 5) with zero down and event times. The action decides press,
     * release or cancel.
     */
    private fun touch(v: View, action: Int) = v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 5f, 5f, 0))
    /** Logs Ann in and opens Change password from Settings. */
    private fun changePassword(): Pair<LandingActivity, View> {
        val landing = AppRun.logIn("ann@example.com")
        drawer(landing, R.id.tvSettings)
        // Settings is the current screen here, since drawer() has already idled the looper.
        click(screen(landing).requireView(), R.id.lnrChangePassword)
        AppRun.waitUntil { screen(landing) is ChangePasswordFragment }
        return landing to screen(landing).requireView()
    }
    /**
     * Fills current, new and confirm password in that order, then presses the submit button, whose
     * id in this layout is btnSignup.
     */
    private fun fill(view: View, current: String, new: String, confirm: String) {
        AppRun.type(view, R.id.edtPassword, current); AppRun.type(view, R.id.edtNewPassword, new); AppRun.type(view, R.id.edtConfirm, confirm)
        click(view, R.id.btnSignup)
    }
    private fun str(id: Int) = RuntimeEnvironment.getApplication().getString(id)
    /**
     * Looks the id up inside the most recent dialog only.
     */
    private fun dialogClick(id: Int) = ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
    private fun click(root: View, id: Int) = root.findViewById<View>(id).performClick()
    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()
    /**
     * Lists every toast shown so far, in order. Reading text needs the deprecated Toast.view,
     * hence the suppression.
     */
    @Suppress("DEPRECATION") private fun toasts() = shadowOf(RuntimeEnvironment.getApplication()).shownToasts.map { (it.view as TextView).text.toString() }
    /** Waits for [count] toasts after the first [shown] and returns their texts (a duplicate would come in the same pass). */
    private fun toastsAfter(shown: Int, what: String, count: Int = 1): List<String> {
        // Waits for at least count new toasts, then returns all of them. An extra duplicate shows
        // up in the callers' size checks.
        AppRun.waitUntil(what) { toasts().size >= shown + count }
        return toasts().drop(shown)
    }

    @Test
    fun myProfileShowsCountsAndOpensListings() {
        val (bob, bobId) = user("Bob")
        val (ann, annId) = user("Ann")
        // Ann invites Bob from tomorrow to three days on. Bob's invite to Ann started two days ago
        // and ends in two days.
        challenge(ann, bobId, "Morning", 1, 3)
        challenge(bob, annId, "Evening", -2, 2)
        // Ann accepts Bob's request and uploads a prayer on it, giving her a voice entry.
        call(ann, "api/add-prayer", multipart("challenge_id" to acceptRequest(ann), "prayer_audio" to byteArrayOf(1, 2, 3)))

        val landing = AppRun.logIn("ann@example.com")
        val view = myProfile(landing)
        // In order, these are challenges, finished, voice, assigned and missed, matched to the
        // setup above.
        assertEquals(listOf("1", "0", "1", "1", "1"), listOf(R.id.tvChallenges, R.id.tvFinished, R.id.tvVoice, R.id.tvAssinged, R.id.tvMissed).map { text(view, it) })

        click(view, R.id.rlMyChallenges)
        // The adapter being set marks the listing's data as bound.
        AppRun.waitUntil("the listing") { listing(landing)?.findViewById<RecyclerView>(R.id.rcyListingDifferntChallenge)?.adapter != null }
        val listing = screen(landing) as ListingDifferentChallengesFragment
        val list = listing.requireView()
        val f = { off: Long, p: String -> LocalDate.now().plusDays(off).format(DateTimeFormatter.ofPattern(p)) }
        // Expects the title, the challenge name and its range. The range is the start as "MMM dd"
        // and the end as "MMM dd, yyyy", joined by "to" with two spaces each side.
        assertEquals(listOf("My Challenges", "Morning", "${f(1, "MMM dd")}  to  ${f(3, "MMM dd, yyyy")}"), AppRun.visibleTexts(list))
        // Counts the profile and comments requests the server has received, keyed as "METHOD
        // path".
        val asked = { server.received.count { it.first == "GET api/profile" || it.first == "GET api/get-comments" } }
        val before = asked()
        click(list, R.id.ivLeft)
        AppRun.waitUntil { screen(landing) is MyProfileFragment }
        AppRun.waitUntil("the profile's reload") { asked() == before + 2 } // answered before the server stops below
        assertFalse(listing.viewModel.challengeModelObservable.hasObservers())   // its observer went with its view

        // Finished has no challenges, so the listing shows its no-data image and text.
        click(screen(landing).requireView(), R.id.relFinished)
        AppRun.waitUntil("the empty listing") { listing(landing)?.findViewById<View>(R.id.ivNoData)?.isShown == true }
        assertEquals(listOf("Finished Challenges", str(R.string.no_data)), AppRun.visibleTexts(screen(landing).requireView()).take(2))
        server.shutdown() // back on My profile (its third view), the reload fails: one message, from this view's observer only
        val shown = toasts().size
        landing.onBackPressedDispatcher.onBackPressed()
        // Exactly one toast, so no stale observer from an earlier profile view adds another.
        assertEquals(1, toastsAfter(shown, "the failed reload").size)
        assertTrue(screen(landing) is MyProfileFragment)

        click(screen(landing).requireView(), R.id.ivSideMenu) // its edit icon: the edit profile test
        settle(landing)
        // The side-menu icon opens the navigation drawer on the start edge.
        assertTrue(landing.findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(android.view.Gravity.START))
    }

    @Test
    fun myStatusIsSetKeptAndDeleted() {
        user("Ann")
        val landing = AppRun.logIn("ann@example.com")
        val view = myProfile(landing)
        // A new user has no status, so the placeholder text shows.
        assertEquals(str(R.string.no_status_added), text(view, R.id.tvMyStatus))
        click(view, R.id.rlMyStatus)
        // With no status to delete, the dialog hides its delete icon.
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById<View>(R.id.ivDelete).visibility)
        dialogClick(R.id.btnSubmit)
        // An empty submission is rejected locally with enter_status.
        assertEquals(str(R.string.enter_status), AppRun.toastText())
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.edtMessage).setText("Praying daily")
        dialogClick(R.id.btnSubmit)
        AppRun.waitUntil("the status") { text(view, R.id.tvMyStatus) == "Praying daily" }
        assertEquals(str(R.string.success_status), AppRun.toastText())
        // The stored session is updated along with the screen.
        assertEquals("Praying daily", SessionManager(landing).authorizedUser!!.data.my_status)

        click(view, R.id.rlMyStatus)
        // Reopening the dialog pre-fills the current status.
        assertEquals("Praying daily", ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.edtMessage).text.toString())
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.edtMessage).setText("Praying more")
        val shown = toasts().size
        dialogClick(R.id.btnSubmit) // an update: one message, for this answer
        AppRun.waitUntil("the update") { text(view, R.id.tvMyStatus) == "Praying more" }
        // Only updated_status appears for the update, with no second message.
        assertEquals(listOf(str(R.string.updated_status)), toasts().drop(shown))

        click(view, R.id.rlMyStatus)
        // Delete asks for confirmation, and the positive button confirms it.
        dialogClick(R.id.ivDelete)
        dialogClick(R.id.txt_positive)
        AppRun.waitUntil("the deletion") { text(view, R.id.tvMyStatus) == str(R.string.no_status_added) }
        assertEquals("Status deleted successfully", AppRun.toastText())
        // After deletion the session keeps an empty string, not null.
        assertEquals("", SessionManager(landing).authorizedUser!!.data.my_status)
    }

    @Test
    fun myStatusChangesWithTheServerGoneShowTheFailureNotSuccess() {
        val (ann, _) = user("Ann")
        // Sets the status on the server before login, so the profile shows "Praying" when loaded.
        call(ann, "api/update-status?status=Praying", ByteArray(0).toRequestBody())
        val view = myProfile(AppRun.logIn("ann@example.com"))
        // Stopped only after the profile has loaded, so just the status requests fail.
        server.shutdown()
        val shown = toasts().size
        click(view, R.id.rlMyStatus)
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.edtMessage).setText("Praying more")
        dialogClick(R.id.btnSubmit)
        // Keeps the first failure text to compare with the deletion's failure.
        val (update) = toastsAfter(shown, "the failed update")
        click(view, R.id.rlMyStatus)
        dialogClick(R.id.ivDelete)
        dialogClick(R.id.txt_positive)
        // The deletion fails with the same text, making exactly two toasts since shown.
        assertEquals(listOf(update, update), toastsAfter(shown, "the failed deletion", 2))
        assertTrue(update, update.isNotEmpty() && update != str(R.string.updated_status))
        // Neither failure changes the displayed status.
        assertEquals("Praying", text(view, R.id.tvMyStatus))
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing }) // no progress left spinning
    }

    @Test
    fun myProfileOpenedBeforeTheDashboardsAnswerLeavesNoSpinner() {
        user("Ann")
        val landing = AppRun.logIn("ann@example.com")
        synchronized(server) { // the server answers nothing until the dashboard is left
            drawer(landing, R.id.tvMenuDashBoard)
            // The dashboard's progress dialog is up while its request is held.
            assertTrue(ShadowDialog.getShownDialogs().any { it.isShowing })
            // Navigates away while the dashboard request is still pending.
            drawer(landing, R.id.tvMyProfile)
        }
        val view = (screen(landing) as MyProfileFragment).requireView()
        AppRun.waitUntil("the profile") { text(view, R.id.tvUserName).isNotEmpty() }
        // Checks that the dashboard's dialog also closes once its held request is answered.
        AppRun.waitUntil("every spinner closed") { ShadowDialog.getShownDialogs().none { it.isShowing } }
    }

    @Test
    fun commentsPlayAndOpenTheCommentersProfile() {
        val (bob, _) = user("Bob")
        val (_, annId) = user("Ann")
        val (landing, rv) = bobsComment(bob, annId)
        // The comments header is visible once there is a comment.
        assertTrue(screen(landing).requireView().findViewById<View>(R.id.tvComments).isShown)
        val adapter = rv.adapter as CommentsAdapter
        val row = rv.getChildAt(0)
        assertEquals("Bob", text(row, R.id.tvName))
        val audio = adapter.commentList[0].comment_audio
        // Comment audio is served from the server's files path.
        assertTrue(audio, audio.startsWith(server.baseUrl + "files/"))
        // Tells the shadow player this URL is 2000 ms long with a 500 ms preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(landing, Uri.parse(audio)), ShadowMediaPlayer.MediaInfo(2000, 500))
        val tapped = SystemClock.uptimeMillis()
        click(row, R.id.ivPlay)
        assertTrue(SystemClock.uptimeMillis() - tapped < 500) // the tap does not wait the 500 ms the audio buffers
        AppRun.idleFor(1)
        // The adapter keeps the player it started.
        val player = adapter.player!!
        assertTrue(player.isPlaying)
        AppRun.idleFor(3)
        // After playback ends the adapter has no playing row (-1).
        assertEquals(-1, adapter.itemPosition)
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).state) // released once finished
        openCommenter(landing, rv)
    }

    @Test
    fun anotherUsersProfileShowsStatusCountsAndListings() {
        val (bob, bobId) = user("Bob")
        val (ann, annId) = user("Ann")
        // The status is passed as a query parameter with an encoded space.
        call(bob, "api/update-status?status=Keep%20going", ByteArray(0).toRequestBody())
        challenge(ann, bobId, "Night", 0, 2)
        // Bob accepts Ann's invite, so Night counts as one of his assigned challenges.
        acceptRequest(bob)
        val (landing, other) = bobsProfileFromAnns(bob, annId)
        val view = other.requireView()
        // Expects the title, the status header with Bob's name, and his status.
        assertEquals(listOf("Bob", "Bob Status", "Keep going"), listOf(R.id.tvTitle, R.id.tvStatusHeader, R.id.tvStatus).map { text(view, it) })
        assertEquals(View.GONE, view.findViewById<View>(R.id.tvNoStatus).visibility)
        // In order: finished, voice, assigned and missed. Only the accepted Night is counted.
        assertEquals(listOf("0", "0", "1", "0"), listOf(R.id.tvFinished, R.id.tvVoice, R.id.tvAssinged, R.id.tvMissed).map { text(view, it) })
        click(view, R.id.relAssigned)
        // One row, the Night challenge.
        AppRun.waitUntil("the listing") { listing(landing)?.findViewById<RecyclerView>(R.id.rcyListingDifferntChallenge)?.childCount == 1 }
        assertEquals(listOf("Assigned Challenges", "Night"), AppRun.visibleTexts(screen(landing).requireView()).take(2))
        server.shutdown() // back on Bob's profile (its second view), the reload fails: one message, from this view's observer only
        val shown = toasts().size
        landing.onBackPressedDispatcher.onBackPressed()
        assertEquals(1, toastsAfter(shown, "the failed reload").size)
        // No progress dialog stays up after the failed reload.
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
    }

    @Test
    fun voiceCommentIsRecordedDeclinedThenSent() {
        val (bob, _) = user("Bob")
        val (_, annId) = user("Ann")
        val (landing, other) = bobsProfileFromAnns(bob, annId)
        val view = other.requireView()
        // Bob has no status, so the no-status text shows.
        assertTrue(view.findViewById<View>(R.id.tvNoStatus).isShown)
        assertEquals(str(R.string.send_comment_msg), text(view, R.id.tvCommentMsg))
        // Recording only starts with RECORD_AUDIO granted.
        shadowOf(landing.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val mic = view.findViewById<View>(R.id.ivMic)
        // the host's recorder writes nothing: the test puts the sound where the code records it
        val record = { seconds: Long ->
            touch(mic, MotionEvent.ACTION_DOWN)
            AppRun.idleFor(seconds)
            File(other.audioRecordPath).writeBytes(byteArrayOf(7, 8, seconds.toByte()))
            touch(mic, MotionEvent.ACTION_UP)
        }
        record(3)
        // Releasing the mic offers to send the recording in a dialog.
        assertEquals(str(R.string.send_voice_cmt_msg), text(ShadowDialog.getLatestDialog().window!!.decorView, R.id.txt_message))
        // The timer text read while the send offer is open.
        assertEquals("00:00:58", text(view, R.id.tvTimer))
        dialogClick(R.id.txt_negative)
        // Declining resets the timer to the full minute.
        assertEquals("00:01:00", text(view, R.id.tvTimer))

        record(2)
        val recording = File(other.audioRecordPath)
        // The recording is kept in the app's external files directory.
        assertEquals(landing.getExternalFilesDir(null), recording.parentFile)
        val music = MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        // A copy is registered in the shared audio collection under the same display name. Its
        // _data column gives the copy's path.
        val copy = landing.contentResolver.query(music, arrayOf("_data"), "_display_name=?", arrayOf(recording.name), null)!!.use { it.moveToFirst(); it.getString(0) }
        // The last byte is the 2 passed to record(), proving the copy is of this second recording.
        assertEquals(listOf<Byte>(7, 8, 2), File(copy).readBytes().toList())
        // Accepting the offer uploads the recording.
        dialogClick(R.id.txt_positive)
        AppRun.waitUntil("the sent comment") { text(view, R.id.tvCommentMsg) == str(R.string.already_comment_added_msg) }
        // Bob's newest comment on the server comes from Ann and carries the recorded bytes.
        val sent = get(bob, "api/get-comments")["data"].asJsonArray[0].asJsonObject
        assertEquals(annId, sent["from_id"].asInt)
        assertEquals(listOf<Byte>(7, 8, 2), bytes(sent["comment_audio"].asString).toList())
    }

    @Test
    fun voiceCommentEndedByAScrollIsOfferedAndItsFailedSendShown() {
        val (bob, _) = user("Bob")
        val (_, annId) = user("Ann")
        val (landing, other) = bobsProfileFromAnns(bob, annId)
        shadowOf(landing.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val view = other.requireView()
        val mic = view.findViewById<View>(R.id.ivMic)
        touch(mic, MotionEvent.ACTION_DOWN)
        AppRun.idleFor(2)
        File(other.audioRecordPath).writeBytes(byteArrayOf(7, 8))
        touch(mic, MotionEvent.ACTION_CANCEL) // the finger drags: the scroll view takes the touch over
        // A cancelled touch still ends the recording and offers it.
        assertEquals(str(R.string.send_voice_cmt_msg), text(ShadowDialog.getLatestDialog().window!!.decorView, R.id.txt_message))
        // Stopped before the send, so the upload fails.
        server.shutdown()
        val shown = toasts().size
        dialogClick(R.id.txt_positive)
        // Exactly one toast for the failed upload.
        assertEquals(1, toastsAfter(shown, "the failed send").size)
        // The prompt stays on "send", since nothing was sent.
        assertEquals(str(R.string.send_comment_msg), text(view, R.id.tvCommentMsg))
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
    }

    @Test
    fun alreadyCommentedProfilePlaysTheSentComment() {
        val (bob, bobId) = user("Bob")
        val (ann, annId) = user("Ann")
        // Ann has already commented on Bob; the URL of her audio is kept for the shadow player.
        val mine = call(ann, "api/add-comment", multipart("to_userid" to bobId, "comment_audio" to byteArrayOf(1)))["data"].asJsonObject["comment_audio"].asString
        val (landing, other) = bobsProfileFromAnns(bob, annId)
        val view = other.requireView()
        assertEquals(str(R.string.already_comment_added_msg), text(view, R.id.tvCommentMsg))
        // The first load of that URL throws.
        ShadowMediaPlayer.addException(DataSource.toDataSource(landing, Uri.parse(mine)), IOException("unreachable"))
        // With a comment already sent, the mic button plays it instead of recording.
        click(view, R.id.ivMic)
        assertTrue(view.findViewById<View>(R.id.ivMic).isShown) // the audio did not load: the play sign is back for another tap
        // Clears the registered failure so the next tap can load the audio.
        ShadowMediaPlayer.resetStaticState()
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(landing, Uri.parse(mine)), ShadowMediaPlayer.MediaInfo(2000, 500))
        val tapped = SystemClock.uptimeMillis()
        click(view, R.id.ivMic)
        assertTrue(SystemClock.uptimeMillis() - tapped < 500) // the tap does not wait the 500 ms the audio buffers
        AppRun.idleFor(1)
        val player = other.player!!
        assertTrue(player.isPlaying)
        // The pause sign shows while playing.
        assertTrue(view.findViewById<View>(R.id.ivPause).isShown)
        AppRun.idleFor(3)
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).state) // released once finished
        // The mic sign returns after playback ends.
        assertTrue(view.findViewById<View>(R.id.ivMic).isShown)
    }

    @Test
    fun editProfileSavesNameAndPictureAndRefreshesTheDrawer() {
        user("Ann")
        val landing = AppRun.logIn("ann@example.com")
        click(myProfile(landing), R.id.ivEdit)
        AppRun.waitUntil { screen(landing) is EditProfileFragment }
        val view = screen(landing).requireView()
        assertEquals(listOf("Ann", "ann@example.com"), listOf(R.id.edtName, R.id.edtEmail).map { text(view, it) })
        // A name of only a space is rejected with error_name.
        AppRun.type(view, R.id.edtName, " ")
        click(view, R.id.btnSignup)
        assertEquals(str(R.string.error_name), AppRun.toastText())

        // Each edit icon starts an image picker. The test answers with a 64x64 JPEG written to the
        // cache and returned as a file URI.
        for (edit in listOf(R.id.ivUserPicEdit, R.id.ivCoverPicEdit)) {
            click(view, edit)
            val pick = shadowOf(landing).nextStartedActivityForResult
            assertEquals("image/*", pick.intent.type)
            val picture = File(landing.cacheDir, "picked$edit.jpg")
            ImageIO.write(BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "jpg", picture)
            shadowOf(landing).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        }
        // Gives the picked images time to be taken in before the save.
        AppRun.idleFor(1)
        AppRun.type(view, R.id.edtName, "Annie")
        click(view, R.id.btnSignup)
        // A successful save returns to My profile.
        AppRun.waitUntil("the save") { screen(landing) is MyProfileFragment }
        assertEquals(str(R.string.profile_success), AppRun.toastText())
        val saved = SessionManager(landing).authorizedUser!!.data
        assertEquals("Annie", saved.name)
        // Both uploaded pictures decode to a width of 64, so the server stored the picked images.
        for (url in listOf(saved.profile_pic, saved.cover_pic)) assertEquals(64, ImageIO.read(ByteArrayInputStream(bytes(url))).width)
        // The drawer header shows the new name without a restart.
        assertEquals("Annie", text(landing.binding!!.navigationView.getHeaderView(0), R.id.tvName))
    }

    @Test
    fun settingsSwitchNotificationsOpenChangePasswordAndDeleteTheAccount() {
        val (ann, _) = user("Ann")
        val landing = AppRun.logIn("ann@example.com")
        drawer(landing, R.id.tvSettings)
        val view = (screen(landing) as SettingFragment).requireView()
        val switch = view.findViewById<CompoundButton>(R.id.swOnOff)
        // Notifications start on.
        assertTrue(switch.isChecked)
        switch.performClick()
        // Switching off stores notification 0 in the session.
        AppRun.waitUntil("the setting") { SessionManager(landing).authorizedUser!!.data.notification == 0 }
        // The server holds the same value.
        assertEquals(0, get(ann, "api/profile")["data"].asJsonObject["notification"].asInt)

        assertTrue(view.findViewById<View>(R.id.lnrChangePassword).isShown) // its click: changePassword()
        click(view, R.id.lnrChangePassword)
        AppRun.waitUntil { screen(landing) is ChangePasswordFragment }
        click(screen(landing).requireView(), R.id.ivLeft) // back on a new settings view
        AppRun.waitUntil { screen(landing) is SettingFragment }

        click(view, R.id.lnrDeleteAccount)
        dialogClick(R.id.txt_positive)
        // Confirming deletion finishes the landing screen.
        AppRun.waitUntil("the deletion") { landing.isFinishing }
        assertEquals("Your account has been deleted.", AppRun.toastText())
        // The session is cleared.
        assertEquals(null, SessionManager(landing).authorizedUser)
        // The next activity is MainActivity, started with the logout flag.
        assertTrue(AppRun.follow(landing, MainActivity::class.java).intent.getBooleanExtra(Constants.KEY_LOGOUT, false))
        assertEquals(null, shadowOf(landing).nextStartedActivity) // one login screen
    }

    @Test
    fun notificationSwitchThatFailsGoesBackWithoutAnotherRequest() {
        user("Ann")
        val landing = AppRun.logIn("ann@example.com")
        drawer(landing, R.id.tvSettings)
        val switch = screen(landing).requireView().findViewById<CompoundButton>(R.id.swOnOff)
        post(SessionManager(landing).authorizedUser!!.token, "api/logout", "{}") // the session has ended on the server
        switch.performClick()
        AppRun.waitUntil("the failure") { landing.isFinishing }
        // A real sleep and a looper run let any repeated request reach the server before the
        // count.
        Thread.sleep(200); AppRun.idleFor(1)
        // Exactly one request, so the failure does not trigger a resend.
        assertEquals(1, server.received.count { it.first == "POST api/settings-notification" })
        assertTrue(switch.isChecked) // back on, as stored
    }

    @Test
    fun socialLoginHidesTheChangePasswordRow() {
        val main = AppRun.launchApp()
        // The social login is set to return this id, name and email on its next sign-in.
        LoginManager.setNextSignIn("fb-1", "Fay", "fay@example.com")
        AppRun.currentScreen(main, R.id.navHostFragment).requireView().findViewById<View>(R.id.imgFacebook).performClick()
        // A completed login finishes the start screen and opens the landing screen.
        AppRun.waitUntil("the Facebook login") { main.isFinishing }
        val landing = AppRun.follow(main, LandingActivity::class.java)
        drawer(landing, R.id.tvSettings)
        val view = screen(landing).requireView()
        // Both the change-password row and the view with id view are gone.
        assertEquals(listOf(View.GONE, View.GONE), listOf(R.id.lnrChangePassword, R.id.view).map { view.findViewById<View>(it).visibility })
    }

    @Test
    fun changePasswordShowsServerMessageThenSucceeds() {
        user("Ann")
        val (landing, view) = changePassword()
        fill(view, "wrong123", "newpass99", "newpass99")
        // The server's own message is shown as a toast.
        AppRun.waitUntil("the server's answer") { AppRun.toastText() == "The old password is incorrect." }
        drawer(landing, R.id.tvSettings)
        landing.onBackPressedDispatcher.onBackPressed() // back on a new change-password view
        AppRun.waitUntil { screen(landing) is ChangePasswordFragment }
        // Clears recorded toasts so the count below covers only the next attempt.
        ShadowToast.reset()
        fill(view, "wrong123", "newpass99", "newpass99")
        AppRun.waitUntil("the server's answer") { AppRun.toastText() == "The old password is incorrect." }
        assertEquals(1, ShadowToast.shownToastCount()) // shown once
        fill(view, "secret123", "newpass99", "newpass99")
        // A correct change returns to Settings.
        AppRun.waitUntil("the change") { screen(landing) is SettingFragment }
        assertEquals(str(R.string.pass_update_success_msg), AppRun.toastText())
        // The new password is accepted by the server; call() throws otherwise.
        logInOnServer("ann@example.com", "newpass99")
        click(screen(landing).requireView(), R.id.lnrChangePassword)
        AppRun.waitUntil { screen(landing) is ChangePasswordFragment }
        server.shutdown() // no server: the failure shows and the progress goes
        fill(screen(landing).requireView(), "newpass99", "secret123", "secret123")
        // The failure text starts with the connection error, "Failed to connect".
        AppRun.waitUntil("the failure") { AppRun.toastText()!!.startsWith("Failed to connect") }
        // The progress dialog is closed after the failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun changePasswordChecksRunInOrder() {
        user("Ann")
        val (landing, view) = changePassword()
        // The rows are ordered so each check is the first to fail. ("secret123", "", "x") gives
        // error_new_password because the new password is checked before the confirmation.
        listOf(
            listOf("", "", "") to R.string.error_current_password,
            listOf("secret123", "", "x") to R.string.error_new_password,
            listOf("secret123", "short", "") to R.string.error_valid_password,
            listOf("secret123", "newpass99", "") to R.string.enter_your_confirm_pass,
            listOf("secret123", "newpass99", "newpass98") to R.string.error_password_match,
        ).forEach { (fields, message) ->
            fill(view, fields[0], fields[1], fields[2])
            // The failing field values are the assertion message.
            assertEquals(fields.toString(), landing.getString(message), AppRun.toastText())
        }
        // No row passes every check, so the screen never leaves.
        assertTrue(screen(landing) is ChangePasswordFragment)
    }
}

/*
 * Drives LandingActivity under Robolectric against a server that AppRun starts for each test and
 * that the @After method shuts down. Helpers create users and challenges straight through the
 * server's HTTP API with OkHttp before AppRun.logIn opens the app as one of those users. The tests
 * then work the UI: the drawer, the dashboard rows and members sheet, notifications, push
 * messages, logout and connectivity. Each assertion that depends on a request follows an
 * AppRun.waitUntil or an idled main looper. Some tests shut the server down partway through so
 * that later requests fail.
 */
package com.app.sevenfire

import android.app.Notification
import android.app.NotificationManager
import android.graphics.drawable.BitmapDrawable
import android.net.ConnectivityManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.app.sevenfire.model.Data
import com.app.sevenfire.network.SessionManager
import com.app.sevenfire.ui.activity.LandingActivity
import com.app.sevenfire.ui.activity.MainActivity
import com.app.sevenfire.ui.adapter.DashboardItemAdapter
import com.app.sevenfire.ui.fragment.*
import com.app.sevenfire.utils.Constants
import com.app.sevenfire.utils.MyFirebaseMessagingService
import com.facebook.AccessToken
import com.facebook.Profile
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import java.io.File
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LandingJobsTest {
    private val server = AppRun.startServer()
    @After fun stop() = server.shutdown()

    /**
     * The method is GET when there is no body and POST otherwise, unless one is passed, for
     * example DELETE. The body is parsed as JSON before check runs. A non-2xx answer therefore
     * throws IllegalStateException whose message is the server's JSON, which logOutFromDrawer
     * reads back through runCatching.
     */
    private fun call(path: String, token: String?, body: RequestBody? = null, method: String = if (body == null) "GET" else "POST"): JsonObject =
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl + path).header("Accept", "application/json")
            .apply { token?.let { header("Authorization", "Bearer $it") } }.method(method, body).build()
        ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject.also { j -> check(it.isSuccessful) { j } } }

    private fun json(s: String) = s.toRequestBody("application/json".toMediaType())

    /** Signs [name] up on the server; returns its token and id. */
    private fun signUp(name: String): Pair<String, Int> {
        val body = """{"name":"$name","email":"${name.lowercase()}@example.com","password":"secret123","device_token":"t","device_type":"android"}"""
        val j = call("api/signup", null, json(body))
        return j["token"].asString to j["data"].asJsonObject["id"].asInt
    }

    /** [from] challenges [members]; each accepts when [accept]. */
    private fun challenge(from: String, members: List<Pair<String, Int>>, name: String, accept: Boolean = true) {
        // member_id joins the member ids with commas, so ids 2 and 3 are sent as "2,3". The
        // challenge runs from today to three days later in dd-MM-yyyy form. Each member accepts
        // the last entry of its request list, which is assumed to be the challenge just created.
        val d = DateTimeFormatter.ofPattern("dd-MM-yyyy")
        call("api/create-challenge", from, MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("member_id", members.joinToString(",") { it.second.toString() })
            .addFormDataPart("challenge_name", name).addFormDataPart("challenge_desc", "Pray daily")
            .addFormDataPart("start_date", LocalDate.now().format(d))
            .addFormDataPart("end_date", LocalDate.now().plusDays(3).format(d)).build())
        if (accept) members.forEach { (token, _) ->
            val id = call("api/challenge-req-list", token)["data"].asJsonObject["request"].asJsonArray.last().asJsonObject["id"].asString
            call("api/accept-reject-challenge", token, json("""{"challenge_id":"$id","is_accept":"1"}"""))
        }
    }

    /** The id of the challenge [name] the holder of [token] has accepted. */
    private fun received(token: String, name: String) = call("api/challenge-req-list", token)["data"].asJsonObject["received"]
        .asJsonArray.map { it.asJsonObject }.single { it["challenge_name"].asString == name }["id"].asString

    private fun screen(landing: LandingActivity) = AppRun.currentScreen(landing, R.id.navHostFragment2)
    /**
     * The drawer's header view, which holds the user's picture, name, email and the menu entries
     * clicked below.
     */
    private fun header(landing: LandingActivity) = landing.binding!!.navigationView.getHeaderView(0)
    /** Runs the drawer's slide to its end (Robolectric draws no frames, so the test steps its scroll). */
    private fun drawerOpen(landing: LandingActivity): Boolean = landing.binding!!.drawerLayout.run {
        // Fifty steps of 20 ms give one simulated second for the drawer's scroll to finish before
        // its state is read.
        repeat(50) { computeScroll(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
        isDrawerOpen(GravityCompat.START)
    }

    /** The rows a list shows, laid out as on a phone screen. */
    private fun rows(list: RecyclerView): List<View> {
        // Without an exact measure and layout the RecyclerView creates no child views. The list is
        // sized 1080 by 1920 px, so only the rows that fit that height are returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }
    /**
     * requireArguments throws if the fragment was opened without arguments, so each check also
     * asserts that arguments were passed.
     */
    private fun args(f: Fragment, key: String) = f.requireArguments().getString(key)

    @Test
    fun drawerShowsUserOpensEntriesAndBackClosesIt() {
        val ann = signUp("Ann")
        // Uploading a real PNG gives the header a picture to load, so the wait below can tell a
        // loaded bitmap from the placeholder.
        call("api/update-profile", ann.first, MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("name", "Ann")
            .addFormDataPart("profile_pic", "me.png", File("src/main/res/mipmap/logo.png").readBytes().toRequestBody("image/png".toMediaType())).build())
        val landing = AppRun.logIn("ann@example.com")
        val pic = header(landing).findViewById<ImageView>(R.id.ivMyChallenges)
        AppRun.waitUntil("the picture") { pic.drawable is BitmapDrawable } // the placeholder is a ColorDrawable
        assertEquals("Ann", header(landing).findViewById<TextView>(R.id.tvName).text.toString())
        assertEquals("ann@example.com", header(landing).findViewById<TextView>(R.id.tvEmail).text.toString())

        // The top bar's menu icon opens the drawer; back closes it and stays on the dashboard.
        screen(landing).requireView().findViewById<View>(R.id.ivLeft).performClick()
        assertTrue(drawerOpen(landing))
        landing.onBackPressed()
        assertFalse(drawerOpen(landing))
        assertTrue(screen(landing) is HomeFragment)

        val entries = listOf(
            R.id.tvMyProfile to MyProfileFragment::class.java, R.id.tvSettings to SettingFragment::class.java,
            R.id.tvChallengeRoom to MyChallengesFragment::class.java, R.id.tvChallengeHistory to ChallengeHistoryFragment::class.java,
            R.id.tvChallengeRequest to ChallengeRoomFragment::class.java, R.id.tvMenuDashBoard to HomeFragment::class.java)
        // Each drawer entry is clicked in turn and must open its screen. The list ends on the
        // dashboard entry, so the test returns to HomeFragment afterwards.
        for ((id, type) in entries) {
            header(landing).findViewById<View>(id).performClick()
            AppRun.idleFor(1)
            assertEquals(type, screen(landing).javaClass)
            // Only the challenge-room entry passes MY_CHALLENGE, as "1".
            if (id == R.id.tvChallengeRoom) assertEquals("1", args(screen(landing), Constants.MY_CHALLENGE))
        }

        // After a profile edit has stored the new name, the edit screen's hook refreshes the header.
        val session = SessionManager(landing)
        // The name is changed in the stored session user. The header shows the new name only after
        // onUpdate runs, which shows that the header reads the name from the session on update.
        session.saveAuthorizedUser(session.authorizedUser!!.also { it.data.name = "Ann B" })
        EditProfileFragment.getFragmentRefreshListener()!!.onUpdate()
        assertEquals("Ann B", header(landing).findViewById<TextView>(R.id.tvName).text.toString())
    }

    @Test
    fun dashboardListsGroupsAndOpensTheirRooms() {
        val ann = signUp("Ann"); val bob = signUp("Bob"); val cy = signUp("Cy")
        // Of the three challenges only the two accepted ones appear on the dashboard, which is why
        // the wait below expects two rows.
        challenge(ann.first, listOf(bob), "Solo")
        challenge(ann.first, listOf(bob, cy), "Group")
        challenge(ann.first, listOf(cy), "Unanswered", accept = false)
        val landing = AppRun.logIn("ann@example.com")
        val home = screen(landing) as HomeFragment
        AppRun.waitUntil("the dashboard") { home.binding.rvList.adapter?.itemCount == 2 }
        AppRun.waitUntil("the notification badge") { home.binding.topbar.tvNotificationCount.visibility == View.VISIBLE }
        assertEquals(View.GONE, home.binding.ivNoData.visibility)
        val (solo, group) = rows(home.binding.rvList)
        // A one-member group shows that member's name. A two-member group shows the first name
        // plus "+1" for the remaining member.
        assertEquals(listOf(listOf("Bob"), listOf("Bob", "+1")), listOf(solo, group).map { AppRun.visibleTexts(it) })

        // One member: straight to the challenge room of that challenge.
        solo.findViewById<View>(R.id.rvUser).performClick()
        AppRun.idleFor(1)
        val room = screen(landing)
        assertTrue(room is ChallengeRoomAcceptFragment)
        assertEquals("0", args(room, Constants.OPEN_TYPE))
        // The room's challenge id must equal the id that the member sees in its own received list
        // for the same challenge.
        assertEquals(received(bob.first, "Solo"), args(room, Constants.CHALLENGE_ID))

        // Several: the members sheet lists each member; a row opens that member's challenge room.
        landing.onBackPressed()
        AppRun.idleFor(1)
        assertSame(home, screen(landing))
        rows(home.binding.rvList)[1].findViewById<View>(R.id.rvUser).performClick()
        AppRun.waitUntil("the members sheet") { home.dialog?.isShowing == true }
        val sheet = home.dialog!!
        val members = rows(sheet.findViewById(R.id.rvList)!!)
        assertEquals(listOf(listOf("Bob"), listOf("Cy")), members.map { AppRun.visibleTexts(it) })
        members[1].findViewById<View>(R.id.rvUser).performClick()
        AppRun.idleFor(1)
        assertFalse(sheet.isShowing)
        val cyRoom = screen(landing)
        assertTrue(cyRoom is ChallengeRoomAcceptFragment)
        assertEquals("0", args(cyRoom, Constants.OPEN_TYPE))
        assertEquals(received(cy.first, "Group"), args(cyRoom, Constants.CHALLENGE_ID))

        // Back on the dashboard, a tap on the group shows the spinner, then one sheet built from that tap's answer.
        landing.onBackPressed()
        settle()
        // Counting the shown bottom sheets before and after the tap checks that a single tap adds
        // exactly one members sheet.
        val sheets = { ShadowDialog.getShownDialogs().count { it is BottomSheetDialog } }
        val before = sheets()
        rows(home.binding.rvList)[1].findViewById<View>(R.id.rvUser).performClick()
        // Right after the tap the latest dialog is the loading spinner, shown while the group
        // request is pending.
        assertTrue(ShadowDialog.getLatestDialog().isShowing) // the spinner, until the answer comes
        AppRun.waitUntil("the members sheet") { home.dialog?.isShowing == true }
        assertEquals(before + 1, sheets())
        assertEquals(listOf(listOf("Bob"), listOf("Cy")), rows(home.dialog!!.findViewById(R.id.rvList)!!).map { AppRun.visibleTexts(it) })
    }

    @Test
    fun emptyDashboardAndTopBarIcons() {
        signUp("Dan")
        val landing = AppRun.logIn("dan@example.com")
        val home = screen(landing) as HomeFragment
        // A user with no challenges gets the empty-state image, with the list and the notification
        // badge both hidden.
        AppRun.waitUntil("the empty state") { home.binding.ivNoData.visibility == View.VISIBLE }
        assertEquals(View.GONE, home.binding.rvList.visibility)
        assertEquals(View.GONE, home.binding.topbar.tvNotificationCount.visibility)
        home.binding.topbar.ivPlus.performClick()
        AppRun.idleFor(1)
        assertTrue(screen(landing) is ChallengeDetailsFragment)
        landing.onBackPressed()
        AppRun.idleFor(1)
        (screen(landing) as HomeFragment).binding.topbar.ivRight.performClick()
        AppRun.idleFor(1)
        assertTrue(screen(landing) is NotificationFragment)
    }

    /** Swipes [row] to the left as a finger does. */
    private fun swipeLeft(row: View) {
        // All four events share one timestamp. The finger goes down at x 900, moves through 700 to
        // 400 and lifts there, a 500 px leftward drag at y 40.
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 900f, MotionEvent.ACTION_MOVE to 700f, MotionEvent.ACTION_MOVE to 400f, MotionEvent.ACTION_UP to 400f)
            .forEach { (a, x) -> row.dispatchTouchEvent(MotionEvent.obtain(t, t, a, x, 40f, 0)) }
        AppRun.idleFor(1)
    }

    /** Waits until the screen's requests have answered (its loading dialog has closed). */
    private fun settle() = AppRun.waitUntil("the screen to load") {
        // Each poll advances the main looper by 100 ms. A null latest dialog also counts as
        // settled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        ShadowDialog.getLatestDialog()?.isShowing != true
    }

    /**
     * Presses the positive button of the most recently shown dialog, so the confirmation dialog
     * must be the latest one shown.
     */
    private fun confirm() = ShadowDialog.getLatestDialog().findViewById<View>(R.id.txt_positive).performClick()

    /**
     * The cast assumes the current screen is the dashboard, whose top bar's right icon opens the
     * notification list.
     */
    private fun notifications(landing: LandingActivity): NotificationFragment {
        (screen(landing) as HomeFragment).binding.topbar.ivRight.performClick()
        AppRun.idleFor(1)
        return screen(landing) as NotificationFragment
    }

    @Test
    fun notificationsOpenRequestsAndDelete() {
        val ann = signUp("Ann"); val cy = signUp("Cy")
        // The challenge sent to this user is left unanswered and so appears as a request. The
        // challenge the user sends is accepted.
        challenge(signUp("Bob").first, listOf(ann), "From Bob", accept = false)
        challenge(ann.first, listOf(cy), "To Cy")
        val landing = AppRun.logIn("ann@example.com")
        var list = notifications(landing)
        settle()
        // Dates are shown as, for example, "Mar 05, 2025" in the default locale. Every row was
        // created during the test, so each starts with today's date.
        val today = LocalDate.now().format(DateTimeFormatter.ofPattern("MMM dd, yyyy", Locale.getDefault()))
        val messages = { rows(list.binding.rvNotification).map { it.findViewById<TextView>(R.id.tvMessage).text.toString() } }
        // The acceptance happened last and is listed first, ahead of the earlier request.
        assertEquals(listOf("Cy accepted your challenge To Cy", "Bob sent you a challenge request: From Bob"), messages())
        var shown = rows(list.binding.rvNotification)
        shown.forEach { assertTrue(it.findViewById<TextView>(R.id.tvDate).text.startsWith(today)) }

        // A challenge request opens the challenge room, marked as coming from a notification.
        shown[1].findViewById<View>(R.id.llMain).performClick()
        AppRun.idleFor(1)
        val room = screen(landing)
        assertTrue(room is ChallengeRoomFragment)
        assertEquals("Notification", args(room, "via"))

        // Back returns to the list; swipe a row and delete it, then delete all.
        landing.onBackPressed()
        AppRun.idleFor(1)
        // Back produces a fresh NotificationFragment, so the reference is replaced and its load
        // awaited.
        list = screen(landing) as NotificationFragment
        settle()
        shown = rows(list.binding.rvNotification)
        swipeLeft(shown[0])
        // The swipe slides the row's main layout left, which uncovers the delete area behind it.
        assertTrue(shown[0].findViewById<View>(R.id.llMain).translationX < 0)
        shown[0].findViewById<View>(R.id.deleteLayout).performClick()
        confirm()
        AppRun.waitUntil("the delete") { list.binding.rvNotification.adapter!!.itemCount == 1 }
        assertEquals(listOf("Bob sent you a challenge request: From Bob"), messages())

        // On the notification screen the top bar's right icon deletes every notification after
        // confirmation. Once the list is empty that icon is hidden.
        list.binding.topbar.ivRight.performClick()
        confirm()
        AppRun.waitUntil("the empty state") { list.binding.tvNoData.visibility == View.VISIBLE }
        assertEquals(View.GONE, list.binding.rvNotification.visibility)
        assertEquals(View.GONE, list.binding.topbar.ivRight.visibility)
    }

    @Test
    fun notificationsAfterAnotherScreenAndNetworkErrors() {
        val ann = signUp("Ann")
        challenge(ann.first, listOf(signUp("Cy")), "To Cy")
        val landing = AppRun.logIn("ann@example.com")
        var list = notifications(landing)
        settle()
        // A screen opened from here (the drawer's My profile): back returns to the list.
        header(landing).findViewById<View>(R.id.tvMyProfile).performClick()
        AppRun.idleFor(1)
        assertTrue(screen(landing) is MyProfileFragment)
        landing.onBackPressed()
        AppRun.idleFor(1)
        assertFalse(landing.isFinishing)
        list = screen(landing) as NotificationFragment
        settle()

        // The server is unreachable: each failed request closes the spinner and shows its error once.
        server.shutdown()
        // Each failing action must close the spinner and add exactly one toast, which carries the
        // connection error.
        val failsOnce = { action: () -> Unit ->
            val toasts = ShadowToast.shownToastCount()
            action()
            settle()
            assertEquals(toasts + 1, ShadowToast.shownToastCount())
            assertTrue(AppRun.toastText()!!.startsWith("Failed to connect"))
        }
        // The row is captured while the server is still up, because the list cannot be reloaded
        // afterwards.
        val row = rows(list.binding.rvNotification)[0]
        failsOnce { swipeLeft(row); row.findViewById<View>(R.id.deleteLayout).performClick(); confirm() }
        failsOnce { list.binding.topbar.ivRight.performClick(); confirm() }
        // Loading the list (the top bar's back opens a new landing screen, then the bell).
        list.binding.topbar.ivLeft.performClick()
        // AppRun.follow picks up the activity that the top bar's back started. Loading
        // notifications from it is the third request made to fail.
        val again = AppRun.follow(landing, LandingActivity::class.java).also { AppRun.idleFor(1) }
        settle()
        failsOnce { notifications(again) }
    }

    @Test
    fun pushPostsNotificationWhoseTapOpensNotifications() {
        signUp("Ann")
        AppRun.logIn("ann@example.com")
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        // The new token is stored in the session for later use as the device token.
        service.onNewToken("device-42")
        assertEquals("device-42", SessionManager(service).deviceToken)

        service.onMessageReceived(RemoteMessage("Bob sent you a challenge request", mapOf("type" to "request")))
        // Exactly one notification is posted. It uses the "Sessions" channel and carries the
        // message body as its text.
        val posted = shadowOf(service.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Sessions", posted.channelId)
        assertEquals("Bob sent you a challenge request", posted.extras.getString(Notification.EXTRA_TEXT))
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component!!.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, tap).setup().get()
        // MainActivity finishes itself when started from the notification tap, hands over to
        // LandingActivity, and that activity opens on the notification list.
        assertTrue(main.isFinishing)
        val landing = AppRun.follow(main, LandingActivity::class.java)
        AppRun.idleFor(1)
        assertTrue(screen(landing) is NotificationFragment)

        // A data-only message (no notification body) is posted too, in the place of the one before.
        service.onMessageReceived(RemoteMessage(null, mapOf("type" to "request")))
        // single() again finds one notification, so the data-only message replaced the earlier one
        // instead of adding a second. Its text is empty.
        val dataOnly = shadowOf(service.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("", dataOnly.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }

    /** Asserts [landing] has logged out: session gone, MainActivity opened on the login screen. */
    private fun assertLoggedOut(landing: LandingActivity) {
        // The activity finishes once logout completes. The session is then cleared and the next
        // activity is started with KEY_LOGOUT set to true.
        AppRun.waitUntil("the logout") { landing.isFinishing }
        assertNull(SessionManager(landing).authorizedUser)
        assertFalse(SessionManager(landing).isLogin!!)
        assertTrue(shadowOf(landing).peekNextStartedActivity().getBooleanExtra(Constants.KEY_LOGOUT, false))
        val main = AppRun.follow(landing, MainActivity::class.java)
        AppRun.idleFor(1)
        // The started MainActivity must show the login screen in its own nav host.
        assertTrue(AppRun.currentScreen(main, R.id.navHostFragment) is LoginFragment)
    }

    @Test
    fun logOutFromDrawer() {
        signUp("Ann")
        val landing = AppRun.logIn("ann@example.com")
        val token = SessionManager(landing).authorizedUser!!.token
        // A Facebook token and profile are set first, so the test can check that logout clears
        // them as well.
        AccessToken.setCurrentAccessToken(AccessToken("fb-token", JSONObject()))
        Profile.setCurrentProfile(Profile("fb-1", "Ann"))
        header(landing).findViewById<View>(R.id.tvMenuLogout).performClick()
        assertTrue(landing.getString(R.string.logout_msg) in AppRun.visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView))
        confirm()
        assertLoggedOut(landing)
        assertNull(AccessToken.getCurrentAccessToken())
        assertNull(Profile.getCurrentProfile())
        // The server has ended the session too.
        assertEquals("Token is Invalid.", runCatching { call("api/profile", token) }.exceptionOrNull()?.message?.let {
            JsonParser.parseString(it).asJsonObject["message"].asString })
    }

    @Test
    fun logOutWithoutTheServerKeepsTheSession() {
        signUp("Ann")
        val landing = AppRun.logIn("ann@example.com")
        server.shutdown()
        header(landing).findViewById<View>(R.id.tvMenuLogout).performClick()
        confirm()
        AppRun.waitUntil("the failure") { AppRun.toastText()?.startsWith("Failed to connect") == true }
        // With the server unreachable, the spinner closes, the activity stays open and the user
        // remains logged in.
        assertFalse(ShadowDialog.getLatestDialog().isShowing || landing.isFinishing)
        assertTrue(SessionManager(landing).isLogin!!)
    }

    @Test
    fun noInternetDialogFollowsTheNetwork() {
        signUp("Ann")
        val landing = AppRun.logIn("ann@example.com")
        val cm = landing.getSystemService(ConnectivityManager::class.java)
        val network = cm.activeNetwork!!
        // Every registered network callback is told that the active network was lost, then that it
        // is available again. The no-internet alert must follow both changes.
        shadowOf(cm).networkCallbacks.forEach { it.onLost(network) }
        AppRun.idleFor(1)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        assertEquals(landing.getString(R.string.no_internet), shadowOf(dialog).message.toString())
        shadowOf(cm).networkCallbacks.forEach { it.onAvailable(network) }
        AppRun.idleFor(1)
        assertFalse(dialog.isShowing)
        assertFalse(landing.isFinishing)
    }

    @Test
    fun dashboardScreenOpensTheChallengeRoom() {
        signUp("Ann")
        val landing = AppRun.logIn("ann@example.com")
        // Navigating to the dashboard destination lands on ChallengeRoomFragment, the start screen
        // of its nested graph.
        landing.supportFragmentManager.findFragmentById(R.id.navHostFragment2)!!.findNavController().navigate(R.id.dashboardFragment)
        AppRun.idleFor(1)
        assertTrue(screen(landing) is ChallengeRoomFragment)
        // Back from the room stays on the dashboard (its nested graph is still on its start).
        landing.onBackPressed()
        AppRun.idleFor(1)
        assertTrue(screen(landing) is DashboardFragment)
    }

    @Test
    fun memberCountPicksRowLookAndZeroOpensRoom() {
        signUp("Ann")
        val landing = AppRun.logIn("ann@example.com")
        val home = screen(landing) as HomeFragment
        AppRun.waitUntil("the empty dashboard") { home.binding.ivNoData.visibility == View.VISIBLE }
        // Fake rows: one group with member_count 0 and one with member_count 3.
        val groups = Gson().fromJson<ArrayList<Data>>("""[
            {"name":"Bob","member_count":0,"challenge_id":"5","group_id":"4","status_image":"","profile_pic":""},
            {"name":"Cy","member_count":3,"challenge_id":"7","group_id":"6","status_image":"","profile_pic":""}]""",
            object : TypeToken<ArrayList<Data>>() {}.type)
        // The fragment's own click listener is reused, so taps on these fake rows go through the
        // real navigation.
        home.binding.rvList.adapter = DashboardItemAdapter(landing, groups, home.mItemViewClickListener)
        val (none, several) = rows(home.binding.rvList)
        val shows = { row: View, id: Int -> row.findViewById<View>(id).visibility == View.VISIBLE }
        assertTrue(shows(none, R.id.ivStatus) && !shows(none, R.id.llCount))
        // A count of zero shows the status icon. A count of 3 shows the count badge instead, as
        // "+2", that is 3 minus 1.
        assertTrue(!shows(several, R.id.ivStatus) && shows(several, R.id.llCount))
        assertEquals("+2", several.findViewById<TextView>(R.id.tvMemberCount).text.toString())
        none.findViewById<View>(R.id.rvUser).performClick()
        AppRun.idleFor(1)
        // The zero-member row opens the room with its challenge_id, "5", and OPEN_TYPE "0".
        assertEquals("5", args(screen(landing), Constants.CHALLENGE_ID))
        assertEquals("0", args(screen(landing), Constants.OPEN_TYPE))
    }

    @Test
    fun tokenTextsLogOutOtherErrorsDoNot() {
        challenge(signUp("Ann").first, listOf(signUp("Bob"), signUp("Cy")), "Group")
        val landing = AppRun.logIn("ann@example.com")
        val home = screen(landing) as HomeFragment
        AppRun.waitUntil("the dashboard") { home.binding.rvList.adapter?.itemCount == 1 }
        val token = SessionManager(landing).authorizedUser!!.token

        // The group is gone on the server: "Group not found." keeps the user in, on the dashboard.
        call("api/challenge-req-list", token)["data"].asJsonObject["sent"].asJsonArray
            .forEach { call("api/delete-challenge/" + it.asJsonObject["id"].asString, token, method = "DELETE") }
        rows(home.binding.rvList)[0].findViewById<View>(R.id.rvUser).performClick()
        // server.received logs requests as method and path pairs. The test waits until the
        // group-details request has actually been made.
        AppRun.waitUntil("the group's answer") { server.received.any { it.first == "GET api/group-details" } }
        settle()
        // The group no longer exists on the server, so no members sheet appears and the activity
        // stays open.
        assertNull(home.dialog)
        assertFalse(landing.isFinishing)

        // The session ended elsewhere: logging out gets "Token is Invalid." and still logs out.
        call("api/logout", token, ByteArray(0).toRequestBody())
        header(landing).findViewById<View>(R.id.tvMenuLogout).performClick()
        confirm()
        assertLoggedOut(landing)
        // The in-app logout still completes after a "Token is Invalid." answer and shows that text
        // as a toast.
        assertEquals("Token is Invalid.", AppRun.toastText())
    }
}

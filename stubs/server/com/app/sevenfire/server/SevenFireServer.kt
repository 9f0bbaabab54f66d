// Replaces the app's REST server for tests and runs: `val s = SevenFireServer().start()`, then
// `System.setProperty("sevenfire.baseUrl", s.baseUrl)` ("http://127.0.0.1:<port>/"); `s.shutdown()` ends it.
package com.app.sevenfire.server

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.URLConnection
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID
import javax.imageio.ImageIO
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

/**
 * Every endpoint of APIService over one in-memory store. A challenge is one row per member; the
 * rows of one create-challenge call share a group id. Dates: dd-MM-yyyy in prayer-days-status and
 * challenge_info, yyyy-MM-dd in list items, "yyyy-MM-dd HH:mm:ss" in created_at. Uploaded files
 * are served back under "files/", status and star images under "status/".
 */
class SevenFireServer {
    /**
     * Its code becomes the HTTP status in answer; any other exception thrown while answering gives
     * 500.
     */
    private class Fail(val code: Int, message: String) : Exception(message)
    private class User(val id: Int, var name: String, val email: String, var password: String, val provider: String) {
        /**
         * The notification flag is 1 (on) or 0 (off); settings-notification accepts nothing else.
         */
        var profilePic = ""; var coverPic = ""; var status = ""; var notification = 1; var deviceToken = ""
        /**
         * Set once at construction in "yyyy-MM-dd HH:mm:ss" form; userData reuses it as
         * updated_at.
         */
        val created = stamp()
    }
    /**
     * One row per member: accepted is 0 while unanswered, 1 when accepted and 2 when rejected (see
     * accept-reject-challenge). The rows of one request share group.
     */
    private class Challenge(
        val id: Int, val group: Int, val creator: Int, val member: Int, var name: String, var desc: String,
        val start: LocalDate, val end: LocalDate
    ) { var info = ""; var accepted = 0; val created = stamp(); var updated = created }
    /**
     * Keyed in prayers by (challenge id, day), so a challenge has at most one prayer per day.
     */
    private class Prayer(val id: Int) { var text = ""; var audio = ""; val created = stamp() }
    /**
     * add-comment replaces the audio of an existing pair, so each (from, to) pair holds at most
     * one comment.
     */
    private class Comment(val from: Int, val to: Int, var audio: String) { var created = stamp() }
    /**
     * read stays 0 until the notifications endpoint lists the entry.
     */
    private class Notification(val id: Int, val to: Int, val from: Int, val title: String, val body: String) {
        var read = 0; val created = stamp()
    }
    private class Report(val from: Int, val user: Int, val message: String)

    private val server = MockWebServer()
    private val gson = Gson()
    /**
     * One counter for users, groups, challenges, prayers, notifications and file keys, so no two
     * of these ever share an id.
     */
    private var ids = 0
    private val users = LinkedHashMap<Int, User>()
    /**
     * Maps a bearer token to a user id; each login adds one, and logout removes only the token it
     * was called with, so earlier tokens stay valid.
     */
    private val tokens = HashMap<String, Int>()
    private val challenges = LinkedHashMap<Int, Challenge>()
    private val prayers = HashMap<Pair<Int, LocalDate>, Prayer>()
    private val comments = ArrayList<Comment>()
    private val notifications = ArrayList<Notification>()
    /**
     * (user id, challenge id) pairs hidden from that user's history only; the other party still
     * sees the challenge.
     */
    private val hiddenHistory = HashSet<Pair<Int, Int>>()
    private val reports = ArrayList<Report>()
    /**
     * Key "files/<id>/<name>" to its content type and bytes, served back by answer.
     */
    private val files = HashMap<String, Pair<String, ByteArray>>()

    val baseUrl: String get() = "http://127.0.0.1:${server.port}/"
    /** Each request's route ("POST api/login") and body as the app sent them, oldest first. */
    val received = java.util.Collections.synchronizedList(ArrayList<Pair<String, String>>())

    /**
     * The dispatcher must be in place before start. Each dispatch holds this server's monitor, so
     * requests are answered one at a time against the shared maps.
     */
    fun start(): SevenFireServer {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = synchronized(this@SevenFireServer) { answer(request) }
        }
        // Port 0 lets the system pick a free port on the loopback address; baseUrl reports it.
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        return this
    }

    fun shutdown() = server.shutdown()

    private inner class Call(r: RecordedRequest) {
        val url = r.requestUrl!!
        val path = url.encodedPath.removePrefix("/")
        val route = r.method + " " + path
        // A missing header gives "", which matches no token, so me answers 401.
        val token = r.getHeader("Authorization")?.removePrefix("Bearer ") ?: ""
        val type = r.getHeader("Content-Type") ?: ""
        val body: ByteArray = r.body.readByteArray()
        // Parsed only for a JSON content type; any other body gives an empty object, so field
        // falls through to the multipart parts. Malformed JSON throws and answers 500.
        val json: JsonObject by lazy {
            if ("json" in type) JsonParser.parseString(String(body)).asJsonObject else JsonObject()
        }
        val parts by lazy { Multipart.parse(type, body) }
        val me: User get() = tokens[token]?.let { users[it] } ?: throw Fail(401, "Token is Invalid.")
        fun query(name: String) = url.queryParameter(name) ?: ""
        // A JSON value wins (JSON null counts as absent); otherwise a multipart part without a
        // filename, since file parts are never text fields; otherwise "".
        fun field(name: String): String = json.get(name)?.takeUnless { it.isJsonNull }?.asString
            ?: parts[name]?.takeIf { it.filename == null }?.text() ?: ""
        // Returns the trimmed value. The label defaults to the name with spaces for underscores: a
        // blank "device_token" fails with "The device token field is required."
        fun need(name: String, label: String = name.replace('_', ' ')) =
            field(name).trim().ifEmpty { throw Fail(422, "The $label field is required.") }
    }

    private fun answer(r: RecordedRequest): MockResponse = try {
        // The request is recorded before routing, so failed requests also appear in received.
        val c = Call(r).also { received += it.route to String(it.body) }
        when {
            // Files and status images need no token; an unknown key answers 404.
            c.path.startsWith("files/") -> files[c.path]?.let { (type, bytes) ->
                MockResponse().setHeader("Content-Type", type).setBody(okio.Buffer().write(bytes))
            } ?: MockResponse().setResponseCode(404)
            // "status/completed.png" drops prefix and suffix to the key "completed" and answers a
            // solid PNG in that key's colour.
            c.path.startsWith("status/") -> STATUS_COLORS[c.path.removePrefix("status/").removeSuffix(".png")]?.let {
                MockResponse().setHeader("Content-Type", "image/png").setBody(okio.Buffer().write(png(it)))
            } ?: MockResponse().setResponseCode(404)
            else -> MockResponse().setHeader("Content-Type", "application/json").setBody(gson.toJson(route(c)))
        }
    } catch (e: Exception) {
        // Every failure answers a JSON body {"message": ...}.
        MockResponse().setResponseCode((e as? Fail)?.code ?: 500).setHeader("Content-Type", "application/json")
            .setBody(gson.toJson(mapOf("message" to e.message)))
    }

    /**
     * Returning Nothing lets callers use it on the right of ?: and in expressions.
     */
    private fun fail(message: String): Nothing = throw Fail(422, message)
    private fun ok(message: String) = mapOf("message" to message, "status_code" to 200)
    private fun auth(u: User, token: String, data: Map<String, Any> = userData(u)) =
        mapOf("data" to data, "status_code" to 200, "token" to token)
    /**
     * The id is trimmed before parsing; a non-number or an id with no user both fail with 422.
     */
    private fun user(id: String) = id.trim().toIntOrNull()?.let { users[it] } ?: fail("This user does not exist.")
    /**
     * Read from the system clock in the default zone; every day status, history and dashboard
     * filter depends on it.
     */
    private fun today() = LocalDate.now()

    /**
     * Only these four routes need no token; for every other route c.me is read first, so a request
     * without a valid token answers 401 even for an unknown path.
     */
    private fun route(c: Call): Any = when (c.route) {
        "POST api/signup" -> {
            // Emails are lowercased here and in every lookup, so matching ignores case; the
            // password is trimmed by need.
            val name = c.need("name"); val email = c.need("email").lowercase(); val password = c.need("password")
            if (users.values.any { it.email == email }) fail("The email has already been taken.")
            val u = User(++ids, name, email, password, "").also { users[it.id] = it }
            login(u, c.field("device_token"))
        }
        "POST api/login" -> {
            val email = c.need("email").lowercase(); val password = c.need("password")
            val u = users.values.find { it.email == email } ?: fail("No account found with this email.")
            if (u.password.isEmpty() || u.password != password) fail("The password is incorrect.")
            login(u, c.field("device_token"))
        }
        "POST api/social-login" -> {
            // social_token must be present but is not checked or kept. An unknown email creates an
            // account named by the part before '@'.
            val email = c.need("email").lowercase(); val provider = c.need("provider"); c.need("social_token")
            val u = users.values.find { it.email == email }
                ?: User(++ids, email.substringBefore('@'), email, "", provider).also { users[it.id] = it }
            // Also refuses an email made by signup, whose provider is "".
            if (u.provider != provider) fail("This email is registered with another sign-in method.")
            login(u, c.field("device_token"))
        }
        "POST api/forgot-password" -> {
            val email = c.need("email").lowercase()
            if (users.values.none { it.email == email }) fail("No account found with this email.")
            ok("A password reset link has been sent to $email.")
        }
        else -> authed(c, c.me)
    }

    /**
     * Each login overwrites the device token, with "" when none is sent, and issues a new random
     * token.
     */
    private fun login(u: User, deviceToken: String): Any {
        u.deviceToken = deviceToken
        val token = UUID.randomUUID().toString().also { tokens[it] = u.id }
        return auth(u, token)
    }

    private fun authed(c: Call, me: User): Any = when (c.route) {
        "POST api/change-password" -> {
            // Compared after need trims the input.
            if (c.need("old_password", "old password") != me.password) fail("The old password is incorrect.")
            val new = c.need("new_password", "new password")
            if (new != c.field("confirm_password")) fail("The confirm password does not match.")
            me.password = new
            ok("Password changed successfully.")
        }
        "POST api/logout" -> { tokens.remove(c.token); ok("Logged out successfully.") }
        "POST api/delete-user" -> {
            // Removes the user, all their tokens, every challenge row they created or joined
            // together with its prayers, comments in both directions and notifications addressed
            // to them; notifications they sent stay.
            users.remove(me.id); tokens.values.removeAll { it == me.id }
            challenges.values.filter { me.id == it.creator || me.id == it.member }.forEach { removeChallenge(it) }
            comments.removeAll { me.id == it.from || me.id == it.to }; notifications.removeAll { it.to == me.id }
            ok("Your account has been deleted.")
        }
        "GET api/profile" -> mapOf("data" to userData(me), "status_code" to 200)
        "POST api/update-profile" -> {
            me.name = c.need("name")
            // A picture is replaced only when its part is sent; otherwise the old URL stays.
            c.parts["profile_pic"]?.let { me.profilePic = store(it) }
            c.parts["cover_pic"]?.let { me.coverPic = store(it) }
            mapOf("data" to userData(me), "status_code" to 200)
        }
        "POST api/update-status" -> { me.status = c.query("status").trim(); auth(me, c.token) }
        "DELETE api/delete-status" -> { me.status = ""; ok("Status deleted.") }
        "POST api/settings-notification" -> {
            // is_on is read from the query and must be exactly 0 or 1.
            me.notification = c.query("is_on").toIntOrNull()?.takeIf { it == 0 || it == 1 } ?: fail("The is on field must be 1 or 0.")
            ok("Notification settings updated.")
        }
        "POST api/search-member" -> list(users.values.filter {
            it !== me && (it.name.contains(c.query("search_key"), true) || it.email.contains(c.query("search_key"), true))
        }.map { userData(it) })
        "POST api/user/get-anotheruser-profile" -> auth(me, c.token, userData(user(c.query("user_id")), me))
        "POST api/get-challenge-by-type" -> user(c.need("id")).let { u ->
            list(byType(u, c.need("type")).map { row(it, users[if (it.member == u.id) it.creator else it.member]!!) })
        }
        "POST api/create-challenge" -> createChallenge(c, me)
        "POST api/update-challenge" -> {
            // Only the creator can edit; a missing description or info is overwritten with "".
            val ch = challenges[c.need("id").toIntOrNull()]?.takeIf { it.creator == me.id } ?: fail("Challenge not found.")
            ch.name = c.need("challenge_name", "challenge name"); ch.desc = c.field("challenge_desc"); ch.info = c.field("challenge_info")
            ch.updated = stamp()
            ok("Challenge updated successfully.")
        }
        "POST api/accept-reject-challenge" -> {
            // Only the member can answer, once: is_accept 1 accepts, 2 rejects, and a row no
            // longer at 0 is refused.
            val ch = challenges[c.need("challenge_id").toIntOrNull()]?.takeIf { it.member == me.id } ?: fail("Challenge not found.")
            val answer = c.need("is_accept").toIntOrNull()?.takeIf { it == 1 || it == 2 } ?: fail("The is accept field must be 1 or 2.")
            if (ch.accepted != 0) fail("This challenge has already been answered.")
            ch.accepted = answer; ch.updated = stamp()
            val word = if (answer == 1) "accepted" else "rejected"
            // For an acceptance the title reads "Challenge Accepted".
            notify(ch.creator, me, "Challenge ${word.replaceFirstChar { it.uppercase() }}", "${me.name} $word your challenge ${ch.name}")
            ok("Challenge $word.")
        }
        "POST api/report-user" -> {
            val u = user(c.need("user_id")); val message = c.need("message")
            // user returns the stored object, so identity tells whether the target is the caller.
            if (u === me) fail("You cannot report yourself.")
            reports += Report(me.id, u.id, message)
            ok("User reported.")
        }
        "GET api/challenge-req-list" -> {
            // "request" holds unanswered rows sent to the caller and "received" the accepted ones;
            // "sent" holds every row the caller created, in any state.
            val mine = challenges.values.filter { it.member == me.id }
            mapOf("status_code" to 200, "data" to mapOf(
                "request" to mine.filter { it.accepted == 0 }.map { row(it, users[it.creator]!!) },
                "received" to mine.filter { it.accepted == 1 }.map { row(it, users[it.creator]!!) },
                "sent" to challenges.values.filter { it.creator == me.id }.map { row(it, users[it.member]!!) }))
        }
        "GET api/group-details" -> list(challenges.values.filter { it.group == c.query("group_id").toIntOrNull() && it.creator == me.id && it.accepted == 1 }
            .ifEmpty { fail("Group not found.") }.map { memberItem(it, 1) })
        "GET api/get-dashboard" -> list(challenges.values.filter { it.creator == me.id && it.accepted == 1 && !it.end.isBefore(today()) }
            .groupBy { it.group }.values.map { memberItem(it[0], it.size) })
        "POST api/add-comment" -> {
            val to = user(c.need("to_userid", "to userid"))
            if (to === me) fail("You cannot comment on your own profile.")
            // The audio must be a file part. A second comment to the same user replaces the audio
            // and its time; the recipient is notified each time.
            val audio = store(c.parts["comment_audio"]?.takeIf { it.filename != null } ?: fail("The comment audio field is required."))
            comments.find { it.from == me.id && it.to == to.id }?.let { it.audio = audio; it.created = stamp() }
                ?: comments.add(Comment(me.id, to.id, audio))
            notify(to.id, me, "Voice Comment", "${me.name} left you a voice comment")
            auth(me, c.token, userData(to, me))
        }
        "GET api/get-comments" -> list(comments.filter { it.to == me.id }.sortedByDescending { it.created }.map {
            val from = users[it.from]!!
            mapOf("from_id" to from.id, "name" to from.name, "profile_pic" to from.profilePic, "comment_audio" to it.audio, "created_at" to it.created)
        })
        "GET api/notifications" -> list(notifications.filter { it.to == me.id }.reversed().map {
            mapOf("id" to it.id, "title" to it.title, "body" to it.body, "created_at" to it.created, "is_read" to it.read,
                "from_user_id" to it.from, "to_user_id" to it.to).also { _ -> it.read = 1 }
        })
        "GET api/notification-count" -> mapOf("data" to notifications.count { it.to == me.id && it.read == 0 }, "status_code" to 200)
        "GET api/challenge-history" -> list(history(me).map {
            // Completed only when every day of the challenge has a prayer.
            val all = days(it).all { d -> prayed(it, d) }
            challengeData(it, YMD) + mapOf("id" to it.id, "status_title" to if (all) "Completed" else "Missed",
                "status_image" to image(if (all) "completed" else "missed"))
        })
        "POST api/add-prayer" -> {
            // Only the member of an accepted challenge may pray, and only from its start to its
            // end day, both inclusive.
            val ch = challenges[c.need("challenge_id", "challenge id").toIntOrNull()]?.takeIf { it.member == me.id && it.accepted == 1 }
                ?: fail("Challenge not found.")
            if (today() !in ch.start..ch.end) fail("Prayers can only be added during the challenge.")
            val text = c.field("prayer_text").trim(); val audio = c.parts["prayer_audio"]?.takeIf { it.filename != null }
            if (text.isEmpty() && audio == null) fail("Write or record a prayer.")
            // A second post on the same day updates the same prayer: text only when given, audio
            // only when sent.
            val p = prayers.getOrPut(ch.id to today()) { Prayer(++ids) }
            if (text.isNotEmpty()) p.text = text
            audio?.let { p.audio = store(it) }
            // The creator is notified on every post, including updates.
            notify(ch.creator, me, "Prayer", "${me.name} prayed for you today in ${ch.name}")
            auth(me, c.token)
        }
        "POST api/prayer-days-status" -> list(listOf(challengeData(challenge(c, me), DMY)))
        "POST api/challenge_info" -> challenge(c, me).let { ch ->
            list(days(ch).mapIndexed { i, d -> dayStatus(ch, d).let { s ->
                mapOf("day" to "${i + 1}", "date" to d.format(DMY), "status" to s, "status_title" to TITLES.getValue(s), "status_image" to image(s),
                    "today_prayer_text" to (prayers[ch.id to d]?.text ?: ""), "today_prayer_audio" to (prayers[ch.id to d]?.audio ?: ""))
            } })
        }
        "DELETE api/notification/all" -> { notifications.removeAll { it.to == me.id }; ok("All notifications deleted.") }
        "DELETE api/delete-history/all" -> { history(me).forEach { hiddenHistory += me.id to it.id }; ok("History cleared.") }
        else -> {
            // Routes ending in an id: "DELETE api/notification/12" gives prefix "DELETE
            // api/notification" and id 12. A non-numeric id is null and matches nothing, so the
            // request fails.
            val id = c.path.substringAfterLast('/').toIntOrNull()
            when (c.route.substringBeforeLast('/')) {
                "DELETE api/delete-challenge" -> {
                    // Deletes only this member's row and its prayers; the other rows of the group
                    // remain.
                    removeChallenge(challenges[id]?.takeIf { it.creator == me.id } ?: fail("Challenge not found."))
                    ok("Challenge deleted successfully.")
                }
                "DELETE api/notification" -> {
                    if (!notifications.removeIf { it.id == id && it.to == me.id }) fail("Notification not found.")
                    ok("Notification deleted.")
                }
                "DELETE api/delete-history" -> {
                    // Only a challenge now in the caller's history can be hidden, so id is not
                    // null on the next line.
                    history(me).find { it.id == id } ?: fail("History not found.")
                    hiddenHistory += me.id to id!!
                    ok("History deleted.")
                }
                else -> throw Fail(404, "Not found.")
            }
        }
    }

    private fun createChallenge(c: Call, me: User): Any {
        // member_id is a comma list; each id is trimmed and resolved and duplicates are dropped.
        // One unknown id fails the whole request before anything is stored.
        val members = c.need("member_id", "member").split(',').map { user(it) }.distinct()
        if (me in members) fail("You cannot send a challenge to yourself.")
        val name = c.need("challenge_name", "challenge name")
        val (start, end) = listOf("start_date", "end_date").map {
            // Any parse failure, including a blank field, is reported as a wrong format.
            try { LocalDate.parse(c.need(it, it.replace('_', ' ')), DMY) } catch (e: Exception) { fail("The ${it.replace('_', ' ')} must be dd-MM-yyyy.") }
        }
        // Equal dates are allowed and give a one-day challenge.
        if (end.isBefore(start)) fail("The end date must be on or after the start date.")
        // ids advance by group, then row and notification per member: after user 3, two members
        // give group 4, rows 5 and 7, notifications 6 and 8.
        val group = ++ids
        members.forEach { m ->
            val id = ++ids
            challenges[id] = Challenge(id, group, me.id, m.id, name, c.field("challenge_desc"), start, end)
            notify(m.id, me, "Challenge Request", "${me.name} sent you a challenge request: $name")
        }
        return ok("Challenge sent successfully.")
    }

    private fun removeChallenge(ch: Challenge) {
        // Only the row and its prayers go; notifications and hiddenHistory pairs naming it remain.
        challenges.remove(ch.id); prayers.keys.removeAll { it.first == ch.id }
    }

    /**
     * Recorded whatever the recipient's notification flag is.
     */
    private fun notify(to: Int, from: User, title: String, body: String) {
        notifications += Notification(++ids, to, from.id, title, body)
    }

    private fun store(part: Multipart.Part): String {
        // Characters other than letters, digits, '.', '_' and '-' become '_', so "my photo.jpg"
        // might be stored as "files/9/my_photo.jpg". The absolute URL returned is served back by
        // answer.
        val key = "files/${++ids}/" + (part.filename ?: part.name).replace(Regex("[^A-Za-z0-9._-]"), "_")
        // A part without its own Content-Type arrives as "text/plain" from Multipart; a multipart
        // type is replaced by a guess from the file name.
        val type = if (part.type.startsWith("multipart/")) URLConnection.guessContentTypeFromName(key) ?: "application/octet-stream" else part.type
        files[key] = type to part.data
        return baseUrl + key
    }

    private fun list(data: List<Any>) = mapOf("data" to data, "status_code" to 200)
    private fun image(name: String) = baseUrl + "status/$name.png"
    /**
     * Creator and member may both read a challenge; others get "Challenge not found."
     */
    private fun challenge(c: Call, me: User) = challenges[c.need("challenge_id", "challenge id").toIntOrNull()]
        ?.takeIf { me.id == it.creator || me.id == it.member } ?: fail("Challenge not found.")
    /**
     * Every day from start to end inclusive: a challenge from the 1st to the 3rd gives three days.
     */
    private fun days(ch: Challenge) = generateSequence(ch.start) { it.plusDays(1) }.takeWhile { !it.isAfter(ch.end) }.toList()
    private fun prayed(ch: Challenge, d: LocalDate) = prayers[ch.id to d] != null
    /**
     * A prayer wins; otherwise a past day is missed, today is pending and a later day is upcoming.
     */
    private fun dayStatus(ch: Challenge, d: LocalDate) = when {
        prayed(ch, d) -> "completed"; d.isBefore(today()) -> "missed"; d == today() -> "pending"; else -> "upcoming"
    }
    /**
     * Accepted rows of either party that ended before today and are not hidden for this user.
     */
    private fun history(me: User) = challenges.values.filter {
        (me.id == it.creator || me.id == it.member) && it.accepted == 1 && it.end.isBefore(today()) && (me.id to it.id) !in hiddenHistory
    }

    /** Challenges of [u] by the profile's counters: created by u, or accepted by u as member. */
    private fun byType(u: User, type: String): List<Challenge> {
        // Rows u joined as member and accepted.
        val mine = challenges.values.filter { it.member == u.id && it.accepted == 1 }
        // "my_challenge" counts rows in any state; "missed" includes running challenges with an
        // unprayed past day; "voice" needs at least one prayer with audio.
        return when (type) {
            "my_challenge" -> challenges.values.filter { it.creator == u.id }
            "assigned" -> mine
            "completed" -> mine.filter { it.end.isBefore(today()) && days(it).all { d -> prayed(it, d) } }
            "missed" -> mine.filter { days(it).any { d -> d.isBefore(today()) && !prayed(it, d) } }
            "voice" -> mine.filter { days(it).any { d -> prayers[it.id to d]?.audio?.isNotEmpty() == true } }
            else -> fail("The type must be one of my_challenge, assigned, completed, missed, voice.")
        }
    }

    /**
     * Every counter is recomputed by byType on each call and sent as a string. With no viewer,
     * comment_audio is "", since a user id is never null.
     */
    private fun userData(u: User, viewer: User? = null): Map<String, Any> = mapOf(
        "id" to u.id, "name" to u.name, "email" to u.email, "profile_pic" to u.profilePic, "cover_pic" to u.coverPic,
        "my_status" to u.status, "status" to u.status, "notification" to u.notification, "notification_flag" to "${u.notification}",
        "created_at" to u.created, "updated_at" to u.created,
        "my_challanges" to "${byType(u, "my_challenge").size}", "finished" to "${byType(u, "completed").size}",
        "voice" to "${byType(u, "voice").size}", "assigned" to "${byType(u, "assigned").size}", "missed" to "${byType(u, "missed").size}",
        "comment_audio" to (comments.find { it.from == viewer?.id && it.to == u.id }?.audio ?: ""))

    /** A challenge row as MyChallengeData and ChallengeByData read it; [other] is the other party. */
    private fun row(ch: Challenge, other: User) = mapOf(
        "id" to ch.id, "user_id" to ch.creator, "member_id" to "${ch.member}", "group_id" to "${ch.group}", "is_accepted" to ch.accepted,
        "name" to other.name, "profile_pic" to other.profilePic, "email" to other.email,
        "challenge_name" to ch.name, "challenge_desc" to ch.desc, "challenge_info" to ch.info, "challenge_audio" to "",
        "start_date" to ch.start.format(YMD), "end_date" to ch.end.format(YMD), "removed_by" to "",
        "created_at" to ch.created, "updated_at" to ch.updated, "deleted_at" to "")

    /** A dashboard or group entry: the member of [ch], today's status, and the group size. */
    private fun memberItem(ch: Challenge, count: Int) = users[ch.member]!!.let { m ->
        mapOf("name" to m.name, "profile_pic" to m.profilePic, "status_image" to image(dayStatus(ch, today())), "member_count" to count,
            "challenge_id" to "${ch.id}", "group_id" to "${ch.group}", "challenge_name" to ch.name)
    }

    /** A challenge with both parties, today's prayer and one entry per day (last day first). */
    private fun challengeData(ch: Challenge, dates: DateTimeFormatter): Map<String, Any> {
        // The creator prays for nobody; the member's prayers are shown as the member praying for
        // the creator.
        val from = users[ch.creator]!!; val to = users[ch.member]!!
        return mapOf(
            "challenge_id" to "${ch.id}", "challenge_name" to ch.name, "challenge_desc" to ch.desc, "challenge_info" to ch.info,
            "challenge_audio" to "", "from_name" to from.name, "from_profile" to from.profilePic, "to_name" to to.name,
            "to_profile" to to.profilePic, "user_id" to "${ch.creator}", "member_id" to "${ch.member}", "group_id" to "${ch.group}",
            "is_accepted" to "${ch.accepted}", "start_date" to ch.start.format(dates), "end_date" to ch.end.format(dates),
            "today_prayer_text" to (prayers[ch.id to today()]?.text ?: ""), "today_prayer_audio" to (prayers[ch.id to today()]?.audio ?: ""),
            "prayer_status_details" to days(ch).mapIndexed { i, d ->
                val p = prayers[ch.id to d]; val s = dayStatus(ch, d)
                // One star image for non-empty text and one for non-empty audio, so a day has zero
                // to two stars.
                val stars = listOfNotNull(p?.text?.ifEmpty { null }, p?.audio?.ifEmpty { null }).map { image("star") }
                mapOf("id" to (p?.id ?: 0), "is_accepted" to ch.accepted, "challenge_id" to ch.id, "member_id" to ch.member,
                    "is_updated" to (if (p != null) 1 else 0), "prayer_text" to (p?.text ?: ""), "prayer_audio" to (p?.audio ?: ""),
                    "challenge_status" to s, "prayer_date" to d.format(DMY), "created_at" to (p?.created ?: ""), "updated_at" to "",
                    "deleted_at" to "", "status_image" to image(s), "status_title" to TITLES.getValue(s),
                    "dialogue_box" to mapOf("title" to "Day ${i + 1}, ${d.format(DMY)}", "star" to stars,
                        "message" to if (p == null) TITLES.getValue(s) else "${to.name} prayed for ${from.name}" + if (p.text.isEmpty()) " with a voice prayer." else ": ${p.text}"))
            }.reversed())
    }

    private companion object {
        val DMY: DateTimeFormatter = DateTimeFormatter.ofPattern("dd-MM-yyyy")
        val YMD: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        val STAMP: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        /**
         * Keys are the values of dayStatus; getValue throws on any other key.
         */
        val TITLES = mapOf("completed" to "Prayed", "missed" to "Missed", "pending" to "Waiting for today's prayer", "upcoming" to "Upcoming")
        /**
         * Keys are the status names and "star", as requested under "status/".
         */
        val STATUS_COLORS = mapOf("completed" to 0x2E7D32, "missed" to 0xC62828, "pending" to 0xEF6C00, "upcoming" to 0x9E9E9E, "star" to 0xFFC107)
        /**
         * Second precision, so stamps made in the same second are equal and their order under
         * sorting is not set by time.
         */
        fun stamp(): String = LocalDateTime.now().format(STAMP)
        fun png(rgb: Int): ByteArray = ByteArrayOutputStream().also { out ->
            val img = BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB)
            // Fills the whole 48 by 48 image with one colour; the graphics are disposed before the
            // image is written.
            img.createGraphics().apply { color = Color(rgb); fillRect(0, 0, 48, 48); dispose() }
            ImageIO.write(img, "png", out)
        }.toByteArray()
    }
}

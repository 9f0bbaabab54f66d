/*
 * Checks two pieces of app logic under Robolectric. The first is the email and password rules of
 * TestValidator. The second is that SessionManager instances built on the same Application share
 * what one of them stores, until setLogout clears the user and both login flags but leaves the
 * device token.
 */
package com.app.sevenfire

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.app.sevenfire.UnitTest.TestValidator
import com.app.sevenfire.model.AuthenticationModel
import com.google.gson.Gson
import com.app.sevenfire.network.SessionManager
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CoreTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun validatorRules() {
        val v = TestValidator()
        assertTrue(v.ValidateEmail("anna@example.org"))
        // Each rejected input is also passed as the assertion message, so a failure names the
        // string that was wrongly accepted.
        listOf("anna", "anna@", "anna@example", "an na@example.org", "").forEach { assertFalse(it, v.ValidateEmail(it)) }
        assertTrue(v.ValidatePassword("secret123"))
        // The rejected passwords cover a six-character mix, letters only, digits only and the
        // empty string.
        listOf("short1", "onlyletters", "12345678", "").forEach { assertFalse(it, v.ValidatePassword(it)) }
    }

    @Test
    fun sessionOutlivesItsInstanceUntilLogout() {
        val user = Gson().fromJson("""{"data":{"name":"Anna"},"status_code":200,"token":"tok-1"}""", AuthenticationModel::class.java)
        SessionManager(app).apply {
            saveAuthorizedUser(user)
            setLogin(true)
            setSocialLogin(true)
            setDeviceToken("device-1")
        }
        // A fresh instance reads back what the first one stored, so the stored values outlive the
        // object that wrote them.
        val again = SessionManager(app)
        assertEquals("tok-1", again.authorizedUser!!.token)
        assertEquals("Anna", again.authorizedUser!!.data.name)
        assertTrue(again.isLogin!! && again.isSocialLogin()!!)
        again.setLogout()
        val after = SessionManager(app)
        assertNull(after.authorizedUser)
        assertFalse(after.isLogin!! || after.isSocialLogin()!!)
        assertEquals("device-1", after.deviceToken)
    }
}

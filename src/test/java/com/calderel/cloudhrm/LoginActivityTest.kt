/*
 * Drives the login screen through the Hrm helpers against the stub server. A right sign-in stores
 * the user and the session, and each kind of failure toasts its own message without starting a
 * screen. The eye icon switches the password between hidden and shown, and back opens the exit
 * dialog.
 */
package com.calderel.cloudhrm

import android.net.ConnectivityManager
import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import android.widget.ImageView
import com.calderel.beffy.AppConfig.SessionManager
import com.calderel.cloudhrm.AppConfig.PrefManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest : Hrm() {
    @Test
    fun rightCredentialsStoreTheUserAndOpenTheDashboard() {
        val main = dashboard()
        // The stored user comes from the stub's login answer, which is the matching employee
        // record copied with its password removed.
        assertEquals("EMP001", PrefManager.getInstance(main)!!.userData.employeeId)
        assertEquals("Rao", PrefManager.getInstance(main)!!.userData.lastName)
        assertTrue(SessionManager(main).isLoggedIn())
        val prefs = PrefManager.getInstance(main)!!
        prefs.saveNotificationSubscription(true)
        prefs.setFirstTimeLaunch(false)
        assertTrue(prefs.hasUserSubscribeToNotification() && !prefs.isFirstTimeLaunch)
    }

    @Test
    fun wrongPasswordEmptyFieldServerErrorAndNoNetworkToastTheirMessages() {
        val login = login("asha.rao@mail.example", "wrong")
        // A wrong password is judged by the server, so its toast appears only once the answer is
        // back and must be waited for.
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Invalid email or password", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(login).nextStartedActivity)

        // An empty password is refused before any request is made, so its toast can be read at
        // once without waiting.
        login("asha.rao@mail.example", "")
        assertEquals("Please enter details", ShadowToast.getTextOfLatestToast())

        serve("none/")
        val refused = login("asha.rao@mail.example", "asha@123")
        // After serve("none/"), requests are expected to fail with the HTTP status line as the
        // toast, and the login must start no screen.
        waitFor { ShadowToast.getTextOfLatestToast() == "HTTP 404 Not Found" }
        assertNull(shadowOf(refused).nextStartedActivity)

        val connectivity = login.getSystemService(ConnectivityManager::class.java)
        // With no active network the login reports it without contacting the server, so again the
        // toast is checked without a wait.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        login("asha.rao@mail.example", "asha@123")
        assertEquals("Check your internet connection", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun eyeIconShowsAndHidesThePasswordAndBackAsksToExit() {
        val login = login("", "")
        val password = login.findViewById<EditText>(R.id.password_login)
        val eye = login.findViewById<ImageView>(R.id.img_showpass)
        eye.performClick()
        // A null transformation method shows the password as plain text, and each drawable is
        // identified by the resource it was created from.
        assertNull(password.transformationMethod)
        assertEquals(R.drawable.show, shadowOf(eye.drawable).createdFromResId)
        eye.performClick()
        assertTrue(password.transformationMethod is PasswordTransformationMethod)
        assertEquals(R.drawable.hide, shadowOf(eye.drawable).createdFromResId)

        // Back on the login screen must not leave at once but ask first.
        login.onBackPressed()
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("Really Exit?"))
    }
}

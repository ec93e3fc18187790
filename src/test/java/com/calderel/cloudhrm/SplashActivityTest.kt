/*
 * Checks that the splash screen opens login for a logged-out user and the dashboard once the
 * session is marked logged in.
 */
package com.calderel.cloudhrm

import android.content.Intent
import org.robolectric.RuntimeEnvironment
import com.calderel.beffy.AppConfig.SessionManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private fun landing(): String {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var intent: Intent? = null
        // The splash starts its next screen later, so the test polls for the started intent and
        // then for the splash to finish.
        Hrm.waitFor { intent = shadowOf(splash).nextStartedActivity; intent != null }
        Hrm.waitFor { splash.isFinishing }
        return intent!!.component!!.className
    }

    @Test
    fun opensLoginWhenLoggedOutAndMainWhenLoggedIn() {
        assertEquals(LoginActivity::class.java.name, landing())
        SessionManager(RuntimeEnvironment.getApplication()).setLogin(true)
        assertEquals(MainActivity::class.java.name, landing())
    }
}

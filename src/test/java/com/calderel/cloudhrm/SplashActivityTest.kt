package com.calderel.cloudhrm

import android.os.Looper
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
        val deadline = System.currentTimeMillis() + 15000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(splash).nextStartedActivity?.let { return it.component!!.className }
            Thread.sleep(100)
        }
        return "none"
    }

    @Test
    fun opensLoginWhenLoggedOutAndMainWhenLoggedIn() {
        assertEquals(LoginActivity::class.java.name, landing())
        SessionManager(RuntimeEnvironment.getApplication()).setLogin(true)
        assertEquals(MainActivity::class.java.name, landing())
    }
}

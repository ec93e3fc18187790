package com.calderel.cloudhrm

import android.app.Activity
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Not a test: starts the app from its launcher activity against the server that the property
 * cloudhrm.baseUrl names (the README's start command) and prints the screen it lands on.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchApp {
    @Test
    fun launch() {
        var screen: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val deadline = System.currentTimeMillis() + 15000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            val intent = shadowOf(screen).nextStartedActivity
            if (intent != null) {
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(intent.component!!.className) as Class<Activity>
                screen = Robolectric.buildActivity(type, intent).setup().get()
                break
            }
            Thread.sleep(100)
        }
        shadowOf(Looper.getMainLooper()).idle()
        println("Screen: " + screen.javaClass.simpleName)
        Hrm.texts(screen.window.decorView).filter { it.isNotBlank() }.forEach { println("  " + it) }
    }
}

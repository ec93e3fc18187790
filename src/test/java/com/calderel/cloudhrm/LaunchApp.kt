package com.calderel.cloudhrm

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Not a test: starts the app from its launcher activity against the server that the property
 * cloudhrm.baseUrl names (the README's start command) and prints the screen it lands on.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchApp {
    @Test
    fun launch() {
        val screen = Hrm.next(Robolectric.buildActivity(SplashActivity::class.java).setup().get())
        Hrm.waitFor { true }
        println("Screen: " + screen.javaClass.simpleName)
        Hrm.texts(screen.window.decorView).filter { it.isNotBlank() }.forEach { println("  " + it) }
    }
}

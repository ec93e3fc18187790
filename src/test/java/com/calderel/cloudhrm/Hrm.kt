package com.calderel.cloudhrm

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.calderel.cloudhrm.AppConfig.PrefManager
import com.squareup.picasso.PicassoProvider
import hrm.HrmServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Test helpers: the stub HRM server for each test, login through the app, waits and texts. */
abstract class Hrm {
    lateinit var stub: HrmServer

    @Before
    fun startStub() {
        stub = HrmServer(0, "stubs/hrm-data.json")
        serve()
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        // The app's process starts anew for each test: forget the instance made with the last one's context.
        PrefManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun stopStub() = stub.stop()

    /** Points the app at a path of the stub: its API under "api/", any other path answers 404. */
    fun serve(path: String = "api/") = System.setProperty("cloudhrm.baseUrl", stub.baseUrl().replace("api/", path))

    fun login(email: String, password: String): LoginActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.username_login).setText(email)
        login.findViewById<EditText>(R.id.password_login).setText(password)
        login.findViewById<View>(R.id.btnLogin).performClick()
        return login
    }

    /** Logs in as the employee and opens the screen that the login opens. */
    fun dashboard(email: String = "asha.rao@mail.example", password: String = "asha@123") =
        next(login(email, password)) as MainActivity

    fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    companion object {
        /** Runs the main looper, a frame at a time, until the condition holds, for at most ten seconds. */
        fun waitFor(condition: () -> Boolean) {
            val deadline = System.currentTimeMillis() + 10000
            while (true) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
                if (condition()) return
                assertTrue("timed out", System.currentTimeMillis() < deadline)
                Thread.sleep(20)
            }
        }

        /** Waits for the activity to start another and starts that one; intents without a class, such as permission requests, are passed over. */
        fun next(from: Activity): Activity {
            var intent: android.content.Intent? = null
            waitFor { intent = shadowOf(from).nextStartedActivity; intent?.component != null }
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent!!.component!!.className) as Class<Activity>
            return Robolectric.buildActivity(type, intent).setup().get()
        }

        /** Every visible text under the view, in layout order. */
        fun texts(view: View): List<String> = when {
            view.visibility != View.VISIBLE -> emptyList()
            view is TextView -> listOf(view.text.toString())
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }
}

/*
 * Exercises the dashboard against the stub server: what it shows for an employee, and how
 * pull-to-refresh reloads or empties its lists. It also covers how entry and exit are recorded
 * with a location fix and timed by a running clock, and how the drawer items, back and logout
 * behave. Tests edit stub.data between steps so that the next request sees the new records. They
 * also move the main looper's clock forward to drive the timer and delayed work, while the
 * server's own times follow the wall clock.
 */
package com.calderel.cloudhrm

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.widget.Button
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.calderel.beffy.AppConfig.SessionManager
import com.calderel.cloudhrm.Activity.Awards
import com.calderel.cloudhrm.Activity.Events
import com.calderel.cloudhrm.Activity.LeaveList
import com.calderel.cloudhrm.Activity.Notice
import com.calderel.cloudhrm.AppConfig.PrefManager
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class MainActivityTest : Hrm() {
    /**
     * Waits until at least one row is laid out, then joins the texts of every attached child in
     * order, so rows not yet laid out are left out.
     */
    private fun rows(recycler: RecyclerView): List<String> {
        waitFor { recycler.childCount > 0 }
        return (0 until recycler.childCount).flatMap { texts(recycler.getChildAt(it)) }
    }

    private fun refresh(main: MainActivity) {
        val swipe = main.findViewById<SwipeRefreshLayout>(R.id.SwipeRefreshLayout)
        // The refresh listener sits in the private field mListener with no public getter, so it is
        // read by reflection and onRefresh is called directly to act as a swipe.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    private fun clock(main: MainActivity) = text(main, R.id.time)

    /**
     * Takes the text after ": " and folds its colon-separated parts in base 60, so "Hours :
     * 01:02:03" gives (1*60+2)*60+3 = 3723 seconds.
     */
    private fun seconds(main: MainActivity) = clock(main).substringAfter(": ").split(":").fold(0) { s, part -> s * 60 + part.toInt() }

    @Test
    fun dashboardShowsTheEmployeeCountsBirthdaysNoticesAndEnterAndRefreshReloadsOrEmptiesThem() {
        // The second employee gets a date of birth in the current month, because the stub's
        // birthdays answer keeps only that company's employees whose birth month equals today's
        // month.
        val ravi = stub.data.getAsJsonArray("employees")[1].asJsonObject
        ravi.addProperty("dob", LocalDate.now().withYear(1987).toString())
        val main = dashboard()
        // Waiting for both the award count and the visible button lets the answers behind them
        // arrive before the fields below are checked.
        waitFor { text(main, R.id.awards) == "2" && main.findViewById<View>(R.id.button).visibility == View.VISIBLE }
        assertEquals("Asha Rao", text(main, R.id.name))
        assertEquals("(Developer)", text(main, R.id.employeetype))
        assertEquals("EMP001", text(main, R.id.employeeid))
        assertEquals("RF1001", text(main, R.id.rfid))
        assertEquals("Engineering Department", text(main, R.id.department))
        // The stub counts this month's attendance records and sends the month's length, so with no
        // entry yet this reads, for example, 0/31 in a 31-day month.
        assertEquals("0/" + LocalDate.now().lengthOfMonth(), text(main, R.id.attendance))
        assertEquals("0", text(main, R.id.leaves))
        val header = main.findViewById<NavigationView>(R.id.nav_view).getHeaderView(0)
        assertEquals(listOf("Asha Rao", "asha@calderel.example"), texts(header))
        assertEquals("Enter", text(main, R.id.button))
        // A birthday row shows name, designation and the date set above, and its empty text stays
        // hidden.
        assertEquals(listOf("Ravi Menon", "Manager", ravi["dob"].asString), rows(main.findViewById(R.id.recycler_birthday)))
        assertEquals(View.GONE, main.findViewById<View>(R.id.birthtext).visibility)
        // The second text of the first notice row is its description line.
        assertEquals("Description : Closed on 25 December", rows(main.findViewById(R.id.recycler_notice))[1])

        // The server's data is changed before refreshing, so the new department and the shorter
        // notice list prove that refresh asks the server again.
        stub.data.getAsJsonArray("employees")[0].asJsonObject.addProperty("department", "Research")
        stub.data.getAsJsonArray("notices").remove(0)
        // Two refreshes in a row must not add their answers together: afterwards each list still
        // holds a single item.
        refresh(main)
        refresh(main)
        waitFor { text(main, R.id.department) == "Research Department" }
        // Twenty-five rounds of 40 ms give about a second for the network answers to come back and
        // be handled.
        repeat(25) { waitFor { true }; Thread.sleep(40) } // both refreshes' answers
        assertEquals(listOf("New Canteen"), rows(main.findViewById(R.id.recycler_notice)).take(1))
        assertEquals(1, main.noticeList.size)
        assertEquals(1, main.list.size)

        // With requests failing, a refresh must show the empty texts for notices and birthdays,
        // but keep the profile fields that were already shown.
        serve("none/")
        refresh(main)
        waitFor { main.findViewById<View>(R.id.nodata).visibility == View.VISIBLE }
        waitFor { main.findViewById<View>(R.id.birthtext).visibility == View.VISIBLE }
        assertEquals(View.GONE, main.findViewById<View>(R.id.scroll).visibility)
        assertEquals("Research Department", text(main, R.id.department))
    }

    @Test
    fun dashboardShowsEmptyTextsWithoutBirthdaysOrNotices() {
        // This employee is expected to have no notices and no birthdays this month, so both empty
        // texts show and both lists stay hidden.
        val main = dashboard("lena.park@mail.example", "lena@123")
        waitFor { main.findViewById<View>(R.id.nodata).visibility == View.VISIBLE }
        waitFor { main.findViewById<View>(R.id.birthtext).visibility == View.VISIBLE }
        assertEquals(View.GONE, main.findViewById<View>(R.id.scroll).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.recycler_birthday).visibility)
    }

    @Test
    fun enterWithoutAFixAsksForLocationThenEntryAndExitAreRecorded() {
        val main = dashboard()
        val button = main.findViewById<Button>(R.id.button)
        waitFor { button.visibility == View.VISIBLE }
        // The request made at start is kept so the click can be shown to make a new one;
        // assertNotSame compares identity.
        val asked = shadowOf(main).lastRequestedPermission
        button.performClick()
        assertNotSame(asked, shadowOf(main).lastRequestedPermission)
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(main).lastRequestedPermission.requestedPermissions[1])
        // Without a location fix the click must send no entry to the server.
        assertEquals(0, stub.data.getAsJsonArray("attendance").size())

        // Granting fine location, enabling GPS and feeding a fix give the activity a location, and
        // the permission callback is then called directly with a grant, as after the system
        // dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locations = main.getSystemService(LocationManager::class.java)
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locations).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 18.52; longitude = 73.85 })
        main.onRequestPermissionsResult(1, arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION), intArrayOf(PackageManager.PERMISSION_GRANTED))
        button.performClick()
        // The stub stamps the entry time when the entry is made, so right after it the clock shows
        // less than ten seconds.
        waitFor { clock(main).startsWith("Hours : 00:00:0") }
        assertEquals("Exit", button.text.toString())
        // Ten minutes of looper time tick the on-screen timer past 500 seconds, while the server's
        // wall-clock entry time does not move.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10))
        assertTrue(seconds(main) > 500)
        refresh(main) // restarts the clock from the server's entry time
        // The server's entry time is close to real now, so the restarted clock drops back under
        // 100 seconds.
        waitFor { seconds(main) < 100 }
        val shown = seconds(main)
        // Two timers running at once would add about 20 seconds over these 10, so the count must
        // grow by 1 to 10 only.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertTrue(seconds(main) - shown in 1..10) // one clock: at most a second a second
        // The stub saved the sent form fields as strings, so the coordinates come back as "18.52"
        // and "73.85".
        val entry = stub.data.getAsJsonArray("attendance")[0].asJsonObject
        assertEquals("EMP001", entry["employee_id"].asString)
        assertEquals("18.52", entry["latitude"].asString)
        assertEquals("73.85", entry["longitude"].asString)

        // The second click sends the exit; the stub accepts it only while today's entry has no
        // exit time.
        button.performClick()
        waitFor { button.visibility == View.GONE }
        assertTrue(entry.has("exit_time"))
        assertEquals(View.GONE, main.findViewById<View>(R.id.time).visibility)
        // Once the exit is recorded the clock must stop, so its text stays the same over five
        // seconds of looper time.
        val stopped = clock(main)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(stopped, clock(main))
        // The monthly count now includes today's record, for example 1/30 in a 30-day month.
        waitFor { text(main, R.id.attendance) == "1/" + LocalDate.now().lengthOfMonth() }
    }

    @Test
    fun entryRefusedByTheServerToastsItsMessageAndKeepsEnterAndTheOpenEntrysClockStopsWithTheDashboard() {
        // Location is set up through the network provider before the dashboard starts, so the
        // click can send an entry at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locations = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        shadowOf(locations).simulateLocation(Location(LocationManager.NETWORK_PROVIDER).apply { latitude = 9.93; longitude = 76.26 })
        val main = dashboard()
        val button = main.findViewById<Button>(R.id.button)
        waitFor { button.visibility == View.VISIBLE }
        // Today's entry is added to the server's data after the screen has loaded, so the app
        // still shows Enter while the server refuses a second entry.
        stub.data.getAsJsonArray("attendance").add(com.google.gson.JsonObject().apply {
            addProperty("employee_id", "EMP001"); addProperty("entry_date", LocalDate.now().toString()); addProperty("entry_time", "09:00:00")
        })
        button.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "Entry already marked today" }
        assertEquals("Enter", button.text.toString())
        // The refused entry adds no record: the list holds only the injected one.
        assertEquals(1, stub.data.getAsJsonArray("attendance").size())

        // A new dashboard reads the open entry from the server and shows Exit; once it is
        // destroyed its clock must no longer change.
        val open = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor { text(open.get(), R.id.button) == "Exit" }
        open.destroy()
        val shown = clock(open.get())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(shown, clock(open.get()))
    }

    @Test
    fun drawerItemsOpenTheirScreensAndBackClosesTheDrawerBeforeAskingToExit() {
        val main = dashboard()
        val menu = main.findViewById<NavigationView>(R.id.nav_view).menu
        // Each drawer item, the dashboard included, must start its own screen; nextStartedActivity
        // removes each intent so the next check sees only the next start.
        val screens = mapOf(R.id.nav_dashboard to MainActivity::class.java, R.id.apply_leave to Apply_Leave::class.java,
            R.id.nav_leave to LeaveList::class.java, R.id.nav_notice to Notice::class.java, R.id.nav_awards to Awards::class.java,
            R.id.nav_profile to Profile::class.java, R.id.nav_events to Events::class.java)
        for ((item, screen) in screens) {
            menu.performIdentifierAction(item, 0)
            assertEquals(screen.name, shadowOf(main).nextStartedActivity.component!!.className)
        }
        val drawer = main.findViewById<DrawerLayout>(R.id.drawer_layout)
        // The drawer opens without animation here, but closing it on back slides it, which the
        // loop below drives by hand.
        drawer.openDrawer(GravityCompat.START, false)
        main.onBackPressed()
        repeat(20) { // the drawer slides as it draws, and Robolectric draws nothing
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            drawer.computeScroll()
        }
        // The first back must only close the drawer; the exit dialog comes only from the second.
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        assertFalse(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("Really Exit?"))
        main.onBackPressed()
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("Really Exit?"))
    }

    @Test
    fun logoutClearsTheUserAndSessionAndOpensLogin() {
        val main = dashboard()
        // A value is stored in the default preferences so that the end of the test can show logout
        // empties that store too.
        PreferenceManager.getDefaultSharedPreferences(main).edit().putString("language", "en").commit()
        main.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_logout, 0)
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("Logging out..."))
        // Logout shows its progress dialog and acts later; idling two seconds lets it start login,
        // finish the dashboard and clear the user and session.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertTrue(main.isFinishing)
        assertNull(PrefManager.getInstance(main)!!.userData.employeeId)
        assertFalse(SessionManager(main).isLoggedIn())
        assertTrue(PreferenceManager.getDefaultSharedPreferences(main).all.isEmpty())
    }
}

/*
 * Opens the notice, awards, events, leave and profile screens from the dashboard's drawer against
 * the stub server. It checks what they show for an employee with items, for one with none, and
 * when requests fail. Each entry of lists pairs a drawer item with its screen's recycler and back
 * button, so the three list screens share one loop of checks.
 */
package com.calderel.cloudhrm

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import de.hdodenhof.circleimageview.CircleImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ScreensTest : Hrm() {
    private val lists = listOf(Triple(R.id.nav_notice, R.id.recycler_notice, R.id.img_back_notice),
        Triple(R.id.nav_awards, R.id.recycler_awards, R.id.img_back_awards),
        Triple(R.id.nav_events, R.id.recycler_events, R.id.img_back_events))

    private fun open(main: MainActivity, item: Int): Activity {
        main.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(item, 0)
        return next(main)
    }

    @Test
    fun noticesAwardsAndEventsListTheEmployeesItemsAndBackReturnsToTheDashboard() {
        val main = dashboard()
        val firstRows = lists.map { (item, recyclerId, backId) ->
            val screen = open(main, item)
            val recycler = screen.findViewById<RecyclerView>(recyclerId)
            waitFor { recycler.childCount > 0 }
            // Two rows are expected on each screen, with the empty text hidden.
            assertEquals(2, recycler.childCount)
            assertEquals(View.GONE, screen.findViewById<View>(R.id.txt).visibility)
            screen.findViewById<View>(backId).performClick()
            // The back button starts the dashboard again and finishes the list screen rather than
            // just returning.
            assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
            assertTrue(screen.isFinishing)
            // The first row's texts are kept for each screen, in the order of lists, and compared
            // after the loop.
            texts(recycler.getChildAt(0))
        }
        assertEquals(listOf("Office Closed", "Description : Closed on 25 December", "The office stays closed for the holiday."), firstRows[0])
        // The stub copies the employee's first name, last name and designation into each award,
        // which is why the award row shows them.
        assertEquals(listOf("Name : Asha Rao", "Title : Employee of the Month", "Gift : Watch", "Amount : 5000", "Month : 2026-10-31",
            "Designation : Developer"), firstRows[1])
        assertEquals(listOf("Event Name : Annual Day", "Start Date : 2026-12-20", "End Date : 2026-12-20"), firstRows[2])
    }

    /**
     * This employee is expected to have no notices, awards or events, so every list stays hidden
     * behind its empty text.
     */
    @Test
    fun noticesAwardsAndEventsShowTheirTextWhenTheEmployeeHasNone() {
        val main = dashboard("lena.park@mail.example", "lena@123")
        for ((item, recyclerId) in lists) {
            val screen = open(main, item)
            waitFor { screen.findViewById<View>(R.id.txt).visibility == View.VISIBLE }
            assertEquals(View.GONE, screen.findViewById<View>(recyclerId).visibility)
        }
    }

    @Test
    fun listsShowTheirTextAndProfileClosesItsOverlayWhenTheServerFails() {
        val main = dashboard()
        serve("none/")
        // The leave list is added to the loop with 0 as its back button, which the loop does not
        // use.
        for ((item, recyclerId) in lists + Triple(R.id.nav_leave, R.id.recycler_leavelist, 0)) {
            val screen = open(main, item)
            waitFor { screen.findViewById<View>(R.id.txt).visibility == View.VISIBLE }
            assertEquals(View.GONE, screen.findViewById<View>(recyclerId).visibility)
        }
        val profile = open(main, R.id.nav_profile) as Profile
        // The profile's progress overlay must close when its request fails, first with an HTTP
        // error and then, with the server stopped, with a connection failure toasted.
        waitFor { !profile.customProgressBar!!.dialog.isShowing }
        stub.stop()
        val offline = open(main, R.id.nav_profile) as Profile
        waitFor { !offline.customProgressBar!!.dialog.isShowing }
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Failed to connect"))
    }

    @Test
    fun profileShowsTheEmployeesDetailsWithTheLauncherIconForPhoto() {
        // The profile fields are expected in this order of views, and with no photo the round
        // launcher icon is shown.
        val profile = open(dashboard("ravi.menon@mail.example", "ravi@123"), R.id.nav_profile)
        waitFor { text(profile, R.id.city).isNotEmpty() }
        assertEquals(listOf("Ravi Menon", "Ravi Menon", "ravi.menon@mail.example", "9800000002", "EMP002", "Suresh Menon", "Male",
            "1987-08-02", "Kochi", "4 Hill Street"),
            listOf(R.id.txt_name_user, R.id.full_name, R.id.email, R.id.mobile, R.id.employeeid, R.id.fathername, R.id.gender,
                R.id.dob, R.id.city, R.id.address).map { text(profile, it) })
        val photo = profile.findViewById<CircleImageView>(R.id.userImage).drawable
        assertEquals(R.mipmap.ic_launcher_round, shadowOf(photo).createdFromResId)
    }
}

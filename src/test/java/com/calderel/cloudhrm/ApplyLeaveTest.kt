/*
 * Drives the leave screens through the navigation drawer against the stub server that Hrm restarts
 * before each test: the form's checks in order, a 404 and then a successful submit, the new leave
 * read back from the list, and the list's text when there are no leaves.
 */
package com.calderel.cloudhrm

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ApplyLeaveTest : Hrm() {
    /**
     * Opens a drawer entry on a freshly logged-in dashboard and returns the activity that entry
     * starts.
     */
    private fun open(item: Int): android.app.Activity {
        val main = dashboard()
        main.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(item, 0)
        return next(main)
    }

    /**
     * DatePickerDialog months count from 0, so 11 is December; idling the main looper runs what
     * the confirm click posted before the fields are read.
     */
    private fun pick(button: Button, year: Int, month: Int, day: Int) {
        button.performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(year, month, day)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun formChecksItsFieldsInOrderToastsAServerErrorThenSendsTheLeaveWhichTheLeaveListShows() {
        val form = open(R.id.apply_leave)
        val spinner = form.findViewById<Spinner>(R.id.spinner)
        // Categories arrive from the stub asynchronously; the first entry is a prompt, not a
        // category.
        waitFor { spinner.adapter != null }
        assertEquals(listOf("Select Leave Category", "Casual Leave", "Sick Leave", "Earned Leave"),
            (0 until spinner.adapter.count).map { spinner.adapter.getItem(it) })
        val submit = form.findViewById<Button>(R.id.submit)
        val toasts = mutableListOf<String>()
        // Records the latest toast after the click, or an empty string if none was shown yet.
        fun submitted() = submit.performClick().also { toasts.add(ShadowToast.getTextOfLatestToast() ?: "") }

        submitted()
        spinner.setSelection(1)
        waitFor { spinner.selectedItem == "Casual Leave" }
        submitted()
        pick(form.findViewById(R.id.startdate), 2026, 11, 21)
        submitted()
        pick(form.findViewById(R.id.enddate), 2026, 11, 23)
        assertEquals("21-12-2026", text(form, R.id.startdate))
        assertEquals("23-12-2026", text(form, R.id.enddate))
        // With category and dates set, the missing reason shows as an EditText error, not a toast,
        // so this click is not recorded.
        submit.performClick()
        assertEquals(listOf("Select Leave Category", "Select Form Date", "Select To Date"), toasts)
        assertEquals("Enter Reason", form.findViewById<EditText>(R.id.reason).error)
        // None of the failed checks reached the stub.
        assertEquals(0, stub.data.getAsJsonArray("leaves").size())

        form.findViewById<EditText>(R.id.reason).setText("Family visit")
        // A path the stub answers with 404 makes the next submit fail; serve() then restores the
        // API path.
        serve("none/")
        submit.performClick()
        waitFor { ShadowToast.getTextOfLatestToast().endsWith("HTTP 404 Not Found") }
        serve()
        submit.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "Leave applied successfully" }

        val list = open(R.id.nav_leave)
        val recycler = list.findViewById<RecyclerView>(R.id.recycler_leavelist)
        waitFor { recycler.childCount > 0 }
        // 21 to 23 December counts as 3 days, both ends included.
        assertEquals(listOf("Leave Category : Casual Leave", "Start Date : 21-12-2026", "End Date : 23-12-2026", "Total Days : 3",
            "Reason : Family visit", "Applied On : " + java.time.LocalDate.now(), "Status : Pending"), texts(recycler.getChildAt(0)))
        assertEquals(View.GONE, list.findViewById<View>(R.id.txt).visibility)
    }

    @Test
    fun leaveListShowsItsTextWithoutLeaves() {
        val list = open(R.id.nav_leave)
        // The stub is reloaded for each test, so the leave applied in the other test is absent.
        waitFor { list.findViewById<View>(R.id.txt).visibility == View.VISIBLE }
        assertEquals(View.GONE, list.findViewById<View>(R.id.recycler_leavelist).visibility)
    }
}

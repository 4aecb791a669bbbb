/*
 * Opens a new task through the TaskSteps helpers and sets its due date to tomorrow. It then grants
 * the calendar write permission and taps add-to-calendar. The date and time pickers are confirmed
 * in turn with their positive buttons. The test then waits for the snackbar text and reads the
 * insert into CalendarContract.Events from the content resolver shadow, checking its title and
 * start time.
 */
package com.bririnix.android.view.actions

import android.Manifest
import android.content.DialogInterface
import android.provider.CalendarContract
import android.view.View
import android.widget.TextView
import com.bririnix.android.R
import com.bririnix.android.view.actions.duedate.DatePickerFragment
import com.bririnix.android.view.actions.duedate.DueDateDatePickerDialog
import com.bririnix.android.view.actions.duedate.DueDateTimePickerDialog
import com.bririnix.android.view.actions.duedate.TimePickerFragment
import com.bririnix.android.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

/** The task's due date is added to the device calendar (DatePickerFragment → TimePickerFragment → ReminderInsertHandler). */
class DueDateCalendarTest : TaskSteps() {

    @Test
    fun theDueDateIsAddedToTheCalendar() {
        val screen = openNewTask("14155550660")
        // setDueDate returns a pair whose second part is the due value; it is compared with
        // DTSTART divided by 1000, so it is in seconds while DTSTART is in milliseconds.
        val (_, due) = setDueDate(screen, Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) })

        val activity = screen.requireActivity()
        // The calendar write permission is granted just before the tap, since the calendar insert
        // it leads to needs it.
        shadowOf(activity.application).grantPermissions(Manifest.permission.WRITE_CALENDAR)
        screen.view!!.findViewById<View>(R.id.tv_task_info_due_date_add_to_calendar).performClick()
        // The date picker is looked up in the screen's parent fragment manager under the tag
        // datePicker, while the time picker below is looked up in the activity's manager under
        // timePicker.
        val datePicker = waitFor("the calendar date picker") {
            ((screen.parentFragmentManager.findFragmentByTag("datePicker") as? DatePickerFragment)?.dialog as? DueDateDatePickerDialog)?.takeIf { it.isShowing }
        }
        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("the calendar time picker") {
            ((activity.supportFragmentManager.findFragmentByTag("timePicker") as? TimePickerFragment)?.dialog as? DueDateTimePickerDialog)?.takeIf { it.isShowing }
        }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // The expected snackbar text formats task_added_to_calendar with TITLE followed by a
        // double-quote character.
        val text = activity.getString(R.string.task_added_to_calendar, "$TITLE\"")
        waitFor("the added-to-calendar message") {
            activity.window.decorView.findViewById<TextView>(R.id.snackbar_text)
                    ?.takeIf { it.text.toString() == text }
        }
        // single fails unless exactly one insert went to the events table, so a second calendar
        // event would fail the test.
        val event = shadowOf(activity.contentResolver).insertStatements.single { it.uri == CalendarContract.Events.CONTENT_URI }
        assertEquals(TITLE, event.contentValues.getAsString(CalendarContract.Events.TITLE))
        assertEquals(due, event.contentValues.getAsLong(CalendarContract.Events.DTSTART) / 1000)
    }
}

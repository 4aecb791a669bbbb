/*
 * Asks for a time on a given date and writes a one-hour calendar event at that time. onAttach
 * takes the activity as OnInsertCompletedListener, onCreate reads the date, and onCreateDialog
 * opens the picker at that date's own hour and minute without the reminder row. onTimeSet builds
 * the event and starts ReminderInsertHandler, which adds a reminder and then notifies the
 * listener.
 */
package com.bririnix.android.view.actions.duedate

import android.app.Dialog
import android.content.ContentValues
import android.content.Context
import android.os.Bundle
import android.provider.CalendarContract
import android.text.format.DateFormat
import android.text.format.DateUtils
import android.widget.TimePicker
import androidx.fragment.app.DialogFragment
import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.TimeZone

class TimePickerFragment : DialogFragment(), DueDateTimePickerDialog.TimeSetListener {

    /**
     * Passed weakly to ReminderInsertHandler, which calls it once the reminder row has been
     * stored.
     */
    private var listener: OnInsertCompletedListener? = null
    private var timeMillis: Long = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            listener = activity as OnInsertCompletedListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement OnInsertCompletedListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing argument gives 0, the epoch.
        timeMillis = arguments?.getLong("TIME") ?: 0L
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val calendar = Calendar.getInstance().apply {
            timeInMillis = timeMillis
        }

        val hour = calendar[Calendar.HOUR_OF_DAY]
        val min = calendar[Calendar.MINUTE]
        val is24HourView = DateFormat.is24HourFormat(activity)
        val isToday = DateUtils.isToday(timeMillis)
        return DueDateTimePickerDialog(
                requireActivity(),
                timeListener = this,
                reminderListener = null,
                hour = hour,
                minute = min,
                is24Hour = is24HourView,
                enforceMinTime = isToday,
                showReminder = false)

    }

    override fun onTimeSet(view: TimePicker, hourOfDay: Int, minutes: Int) {


        // Without arguments there is no title, so the pick is ignored and no event is written.
        val argumentsNullable = arguments ?: return
        val title = argumentsNullable.getString("ACTION_TITLE")

        val calendar = Calendar.getInstance()
        // The stored date keeps its day, seconds and milliseconds; only the hour and minute come
        // from the picker.
        calendar.timeInMillis = timeMillis
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
        calendar.set(Calendar.MINUTE, minutes)

        val values = ContentValues().apply {

            put(CalendarContract.Events.DTSTART, calendar.timeInMillis)
            // The end is the start plus 3,600,000 ms, one hour; the event goes to calendar id 1 in
            // the device's default time zone.
            put(CalendarContract.Events.DTEND, calendar.timeInMillis + 60 * 60 * 1000)
            put(CalendarContract.Events.TITLE, title)
            put(CalendarContract.Events.CALENDAR_ID, 1)
            val timeZone = TimeZone.getDefault()
            put(CalendarContract.Events.EVENT_TIMEZONE, "${timeZone.id}")
        }
        val cr = requireActivity().contentResolver
        // Token 1 tells the handler this is the event insert, so its completion triggers the
        // reminder insert.
        ReminderInsertHandler(cr, WeakReference(listener)).startInsert(1, null, CalendarContract.Events.CONTENT_URI, values)


    }

    interface OnInsertCompletedListener {
        fun onInsertCompleted()
    }

    companion object {
        fun newInstance(title: String, timeInMillis: Long): TimePickerFragment {
            return TimePickerFragment().apply {
                arguments = Bundle().apply {
                    putString("ACTION_TITLE", title)
                    // onCreate and onTimeSet read these back under the same keys.
                    putLong("TIME", timeInMillis)
                }
            }
        }

    }
}

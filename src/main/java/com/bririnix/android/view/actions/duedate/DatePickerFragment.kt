/*
 * Shows a date picker for a due date and, once a date is confirmed, opens a time picker for that
 * day. The factory packs title, start time and reminder into the arguments, onCreate reads them
 * back, and onCreateDialog builds a DueDateDatePickerDialog seeded from the start time, with this
 * fragment as its DateSetListener. onAttach requires the host activity to implement
 * DatePickerFragmentListener, which receives the remove request. An empty title adds a remove
 * button and routes to the reminder-aware time picker, while a non-empty title routes to
 * TimePickerFragment.
 */
package com.bririnix.android.view.actions.duedate

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.widget.DatePicker

import androidx.fragment.app.DialogFragment

import com.bririnix.android.R
import com.instacart.library.truetime.TrueTime

import java.util.Calendar

class DatePickerFragment : DialogFragment(), DueDateDatePickerDialog.DateSetListener {

    companion object Factory {
        /**
         * The defaults mean an empty title, no start time and no reminder. A start time of 0 is
         * treated as unset throughout this class.
         */
        fun newInstance(
            title: String = "",
            startTime: Long = 0,
            reminder: Int = 0
        ): DatePickerFragment {
            val frag = DatePickerFragment()
            val args = Bundle().apply {
                putString("ACTION_TITLE", title)
                putLong("START_TIME", startTime)
                putInt("REMINDER", reminder)
            }
            frag.arguments = args
            return frag
        }
    }

    /**
     * Set in onAttach from the host activity; only the remove button uses it.
     */
    private var listener: DatePickerFragmentListener? = null
    private lateinit var title: String
    private var startTime: Long = 0
    private var reminder: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Read title, start time and reminder from the arguments
        title = arguments?.getString("ACTION_TITLE") ?: ""
        startTime = arguments?.getLong("START_TIME") ?: 0
        reminder = arguments?.getInt("REMINDER") ?: 0
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Use the current date as the default date in the picker
        val c = Calendar.getInstance()
        // Without a start time the picker opens on today.
        if (startTime != 0L) {
            c.timeInMillis = startTime
        }
        val year = c.get(Calendar.YEAR)
        val month = c.get(Calendar.MONTH)
        val day = c.get(Calendar.DAY_OF_MONTH)

        val activity = requireActivity()

        val picker = DueDateDatePickerDialog(activity, this, year, month, day)
        val dp = picker.datePicker
        // Days before the current time reported by TrueTime, less one second, cannot be chosen.
        dp.minDate = TrueTime.now().time - 1000L

        if(title.isEmpty()) {
            picker.setButton(DialogInterface.BUTTON_NEUTRAL,
                    getString(R.string.remove),
                    DialogInterface.OnClickListener { _, _ ->
                        listener?.onRemoveRequested()
            })
        }

        return picker
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            listener = activity as DatePickerFragmentListener
        } catch (e: ClassCastException) {
            throw ClassCastException(activity.toString() + " must implement DatePickerFragmentListener")
        }
    }

    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        val c = Calendar.getInstance()
        // Only the date fields are replaced, so the hour and minute of the current time carry
        // over.
        c.set(year, month, dayOfMonth)

        // Always assign the start time by default, if it's set and it matches the date chosen
        if (matchesStartDate(year, month, dayOfMonth)) {
            // Example: with a start time of 5 March at 09:30, choosing 5 March keeps 09:30, while
            // choosing any other day keeps the current time of day.
            c.timeInMillis = startTime
        }

        val newFragment = if (title.isNotEmpty()) {
            TimePickerFragment.newInstance(title, c.timeInMillis)
        } else {
            DueDateTimePickerDialogFragment.newInstance(c.timeInMillis, reminder)
        }
        val activity = requireActivity()
        newFragment.show(activity.supportFragmentManager, "timePicker")
    }

    private fun matchesStartDate(year: Int, month: Int, dayOfMonth: Int): Boolean {
        if (startTime == 0L) return false
        val c = Calendar.getInstance()
        c.timeInMillis = startTime
        return c.get(Calendar.YEAR) == year
                && c.get(Calendar.MONTH) == month
                && c.get(Calendar.DAY_OF_MONTH) == dayOfMonth
    }

    interface DatePickerFragmentListener {
        fun onRemoveRequested()
    }
}

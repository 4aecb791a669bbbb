/*
 * Shows a date picker for a task's due date, opened at a given start time or at today. Choosing a
 * date opens DueDateTimePickerFragment with that day and the stored reminder. The Remove button
 * instead posts a cleared value to the activity-scoped TaskCreationViewModel. newInstance stores
 * START_TIME and REMINDER in the arguments, and onCreate reads them before onCreateDialog uses
 * startTime.
 */
package com.bririnix.android.view.actions.creation

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.DatePicker
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.bririnix.android.R
import com.bririnix.android.view.actions.duedate.DueDateDatePickerDialog
import com.instacart.library.truetime.TrueTime
import java.util.Calendar
import java.util.Date

class DueDateDialogFragment : DialogFragment(), DueDateDatePickerDialog.DateSetListener {
    private var reminder: Int = 0
    /**
     * Scoped to the activity, so this dialog and the other creation fragments share one view
     * model.
     */
    private val viewModel: TaskCreationViewModel by viewModels({ requireActivity() })
    private var startTime: Long = 0

    private fun colorizedText(@StringRes textRes: Int, @ColorRes colorRes: Int): CharSequence {
        val text = getString(textRes)
        val spannable = SpannableString.valueOf(text)
        val color = ContextCompat.getColor(requireActivity(), colorRes)
        spannable.setSpan(ForegroundColorSpan(color), 0, spannable.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return spannable
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument gives 0, which later code treats as "no start time".
        startTime = arguments?.getLong("START_TIME") ?: 0
        reminder = arguments?.getInt("REMINDER") ?: 0
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val calendar = Calendar.getInstance()
        if (startTime != 0L) {
            calendar.timeInMillis = startTime
        }
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val datePickerDialog = DueDateDatePickerDialog(requireActivity(), this, year, month, day)

        val datePicker = datePickerDialog.datePicker
        val fakeNow = TrueTime.now()
        // Days before the TrueTime clock's current time, less one second, cannot be picked.
        datePicker.minDate = fakeNow.time - 1000

        // Posts Date(0) with reminder 0 as the "no due date" value.
        datePickerDialog.setButton(DialogInterface.BUTTON_NEUTRAL, colorizedText(R.string.remove, R.color.negative_action)) { _: DialogInterface, _: Int ->
            viewModel.dueDateAndReminder.setValue(Date(0) to 0)
        }

        // Passes the dialog itself as the click listener for OK and Cancel, so
        // DueDateDatePickerDialog decides what those buttons do.
        datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, colorizedText(R.string.ok, R.color.textColorPrimary), datePickerDialog)
        datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, colorizedText(R.string.cancel, R.color.textColorPrimary), datePickerDialog)
        return datePickerDialog
    }

    override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
        val calendarSet = Calendar.getInstance()
        // Sets only year, month and day, so the time of day is still the current clock time.
        calendarSet[year, month] = day
        // If the picked day is the start day, startTime is reused so its time of day carries over.
        // For example, a start of 14:30 on that day opens the time picker at 14:30 rather than at
        // the current time.
        if (isSameDay(year, month, day)) {
            calendarSet.timeInMillis = startTime
        }
        val timeInMillis = calendarSet.timeInMillis
        DueDateTimePickerFragment.newInstance(timeInMillis, reminder)
                .show(parentFragmentManager, "timePicker")
    }

    private fun isSameDay(year: Int, month: Int, day: Int): Boolean {
        // With no start time there is nothing to compare, so no picked day counts as the same day.
        if (startTime == 0L) {
            return false
        }
        val startCal = Calendar.getInstance()
        startCal.timeInMillis = startTime
        val startYear = startCal[Calendar.YEAR]
        val startMonth = startCal[Calendar.MONTH]
        val startDay = startCal[Calendar.DAY_OF_MONTH]
        return startYear == year && startMonth == month && startDay == day
    }

    companion object FACTORY {
        fun newInstance(startTime: Long, reminder: Int): DueDateDialogFragment {
            return DueDateDialogFragment().apply {
                arguments = Bundle().apply {
                    putLong("START_TIME", startTime)
                    putInt("REMINDER", reminder)
                }
            }
        }
    }
}

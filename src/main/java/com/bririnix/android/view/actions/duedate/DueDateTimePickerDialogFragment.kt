/*
 * Lets the user pick a time of day for an already chosen date, plus a reminder offset, and hands
 * both to the host activity. onCreate reads the date and offset from the arguments, and
 * onCreateDialog builds the picker. While the fragment is started, a ReminderViewModel shared at
 * activity scope pushes new offsets into the dialog's reminder text. onTimeSet merges the picked
 * hour and minute into the stored date, rejects a past time when the date is today, and reports
 * through the callback set in onAttach.
 */
package com.bririnix.android.view.actions.duedate

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.format.DateFormat
import android.text.format.DateUtils
import android.widget.TimePicker
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import org.threeten.bp.LocalDateTime
import java.util.Calendar
import java.util.Date

class DueDateTimePickerDialogFragment : DialogFragment(), DueDateTimePickerDialog.TimeSetListener, DueDateTimePickerDialog.ReminderListener {

    /**
     * Scoped to the activity, so any fragment of that activity that asks for ReminderViewModel
     * gets this same instance and can publish offsets here.
     */
    private val viewModel by viewModels<ReminderViewModel>({ requireActivity() })

    /**
     * The date chosen earlier, in epoch milliseconds; onTimeSet keeps its date part, seconds and
     * milliseconds and replaces only the hour and minute.
     */
    private var timeInMillis: Long = 0
    private var reminderMinutes: Int = 0
    override fun onStart() {
        super.onStart()

        // Registered in onStart, after onCreateDialog has built the dialog, so the cast below
        // finds a DueDateTimePickerDialog; each new offset also replaces reminderMinutes, which
        // onTimeSet later reports.
        viewModel.selectedOffset.observe(this, Observer {
            reminderMinutes = it
            (dialog as DueDateTimePickerDialog).updateReminderText(reminderMinutes)
        })
    }

    override fun onStop() {
        super.onStop()

        // Pairs with onStart; without it another observer would be added each time the fragment
        // starts again.
        viewModel.selectedOffset.removeObservers(this)
    }

    override fun onReminderClicked() {
        val fragment = DueDateReminderDialogFragment.newInstance(reminderMinutes)
        fragment.show(requireFragmentManager(), "Reminder")
    }

    /**
     * Set in onAttach from the host activity and used by onTimeSet just before it dismisses.
     */
    lateinit var callback: DueDateTimePickerListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no arguments both fields stay 0, so the date is the epoch and the offset is zero.
        arguments?.let {
            timeInMillis = it.getLong("KEY_TIME_IN_MILLIS")
            reminderMinutes = it.getInt("KEY_REMINDER")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val now = LocalDateTime.now()
        val hour: Int
        val minute: Int

        // For today the picker starts two hours ahead of the current time
        val plusTwoHr = now.plusHours(2)
                .withSecond(0)
        // A date that is today gets the later start and a minimum time; any other date opens the
        // picker at the current clock time.
        val isToday = DateUtils.isToday(timeInMillis)
        if (isToday) {
            hour = plusTwoHr.hour
            minute = plusTwoHr.minute
        } else {
            hour = now.hour
            minute = now.minute
        }

        // The minimum for today is the moment the dialog is built, e.g. 14:05, while the picker
        // starts at 16:05.
        val calendar = Calendar.getInstance()
        val currentHour = calendar[Calendar.HOUR_OF_DAY]
        val currentMinute = calendar[Calendar.MINUTE]

        return DueDateTimePickerDialog(
                requireActivity(),
                timeListener = this,
                reminderListener = this,
                hour = hour,
                minute = minute,
                is24Hour = DateFormat.is24HourFormat(activity),
                enforceMinTime = isToday,
                minHour = currentHour,
                minMinute = currentMinute,
                reminderSeconds = reminderMinutes)

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            // The host activity must implement DueDateTimePickerListener; otherwise attaching
            // fails with a ClassCastException that names the activity.
            callback = activity as DueDateTimePickerListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement DueDateTimePickerListener")
        }
    }

    override fun onTimeSet(view: TimePicker, hourOfDay: Int, minute: Int) {
        if (DateUtils.isToday(timeInMillis)) {
            val localTime = LocalDateTime.now()
            // A time at or before the current minute is invalid: at 14:30, picking 14:30 or 14:10
            // calls onInvalidDateTime, while 14:31 passes.
            if (hourOfDay < localTime.hour || (hourOfDay == localTime.hour && minute <= localTime.minute)) {
                callback.onInvalidDateTime()
                dismiss()
                return
            }
        }
        // Starting from the stored date means only the hour and minute change; the seconds and
        // milliseconds of timeInMillis are kept.
        val calendar = Calendar.getInstance().apply {
            timeInMillis = this@DueDateTimePickerDialogFragment.timeInMillis
            set(Calendar.HOUR_OF_DAY, hourOfDay)
            set(Calendar.MINUTE, minute)
        }
        callback.onDateTimeSelected(calendar.time, reminderMinutes)
        dismiss()
    }

    interface DueDateTimePickerListener {
        fun onDateTimeSelected(date: Date, reminderMinutes: Int)
        fun onInvalidDateTime()
    }

    companion object {
        /**
         * The arguments carry both values so they survive the fragment being recreated; onCreate
         * reads them back under the same keys.
         */
        fun newInstance(timeInMillis: Long, reminderMinutes: Int): DueDateTimePickerDialogFragment {
            return DueDateTimePickerDialogFragment()
                .apply {
                    arguments = Bundle().apply {
                        putLong("KEY_TIME_IN_MILLIS", timeInMillis)
                        putInt("KEY_REMINDER", reminderMinutes)
                    }
                }
        }

    }

}

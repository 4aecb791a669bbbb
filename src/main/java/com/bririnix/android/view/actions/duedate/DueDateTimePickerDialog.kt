/*
 * Shows a TimePicker in an AlertDialog together with a reminder label. It reports the chosen hour
 * and minute to a TimeSetListener, and taps on the reminder label to a ReminderListener. The
 * constructor inflates the layout, binds the picker and label with ButterKnife, sets 12- or
 * 24-hour mode and the starting time, and fills the label from reminderSeconds. When
 * enforceMinTime is set, onTimeChanged pushes any time earlier than minHour:minMinute back to that
 * minimum. Below API level 23, the currentHour and currentMinute accessors are used in place of
 * hour and minute.
 */
package com.bririnix.android.view.actions.duedate

import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.TimePicker

import androidx.appcompat.app.AlertDialog

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.bririnix.android.R

class DueDateTimePickerDialog(
        context: Context,
        themeResId: Int = 0,
        private val timeListener: TimeSetListener?,
        private val reminderListener: ReminderListener?,
        hour: Int,
        minute: Int,
        is24Hour: Boolean,
        private val enforceMinTime: Boolean,
        private val minHour: Int = 0,
        private val minMinute: Int = 0,
        reminderSeconds: Int = 0,
        showReminder: Boolean = true
) : AlertDialog(context, ThemeResolver.resolveThemeId(context, themeResId)),
        DialogInterface.OnClickListener,
        TimePicker.OnTimeChangedListener {

    companion object ThemeResolver {
        private fun resolveThemeId(ctx: Context, themeId: Int): Int {
            return if (themeId == 0) {
                val outValue = TypedValue()
                ctx.theme
                        .resolveAttribute(android.R.attr.timePickerDialogTheme,
                                outValue, true)
                outValue.resourceId
            } else {
                themeId
            }
        }
    }

    @BindView(R.id.tp_time_picker) lateinit var timePicker: TimePicker
    @BindView(R.id.tv_time_picker_reminder) lateinit var reminderText: TextView

    init {
        val themeContext = this.context
        val inflater = LayoutInflater.from(themeContext)
        val view = inflater.inflate(R.layout.dialog_time_picker, null)
        setView(view)

        setButton(DialogInterface.BUTTON_POSITIVE, themeContext.getString(R.string.ok), this)
        setButton(DialogInterface.BUTTON_NEGATIVE, themeContext.getString(R.string.cancel), this)

        // This must run before the picker or label is touched, because it fills both lateinit
        // fields and wires the label click to onViewClicked.
        ButterKnife.bind(this, view)

        timePicker.setIs24HourView(is24Hour)

        reminderText.visibility = if (showReminder) View.VISIBLE else View.GONE

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            timePicker.currentHour = hour
            timePicker.currentMinute = minute
        } else {
            timePicker.hour = hour
            timePicker.minute = minute
        }

        timePicker.setOnTimeChangedListener(this)
        updateReminderText(reminderSeconds)
    }

    override fun show() {
        super.show()
        // Handle the positive button directly so the dialog is dismissed after the callback
        getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
            timePicker.clearFocus()
            onClick(this, DialogInterface.BUTTON_POSITIVE)
            dismiss()
        }
    }

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (which) {
            DialogInterface.BUTTON_POSITIVE ->
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    timeListener?.onTimeSet(timePicker, timePicker.currentHour, timePicker.currentMinute)
                } else {
                    timeListener?.onTimeSet(timePicker, timePicker.hour, timePicker.minute)
                }
            DialogInterface.BUTTON_NEGATIVE -> cancel()
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        val hour = savedInstanceState.getInt("hour")
        val minute = savedInstanceState.getInt("minute")
        timePicker.setIs24HourView(savedInstanceState.getBoolean("is24hour"))
        timePicker.currentHour = hour
        timePicker.currentMinute = minute
    }

    /**
     * The time is saved with currentHour and currentMinute at every API level, under the keys that
     * onRestoreInstanceState reads back.
     */
    override fun onSaveInstanceState(): Bundle {
        val state = super.onSaveInstanceState()
        state.putInt("hour", timePicker.currentHour)
        state.putInt("minute", timePicker.currentMinute)
        state.putBoolean("is24hour", timePicker.is24HourView)
        return state
    }

    override fun onTimeChanged(view: TimePicker, hourOfDay: Int, minute: Int) {
        // move the time picker forward in time
        if (!enforceMinTime || !((hourOfDay < minHour)
                        || hourOfDay == minHour && minute < minMinute)) {
            return
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            view.currentHour = minHour
            view.currentMinute = minMinute
        } else {
            view.hour = minHour
            view.minute = minMinute
        }
    }

    /**
     * Picks the unit by range and truncates with integer division. Zero means no reminder;
     * anything under 60, negatives included, gives the exactly-on-time text; larger values give
     * minutes, then hours, then days. Example: 5400 s gives 1 hour, 90 s gives 1 minute and 172800
     * s gives 2 days.
     */
    fun updateReminderText(seconds: Int) {
        val text = when {
            seconds == 0 -> context.getString(R.string.time_picker_not_remind)
            seconds < 60 -> context.getString(R.string.time_picker_remind_exactly)
            seconds < 3600 -> String.format(context.getString(R.string.time_picker_remind_before),
                    context.resources.getQuantityString(R.plurals.minutes, seconds / 60, seconds / 60))
            seconds < 86400 -> String.format(context.getString(R.string.time_picker_remind_before),
                    context.resources.getQuantityString(R.plurals.hours, seconds / 3600, seconds / 3600))
            else -> String.format(context.getString(R.string.time_picker_remind_before),
                    context.resources.getQuantityString(R.plurals.days, seconds / 86400, seconds / 86400))
        }
        reminderText.text = text
    }

    /**
     * Called through the ButterKnife binding when the reminder label is tapped.
     */
    @Suppress("unused")
    @OnClick(R.id.tv_time_picker_reminder)
    fun onViewClicked(v: View) {
        when(v.id) {
            R.id.tv_time_picker_reminder -> reminderListener?.onReminderClicked()
        }
    }

    interface TimeSetListener {
        fun onTimeSet(view: TimePicker, hourOfDay: Int, minute: Int)
    }

    interface ReminderListener {
        fun onReminderClicked()
    }
}

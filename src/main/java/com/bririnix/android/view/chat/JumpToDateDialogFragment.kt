/*
 * Shows a date picker that opens on today and cannot go past the current time, then hands the
 * chosen day to the host. onAttach requires the host context to implement JumpToDateCallback.
 * onCreateDialog builds the picker with tinted positive and negative buttons. onDateSet turns the
 * picked day into a Date at local midnight and passes it to the callback.
 */
package com.bririnix.android.view.chat

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.widget.DatePicker
import androidx.core.content.ContextCompat
import androidx.core.text.toSpannable
import androidx.fragment.app.DialogFragment
import com.bririnix.android.R
import com.bririnix.android.view.actions.duedate.DueDateDatePickerDialog
import com.instacart.library.truetime.TrueTime
import java.util.Calendar
import java.util.Date

class JumpToDateDialogFragment : DialogFragment(), DueDateDatePickerDialog.DateSetListener {

    /**
     * Handles date picker result.
     */
    private lateinit var callback: JumpToDateCallback

    interface JumpToDateCallback {
        fun onDateSelected(date: Date)
    }

    /**
     * Creates colored text.
     */
    private fun coloredText(text: Int, color: Int): CharSequence {
        val spannable = getString(text).toSpannable()
        val colorId = ContextCompat.getColor(requireActivity(), color)

        // The span covers the whole string.
        spannable.setSpan(ForegroundColorSpan(colorId), 0, spannable.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return spannable
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The host context itself must be the callback. Any other host fails here with a
            // ClassCastException that names the activity.
            callback = context as JumpToDateCallback
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement JumpToDateDialogCallback")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val localDate = org.threeten.bp.Instant.now().atZone(org.threeten.bp.ZoneId.systemDefault()).toLocalDate()

        // The picker counts months from zero, hence monthValue - 1.
        return DueDateDatePickerDialog(
            requireActivity(), this,
            localDate.year, localDate.monthValue - 1, localDate.dayOfMonth
        ).apply {
            setButton(
                DialogInterface.BUTTON_POSITIVE,
                coloredText(R.string.jump_to_date, R.color.textColorPrimary), this
            )
            setButton(
                DialogInterface.BUTTON_NEGATIVE,
                coloredText(R.string.cancel, R.color.textColorPrimary), this
            )
            // Days after now, as given by TrueTime, cannot be picked.
            datePicker.maxDate = TrueTime.now().time
        }
    }

    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        val calendar = Calendar.getInstance()
        // Hour and minute are set to 0, while seconds and milliseconds carry over from the current
        // time.
        calendar.set(year, month, dayOfMonth, 0, 0)

        callback.onDateSelected(calendar.time)
    }

    companion object {
        fun newInstance(): JumpToDateDialogFragment {
            return JumpToDateDialogFragment()
        }
    }
}

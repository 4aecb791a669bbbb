/*
 * Hosts a DatePicker inside an AlertDialog themed from the context's datePickerDialogTheme
 * attribute, and reports the chosen date to a DateSetListener when OK is pressed. The constructor
 * inflates the layout, wires OK and Cancel to this dialog's onClick, and initialises the picker
 * with the given year, month and day, registering this dialog for date changes. The picker's date
 * is saved to and restored from the instance state bundle under the year, month and day keys, so
 * it survives recreation.
 */
package com.bririnix.android.view.actions.duedate

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.DatePicker

import androidx.appcompat.app.AlertDialog

import com.bririnix.android.R

class DueDateDatePickerDialog(
        context: Context,
        private val listener: DateSetListener?,
        year: Int,
        month: Int,
        day: Int
) : AlertDialog(context, ThemeResolver.resolveThemeId(context)),
        DialogInterface.OnClickListener,
        DatePicker.OnDateChangedListener {

    companion object ThemeResolver {
        fun resolveThemeId(context: Context): Int {
            val outValue = TypedValue()
            context.theme
                    .resolveAttribute(android.R.attr.datePickerDialogTheme, outValue, true)
            return outValue.resourceId

        }
    }

    /**
     * Public so that callers can adjust the picker after construction, for example by setting a
     * minimum date.
     */
    val datePicker: DatePicker

    init {

        val themeContext = this.context
        val inflater = LayoutInflater.from(themeContext)
        val view = inflater.inflate(R.layout.dialog_date_picker, null)

        setView(view)

        setButton(DialogInterface.BUTTON_POSITIVE, themeContext.getString(R.string.ok), this)
        setButton(DialogInterface.BUTTON_NEGATIVE, themeContext.getString(R.string.cancel), this)

        datePicker = view.findViewById<DatePicker>(R.id.datePicker)
        datePicker.init(year, month, day, this)

        // Scale the picker to fit the width of the dialog content once laid out
        view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(v: View, left: Int, top: Int,
                                        right: Int, bottom: Int,
                                        oldLeft: Int, oldTop: Int,
                                        oldRight: Int, oldBottom: Int) {
                v.removeOnLayoutChangeListener(this)
                // Example: a 300 px content view and a 400 px picker give a scale of 0.75, which
                // shrinks the picker to fit. The listener removes itself first, so this runs only
                // once.
                val scale = view.width * 1.toFloat() / datePicker.width
                datePicker.scaleX = scale
                datePicker.scaleY = scale
            }
        })
    }

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (which) {
            DialogInterface.BUTTON_POSITIVE -> {
                // Clearing focus lets a value still being edited in a field be applied before the
                // date is read.
                datePicker.clearFocus()
                listener?.onDateSet(datePicker, datePicker.year, datePicker.month,
                        datePicker.dayOfMonth)
            }
            DialogInterface.BUTTON_NEGATIVE -> cancel()
        }
    }

    override fun onDateChanged(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        // Re-initialises the picker with the new date while keeping this dialog as its change
        // listener.
        datePicker.init(year, month, dayOfMonth, this)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        val year = savedInstanceState.getInt("year")
        val month = savedInstanceState.getInt("month")
        val day = savedInstanceState.getInt("day")
        datePicker.init(year, month, day, this)
    }

    override fun onSaveInstanceState(): Bundle {
        val state = super.onSaveInstanceState()
        state.putInt("year", datePicker.year)
        state.putInt("month", datePicker.month)
        state.putInt("day", datePicker.dayOfMonth)
        return state
    }

    interface DateSetListener {
        fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int)
    }
}

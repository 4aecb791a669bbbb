/*
 * Shows a one-button alert saying the due date is invalid; the OK label is tinted with
 * textColorPrimary and the button only closes the dialog.
 */
package com.bririnix.android.view.actions.duedate

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.bririnix.android.R

class InvalidDueDateDialogFragment : DialogFragment() {

    companion object {
        fun newInstance(): InvalidDueDateDialogFragment {
            return InvalidDueDateDialogFragment()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireActivity()).apply {

            setMessage(getString(R.string.alert_invalid_due_date))

            val string = getString(R.string.ok)
            val positiveTxt = SpannableString.valueOf(string)
            val primaryTextColor = ContextCompat.getColor(context, R.color.textColorPrimary)
            // The span runs from 0 to the label's length, so every character takes the primary
            // text color.
            positiveTxt.setSpan(ForegroundColorSpan(primaryTextColor), 0, positiveTxt.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            setPositiveButton(positiveTxt, DismissClickListener)

        }.create()
    }

    /**
     * Holds no state, so one shared object serves every dialog built here.
     */
    private object DismissClickListener: DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            dialog?.dismiss()
        }
    }
}

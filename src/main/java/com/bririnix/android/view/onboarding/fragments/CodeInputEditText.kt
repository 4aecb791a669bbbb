/*
 * Edit text for a dialling code that keeps a "+" at the front. The watcher puts the "+" back after
 * any edit that removes it. The selection override stops the cursor from resting before the "+"
 * while the text ends with "+", as it does when the field holds only "+".
 */
package com.bririnix.android.view.onboarding.fragments

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.bririnix.android.R

class CodeInputEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    init {

        addTextChangedListener(PlusPrefixWatcher())


        // The length filter is added to the existing filters, so filters set from XML stay in
        // force.
        filters = filters.plus(MaxLengthInputFilter(4))
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {

        if (text?.endsWith("+") == true && (selStart == 0 || selEnd == 0)) {
            setSelection(1)
        }
        super.onSelectionChanged(selStart, selEnd)
    }


    class PlusPrefixWatcher : TextWatcher {
        private var isUpdating = false

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable) {
            // Calling insert() re-enters afterTextChanged, and this flag makes that nested call
            // return at once.
            if (isUpdating) return
            isUpdating = true



            if (!s.startsWith("+")) {
                s.insert(0, "+")
            }

            isUpdating = false
        }
    }
}

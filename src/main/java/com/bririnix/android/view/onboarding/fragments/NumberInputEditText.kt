/*
 * Phone-number field that formats the text as it is typed and adds a length filter to the existing
 * filters. A key connection wrapper catches a delete pressed while the field is empty and passes
 * it to an optional listener instead.
 */
package com.bririnix.android.view.onboarding.fragments

import android.content.Context
import android.telephony.PhoneNumberFormattingTextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import androidx.appcompat.widget.AppCompatEditText
import com.bririnix.android.R

class NumberInputEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    interface DeleteEmptyListener {
        fun onDeleteEmpty()
    }

    /**
     * The listener stays null until setListener is called, and deletes on an empty field are still
     * swallowed but go unreported.
     */
    private var listener: DeleteEmptyListener? = null

    init {

        addTextChangedListener(PhoneNumberFormattingTextWatcher())

        filters = filters.plus(MaxLengthInputFilter(14))
    }

    fun setListener(listener: DeleteEmptyListener) {
        this.listener = listener
    }

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        // When the superclass returns no connection, null is returned and the empty-delete check
        // does not run.
        val ic = super.onCreateInputConnection(outAttrs) ?: return null
        // Passing false makes the wrapper immutable, so its target connection cannot be swapped
        // later.
        return object : InputConnectionWrapper(ic, false) {
            override fun sendKeyEvent(event: KeyEvent): Boolean {
                // A delete key on an empty field is reported to the listener instead of being sent
                if (event.action == KeyEvent.ACTION_DOWN &&
                    event.keyCode == KeyEvent.KEYCODE_DEL &&
                    text.isNullOrEmpty()) {

                    listener?.onDeleteEmpty()
                    return false
                }
                return super.sendKeyEvent(event)
            }
        }
    }
}

/*
 * Username field that keeps a leading "@" in its text. The watcher puts the "@" back after any
 * edit, onSelectionChanged keeps the caret after it, and username returns the text without it.
 */
package com.bririnix.android.view.username

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import com.bririnix.android.R
import com.bririnix.android.endsWith
import com.google.android.material.textfield.TextInputEditText

class UsernameEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                 defStyleAttr: Int = R.attr.editTextStyle) :
    TextInputEditText(context, attrs, defStyleAttr) {

    val username: String
        get() = text?.removePrefix("@")?.toString() ?: ""

    init {
        addTextChangedListener(UsernameWatcher())
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        // Keeps the caret from landing before the "@" prefix
        if (text?.startsWith("@") == true && (selStart == 0 || selEnd == 0)) {
            // The text starts with "@", so index 1 always exists. The nested callback at position 1
            // doesn't match again.
            setSelection(1)
        }
        super.onSelectionChanged(selStart, selEnd)
    }

    class UsernameWatcher : TextWatcher {
        private var updating: Boolean = false

        override fun afterTextChanged(s: Editable) {
            if (updating) {
                return
            }
            updating = true
            if (!s.startsWith("@")) {
                s.insert(0, "@")
            }
            updating = false
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    }
}

package com.bririnix.android.view.actions.info

import android.text.InputFilter
import android.text.Spanned

/**
 * Stateless shared instance; SubtaskVH appends it to the title's existing filters.
 */
internal object BlockTextInputFilter : InputFilter {

    // Keeps the text being replaced when the input is empty, otherwise accepts the input unchanged.
    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {

        return if (source.isNullOrEmpty()) dest?.subSequence(dstart, dend) else null
    }
}

/*
 * Character span that draws its text in one monospace typeface, created once in the companion and
 * shared by every span.
 */
package com.bririnix.android.view.chat

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

class MonospaceSpan : CharacterStyle(), UpdateAppearance {

    override fun updateDrawState(tp: TextPaint) {
        tp.typeface = monospaceTypeface
    }

    companion object {
        private val monospaceTypeface: Typeface = Typeface.create("sans-serif-monospace", Typeface.NORMAL)
    }
}

package com.bririnix.android.view.chat

import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

/**
 * Colors span in the link color of the TextView.
 *
 */
class LinkColorSpan : CharacterStyle(), UpdateAppearance {

    override fun updateDrawState(tp: TextPaint) {
        // Follows the TextView's link color, so theme link colors apply.
        tp.color = tp.linkColor
    }
}

package com.bririnix.android.view.custom_tabs.links

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView

/**
 * A [Runnable] that sets the color of a [LinkSpan] back to the link color of its [TextView].
 */
internal class HighlightRunnable(private val spannable: SpannableString, private val textView: TextView, private val spanStart: Int, private val spanEnd: Int) : Runnable {
    /**
     * Reads linkColor when it runs, not when posted, so a color change made during the delay is
     * honored.
     */
    override fun run() {
        spannable.setSpan(ForegroundColorSpan(textView.paint.linkColor), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

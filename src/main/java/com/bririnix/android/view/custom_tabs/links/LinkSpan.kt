package com.bririnix.android.view.custom_tabs.links

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import com.bririnix.android.other.rx.showLinkOptions
import com.bririnix.android.view.custom_tabs.TabClickListener

/**
 * A [URLSpan] drawn in the link color of the text.
 *
 * A [click][onTabClick] dims the link for a moment, a [double click][onTabDoubleClick]
 * passes the [url] to the [listener] (or opens it as a plain [URLSpan] when there is none),
 * and a [long click][onLongClick] shows the link options.
 */
class LinkSpan(url: String, private val listener: LinkSpan.OnLinkClickListener?) : URLSpan(url), TabClickListener {

    /**
     * Sets only the color and skips the base updateDrawState, so the link is drawn without the
     * usual underline.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.color = ds.linkColor
    }

    /**
     * A plain click, such as one dispatched by a movement method, is handled as a double click.
     */
    override fun onClick(widget: View) {
        onTabDoubleClick(widget)
    }

    override fun onTabDoubleClick(widget: View) {
        if (listener != null) {
            listener.onLinkClick(url)
        } else {
            // This is URLSpan's own onClick, not the override above, so it opens the url without
            // looping back.
            super.onClick(widget)
        }
    }

    override fun onTabFocus(widget: View) {
        val textView: TextView = widget as TextView
        // The text must be a SpannableString; any other CharSequence type makes this cast throw.
        val spannable: SpannableString = textView.text as SpannableString
        val spanStart: Int = spannable.getSpanStart(this)
        val spanEnd: Int = spannable.getSpanEnd(this)
        // restore the link color
        spannable.setSpan(ForegroundColorSpan(textView.paint.linkColor), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Halves only the alpha of the link color, e.g. 255 becomes 127, keeping its hue. Start and
     * end are captured now, so the reset after 500 ms uses these offsets.
     */
    override fun onTabClick(widget: View) {
        val textView: TextView = widget as TextView
        val spannable: SpannableString = textView.text as SpannableString
        val spanStart: Int = spannable.getSpanStart(this)
        val spanEnd: Int = spannable.getSpanEnd(this)
        // highlight the link with a half-transparent link color
        spannable.setSpan(ForegroundColorSpan(Color.argb(Color.alpha(textView.paint.linkColor) / 2, Color.red(textView.paint.linkColor), Color.green(textView.paint.linkColor), Color.blue(textView.paint.linkColor))), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Revert back to the link color after 500 ms
        widget.postDelayed(HighlightRunnable(spannable, textView, spanStart, spanEnd), 500)
    }

    override fun onLongClick(widget: View) {
        showLinkOptions(widget.context, url, listener)
    }

    interface OnLinkClickListener {
        fun onLinkClick(url: String)
    }
}

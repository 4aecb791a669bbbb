/*
 * Renders a user mention as a colored, medium-weight link whose URL is the user id as text, and
 * opens that user through the ChatPresenter. Pressing dims the span's range, and focus or a 500 ms
 * timer restores it. A tap opens the profile and a long press shows link options.
 */
package com.bririnix.android.view.chat.mentions

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import com.bririnix.android.chat.model.ChatPresenter
import com.bririnix.android.other.rx.showLinkOptions
import com.bririnix.android.view.custom_tabs.TabClickListener
import com.bririnix.android.view.custom_tabs.links.LinkSpan

class MentionSpan(
    id: Long,
    private val chatPresenter: ChatPresenter,
    private val color: Int,
    private val username: String = ""
) : URLSpan(id.toString()), TabClickListener {

    /**
     * A regular click takes the same path as a tap, so both open the user.
     */
    override fun onClick(widget: View) = onTabDoubleClick(widget)

    override fun onLongClick(widget: View) {
        // The options show a link built from username; choosing it opens the user by name, not by
        // id.
        widget.context.showLinkOptions("bririnix://user/$username", object : LinkSpan.OnLinkClickListener {

            override fun onLinkClick(url: String) {
                chatPresenter.openUserByName(username)
            }

        })
    }

    /**
     * Does not call super, so ClickableSpan's default link color and underline are not applied;
     * only the given color and typeface are.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.typeface = boldTypeface
    }

    override fun onTabClick(widget: View) {
        val spannable = (widget as TextView).text as SpannableString
        val start = spannable.getSpanStart(this)
        val end = spannable.getSpanEnd(this)
        // Same color at half alpha: an opaque alpha of 255 becomes 127.
        val disabledColor = Color.argb(Color.alpha(color) / 2, Color.red(color), Color.green(color), Color.blue(color))

        spannable.setSpan(ForegroundColorSpan(disabledColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Restoring adds another span over the start and end captured now, rather than removing
        // the dimmed span.
        widget.postDelayed({
            spannable.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }, 500L)
    }

    override fun onTabDoubleClick(widget: View) {
        // The URL holds id.toString(), so it parses back to the id, and an id of 0 falls back to
        // lookup by username.
        val id = url.toLong()

        if (id != 0L) {
            chatPresenter.openUserById(id)
        } else {
            chatPresenter.openUserByName(username)
        }
    }

    override fun onTabFocus(widget: View) {
        val spannable = (widget as TextView).text as SpannableString
        val start = spannable.getSpanStart(this)
        val end = spannable.getSpanEnd(this)

        spannable.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    companion object {
        /**
         * Shared by every span so the typeface is created only once.
         */
        private val boldTypeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
    }

}

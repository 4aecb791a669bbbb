/*
 * Turns motion events on a TextView into link actions by mapping the touch point to a character
 * offset and looking up a TabClickListener span there. The action goes to the first span found, or
 * to the listener when no span is hit or text is being selected. The action argument is compared
 * with MotionEvent constants, and ACTION_MOVE is handled as a long press.
 */
package com.bririnix.android.view.chat.links

import android.text.Layout
import android.text.Spanned
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.widget.TextView
import com.bririnix.android.view.chat.MotionListener
import com.bririnix.android.view.custom_tabs.TabClickListener

class LinkTouchHandler(private val text: TextView, private val listener: LinkActionListener) :
    MotionListener {

    override fun onMotionEvent(e: MotionEvent, action: Long) {
        if (action == MotionEvent.ACTION_MOVE.toLong()) {
            // Haptic feedback fires for every ACTION_MOVE, whether or not a span is under the
            // touch.
            text.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
        }

        var x = e.x.toInt()
        var y = e.y.toInt()

        // Converts view coordinates to layout coordinates: a touch at x=120 with 16 px total left
        // padding and no scroll lands at layout x=104.
        x -= text.totalPaddingLeft
        y -= text.totalPaddingTop

        x += text.scrollX
        y += text.scrollY

        val layout: Layout = text.layout
        val line = layout.getLineForVertical(y)
        val off = layout.getOffsetForHorizontal(line, x.toFloat())

        val tabs = (text.text as Spanned).getSpans(off, off, TabClickListener::class.java)

        if (tabs.isNotEmpty()) {
            // During selection a DOWN is ignored and any other action counts as a plain tap, so
            // spans receive nothing.
            if (listener.isSelecting()) {
                if (action != MotionEvent.ACTION_DOWN.toLong()) {
                    listener.onTextTap()
                }

                return
            }

            // handle view click
            if (action == MotionEvent.ACTION_DOWN.toLong()) {
                text.isPressed = true

                tabs[0].onTabClick(text)
            } else if (action == MotionEvent.ACTION_UP.toLong()) {
                tabs[0].onTabFocus(text)
                tabs[0].onTabDoubleClick(text)
            } else if (action == MotionEvent.ACTION_MOVE.toLong()) {
                tabs[0].onTabFocus(text)
                tabs[0].onLongClick(text)
            }
        } else if (action == MotionEvent.ACTION_UP.toLong()) {
            listener.onTextTap()
        } else if (action == MotionEvent.ACTION_MOVE.toLong()) {
            listener.onTextLongPress()
        }
    }

    interface LinkActionListener {

        /**
         * Empty default bodies let implementers override only the callbacks they need.
         */
        fun onTextTap() {}

        fun onTextLongPress() {}

        fun isSelecting() = false

    }

}

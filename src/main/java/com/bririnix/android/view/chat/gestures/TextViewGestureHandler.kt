package com.bririnix.android.view.chat.gestures

import android.view.MotionEvent
import android.widget.TextView
import com.bririnix.android.view.chat.MotionListener
import com.bririnix.android.view.chat.links.LinkTouchHandler

/**
 * Gestures on a text view that may hold link spans: the link spans get their clicks through
 * LinkTouchHandler, and a tap on plain text runs onTap.
 */
class TextViewGestureHandler(text: TextView, private val onTap: () -> Unit) : MotionListener,
    LinkTouchHandler.LinkActionListener {

    private val linkTouchHandler = LinkTouchHandler(text, this)

    override fun onMotionEvent(e: MotionEvent, startY: Long) {
        linkTouchHandler.onMotionEvent(e, startY)
    }

    override fun onTextTap() {
        onTap()
    }
}

package com.bririnix.android.view.chat

import android.view.GestureDetector
import android.view.MotionEvent

/**
 * Gesture listener of the chat that forwards down, tap and long press events
 * together with their event object.
 *
 */
class ChatGestureListener(private val listener: MotionListener) : GestureDetector.SimpleOnGestureListener() {

    /**
     * Returning true reports the down event as handled, so the rest of the touch sequence arrives
     * for tap and long press.
     */
    override fun onDown(e: MotionEvent): Boolean {
        listener.onMotionEvent(e, GESTURE_DOWN)
        return true
    }

    override fun onLongPress(e: MotionEvent) {
        listener.onMotionEvent(e, GESTURE_LONG_PRESS)
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        listener.onMotionEvent(e, GESTURE_TAP)
        return true
    }

    companion object {
        /**
         * Codes passed as the second argument of onMotionEvent.
         */
        const val GESTURE_DOWN = 0L
        const val GESTURE_TAP = 1L
        const val GESTURE_LONG_PRESS = 2L
    }
}

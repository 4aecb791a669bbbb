/*
 * Callback that receives a touch MotionEvent together with a startY value.
 */
package com.bririnix.android.view.chat

import android.view.MotionEvent

interface MotionListener {
    fun onMotionEvent(e: MotionEvent, startY: Long)
}

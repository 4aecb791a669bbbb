/*
 * Returns true for every event, so the view's own onTouchEvent never runs.
 */
package com.bririnix.android.bottombar

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

internal object TouchConsumer : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean = true
}

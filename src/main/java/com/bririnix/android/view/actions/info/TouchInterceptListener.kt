/*
 * Feeds each touch on the text view to a gesture detector and controls whether the parent may take
 * over the gesture.
 */
package com.bririnix.android.view.actions.info

import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.view.GestureDetectorCompat

internal class TouchInterceptListener(
  private val textView: TextView,
  private val gestureDetector: GestureDetectorCompat
) : View.OnTouchListener {
  override fun onTouch(v: View, event: MotionEvent): Boolean {
    gestureDetector.onTouchEvent(event)
    return when (event.actionMasked) {
      MotionEvent.ACTION_SCROLL -> {
        // Scroll events are consumed here, and the parent may intercept again.
        textView.parent.requestDisallowInterceptTouchEvent(false)
        true
      }
      // When the gesture ends the parent may intercept again, and the view still handles the event.
      MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
        textView.parent.requestDisallowInterceptTouchEvent(false)
        false
      }
      else -> {
        // While a gesture is in progress, the parent is kept from intercepting, so it cannot take
        // the touches away from the text view.
        textView.parent.requestDisallowInterceptTouchEvent(true)
        false
      }
    }
  }
}

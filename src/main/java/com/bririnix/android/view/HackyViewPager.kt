/*
 * ViewPager whose touch interception catches IllegalArgumentException from the base implementation
 * and then declines to intercept, so the event continues to the child views.
 */
package com.bririnix.android.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class HackyViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

  override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
    return try {
      super.onInterceptTouchEvent(ev)
    } catch (e: IllegalArgumentException) { // ignore errors from the base touch handling
      false
    }

  }
}

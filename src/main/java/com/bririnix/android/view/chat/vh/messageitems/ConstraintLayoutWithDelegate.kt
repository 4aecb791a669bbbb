/*
 * A ConstraintLayout whose touch interception can be forced by an optional delegate, which is
 * asked before the layout's own interception logic runs.
 */
package com.bririnix.android.view.chat.vh.messageitems

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.constraintlayout.widget.ConstraintLayout

class ConstraintLayoutWithDelegate @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr,
) {
    var touchInterceptorDelegate: TouchInterceptor? = null

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        // A null delegate counts as false; a true answer skips super, and the children lose the
        // gesture.
        return (touchInterceptorDelegate?.shouldIntercept() ?: false) || super.onInterceptTouchEvent(event)
    }

    interface TouchInterceptor {
        fun shouldIntercept(): Boolean
    }
}

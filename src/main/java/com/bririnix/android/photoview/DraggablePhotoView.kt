/*
 * Forwards the tap and drag callbacks of PhotoView to one DraggableListener, passing itself along.
 */
package com.bririnix.android.photoview

import android.content.Context
import android.util.AttributeSet

/**
 * A PhotoView that reports its taps and drags to a DraggableListener.
 */
class DraggablePhotoView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : PhotoView(context, attrs, defStyle) {

    /**
     * Null at first, so gestures are dropped until setDraggableViewListener sets a listener;
     * passing null detaches it again.
     */
    private var listener: DraggableListener? = null

    fun setDraggableViewListener(listener: DraggableListener?) {
        this.listener = listener
    }

    override fun onSingleTap() {
        listener?.onSingleTap(this)
    }

    override fun onDrag(offset: Float) {
        listener?.onDrag(this, offset)
    }

    override fun onDragEnd(offset: Float) {
        listener?.onDragEnd(this, offset)
    }
}

/*
 * Turns raw touch events into a pinch zoom and a vertical drag of the image itself. onTouchEvent
 * passes every event to a tap detector, and to a scale detector while zooming is on. It then runs
 * the drag as a small state machine: ACTION_DOWN records the start, ACTION_MOVE starts or
 * continues the drag, and release ends it. Subclasses get onSingleTap, onDrag and onDragEnd. The
 * view stays moved until restorePosition runs.
 */
package com.bririnix.android.photoview

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * Image view for full-screen photos. While zoomable, a pinch scales the image; while draggable, a
 * vertical drag moves it and a single tap is reported; see DraggablePhotoView for the listener.
 */
open class PhotoView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {

    private var draggable = true
    private var zoomable = true
    /**
     * True only after a move has passed DRAG_SLOP, until the next release.
     */
    private var dragging = false
    private var startY = 0f

    private val tapDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent) = true

        // Runs only once the double-tap timeout passes with no second tap.
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            onSingleTap()
            return true
        }
    })

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // The scale is clamped to between 1 and 3: from 2.5 a factor of 1.5 gives 3.75, kept
            // at 3, and the image never shrinks below its own size.
            val scale = (scaleX * detector.scaleFactor).coerceIn(1f, MAX_SCALE)
            scaleX = scale
            scaleY = scale
            return true
        }
    })

    fun setDraggable(draggable: Boolean) {
        this.draggable = draggable
    }

    fun setZoomable(zoomable: Boolean) {
        this.zoomable = zoomable
        // Otherwise a leftover scale above 1 would keep blocking drags in onTouchEvent.
        if (!zoomable) {
            scaleX = 1f
            scaleY = 1f
        }
    }

    protected open fun onSingleTap() {}

    protected open fun onDrag(offset: Float) {}

    protected open fun onDragEnd(offset: Float) {}

    override fun onTouchEvent(event: MotionEvent): Boolean {
        tapDetector.onTouchEvent(event)
        if (zoomable) scaleDetector.onTouchEvent(event)
        // A zoomed image or a pinch in progress is not dragged.
        val released = event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL
        // The release of a running drag still gets through, so onDragEnd fires even if a second
        // finger landed mid-drag.
        if (!(dragging && released) && (!draggable || scaleX > 1f || event.pointerCount > 1)) return true
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Screen coordinates are needed here, because translationY moves the view and
                // view-local y would shift with it.
                startY = event.rawY
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val offset = event.rawY - startY
                // With DRAG_SLOP at 8, a 5 px move is ignored and a 9 px move starts the drag;
                // after that, every move applies.
                if (dragging || Math.abs(offset) > DRAG_SLOP) {
                    dragging = true
                    // This stops a scrolling parent from taking over the gesture.
                    parent?.requestDisallowInterceptTouchEvent(true)
                    translationY = offset
                    onDrag(offset)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (dragging) {
                    dragging = false
                    // Upward and downward drags report the same positive distance.
                    onDragEnd(Math.abs(translationY))
                }
            }
        }
        return true
    }

    /**
     * Moves a dragged image back to its place.
     */
    fun restorePosition() {
        animate().translationY(0f).setDuration(200).start()
    }

    private companion object {
        const val DRAG_SLOP = 8f
        const val MAX_SCALE = 3f
    }
}

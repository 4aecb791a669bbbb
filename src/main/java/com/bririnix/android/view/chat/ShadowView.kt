/*
 * Covers the whole view with a translucent overlay and erases a rounded rectangle from it, so
 * whatever lies beneath shows only through that hole. setShadowBounds moves the hole and redraws.
 * shadowColor recolours the overlay.
 */
package com.bririnix.android.view.chat

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat

class ShadowView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0)
    : View(context, attrs, defStyleAttr, defStyleRes) {
    private val overlayPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#80000000") }
    // Cuts the rounded rect out of the overlay
    private val cutoutPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, android.R.color.holo_green_dark)
        // DST_OUT clears the destination wherever this paint draws, so only the paint's alpha
        // matters, not its colour.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
    }
    private val shadowRect: Rect = Rect()
    private var radiusX: Float = 0f
    private var radiusY: Float = 0f

    /**
     * Reads 0 until it is set, even though the overlay starts out as #80000000.
     */
    var shadowColor: Int = 0
        get() = field
        set(value) {
            field = value
            overlayPaint.color = value
        }

    init {
        // The cutout xfermode needs a software layer
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPaint(overlayPaint)
        // Overlay first, then the cutout. Reversed, the cutout would erase nothing and the overlay
        // would cover the hole.
        canvas.drawRoundRect(RectF(shadowRect), radiusX, radiusY, cutoutPaint)
    }

    fun setShadowBounds(rect: Rect, radiusX: Float = 0f, radiusY: Float = 0f) {
        shadowRect.set(rect)
        this.radiusX = radiusX
        this.radiusY = radiusY
        // Schedules a redraw so the new hole shows.
        invalidate()
    }
}

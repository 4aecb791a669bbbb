/*
 * Draws a filled circle of a fixed pixel size with optional centred text, for use wherever a
 * Drawable is expected. The text paint is configured once in the constructor. setText and setSize
 * change what the next draw uses, and both intrinsic width and height report size.
 */
package com.bririnix.android.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import androidx.core.content.ContextCompat
import com.bririnix.android.R
import java.util.Locale

class CircleTextDrawable(context: Context, private var text: String? = null, private var size: Int = 0, textSize: Int = 0, color: Int = 0, style: Int = 0) : ShapeDrawable(OvalShape()) {
    private val textPaint: Paint

    init {

        // style 1 is light, style 2 is bold
        val typeface = when (style) {
            1 -> Typeface.create("sans-serif-light", Typeface.NORMAL)
            2 -> Typeface.create("sans-serif", Typeface.BOLD)
            else -> Typeface.SANS_SERIF
        }

        textPaint = Paint().apply {
            setColor(color)
            isAntiAlias = true
            this.textSize = textSize.toFloat()
            setTypeface(typeface)
            textAlign = Paint.Align.CENTER
        }

        // This fill colour is used by the oval drawn in super.draw and by the explicit circle
        // below.
        paint.color = ContextCompat.getColor(context, R.color.color3)
    }

    fun setSize(size: Int) {
        this.size = size
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        val bounds = bounds

        val count = canvas.save()
        canvas.translate(bounds.left.toFloat(), bounds.top.toFloat())

        // The circle sits in the top-left size-by-size square of the bounds, whatever their
        // extent.
        val radius = size.toFloat() / 2
        canvas.drawCircle(radius, radius, radius, getPaint())

        if (text != null) {
            // Ascent is negative, so subtracting half of descent plus ascent centres the glyphs
            // vertically. For example, ascent -30 and descent 8 put the baseline at radius + 11.
            canvas.drawText(text!!, radius, radius - (textPaint.descent() + textPaint.ascent()) / 2, textPaint)
        }

        canvas.restoreToCount(count)
    }

    override fun getIntrinsicHeight(): Int {
        return size
    }

    override fun getIntrinsicWidth(): Int {
        return size
    }

    fun setText(text: String) {
        if (this.text == text) {
            return
        }

        // Only text passed here is upper-cased. Text given to the constructor is drawn exactly as
        // passed.
        val `val` = text.toUpperCase(Locale.getDefault())
        this.text = `val`
        invalidateSelf()
    }
}

/*
 * Fills its whole bounds with a rectangle and draws optional text centred in them, using a paint
 * configured once in the constructor. Unlike CircleTextDrawable, the text is fixed at construction
 * and the drawn size follows the bounds.
 */
package com.bririnix.android.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import androidx.core.content.ContextCompat
import com.bririnix.android.R

class RectTextDrawable(context: Context, private var text: String?, textSize: Int, color: Int, style: Int) : ShapeDrawable(RectShape()) {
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

        getPaint().color = ContextCompat.getColor(context, R.color.color3)
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        val bounds = bounds

        val count = canvas.save()
        canvas.translate(bounds.left.toFloat(), bounds.top.toFloat())

        // After the translate, coordinates are relative, so 0,0 is the top-left corner of the
        // bounds.
        canvas.drawRect(0f, 0f, bounds.width().toFloat(), bounds.height().toFloat(), getPaint())

        if (text != null) {
            // Half of descent plus ascent is subtracted because ascent is negative. For example,
            // bounds 100 pixels high with ascent -30 and descent 8 give a baseline at 61.
            canvas.drawText(text!!, bounds.width() / 2f,
                    bounds.height() / 2f - (textPaint.descent() + textPaint.ascent()) / 2, textPaint)
        }

        canvas.restoreToCount(count)
    }
}

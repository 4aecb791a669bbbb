/*
 * Draws an image button with a small count badge: when the count is above zero, onDraw paints a
 * black filled circle, a white ring and the white count text, set up and to the left of the view's
 * centre. setAttachCount is the only way code changes the count, and it schedules a redraw. The
 * count survives view state saving inside an ExtendableSavedState, under its own bundle and key,
 * next to the parent's state. In the layout editor the button starts at 1000, so the preview shows
 * the capped label "99".
 */
package com.bririnix.android.view.chat

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import android.text.TextPaint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton
import com.google.android.material.stateful.ExtendableSavedState
import com.bririnix.android.R
import kotlin.math.min

class AttachButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.imageButtonStyle) : AppCompatImageButton(context, attrs, defStyleAttr) {

    /**
     * Sizes are read once at construction and kept as whole pixels, so a later resource change
     * does not reach an existing view.
     */
    private val circleRadius = resolveDimension(R.dimen.chat_attach_circle_radius)

    private val circleOffset = resolveDimension(R.dimen.chat_attach_circle_offset)

    private val textOffset = resolveDimension(R.dimen.chat_attach_circle_text_offset)

    /**
     * One paint is shared by the fill and ring passes, so onDraw sets colour and style before each
     * pass; after a draw the paint is left as a white stroke.
     */
    private val circlePaint = Paint().apply {
        isAntiAlias = true
        strokeWidth = resolveDimension(R.dimen.chat_attach_circle_border_width).toFloat()
    }
    /**
     * With centre alignment, the x given to drawText is the middle of the label. The y is the text
     * baseline, which is why onDraw adds textOffset to the circle's centre.
     */
    private val textPaint = TextPaint().apply {
        color = Color.WHITE
        isAntiAlias = true
        textSize = resolveDimension(R.dimen.chat_attach_circle_text_size).toFloat()
        style = Paint.Style.FILL
        textAlign = Paint.Align.CENTER
        typeface = Typeface.SANS_SERIF
    }

    /**
     * Zero hides the badge entirely.
     */
    private var count = 0

    init {
        // Show a sample counter in the layout editor preview
        if (isInEditMode) {
            setAttachCount(1000)
        }
    }

    /**
     * getDimensionPixelSize rounds the dimension to a whole pixel count for the current density.
     */
    private fun resolveDimension(dimenId: Int): Int {
        return context.resources.getDimensionPixelSize(dimenId)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (count > 0) {
            // Example: a 96 px wide view with a 12 px offset gives cx = 48 - 12 = 36. This is
            // integer maths, so an odd width drops the half pixel.
            val cx = width / 2 - circleOffset
            val cy = height / 2 - circleOffset
            circlePaint.apply {
                color = Color.BLACK
                style = Paint.Style.FILL
            }
            canvas.drawCircle(cx.toFloat(), cy.toFloat(), circleRadius.toFloat(), circlePaint)
            circlePaint.apply {
                color = Color.WHITE
                style = Paint.Style.STROKE
            }
            canvas.drawCircle(cx.toFloat(), cy.toFloat(), circleRadius.toFloat(), circlePaint)
            // The label is capped, so a count of 150 draws "99".
            canvas.drawText(min(99, count).toString(), cx.toFloat(), (cy + textOffset).toFloat(), textPaint)
        }
    }

    /**
     * Any other state type goes to the parent unchanged. A missing bundle or key restores a count
     * of 0.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is ExtendableSavedState) {
            super.onRestoreInstanceState(state.superState)
            state.extendableStates[BUNDLE_KEY].let { counterBundle -> count = counterBundle?.getInt(KEY_ATTACH_COUNT, 0) ?: 0 }
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    /**
     * The parent's state is wrapped so that onRestoreInstanceState can unwrap it before reading
     * the count.
     */
    override fun onSaveInstanceState(): Parcelable? {
        return ExtendableSavedState(super.onSaveInstanceState()).also { extendableSavedState ->
            extendableSavedState.extendableStates.put(BUNDLE_KEY, Bundle().also { bundle -> bundle.putInt(KEY_ATTACH_COUNT, count) })
        }
    }

    /**
     * An unchanged count returns before the range check and skips the redraw. A negative count
     * throws IllegalArgumentException.
     */
    fun setAttachCount(count: Int) {
        if (this.count == count) {
            return
        } else if (count < 0) {
            throw IllegalArgumentException("Invalid attach count")
        }
        this.count = count
        this.invalidate()
    }

    companion object {
        /**
         * Both keys are shared by save and restore and must stay identical there.
         */
        private const val KEY_ATTACH_COUNT = "AttachButton.Count"
        private const val BUNDLE_KEY = "AttachButton.CounterBundle"
    }
}

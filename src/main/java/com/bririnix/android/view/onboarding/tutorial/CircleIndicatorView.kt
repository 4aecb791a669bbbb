/*
 * Draws a horizontal row of equal circles, one per indicator, with the circle at currentPosition
 * painted in the active color over the inactive one. Dot size and spacing are copied from the
 * public fields once at construction, and both drawing and measuring use those copies. Changing
 * indicatorsCount triggers a new layout and a redraw, because the desired width depends on it.
 * Changing currentPosition only triggers a redraw.
 */
package com.bririnix.android.view.onboarding.tutorial

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import butterknife.ButterKnife

class CircleIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    @JvmField
    var indicatorSpace: Int = 0
    @JvmField
    var indicatorSize: Int = 0
    @JvmField
    var inactiveIndicatorColor: Int = 0
    @JvmField
    var activeIndicatorColor: Int = 0
    /**
     * Snapshots of indicatorSpace and indicatorSize taken once in initPaints; later assignments to
     * those fields are not seen here.
     */
    private var dotSpacing: Int = 0
    private var dotSize: Int = 0
    private lateinit var activeIndicatorPaint: Paint
    private lateinit var inactiveIndicatorPaint: Paint
    /**
     * The count changes the measured width, so both a layout pass and a redraw are requested.
     */
    var indicatorsCount: Int = 0
        set(count) {
            field = count
            requestLayout()
            invalidate()
        }
    /**
     * Expected to be within 0 until indicatorsCount; the setter stores any value and only redraws,
     * since size is unaffected.
     */
    var currentPosition: Int = 0
        set(position) {
            field = position
            invalidate()
        }

    init {
        initPaints()
    }

    /**
     * Paint colors and dot sizes are read from the public fields at construction time, so
     * assigning those fields afterwards does not update the paints or the size snapshots.
     */
    private fun initPaints() {
        ButterKnife.bind(this)
        activeIndicatorPaint = Paint()
        activeIndicatorPaint.color = activeIndicatorColor
        activeIndicatorPaint.isAntiAlias = true
        inactiveIndicatorPaint = Paint()
        inactiveIndicatorPaint.color = inactiveIndicatorColor
        inactiveIndicatorPaint.isAntiAlias = true
        dotSize = indicatorSize
        dotSpacing = indicatorSpace
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Dot i is centred at x = i*(dotSize+dotSpacing)+dotSize/2 and y = dotSize/2; with size 10
        // and spacing 5, dot 2 sits at x 35.
        for (i in 0 until indicatorsCount) {
            canvas.drawCircle(
                (i * (dotSize + dotSpacing)) + dotSize / 2f,
                dotSize / 2f,
                dotSize / 2f,
                inactiveIndicatorPaint
            )
        }
        // Drawn after the loop so the active circle covers the inactive one at the same spot.
        canvas.drawCircle(
            (currentPosition * (dotSize + dotSpacing)) + dotSize / 2f,
            dotSize / 2f,
            dotSize / 2f,
            activeIndicatorPaint
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val minW = measureWidth(widthMeasureSpec)
        val minH = measureHeight(heightMeasureSpec)
        setMeasuredDimension(minW, minH)
    }

    private fun measureHeight(heightSpec: Int): Int {
        val mode = MeasureSpec.getMode(heightSpec)
        val size = MeasureSpec.getSize(heightSpec)
        return when (mode) {
            MeasureSpec.EXACTLY -> size
            // Height wants one dot diameter, capped by the parent's limit.
            MeasureSpec.AT_MOST -> Math.min(dotSize, size)

            else -> dotSize
        }
    }

    private fun measureWidth(widthSpec: Int): Int {
        val mode = MeasureSpec.getMode(widthSpec)
        val size = MeasureSpec.getSize(widthSpec)

        // Dots plus the gaps between them: 3 dots of size 10 with spacing 5 give 3*15-5 = 40.
        val expectWidth = (dotSize + dotSpacing) * indicatorsCount - dotSpacing

        return when (mode) {
            MeasureSpec.EXACTLY -> size
            MeasureSpec.AT_MOST -> Math.min(expectWidth, size)
            else -> expectWidth
        }
    }
}

/*
 * Draws a circular check box whose look depends on a single progress value, where 0 means
 * unchecked and 1 means checked. When the view is detached, setChecked snaps progress and the fill
 * and border colors to the new state. When it is attached, setChecked runs a 300 ms animator that
 * interpolates progress and both colors together and redraws on every step. onDraw uses progress
 * to pull the circle inward and back out, and to grow the checkmark during the second half.
 * onLayout rescales the strokes to one sixteenth of the width, and onDraw picks among the public
 * color fields by enabled and checked state on every frame.
 */
package com.bririnix.android.view

import android.animation.ArgbEvaluator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import butterknife.ButterKnife
import com.bririnix.android.CommonUtils

class RoundedCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * The colors are ARGB ints and all of them start at 0 until assigned. onDraw reads them again
     * on each frame, so a change shows after the next invalidate.
     */
    @JvmField
    var enabledUncheckedBorderColor: Int = 0
    @JvmField
    var enabledCheckedBorderColor: Int = 0
    @JvmField
    var disabledUncheckedBorderColor: Int = 0
    @JvmField
    var disabledCheckedBorderColor: Int = 0
    @JvmField
    var enabledUncheckedBackgroundColor: Int = 0
    @JvmField
    var enabledCheckedBackgroundColor: Int = 0
    @JvmField
    var disabledCheckedBackgroundColor: Int = 0
    @JvmField
    var disabledUncheckedBackgroundColor: Int = 0
    @JvmField
    var enabledCheckmarkColor: Int = 0
    @JvmField
    var disabledCheckmarkColor: Int = 0
    /**
     * Base length in pixels. It starts at 1 dp and is replaced by width / 16 in onLayout.
     */
    private var sizeUnit: Float = 0.toFloat()
    private var checkmarkStrokeWidth: Float = 0.toFloat()
    private var borderStrokeWidth: Float = 0.toFloat()
    /**
     * Animation position, where 0 is unchecked and 1 is checked. The checkmark is drawn only at
     * 0.5 and above.
     */
    private var progress: Float = 0.toFloat()
    /**
     * A new animator replaces this one on each toggle while attached. The field is kept so that a
     * running animator can be cancelled before its listener writes the paints again.
     */
    private var animator = ValueAnimator()
    private var checked: Boolean = false
    private lateinit var borderPaint: Paint
    private lateinit var backgroundPaint: Paint
    private lateinit var checkmarkPaint: Paint
    private val checkPath = Path()

    init {
        sizeUnit = CommonUtils.dpToPx(1, context).toFloat()
        checkmarkStrokeWidth = CommonUtils.dpToPx(1, context).toFloat()
        borderStrokeWidth = CommonUtils.dpToPx(1, context).toFloat()
        // The paints must exist before setChecked or onDraw runs, because both write their colors.
        initPaints()
        setChecked(false)
    }

    /**
     * The colors copied here are whatever the public fields hold during construction. onDraw and
     * setChecked overwrite them later.
     */
    private fun initPaints() {
        // In the layout preview, binding is skipped.
        if (!isInEditMode) {
            ButterKnife.bind(this)
        }
        borderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        borderPaint.style = Paint.Style.STROKE
        borderPaint.color = enabledUncheckedBorderColor
        backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        backgroundPaint.style = Paint.Style.FILL
        backgroundPaint.color = enabledUncheckedBackgroundColor
        checkmarkPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        checkmarkPaint.style = Paint.Style.STROKE
        checkmarkPaint.strokeCap = Paint.Cap.ROUND
        checkmarkPaint.strokeJoin = Paint.Join.MITER
        checkmarkPaint.color = enabledCheckmarkColor
    }

    override fun onDraw(canvas: Canvas) {
        // While enabled and animating, border and background colors come from the animator.
        // Otherwise they are set here from the checked state.
        if (isEnabled) {
            if (!animator.isRunning) {
                borderPaint.color = if (checked) enabledCheckedBorderColor else enabledUncheckedBorderColor
                backgroundPaint.color = if (checked) enabledCheckedBackgroundColor else enabledUncheckedBackgroundColor
            }
            checkmarkPaint.color = enabledCheckmarkColor
        } else {
            // While disabled, the checked flag alone picks the colors, even in the middle of an
            // animation. Progress still comes from the animator.
            if (checked) {
                borderPaint.color = disabledCheckedBorderColor
                backgroundPaint.color = disabledCheckedBackgroundColor
                checkmarkPaint.color = disabledCheckmarkColor
            } else {
                borderPaint.color = disabledUncheckedBorderColor
                backgroundPaint.color = disabledUncheckedBackgroundColor
            }
        }
        val width = width.toFloat()
        val height = height.toFloat()
        // Despite its name, this value is the inset from the view edge. It follows a tent curve of
        // progress that peaks at sizeUnit when progress is 0.5, plus half the border stroke so the
        // stroke stays inside the bounds. For a 32 px wide view (sizeUnit 2, stroke 2), progress 0
        // gives 1 and a circle radius of 15, while progress 0.5 gives 3 and a radius of 13.
        val radius = (if (progress <= 0.5f) 2 * sizeUnit * progress else sizeUnit * 2 * (1 - progress)) + borderStrokeWidth / 2.toFloat()
        val centerX = width / 2.0f
        val centerY = height / 2.0f
        // The radius comes from centerX, so the circle is sized by width alone. The circle is
        // filled first and then stroked, so the border sits on top.
        canvas.drawCircle(centerX, centerY, centerX - radius, backgroundPaint)
        canvas.drawCircle(centerX, centerY, centerX - radius, borderPaint)

        if (progress >= 0.5f) {
            // The checkmark's corner sits at (7/16, 5/8) of the view; both arms grow as progress goes from 0.5 to 1
            checkPath.reset()
            // At progress 1 the short arm ends at (5/16, 1/2) and the long arm at (11/16, 3/8). At
            // 0.5 all three points coincide.
            val x1 = 0.4375f - (progress - 0.5f) * 0.25f
            val y1 = 0.625f - (progress - 0.5f) * 0.25f
            checkPath.moveTo(x1 * width, y1 * height)
            checkPath.lineTo(0.4375f * width, 0.625f * height)
            val x2 = 0.4375f + (progress - 0.5f) * 0.5f
            val y2 = 0.625f - (progress - 0.5f) * 0.5f
            checkPath.lineTo(x2 * width, y2 * height)
            canvas.drawPath(checkPath, checkmarkPaint)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Everything scales to the laid-out width, so a 32 px wide view gets 2 px strokes. The
        // stroke widths reach the paints only here.
        sizeUnit = (right - left) / 16.0f
        borderStrokeWidth = sizeUnit
        checkmarkStrokeWidth = sizeUnit
        borderPaint.strokeWidth = borderStrokeWidth
        checkmarkPaint.strokeWidth = checkmarkStrokeWidth
    }

    override fun performClick(): Boolean {
        // The state is toggled before super.performClick, so any click listener it calls already
        // sees the new state.
        setChecked(!checked)
        return super.performClick()
    }

    /**
     * The setter needs another JVM name because a plain property setter would compile to the same
     * setChecked(boolean) signature as the function below.
     */
    var isChecked: Boolean
        get() = checked
        @JvmName("setCheckedState") set(value) = setChecked(value)

    fun setChecked(checked: Boolean) {
        // Setting the current value again does nothing, so no animation restarts.
        if (checked == this.checked) {
            return
        }

        this.checked = checked

        // When detached, no animator is used. Progress jumps to 0 or 1, and the enabled colors for
        // the new state go straight to the paints.
        if (!isAttachedToWindow) {
            animator.cancel()
            progress = if (!checked) {
                0f
            } else {
                1f
            }
            if (checked) {
                borderPaint.color = enabledCheckedBorderColor
                backgroundPaint.color = enabledCheckedBackgroundColor
            } else {
                borderPaint.color = enabledUncheckedBorderColor
                backgroundPaint.color = enabledUncheckedBackgroundColor
            }
        } else {
            // Each pair runs from the opposite state's colors to the new state's colors. As a
            // result, a toggle in mid-animation starts again from the far end rather than from the
            // colors currently shown.
            val fromBorderColor = if (checked) enabledUncheckedBorderColor else enabledCheckedBorderColor
            val toBorderColor = if (checked) enabledCheckedBorderColor else enabledUncheckedBorderColor
            val fromBgColor = if (checked) enabledUncheckedBackgroundColor else enabledCheckedBackgroundColor
            val toBgColor = if (checked) enabledCheckedBackgroundColor else enabledUncheckedBackgroundColor
            // The listener reads these values back by the names "border", "bg" and "progress".
            // Renaming a holder without changing the matching key makes the cast in the listener
            // fail.
            val borderColorHolder = PropertyValuesHolder.ofObject("border", ArgbEvaluator(), fromBorderColor, toBorderColor)
            val bgColorHolder = PropertyValuesHolder.ofObject("bg", ArgbEvaluator(), fromBgColor, toBgColor)
            val radiusHolder = PropertyValuesHolder.ofFloat("progress",
                if (checked) 0.0f else 1.0f,
                if (checked) 1.0f else 0.0f
            )
            // The old animator is stopped before its reference is replaced, so its listener no
            // longer writes the paints or progress.
            if (animator.isStarted) {
                animator.cancel()
            }
            animator = ValueAnimator.ofPropertyValuesHolder(borderColorHolder, bgColorHolder, radiusHolder)
            animator.duration = 300
            animator.addUpdateListener { valueAnimator ->
                borderPaint.color = valueAnimator.getAnimatedValue("border") as Int
                backgroundPaint.color = valueAnimator.getAnimatedValue("bg") as Int
                progress = valueAnimator.getAnimatedValue("progress") as Float
                invalidate()
            }
            animator.start()
        }
    }
}

/*
 * Draws a rounded-square check box inside the view's padding, with a progress value where 0 means
 * unchecked and 1 means checked. When detached, setChecked sets progress directly. When attached,
 * it animates progress over 300 ms. On each frame, onDraw picks colors by enabled and checked
 * state, insets a rounded rectangle by an amount that depends on progress, and adds a growing
 * checkmark once progress reaches 0.5. onLayout derives the stroke widths and corner radius from
 * the content width, and the first styleable attribute supplies the initial checked state.
 */
package com.bririnix.android.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import butterknife.ButterKnife
import com.bririnix.android.CommonUtils
import com.bririnix.android.StyleableAttrs

class SquareCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Enabled colors are the same whether checked or not; only the disabled colors differ by
     * checked state. All of them start at 0 until assigned.
     */
    @JvmField
    var enabledBorderColor: Int = 0
    @JvmField
    var disabledUncheckedBorderColor: Int = 0
    @JvmField
    var disabledCheckedBorderColor: Int = 0
    @JvmField
    var enabledBackgroundColor: Int = 0
    @JvmField
    var disabledUncheckedBackgroundColor: Int = 0
    @JvmField
    var disabledCheckedBackgroundColor: Int = 0
    @JvmField
    var enabledCheckmarkColor: Int = 0
    @JvmField
    var disabledCheckmarkColor: Int = 0
    private var sizeUnit: Float = 0.toFloat()
    private var checkmarkStrokeWidth: Float = 0.toFloat()
    private var borderStrokeWidth: Float = 0.toFloat()
    private var cornerRadius: Float = 0.toFloat()
    private var progress: Float = 0.toFloat()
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
        // These 1 dp values hold only until onLayout derives all four from the content width.
        cornerRadius = CommonUtils.dpToPx(1, context).toFloat()
        initPaints()
        // Index 0 of the styleable array is the initial checked state, defaulting to false. The
        // view is not attached during construction, so setChecked sets progress straight to 0 or
        // 1. The array is recycled after it is read.
        val custom = context.obtainStyledAttributes(attrs, StyleableAttrs.SquareCheckBox, defStyleAttr, defStyleRes)
        val checked = custom.getBoolean(0, false)
        setChecked(checked)
        custom.recycle()
    }

    private fun initPaints() {
        if (!isInEditMode) {
            ButterKnife.bind(this)
        }
        borderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        borderPaint.style = Paint.Style.STROKE
        backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        backgroundPaint.style = Paint.Style.FILL
        checkmarkPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        checkmarkPaint.style = Paint.Style.STROKE
        checkmarkPaint.strokeCap = Paint.Cap.ROUND
        checkmarkPaint.strokeJoin = Paint.Join.MITER
    }

    override fun onDraw(canvas: Canvas) {
        // Moves the origin to the content area, so all coordinates below are relative to the
        // padding box.
        canvas.translate(paddingStart.toFloat(), paddingTop.toFloat())

        if (isEnabled) {
            borderPaint.color = enabledBorderColor
            backgroundPaint.color = enabledBackgroundColor
            checkmarkPaint.color = enabledCheckmarkColor
        } else {
            if (checked) {
                borderPaint.color = disabledCheckedBorderColor
                backgroundPaint.color = disabledCheckedBackgroundColor
                checkmarkPaint.color = disabledCheckmarkColor
            } else {
                borderPaint.color = disabledUncheckedBorderColor
                backgroundPaint.color = disabledUncheckedBackgroundColor
            }
        }

        // Content size in pixels, using start and end padding so that layout direction is
        // respected.
        val width = width - paddingStart - paddingEnd
        val height = height - paddingTop - paddingBottom
        // Inset of the square from the content edge. It rises linearly to sizeUnit at progress 0.5
        // and falls back at 1, plus half the border stroke. With 32 px of content width (sizeUnit
        // 2), progress 0 gives 1 and progress 0.5 gives 3.
        val radius = (if (progress <= 0.5f) 2 * sizeUnit * progress else sizeUnit * 2 * (1f - progress)) + borderStrokeWidth / 2.0f

        // Builds a rounded rectangle clockwise from the top edge, inset by radius, with a 90
        // degree arc of cornerRadius at each corner. Because forceMoveTo is false, arcTo joins
        // each arc to the line before it. In the 32 px example at progress 0, the top edge runs
        // from x 3 to 29 at y 1, and the top-right arc fits in (27, 1) to (31, 5).
        checkPath.reset()
        checkPath.moveTo(radius + cornerRadius, radius)
        checkPath.lineTo(width - radius - cornerRadius, radius)
        checkPath.arcTo(width - radius - 2 * cornerRadius, radius, width - radius, radius + 2 * cornerRadius, 270f, 90f, false)
        checkPath.lineTo(width - radius, height - radius - cornerRadius)
        checkPath.arcTo(width - radius - 2 * cornerRadius, height - radius - 2 * cornerRadius, width - radius, height - radius, 0f, 90f, false)
        checkPath.lineTo(cornerRadius + radius, height - radius)
        checkPath.arcTo(radius, height - radius - 2 * cornerRadius, radius + 2 * cornerRadius, height - radius, 90f, 90f, false)
        checkPath.lineTo(radius, cornerRadius + radius)
        checkPath.arcTo(radius, radius, radius + 2 * cornerRadius, radius + 2 * cornerRadius, 180f, 90f, false)
        // The same path is filled and then stroked. It is then reset and reused for the checkmark,
        // so both draws must come before the reset.
        canvas.drawPath(checkPath, backgroundPaint)
        canvas.drawPath(checkPath, borderPaint)

        // At progress 1 the arms end at (5/16, 1/2) and (11/16, 3/8) of the content.
        if (progress >= 0.5f) {
            // The checkmark's corner sits at (7/16, 5/8) of the content; both arms grow as progress goes from 0.5 to 1
            checkPath.reset()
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
        // Only the content width sets the unit, so the strokes and corners do not depend on
        // height.
        sizeUnit = (right - left - paddingStart - paddingEnd) / 16.0f
        borderStrokeWidth = sizeUnit
        checkmarkStrokeWidth = sizeUnit
        cornerRadius = sizeUnit
        borderPaint.strokeWidth = borderStrokeWidth
        checkmarkPaint.strokeWidth = checkmarkStrokeWidth
    }

    override fun performClick(): Boolean {
        // The state is toggled first, so any listener called by super.performClick sees the new
        // state.
        setChecked(!checked)
        return super.performClick()
    }

    /**
     * Both accessors need other JVM names. Otherwise the getter would clash with isChecked() below
     * and the setter with setChecked(Boolean).
     */
    var isChecked: Boolean
        @JvmName("isCheckedState") get() = checked
        @JvmName("setCheckedState") set(value) = setChecked(value)

    fun setChecked(checked: Boolean) {
        // Setting the current value again does nothing, so no animation restarts.
        if (checked == this.checked) {
            return
        }
        this.checked = checked
        // Only progress is snapped here, because onDraw recomputes every color on each frame.
        if (!isAttachedToWindow) {
            animator.cancel()
            progress = if (!checked) {
                0f
            } else {
                1f
            }
        } else {
            if (animator.isStarted) {
                animator.cancel()
            }
            // The animation starts from the far end of the range, not from the current progress. A
            // toggle in mid-animation therefore jumps before animating back.
            animator = ValueAnimator.ofFloat(
                if (this.checked) 0.0f else 1.0f,
                if (this.checked) 1.0f else 0.0f
            )
            animator.duration = 300
            // Each step stores progress and redraws; only progress is animated.
            animator.addUpdateListener { animation ->
                progress = animation.animatedValue as Float
                invalidate()
            }
            animator.start()
        }
    }

    fun isChecked() = checked
}

/*
 * A TextView whose measured height is rounded up to a multiple of a fixed step, with its gravity
 * read from a styled attribute and defaulting to vertical centering.
 */
package com.bririnix.android.view.chat.vh.messageitems

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView

import com.bririnix.android.StyleableAttrs
import com.bririnix.android.dpToPx

class MultipleHeightTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : TextView(context, attrs, defStyleAttr, defStyleRes) {

    private var lineHeight = dpToPx(16, context)

    init {
        val a = context.theme.obtainStyledAttributes(
            attrs, StyleableAttrs.MultipleHeightTextView, defStyleAttr, defStyleRes,
        )
        // Index 0 of the styleable array; -1 marks it as unset.
        val gravity = a.getInt(0, -1).takeIf { it != -1 } ?: Gravity.CENTER_VERTICAL
        setGravity(gravity)
        a.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = measuredWidth
        // Example with a 48 px step: a measured 100 becomes (2 + 1) × 48 = 144, and an exact 96
        // also becomes 144.
        val height = measuredHeight
        // Height becomes the next multiple of lineHeight above the measured height
        setMeasuredDimension(width, (height / lineHeight + 1) * lineHeight)
    }
}

/*
 * Caps a RecyclerView's height at a size set in XML.
 */
package com.bririnix.android.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.bririnix.android.StyleableAttrs

class MaxHeightRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : RecyclerView(context, attrs, defStyleAttr) {
    private var maxHeight: Int = 0

    init {
        val ta = context.obtainStyledAttributes(attrs, StyleableAttrs.MaxHeightRecyclerView)
        // Index 0 is the styleable's first attribute; when it is unset, the cap is 0.
        maxHeight = ta.getDimensionPixelSize(0, 0)
        ta.recycle()
    }

    // Limits the measured height to maxHeight
    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // The parent's height spec is replaced, so content of 500px with a 300px cap measures
        // 300px.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST))
    }
}

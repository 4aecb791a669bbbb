/*
 * Button that takes its background and text color from styled attributes, with defaults for both.
 * It also fixes its text size, centers its text and drops the state animator.
 */
package com.bririnix.android.view.username

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.bririnix.android.R
import com.bririnix.android.StyleableAttrs

class RoundedCornersButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : AppCompatButton(
    context, attrs, defStyle) {

    init {
        // Index 0 gives the background drawable, default button_selector; index 2 gives the text
        // color, default bg_button_text. The array is recycled right after these reads.
        val a = context.obtainStyledAttributes(attrs, StyleableAttrs.RoundedCornersButton)
        val backgroundResId = a.getResourceId(0, R.drawable.button_selector)
        setTextColor(a.getColor(2, ContextCompat.getColor(context, R.color.bg_button_text)))
        background = ContextCompat.getDrawable(context, backgroundResId)
        a.recycle()
        // The unit is pixels because getDimension already converts the dimension resource to
        // pixels.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.share_link_button_text_size))
        gravity = Gravity.CENTER
        // Setting this to null removes any press animation the theme would attach, such as
        // elevation changes.
        stateListAnimator = null
    }
}

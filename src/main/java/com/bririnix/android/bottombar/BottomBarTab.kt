/*
 * A FrameLayout tab made of an icon and a count badge, inflated from bb_bottom_bar_item.
 * Construction reads two required icon drawables, shows the inactive icon and hides the badge.
 * BottomBar then sets the public color and alpha fields and calls showActive or showInactive, each
 * of which swaps the icon, tint, alpha and selected state together.
 */
package com.bririnix.android.bottombar

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.getResourceIdOrThrow
import com.bririnix.android.R

class BottomBarTab @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr, defStyleRes)
{
    
    /**
     * Bound in init after inflation; touching them before that throws.
     */
    private lateinit var iconView: AppCompatImageView
    private lateinit var badgeView: TextView
    
    @DrawableRes
    private var activeIconRes: Int = 0
    @DrawableRes
    private var inactiveIconRes: Int = 0
    /**
     * Read only by showActive and showInactive; if left at 0, those calls make the icon fully
     * transparent.
     */
    var activeAlpha: Float = 0.toFloat()
    var inActiveAlpha: Float = 0.toFloat()
    var activeColor: Int = 0
    var inActiveColor: Int = 0
    var activeBadgeColor: Int = 0
    var inActiveBadgeColor: Int = 0
    
    /**
     * Icon resources are read before inflating. A missing attribute throws.
     */
    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.BottomBarTab, defStyleAttr, defStyleRes).apply {
            activeIconRes = getResourceIdOrThrow(R.styleable.BottomBarTab_activeIcon)
            inactiveIconRes = getResourceIdOrThrow(R.styleable.BottomBarTab_inactiveIcon)
            recycle()
        }
        inflate(context, R.layout.bb_bottom_bar_item, this)
        
        layoutParams = ViewGroup.LayoutParams(-1, -1)
        
        val typedValue = TypedValue()
        // Resolves the theme's borderless selectable background and uses its resource id as the
        // tab's background.
        context.theme.resolveAttribute(R.attr.selectableItemBackgroundBorderless, typedValue, true)
        setBackgroundResource(typedValue.resourceId)
        
        iconView = findViewById(R.id.bb_bottom_bar_icon)
        iconView.setImageResource(inactiveIconRes)
        
        badgeView = findViewById(R.id.bb_bottom_bar_counter)
        badgeView.visibility = View.GONE
    }
    
    private fun setAlphas(alpha: Float) {
        iconView.alpha = alpha
    }
    
    /**
     * The single-int overload tints the icon in SRC_ATOP mode.
     */
    private fun setColors(color: Int) {
        iconView.setColorFilter(color)
    }
    
    fun showInactive(animate: Boolean) {
        iconView.setImageResource(inactiveIconRes)
        setColors(inActiveColor)
        setAlphas(inActiveAlpha)
        isSelected = false
    }
    
    fun showActive(animate: Boolean) {
        iconView.setImageResource(activeIconRes)
        setColors(activeColor)
        setAlphas(activeAlpha)
        isSelected = true
    }
    
    /**
     * Zero or negative counts hide the badge; a count of 3 shows "3".
     */
    fun setBadgeCount(count: Int) {
        if (count <= 0) {
            badgeView.visibility = View.GONE
            return
        }
        badgeView.text = count.toString()
        badgeView.visibility = View.VISIBLE
    }
}

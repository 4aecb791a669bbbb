/*
 * A tab header for a hub. It inflates its own layout into itself, then keeps references to a title
 * text and an indicator image found by id. Callers can only change the title text and toggle the
 * indicator's visibility.
 */
package com.bririnix.android.view.tag

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bririnix.android.CommonUtils
import com.bririnix.android.R

class HubTabView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private val titleView: TextView
    private val indicatorView: ImageView

    init {
        // Inflation must come first, because both findViewById lookups below search the views this
        // layout adds.
        inflate(context, R.layout.tab_hub, this)
        indicatorView = findViewById<ImageView>(R.id.iv_hub_tab_activity)
        titleView = findViewById<TextView>(R.id.tv_hub_tab_name)
    }
    fun setIndicatorVisible(visible: Boolean) {
        CommonUtils.setVisible(indicatorView, visible)
    }
    fun setTitle(title: String) {
        titleView.text = title
    }
}

/*
 * Defines callbacks for click, double-click, focus and long-click events on a tab view.
 */
package com.bririnix.android.view.custom_tabs

import android.view.View

interface TabClickListener {
    fun onTabClick(view: View)
    fun onTabDoubleClick(view: View)
    fun onTabFocus(view: View)
    fun onLongClick(view: View)
}

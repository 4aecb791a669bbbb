/*
 * Draws a one-pixel divider across the bottom of each visible TagVH row in a RecyclerView. It also
 * reserves that pixel below every item through item offsets, so the line sits inside space the
 * layout has already left free.
 */
package com.bririnix.android.view.add_tag

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View

import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

/**
 * Divider decoration that only draws dividers below TagVH rows.
 */
class DividerDecoration(
    @ColorInt color: Int
) : RecyclerView.ItemDecoration() {
  private val divider = ColorDrawable(color)
  // A color drawable has no intrinsic height, so the divider is a one-pixel hairline.
  private val dividerHeight = 1

  override fun onDraw(
      canvas: Canvas,
      parent: RecyclerView,
      state: RecyclerView.State) {
    // Saved here and restored after the loop so the padding clip does not leak into later drawing
    // on the same canvas.
    canvas.save()
    val left: Int
    val right: Int

    if (parent.clipToPadding) {
      left = parent.paddingLeft
      right = parent.width - parent.paddingRight
      canvas.clipRect(left, parent.paddingTop, right, parent.height - parent.paddingBottom)
    } else {
      left = 0
      right = parent.width
    }

    for (i in 0 until parent.childCount) {
      val child = parent.getChildAt(i)
      val viewHolder = parent.getChildViewHolder(child)
      if (viewHolder !is TagVH) {
        continue
      }

      val bounds = Rect()
      parent.getDecoratedBoundsWithMargins(child, bounds)

      // Adding the rounded translation keeps the line with a row that is animating; for example,
      // bounds bottom 200 and translationY 3.4 give bottom 203 and top 202.
      val dividerBottom = bounds.bottom + Math.round(child.translationY)
      val dividerTop = dividerBottom - dividerHeight

      divider.setBounds(left, dividerTop, right, dividerBottom)
      divider.draw(canvas)
    }

    canvas.restore()
  }

  override fun getItemOffsets(
      outRect: Rect,
      view: View,
      parent: RecyclerView,
      state: RecyclerView.State) {
    outRect.set(0, 0, 0, dividerHeight)
  }
}

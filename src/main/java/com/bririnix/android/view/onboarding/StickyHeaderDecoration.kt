package com.bririnix.android.view.onboarding

import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bririnix.android.R

/**
 * A RecyclerView.ItemDecoration that displays a sticky header on top of the RecyclerView.
 * Updates the header view based on the first visible item in the list.
 */
class StickyHeaderDecoration(
    private val recycledPool: RecyclerView.RecycledViewPool,
    private val callback: HeaderCallback
) : RecyclerView.ItemDecoration() {

    interface HeaderCallback {
        fun isHeaderPosition(position: Int): Boolean
        fun bindHeader(holder: CountryAdapter.CountryHeaderViewHolder, position: Int)
    }

    /**
     * Draws nothing when the list has no attached children; otherwise the header is bound to the
     * adapter position of the child at index 0.
     */
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        parent.getChildAt(0)?.let { firstChild ->
            val pos = parent.getChildAdapterPosition(firstChild)
            
            // 1. Get/Bind the header view
            val holder = recycledPool.getRecycledView(R.layout.item_section_header) as? CountryAdapter.CountryHeaderViewHolder
                ?: CountryAdapter.CountryHeaderViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_section_header, parent, false)
                ).also { recycledPool.putRecycledView(it) }
            
            // The holder is rebound on every call, so the header always shows the section of the
            // current first child.
            callback.bindHeader(holder, pos)
            val headerView = holder.itemView
            
            // 2. Set up the Layout Params and Measure
            measureAndLayout(parent, headerView)
            
            // 3. Find child at bottom of header view
            findChildAt(parent, headerView.bottom)?.let { nextChild ->
                val nextChildPosition = parent.getChildAdapterPosition(nextChild)
                
                // 4. Calculate translation for smooth pushing
                val translationY = if (callback.isHeaderPosition(nextChildPosition)) {
                    (nextChild.top - headerView.height).toFloat()
                } else 0f

                // 5. Draw!
                c.save()
                // When the child under the header's bottom edge starts a section, the header is
                // shifted up by the overlap: top 30 and height 48 give -18. The header is drawn
                // only if some child spans that edge.
                c.translate(0f, translationY)
                headerView.draw(c)
                c.restore()
            }
        }
    }

    private fun findChildAt(parent: RecyclerView, y: Int): View? {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // Both bounds are inclusive, so where one child's bottom equals the next one's top,
            // the child with the lower index is returned.
            if (child.top <= y && child.bottom >= y) return child
        }
        return null
    }

    private fun measureAndLayout(parent: RecyclerView, header: View) {
        // Measure the header to the parent's width, honouring the parent's padding and the header's layout params
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        // UNSPECIFIED lets the header take its natural height instead of being limited to the
        // list's height.
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
        header.measure(
            ViewGroup.getChildMeasureSpec(widthSpec, parent.paddingLeft + parent.paddingRight, header.layoutParams.width),
            ViewGroup.getChildMeasureSpec(heightSpec, parent.paddingTop + parent.paddingBottom, header.layoutParams.height)
        )
        // Laid out at the origin, so its bottom equals its measured height and only the canvas
        // translation moves it.
        header.layout(0, 0, header.measuredWidth, header.measuredHeight)
    }
}

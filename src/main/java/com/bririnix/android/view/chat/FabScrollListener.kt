/*
 * Shows or hides a CounterFab as a RecyclerView scrolls away from or back to item position 0.
 * Returning there also resets the fab's count to 0. onScrolled compares the current check against
 * wasAtBottom, so the fab changes only when that state flips. The fab is held weakly, so once it
 * is collected every fab call becomes a no-op.
 */
package com.bririnix.android.view.chat

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference

class FabScrollListener(weakFab: WeakReference<CounterFab>) : RecyclerView.OnScrollListener() {
    private val fabRef: WeakReference<CounterFab> = weakFab
    /**
     * This starts as true, so the first scroll away from position 0 shows the fab.
     */
    private var wasAtBottom = true
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val isAtBottom = isAtBottom(recyclerView)
        val fab = fabRef.get()
        if (isAtBottom && !wasAtBottom) {
            fab?.hide()
            fab?.setCount(0)
        }
        if (!isAtBottom && wasAtBottom) fab?.show()
        this.wasAtBottom = isAtBottom
    }

    private fun isAtBottom(recyclerView: RecyclerView): Boolean {
        val childCount = recyclerView.childCount
        // An empty list counts as being at the bottom.
        if (childCount == 0) return true
        val layoutManager = recyclerView.layoutManager
        // The cast throws ClassCastException if the RecyclerView uses any other layout manager.
        val lm = layoutManager as LinearLayoutManager
        val firstVisibleItemPosition = lm.findFirstVisibleItemPosition()
        if (firstVisibleItemPosition == 0) {
            val firstChild = lm.findViewByPosition(0)
            val bottom = firstChild?.bottom ?: 0
            // Item 0 counts as reached while its bottom edge is less than 300 px past the list
            // height. With a height of 1000, a bottom of 1250 gives 950 < 1000, which is true,
            // while 1300 gives 1000, which is false.
            return bottom - 300 < recyclerView.height
        }
        return false
    }
}

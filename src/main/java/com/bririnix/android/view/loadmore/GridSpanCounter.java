/*
 * Reports how many spans a full-width row needs. The count is the GridLayoutManager's span count
 * as read once at construction, or 1 for any other layout manager.
 */
package com.bririnix.android.view.loadmore;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class GridSpanCounter implements SpanCounter {

    private final int spanCount;

    GridSpanCounter(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else {
            spanCount = 1;
        }
    }

    @Override
    public int getSpanCount() {
        return spanCount;
    }
}

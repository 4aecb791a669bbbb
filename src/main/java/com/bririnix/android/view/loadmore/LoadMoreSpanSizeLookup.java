/*
 * Grid span sizes for the wrapped list. Loading rows take the SpanCounter's full count so they
 * fill a whole row, and every other position is answered by the grid's previous lookup, which
 * detach restores through getDelegate.
 */
package com.bririnix.android.view.loadmore;

import androidx.recyclerview.widget.GridLayoutManager;

class LoadMoreSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    private final GridLayoutManager.SpanSizeLookup delegate;
    private final SpanCounter spanCounter;
    private final LoadMoreAdapter adapter;

    LoadMoreSpanSizeLookup(GridLayoutManager.SpanSizeLookup delegate, SpanCounter spanCounter, LoadMoreAdapter adapter) {
        this.delegate = delegate;
        this.spanCounter = spanCounter;
        this.adapter = adapter;
    }

    @Override
    public int getSpanSize(int position) {
        if (adapter.isLoadingPosition(position)) {
            return spanCounter.getSpanCount();
        } else {
            return delegate.getSpanSize(position);
        }
    }

    GridLayoutManager.SpanSizeLookup getDelegate() {
        return delegate;
    }
}

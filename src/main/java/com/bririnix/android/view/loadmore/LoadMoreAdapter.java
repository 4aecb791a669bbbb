/*
 * Wraps another adapter and adds an optional loading row before its items (the header) and after
 * them (the footer). Positions shift by one while the header shows, so the wrapped adapter always
 * receives its own indices. Loading rows get their own view type and are created and bound by the
 * LoadingRowFactory. LoadMoreHelper switches the two rows on and off through setHasHeader and
 * setHasFooter.
 */
package com.bririnix.android.view.loadmore;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

class LoadMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type of the loading rows and item id of the header row; the footer row uses the next id.
     * The wrapped adapter must not use this value as a view type.
     */
    private static final int LOADING_ROW = Integer.MAX_VALUE - 50;

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> wrappedAdapter;
    private final LoadingRowFactory loadingRowFactory;

    private boolean hasHeader = true;
    private boolean hasFooter = true;

    LoadMoreAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> wrappedAdapter,
                    LoadingRowFactory loadingRowFactory) {
        this.wrappedAdapter = wrappedAdapter;
        this.loadingRowFactory = loadingRowFactory;
        // Stable ids are enabled only when the wrapped adapter uses them, since item ids pass
        // straight through getItemId.
        setHasStableIds(wrappedAdapter.hasStableIds());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == LOADING_ROW) {
            return loadingRowFactory.createViewHolder(parent, viewType);
        } else {
            return wrappedAdapter.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public long getItemId(int position) {
        // Example with a header, a footer and 3 wrapped items: the count is 5, position 0 gets id
        // LOADING_ROW, position 4 gets LOADING_ROW + 1, and position 2 asks the wrapped adapter
        // for item 1.
        return isLoadingPosition(position) ?
                (position == 0 && hasHeader ? LOADING_ROW : LOADING_ROW + 1L) :
                wrappedAdapter.getItemId(hasHeader ? position - 1 : position);
    }

    @Override
    public int getItemViewType(int position) {
        return isLoadingPosition(position) ?
                LOADING_ROW :
                wrappedAdapter.getItemViewType(hasHeader ? position - 1 : position);
    }

    boolean isLoadingPosition(int position) {
        // Position 0 is a loading row only while there is a header, and the last position only
        // while there is a footer. With both rows and no wrapped items the count is 2, and
        // positions 0 and 1 are both loading rows.
        return (position == 0 && hasHeader) || (position == getItemCount() - 1 && hasFooter);
    }

    @Override
    public int getItemCount() {
        int size = wrappedAdapter.getItemCount();
        if (hasFooter) {
            size++;
        }
        if (hasHeader) {
            size++;
        }

        return size;
    }

    public RecyclerView.Adapter<RecyclerView.ViewHolder> getWrappedAdapter() {
        return wrappedAdapter;
    }

    public boolean hasHeader() {
        return hasHeader;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isLoadingPosition(position)) {
            loadingRowFactory.bindViewHolder(holder, position);
        } else {
            wrappedAdapter.onBindViewHolder(holder, hasHeader ? position - 1 : position);
        }
    }

    void setHasHeader(boolean hasHeader) {
        if (this.hasHeader != hasHeader) {
            this.hasHeader = hasHeader;
            // The whole list is refreshed because adding or removing the header shifts every other
            // position by one.
            notifyDataSetChanged();
        }
    }

    void setHasFooter(boolean hasFooter) {
        if (this.hasFooter != hasFooter) {
            this.hasFooter = hasFooter;
            notifyDataSetChanged();
        }
    }
}

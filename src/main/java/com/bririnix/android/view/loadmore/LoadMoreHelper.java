/*
 * Adds endless loading at both ends of a RecyclerView. The constructor wraps the current adapter
 * in a LoadMoreAdapter and registers an observer on the original adapter. The observer forwards
 * each change with positions shifted past the header. For grids, the constructor also installs a
 * span lookup so that loading rows fill a whole row. Scrolling and every forwarded data change run
 * checkLoadMore, which calls the top or bottom callback when the visible range comes within
 * threshold items of that end. detach undoes the adapter and span lookup swaps.
 */
package com.bririnix.android.view.loadmore;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public final class LoadMoreHelper extends LoadMore {

    public static class Builder {
        private final LoadMoreCallback topCallback;
        private final LoadMoreCallback bottomCallback;
        private final RecyclerView recyclerView;

        /**
         * Number of items from either end at which checkLoadMore asks for more; build passes this
         * default on.
         */
        private int threshold = 5;
        private boolean autoAttach = true;
        private LoadingRowFactory loadingRowFactory;
        private SpanCounter spanCounter;

        public Builder(RecyclerView recyclerView, LoadMoreCallback topCallback, LoadMoreCallback bottomCallback) {
            this.recyclerView = recyclerView;
            this.topCallback = topCallback;
            this.bottomCallback = bottomCallback;
        }

        public LoadMoreHelper build() {
            // Both checks must pass before construction, because the constructor wraps the adapter
            // and checkLoadMore reads the layout manager.
            if (recyclerView.getAdapter() == null) {
                throw new IllegalStateException("Adapter needs to be set!");
            } else if (recyclerView.getLayoutManager() == null) {
                throw new IllegalStateException("LayoutManager needs to be set on the RecyclerView");
            }

            if (loadingRowFactory == null) {
                loadingRowFactory = LoadingRowFactory.DEFAULT;
            }

            if (spanCounter == null) {
                spanCounter = new GridSpanCounter(recyclerView.getLayoutManager());
            }

            return new LoadMoreHelper(recyclerView, topCallback, bottomCallback, threshold, autoAttach, loadingRowFactory, spanCounter);
        }
    }

    private final RecyclerView recyclerView;
    private final LoadMoreCallback topCallback;
    private final LoadMoreCallback bottomCallback;
    private final int threshold;

    private LoadMoreAdapter loadMoreAdapter;
    private LoadMoreSpanSizeLookup spanSizeLookup;


    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            checkLoadMore();
        }
    };


    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            // Changes arrive in the wrapped adapter's own positions, so each is re-sent from the
            // wrapper. updateState then re-reads the callbacks, since a load may have finished or
            // been disabled meanwhile.
            loadMoreAdapter.notifyDataSetChanged();
            updateState();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            // headerOffset is read before updateState can toggle the header, so the positions
            // match the rows the RecyclerView currently shows. For example, items inserted at 0
            // while a header is present are reported at 1.
            loadMoreAdapter.notifyItemRangeInserted(positionStart + headerOffset(), itemCount);
            updateState();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            loadMoreAdapter.notifyItemRangeRemoved(positionStart + headerOffset(), itemCount);
            updateState();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            loadMoreAdapter.notifyItemRangeChanged(positionStart + headerOffset(), itemCount);
            updateState();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            loadMoreAdapter.notifyItemRangeChanged(positionStart + headerOffset(), itemCount, payload);
            updateState();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            loadMoreAdapter.notifyItemMoved(fromPosition + headerOffset(), toPosition + headerOffset());
            updateState();
        }
    };

    private void updateState() {
        // Each loading row is visible exactly while its callback is not disabled; any toggle
        // refreshes the whole list.
        loadMoreAdapter.setHasHeader(!topCallback.isDisabled());
        loadMoreAdapter.setHasFooter(!bottomCallback.isDisabled());
        checkLoadMore();
    }

    private int headerOffset() {
        return loadMoreAdapter.hasHeader() ? 1 : 0;
    }

    public boolean isHeaderHidden() {
        return !loadMoreAdapter.hasHeader();
    }

    public void detach() {
        // Reverses construction. The scroll listener is removed, and, if the wrapper is still
        // installed, the original adapter is put back without the observer. The grid also gets its
        // original span lookup back.
        recyclerView.removeOnScrollListener(scrollListener);

        if (recyclerView.getAdapter() instanceof LoadMoreAdapter) {
            RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = ((LoadMoreAdapter) recyclerView.getAdapter()).getWrappedAdapter();
            adapter.unregisterAdapterDataObserver(dataObserver);
            recyclerView.setAdapter(adapter);
        }

        if (recyclerView.getLayoutManager() instanceof GridLayoutManager && spanSizeLookup != null) {
            GridLayoutManager.SpanSizeLookup spanSizeLookup = this.spanSizeLookup.getDelegate();
            ((GridLayoutManager) recyclerView.getLayoutManager()).setSpanSizeLookup(spanSizeLookup);
        }
    }

    private LoadMoreHelper(RecyclerView recyclerView,
                           LoadMoreCallback topCallback,
                           LoadMoreCallback bottomCallback,
                           int threshold,
                           boolean autoAttach,
                           LoadingRowFactory loadingRowFactory,
                           SpanCounter spanCounter) {
        this.recyclerView = recyclerView;
        this.topCallback = topCallback;
        this.bottomCallback = bottomCallback;
        this.threshold = threshold;

        recyclerView.addOnScrollListener(scrollListener);

        if (autoAttach) {
            RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = recyclerView.getAdapter();
            loadMoreAdapter = new LoadMoreAdapter(adapter, loadingRowFactory);
            // Rows are set before the observer and wrapper are installed, so the RecyclerView
            // first sees the final row layout.
            loadMoreAdapter.setHasFooter(!bottomCallback.isDisabled());
            loadMoreAdapter.setHasHeader(!topCallback.isDisabled());
            adapter.registerAdapterDataObserver(dataObserver);
            recyclerView.setAdapter(loadMoreAdapter);

            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                spanSizeLookup = new LoadMoreSpanSizeLookup(
                        ((GridLayoutManager) recyclerView.getLayoutManager()).getSpanSizeLookup(), spanCounter, loadMoreAdapter);

                ((GridLayoutManager) recyclerView.getLayoutManager()).setSpanSizeLookup(spanSizeLookup);
            }
        }

        // An initial check lets a short or empty list request its first page without waiting for a
        // scroll.
        checkLoadMore();
    }

    /**
     * Does nothing when no wrapper is attached. The next data change resets both rows from the
     * callbacks' isDisabled, overriding this setting.
     */
    public void setFooterVisible(boolean visible) {
        if (loadMoreAdapter != null) {
            loadMoreAdapter.setHasFooter(visible);
        }
    }

    public void setHeaderVisible(boolean visible) {
        if (loadMoreAdapter != null) {
            loadMoreAdapter.setHasHeader(visible);
        }
    }

    void checkLoadMore() {
        int firstVisibleItemPosition = 0;
        // getChildCount counts only laid-out child views, so adapterSize minus it is roughly the
        // number of items off screen.
        int totalItemCount = recyclerView.getChildCount();
        int adapterSize = recyclerView.getLayoutManager().getItemCount();

        // GridLayoutManager extends LinearLayoutManager, so grids take this branch; any other
        // layout manager makes every check throw.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            firstVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        } else if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            if (recyclerView.getLayoutManager().getChildCount() > 0) {
                // Staggered grids use the first visible position of the first span; with no
                // children the value stays 0.
                firstVisibleItemPosition = ((StaggeredGridLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPositions((int[]) null)[0];
            }
        } else {
            throw new IllegalStateException("LayoutManager needs to subclass LinearLayoutManager or StaggeredGridLayoutManager");
        }

        // Bottom example: 100 items, 10 views laid out, first visible position 85 and threshold 5
        // give 90 <= 90, so more is requested unless the callback is loading or disabled. An empty
        // adapter always requests.
        if (((adapterSize - totalItemCount) <= (firstVisibleItemPosition + threshold) || adapterSize == 0)
                && !bottomCallback.isLoading()
                && !bottomCallback.isDisabled()) {
            bottomCallback.onLoadMore();
        }

        // Top loading fires while the first visible position is within threshold of the start,
        // e.g. positions 0 to 5 with threshold 5.
        if ((firstVisibleItemPosition <= threshold
                || adapterSize == 0)
                && !topCallback.isLoading()
                && !topCallback.isDisabled()) {
            topCallback.onLoadMore();
        }
    }

    public int getThreshold() {
        return threshold;
    }

}

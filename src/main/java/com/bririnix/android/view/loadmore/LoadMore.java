package com.bririnix.android.view.loadmore;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the callback contract and the static factories that start building a LoadMoreHelper.
 */
public abstract class LoadMore {

    public interface LoadMoreCallback {
        /**
         * No-op callback. It never loads and always reports disabled, so the helper never calls it
         * and never shows its loading row.
         */
        LoadMoreCallback NONE = new LoadMoreCallback() {
            @Override
            public void onLoadMore() {
                // do nothing
            }

            @Override
            public boolean isLoading() {
                return false;
            }

            @Override
            public boolean isDisabled() {
                return true;
            }
        };

        /**
         * Get called when you have to load more items. Make sure you set {@link #isDisabled()} and {@link #isLoading()} to
         * return true or else you cannot stop the loadMore events from happening
         */
        void onLoadMore();

        /**
         * @return true when you currently are loading more content
         */
        boolean isLoading();

        /**
         * @return true when you are finished loading more content and want the {@link LoadMoreCallback} to be disabled
         */
        boolean isDisabled();
    }

    /**
     * Construct a new {@link Builder}
     *
     * @param recyclerView The RecyclerView to attach onto
     * @param loadMoreCallback Callback when it's time to <i>load more</i>
     * @return a Builder you can use to build a new {@link LoadMoreHelper}
     */
    public static LoadMoreHelper.Builder builder(RecyclerView recyclerView, LoadMoreCallback loadMoreCallback) {
        // Loads only at the bottom. The top slot gets NONE, so no header loading row is shown.
        return builder(recyclerView, LoadMoreCallback.NONE, loadMoreCallback);
    }

    /**
     * Construct a new {@link Builder}
     *
     * @param recyclerView The RecyclerView to attach onto
     * @param topLoadMoreCallback Callback when it's time to <i>load more</i> up
     * @param bottomLoadMoreCallback Callback when it's time to <i>load more</i> down
     * @return a Builder you can use to build a new {@link LoadMoreHelper}
     */
    public static LoadMoreHelper.Builder builder(
            RecyclerView recyclerView, LoadMoreCallback topLoadMoreCallback, LoadMoreCallback bottomLoadMoreCallback) {
        return new LoadMoreHelper.Builder(recyclerView, topLoadMoreCallback, bottomLoadMoreCallback);
    }
}

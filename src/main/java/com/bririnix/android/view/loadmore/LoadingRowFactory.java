package com.bririnix.android.view.loadmore;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bririnix.android.R;

/**
 * Creates and binds the loading rows that LoadMoreAdapter shows above and below the wrapped items.
 */
interface LoadingRowFactory {
    LoadingRowFactory DEFAULT = new LoadingRowFactory() {
        @Override
        public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the holder's view itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_row, parent, false);
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // do nothing for the default
        }
    };

    /**
     * Can be called by the LoadMoreAdapter to create a loading row
     *
     * @param parent The ViewGroup to inflate onto
     * @param viewType always LoadMoreAdapter.LOADING_ROW
     * @return the ViewHolder to use
     */
    RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType);

    /**
     * Bind the viewholder to the position. Can be used to give the user more information on exactly <i>what</i> is loading
     *
     * @param holder the holder to bind
     * @param position the position
     */
    void bindViewHolder(RecyclerView.ViewHolder holder, int position);
}

/*
 * Lets a ViewPager reuse page views instead of creating one per page. instantiateItem takes a
 * holder from a queue of released holders, or asks the subclass to create one, then attaches its
 * view and asks the subclass to bind it. destroyItem detaches the view and puts the holder back in
 * the queue. A map from position to holder tracks which holder shows which live page, and the
 * holder itself is the key object ViewPager passes back.
 */
package com.bririnix.android.view.chat;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedList;
import java.util.Queue;

public abstract class RecyclingPagerAdapter<VH extends RecyclingPagerAdapter.ViewHolder> extends androidx.viewpager.widget.PagerAdapter {
    /**
     * First-in, first-out pool of detached holders with no size limit.
     */
    private final Queue<VH> recycledViews = new LinkedList<>();
    private final SparseArray<VH> activeViews = new SparseArray<>();

    public static class ViewHolder {
        public final View itemView;

        public ViewHolder(View v) {
            this.itemView = v;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        VH viewHolder = this.recycledViews.poll();
        // poll() returns null on an empty queue, which is the signal to create a new holder.
        if (viewHolder == null) {
            viewHolder = createViewHolder(container);
        }
        // The holder is recorded before binding, so getViewHolder already finds it while
        // bindViewHolder runs.
        this.activeViews.put(position, viewHolder);
        container.addView(viewHolder.itemView, (ViewGroup.LayoutParams) null);
        bindViewHolder(viewHolder, position);
        return viewHolder;
    }

    /**
     * Returns null for any position that is not currently instantiated.
     */
    public VH getViewHolder(int position) {
        return activeViews.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int pos, Object obj) {
        VH vh = (VH) ((ViewHolder) obj);
        // Example: when page 0 is destroyed, its holder leaves the map and joins the queue. A
        // later instantiateItem, say for page 3, then rebinds that same holder to position 3.
        this.activeViews.remove(pos);
        container.removeView(vh.itemView);
        this.recycledViews.offer(vh);
        onViewRecycled(vh);
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return ((ViewHolder) obj).itemView == view;
    }

    // POSITION_NONE: pages are always recreated on data change
    @Override
    public int getItemPosition(Object object) {
        return -2;
    }

    public abstract void bindViewHolder(VH vh, int i);

    public abstract VH createViewHolder(ViewGroup viewGroup);

    public void onViewRecycled(VH viewHolder) {
    }
}

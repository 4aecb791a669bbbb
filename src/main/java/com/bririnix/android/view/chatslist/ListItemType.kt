package com.bririnix.android.view.chatslist

/**
 * The adapter's click handlers treat -1 from a() as "no position" and ignore the click.
 */
interface ListItemType {
    /** Holder position; implemented by RecyclerView.ViewHolder's own method of the same name. */
    fun getAdapterPosition(): Int
}

/*
 * Base RecyclerView holder for items of type T: each subclass implements bind to show one item.
 */
package com.bririnix.android.view.chat

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseItemViewHolder<T : Any>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    protected lateinit var item: T

    abstract fun bind(item: T)
}

/*
 * Wraps a row view in a RecyclerView holder that adds no binding of its own.
 */
package com.bririnix.android.view.chat.vh.messageitems

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class PlaceholderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

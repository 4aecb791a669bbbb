/*
 * Shows a section title string in a list header row inflated from item_list_header.
 */
package com.bririnix.android.view.contacts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.bririnix.android.R
import com.bririnix.android.view.chat.BaseItemViewHolder

class HeaderViewHolder(itemView: View) : BaseItemViewHolder<String>(itemView) {
    @BindView(R.id.textHeader)
    lateinit var textHeader: TextView

    init {
        // Binding in init fills textHeader before bind is first called.
        ButterKnife.bind(this, itemView)
    }

    override fun bind(item: String) {
        textHeader.text = item
    }

    companion object {
        fun create(parent: ViewGroup): HeaderViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // Passing false leaves attaching the row to the RecyclerView, which adds item views
            // itself.
            val view = inflater.inflate(
                R.layout.item_list_header,
                parent, false
            )
            return HeaderViewHolder(
                view
            )
        }
    }
}

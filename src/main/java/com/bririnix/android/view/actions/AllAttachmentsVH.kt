/*
 * Builds the list row for the all-attachments entry: create inflates the item layout without
 * attaching it to the parent, the init block binds the container view, and create then sends taps
 * on that container to the optional callback.
 */
package com.bririnix.android.view.actions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.bririnix.android.R

internal class AllAttachmentsVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

    @BindView(R.id.ll_task_all_attachments_sample_container)
    lateinit var allAttachments: View

    init {
        ButterKnife.bind(this, itemView)
    }

    companion object AllAttachmentsVHFactory {
        fun create(parent: ViewGroup, onClick: (() -> Unit)?): AllAttachmentsVH {
            val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_task_all_attachments, parent, false)
            AllAttachmentsVH
            return AllAttachmentsVH(itemView).apply {
                // A null onClick still leaves the container clickable, and a tap then does
                // nothing.
                allAttachments.setOnClickListener { onClick?.invoke() }
            }
        }

    }
}

/*
 * Shows a list of task statuses, each paired with an active flag, and reports which status the
 * user tapped. setItems replaces the whole list and redraws every row, and binding hands the
 * status name and flag to StatusVH. A tap looks up the holder's current position and passes that
 * row's status id to onTaskClick.
 */
package com.bririnix.android.view.actions.info

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bririnix.android.R
import com.bririnix.android.data.TaskStatus

internal class StatusListAdapter : RecyclerView.Adapter<StatusVH>() {

    /**
     * Read at tap time, so it may be set or replaced after rows exist; while null, taps do
     * nothing.
     */
    var onTaskClick: ((statusId: Long) -> Unit)? = null

    private val statusItems: MutableList<Pair<TaskStatus, Boolean>> = ArrayList()

    override fun getItemCount() = statusItems.size

    fun setItems(items: List<Pair<TaskStatus, Boolean>>) {
        statusItems.clear()
        statusItems.addAll(items)
        // No diffing is done, so any update rebinds every row.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: StatusVH, position: Int) {
        val (status, isActive) = statusItems[position]
        holder.bind(status.name, isActive)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatusVH {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_reminder, parent, false)
        val holder = StatusVH(itemView)
        holder.itemView.setOnClickListener(StatusClickListener(holder, this))
        return holder
    }

    private class StatusClickListener(
        private val holder: StatusVH,
        private val adapter: StatusListAdapter
    ) : View.OnClickListener {

        override fun onClick(view: View) {
            val position = holder.adapterPosition
            // NO_POSITION occurs while a row is being removed or right after the data set changed,
            // and such taps are dropped.
            if (position != RecyclerView.NO_POSITION) {
                val callback = adapter.onTaskClick
                callback?.invoke(adapter.statusItems[position].first.id)
            }
        }
    }
}

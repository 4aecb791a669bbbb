/*
 * Shows reminder offsets as readable labels, each paired with a selected flag, and reports taps by
 * row position. setReminders replaces the whole list, onBindViewHolder turns each offset into
 * text, and a click listener attached to each holder calls onReminderSelected.
 */
package com.bririnix.android.view.actions.duedate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bririnix.android.R

class ReminderAdapter() : RecyclerView.Adapter<ReminderVH>() {

    /**
     * Receives the tapped row's position, not the offset value; while null, taps are ignored.
     */
    var onReminderSelected: ((Int) -> Unit)? = null
    private val reminders: MutableList<Pair<Int, Boolean>> = mutableListOf()

    fun setReminders(items: List<Pair<Int, Boolean>>) {
        this.reminders.clear()
        this.reminders.addAll(items)
    }

    override fun getItemCount(): Int {
        return reminders.size
    }

    override fun onBindViewHolder(holder: ReminderVH, position: Int) {
        val (reminder, isSelected) = reminders[position]
        val context = holder.itemView.context
        // Offsets are read as seconds and cut down by integer division: 900 shows 15 minutes, 5400
        // shows 1 hour, 172800 shows 2 days, and 1 to 59 count as exact.
        val text = when {
            reminder == 0 -> {
                context.getString(R.string.reminder_picker_none)
            }
            reminder < 60 -> {
                context.getString(R.string.reminder_picker_exact)
            }
            reminder < 3600 -> {
                val minutes = reminder / 60
                context.resources.getQuantityString(R.plurals.minutes, minutes, minutes)
            }
            reminder < (24 * 3600) -> {
                val hours = reminder / 3600
                context.resources.getQuantityString(R.plurals.hours, hours, hours)
            }
            else -> {
                val day = reminder / (24 * 3600)
                context.resources.getQuantityString(R.plurals.days, day, day)
            }
        }
        holder.bind(text, isSelected)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReminderVH {
        return LayoutInflater.from(parent.context)
                .inflate(R.layout.item_reminder, parent, false)
                .let {
                    ReminderVH(it)
                }
                .apply {
                    itemView.setOnClickListener(ReminderClickListener(this, this@ReminderAdapter))
                }

    }

    private class ReminderClickListener(private val holder: ReminderVH, private val adapter: ReminderAdapter) : View.OnClickListener {
        override fun onClick(v: View?) {
            // adapterPosition is -1 when the holder has no current position, for example while its
            // item is being removed, so such taps are dropped.
            val offset = holder.adapterPosition
            if (offset != -1) {
                adapter.onReminderSelected?.invoke(offset)

            }

        }
    }
}

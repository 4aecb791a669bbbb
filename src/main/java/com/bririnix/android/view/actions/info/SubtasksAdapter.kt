/*
 * Lists subtasks followed by one extra row for adding a new one. Lists go through an
 * AsyncListDiffer, so submitList computes changes off the main thread and currentList only updates
 * once the result is applied. Callback properties are handed to each holder when it is created, so
 * they must be set before rows are first laid out; later changes do not reach existing holders.
 * shouldSelect reorders a copy of the list and submits it.
 */
package com.bririnix.android.view.actions.info

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bririnix.android.CommonUtils
import com.bririnix.android.R
import com.bririnix.android.view.PositionFilter

internal class SubtasksAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), PositionFilter {

    var onItemCheckedChange: ((Int, Boolean) -> Unit)? = null

    var onItemClick: ((Int) -> Unit)? = null

    var onTextChanged: ((Int, String) -> Unit)? = null

    var onItemDelete: ((Int) -> Unit)? = null

    var onAddSubtask: ((String) -> Unit)? = null

    private val differ = AsyncListDiffer(this, SubtaskDiffCallback())

    fun setOnCheckedChange(listener: (Int, Boolean) -> Unit) { onItemCheckedChange = listener }

    /**
     * SubtaskVH takes onItemClick as its long press and onItemDelete as its drag start.
     */
    fun setOnLongClick(listener: (Int) -> Unit) { onItemClick = listener }

    @JvmName("setOnTextChangedListener")
    fun setOnTextChanged(listener: (Int, String) -> Unit) { onTextChanged = listener }

    fun setOnStartDrag(listener: (Int) -> Unit) { onItemDelete = listener }

    @JvmName("setOnAddSubtaskListener")
    fun setOnAddSubtask(listener: (String) -> Unit) { onAddSubtask = listener }

    /**
     * Return the list that differ is currently presenting to the UI.
     */
    private val currentList: List<Subtask>
        get() = differ.currentList

    /**
     * The add row sits one past the last subtask: with 3 subtasks, positions 0 to 2 are subtasks
     * and position 3 is the add row. Layout ids double as view types.
     */
    override fun getItemViewType(position: Int) =
        if (position == currentList.size) R.layout.item_add_subtask else R.layout.item_subtask

    override fun getItemCount(): Int =
        currentList.size + 1

    /**
     * Returns false and leaves the list untouched when CommonUtils.moveItem reports no move;
     * otherwise the reordered copy is submitted and shown once its diff is applied.
     */
    override fun shouldSelect(from: Int, to: Int): Boolean {
        val movedItems = currentList.toMutableList()
        if (CommonUtils.moveItem(movedItems, from, to)) {
            submitList(movedItems)
            return true
        } else {
            return false
        }
    }

    fun submitList(newItems: List<Subtask>) {
        differ.submitList(newItems)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            R.layout.item_subtask -> {
                val itemView =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_subtask, parent, false)
                SubtaskVH(
                    itemView, onItemCheckedChange,
                    onItemClick, onTextChanged, onItemDelete
                )
            }
            R.layout.item_add_subtask -> {
                val itemView =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_add_subtask, parent, false)
                AddSubtaskVH(itemView, onAddSubtask)
            }
            else -> TODO()
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The add row is not bound; it gets only its callback at creation.
        if (getItemViewType(position) == R.layout.item_subtask) {
            val subtaskHolder = holder as SubtaskVH
            val model = currentList[position]
            subtaskHolder.bind(model)
        }
    }

    /**
     * Both checks use full equality, so editing a subtask's text or done flag makes DiffUtil treat
     * it as a removal plus an insertion rather than a change, and two equal subtasks are matched
     * as the same item.
     */
    private class SubtaskDiffCallback : DiffUtil.ItemCallback<Subtask>() {
        override fun areItemsTheSame(oldItem: Subtask, newItem: Subtask): Boolean = oldItem == newItem

        override fun areContentsTheSame(oldItem: Subtask, newItem: Subtask): Boolean = oldItem == newItem
    }
}

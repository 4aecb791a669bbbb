/*
 * Feeds a RecyclerView with hub rows grouped under team and personal section headers. submitModel
 * copies the selected ids into the IdSelectionAdapter selection, then builds header and item rows
 * and hands them to an AsyncListDiffer. The differ computes changes off the main thread and
 * updates this adapter, and every read goes through its current list. View types are layout ids,
 * so headers get a HeaderViewHolder and all other rows get a TagVH.
 */
package com.bririnix.android.view.add_tag

import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.bririnix.android.R
import com.bririnix.android.presenter.AddToHubsModel
import com.bririnix.android.view.IdSelectionAdapter
import com.bririnix.android.view.contacts.HeaderViewHolder

class TagsAdapter : IdSelectionAdapter<RecyclerView.ViewHolder>() {
    /**
     * Passed to each TagVH when it is created, so holders made before setClickListener keep the
     * older listener.
     */
    private var clickListener: ((Int) -> Unit)? = null


    private val listDiffer = AsyncListDiffer<TagsAdapterModel>(this, TagsDiffCallback())

    private val currentList: List<TagsAdapterModel>
        get() = listDiffer.currentList

    init {
        setHasStableIds(true)
        mode = 1
    }

    fun setClickListener(clickListener: ((Int) -> Unit)?) {
        this.clickListener = clickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_section_header -> HeaderViewHolder.create(parent)
            else -> TagVH.create(parent, clickListener)
        }
    }

    /**
     * Stable ids: a header uses the negated hash code of its text, an item uses its itemId, and a
     * row with neither gets -1.
     */
    override fun getItemId(position: Int): Long {
        return currentList[position].header
                ?.let { -it.hashCode().toLong() }
                ?: currentList[position].item?.itemId
                ?: -1L
    }

    override fun getItemViewType(position: Int): Int =
            if (currentList[position].header != null) R.layout.item_section_header else R.layout.item_add_tag

    override fun getItemCount(): Int = currentList.size

    fun getItem(position: Int): AddToHubsModel? = currentList[position].item

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TagVH -> {
                getItem(position)?.let { holder.bind(it) }
            }
            is HeaderViewHolder -> {
                val header = currentList[position].header.orEmpty()
                holder.bind(header)
            }
            else -> throw IllegalStateException("Invalid ViewHolder type")
        }
    }

    /**
     * Input order is kept inside each group, and a header is added only for a non-empty group; for
     * example, team A, personal B and team C become Team Hubs, A, C, Personal Hubs, B, and an
     * empty list gives no rows.
     */
    private fun buildRows(data: List<AddToHubsModel>): List<TagsAdapterModel> {
        val rows = mutableListOf<TagsAdapterModel>()

        // split team hubs from personal hubs
        val splitData: Pair<List<AddToHubsModel>, List<AddToHubsModel>> =
                data.fold(mutableListOf<AddToHubsModel>() to mutableListOf<AddToHubsModel>()) { acc, hub ->
                    if (hub.hub.isTeam) acc.first += hub
                    else acc.second += hub
                    acc
                }
        val (teams, others) = splitData

        // create team hub rows
        if (teams.isNotEmpty()) {
            // team header
            rows += TagsAdapterModel(header = "Team Hubs")
            // item rows
            rows += teams.map { TagsAdapterModel(item = it) }
        }

        // create personal hub rows
        if (others.isNotEmpty()) {
            // others header
            rows += TagsAdapterModel(header = "Personal Hubs")
            // item rows
            rows += others.map { TagsAdapterModel(item = it) }
        }

        return rows
    }

    fun submitModel(model: List<AddToHubsModel>) {
        val selected = model.filter { it.isSelected }.map { it.itemId }
        // Selection is set before the new rows are submitted, so it is already in place when the
        // diffed rows are bound.
        selectIds(selected)

        listDiffer.submitList(buildRows(model))
    }

    class TagsDiffCallback : DiffUtil.ItemCallback<TagsAdapterModel>() {
        /**
         * Only the selected and enabled flags count as content for item rows, so a change to the
         * hub name alone does not rebind that row.
         */
        override fun areContentsTheSame(oldItem: TagsAdapterModel, newItem: TagsAdapterModel): Boolean =
                if (oldItem.header != null)
                    oldItem.header == newItem.header
                else
                    (newItem.header == null
                            && oldItem.item?.isSelected == newItem.item?.isSelected
                            && oldItem.item?.isEnabled == newItem.item?.isEnabled)

        override fun areItemsTheSame(oldItem: TagsAdapterModel, newItem: TagsAdapterModel): Boolean =
                if (oldItem.header != null)
                    oldItem.header == newItem.header
                else
                    (newItem.header == null
                            && oldItem.item?.itemId == newItem.item?.itemId)

        /**
         * Returning a non-null payload lets the item animator rebind the existing holder in place
         * rather than cross-fade to a new one.
         */
        override fun getChangePayload(oldItem: TagsAdapterModel, newItem: TagsAdapterModel): Any = Any()
    }

    companion object {
    }
}

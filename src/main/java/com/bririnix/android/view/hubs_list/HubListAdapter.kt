/*
 * Shows hub entries as selectable, reorderable rows. The adapter owns the item list, gives stable
 * ids from each item's itemId, and forwards taps and long presses to callbacks set through
 * setListeners. Each TagsListVH binds one HubListModel and reads the shared selection state to
 * mark itself activated. toggleItem flips an item's selection, and shouldSelect moves an item
 * between positions.
 */
package com.bririnix.android.view.hubs_list

import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import com.bririnix.android.CommonUtils
import com.bririnix.android.R
import com.bririnix.android.model.store.HubListModel
import com.bririnix.android.other.rx.setDrawable
import com.bririnix.android.view.PositionFilter
import com.bririnix.android.view.SelectableAdapter
import com.bririnix.android.view.SelectionState
import com.bririnix.android.view.chat.AbstractChatItemViewHolder
import com.bririnix.android.view.image.ImageLoader

class HubListAdapter(private val imageLoader: ImageLoader):
        SelectableAdapter<HubListModel, HubListAdapter.TagsListVH>(), PositionFilter {

    init {
        // Set in init because RecyclerView rejects this change once observers are registered; row
        // identity then comes from getItemId.
        setHasStableIds(true)
    }

    private var onItemClickListener: ((Int) -> Unit)? = null
    private var onItemLongClickListener: ((Int) -> Boolean)? = null

    override fun getItemId(position: Int): Long {
        return items[position].itemId
    }

    override fun toggleItem(position: Int) {
        getItem(position)?.let {
            multiSelector.toggle(it)
            // with exactly one selected item the whole list is redrawn
            if (selectedCount == 1) notifyDataSetChanged() else notifyItemChanged(position)
        }
    }

    override fun onBindViewHolder(holder: TagsListVH, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagsListVH {
        // The long-click callback is passed by value here, so a later setListeners call does not
        // reach holders that already exist.
        val holder = TagsListVH.create(parent, onItemLongClickListener, multiSelector, imageLoader)
        holder.itemView.setOnClickListener {
            // The position is read at click time because holders are reused; NO_POSITION during a
            // pending layout update is ignored.
            val position = holder.adapterPosition
            if (position != RecyclerView.NO_POSITION) {
                onItemClickListener?.invoke(position)
            }
        }
        return holder
    }

    fun setListeners(onItemClickListener: ((Int) -> Unit)?, onItemLongClickListener: ((Int) -> Boolean)?){
        this.onItemClickListener = onItemClickListener
        this.onItemLongClickListener = onItemLongClickListener
    }

    @JvmName("setItemList")
    fun setItems(items: List<HubListModel>){
        // Copies the elements into the adapter's own list, so later changes to the argument list
        // do not alter what is shown.
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Notifies RecyclerView and returns true only when CommonUtils.moveItem reports that it moved
     * the item.
     */
    override fun shouldSelect(from: Int, to: Int): Boolean {
        if (CommonUtils.moveItem(items, from, to)) {
            notifyItemMoved(from, to)
            return true
        }
        return false
    }

    class TagsListVH(itemView: View,
                     private val longClickPredicate: ((Int) -> Boolean)?,
                     private val multiSelector: SelectionState,
                     private val imageLoader: ImageLoader):
            AbstractChatItemViewHolder<HubListModel>(itemView) {

        lateinit var avatar: ImageView

        lateinit var tagName: TextView

        lateinit var tasksCount: TextView

        lateinit var chatsCount: TextView

        lateinit var tasksActivity: ImageView

        lateinit var chatsActivity: ImageView

        init {
            ButterKnife.bind(this, itemView)
            itemView.setOnLongClickListener {
                itemView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING or HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING)
                // The press is consumed only when a callback exists and returns true; with no
                // callback the event falls through, though the vibration still plays.
                return@setOnLongClickListener longClickPredicate?.invoke(adapterPosition) == true
            }
        }

        override fun bind(item: HubListModel){
            tagName.text = item.tag.name
            val icon = if (item.tag.isTeam) R.drawable.ic_team else null
            tagName.setDrawable(icon)

            val ctx = itemView.context
            val tasks = item.tasksCount
            // The count is passed twice, once to choose the plural form and once as the format
            // argument; in English, 1 picks the singular text and 5 the plural.
            tasksCount.text = ctx.resources.getQuantityString(R.plurals.number_of_tasks, tasks, tasks)
            val chats = item.chatsCount
            chatsCount.text = ctx.resources.getQuantityString(R.plurals.number_of_chats, chats, chats)
            CommonUtils.setVisible(tasksCount, tasks > 0)
            CommonUtils.setVisible(chatsCount, chats > 0)

            CommonUtils.setVisible(tasksActivity, item.hasTasksActivity)
            CommonUtils.setVisible(chatsActivity, item.hasChatsActivity)

            // Selection is looked up by itemId rather than by position, so it stays with the item
            // when rows move.
            val selected = multiSelector.isSelected(item.itemId)
            itemView.isActivated = selected

            if (item.tag.isTeam) {
                avatar.visibility = View.VISIBLE
                // A team avatar uses the photo's sizes when present, otherwise a thumbnail built
                // from the first symbol of the tag name.
                item.photo?.let {
                    imageLoader.loadSizes(it.size, avatar)
                } ?: let {
                    val app = CommonUtils.firstSymbol(item.tag.name)
                    imageLoader.loadUrlThumbnail(app, avatar)
                }
            } else {
                avatar.visibility = View.GONE
                // Clears the image so a recycled holder does not keep an earlier team's avatar.
                imageLoader.clear(avatar)
            }
        }

        override fun bindItem() {

        }

        override fun releaseItem() {

        }

        companion object Factory {
            fun create(parent: ViewGroup,
                       longClickPredicate: ((Int) -> Boolean)?,
                       multiSelector: SelectionState,
                       imageLoader: ImageLoader): TagsListVH{
                // attachToRoot is false because RecyclerView attaches the row itself; the parent
                // still supplies layout params.
                val layout = LayoutInflater.from(parent.context).inflate(R.layout.item_hub, parent, false)
                return TagsListVH(layout, longClickPredicate, multiSelector, imageLoader)
            }
        }
    }
}

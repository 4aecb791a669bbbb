/*
 * Lists chats with one archive button row placed between the unarchived and the archived chats.
 * Adapter positions map onto items as follows: positions below archiveIndex are items at the same
 * index, archiveIndex is the button, and later positions are items[position - 1]. Archived rows
 * are counted only while archiveExpanded is true, and the button toggles that state and reports
 * the inserted or removed range. The tags and groupInfos collections are handed by reference to
 * every ChatViewHolder, so refilling them changes what holders show the next time they bind.
 */
package com.bririnix.android.view.chatslist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.bririnix.android.CommonUtils
import com.bririnix.android.R
import com.bririnix.android.data.Chat
import com.bririnix.android.data.GroupInfo
import com.bririnix.android.data.Peer
import com.bririnix.android.data.Tag
import com.bririnix.android.presenter.PeerNotifySettings
import com.bririnix.android.view.SelectableAdapter

class ChatListAdapter(private val chatListItemLoader: PeerNotifySettings) :
    SelectableAdapter<Chat, RecyclerView.ViewHolder>() {

    var clickListener: ChatClickListener? = null

    /**
     * The number of unarchived chats, which is also the adapter position of the archive button.
     */
    private var archiveIndex = 0
    private var archivedCount = 0

    private var archiveExpanded = false

    /**
     * These collections are shared with every chat view holder and are refilled in place, never
     * replaced.
     */
    private val tags = mutableSetOf<Tag>()
    private val groupInfos = mutableListOf<GroupInfo>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == R.layout.item_chat) {
            val viewHolder = ChatViewHolder.FACTORY.create(parent, chatListItemLoader, tags, groupInfos)
            // The position is read when the click happens, because rows shift after the holder is
            // created; NO_POSITION while a layout change is pending is ignored.
            viewHolder.itemView.setOnClickListener { v ->
                val position = viewHolder.adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    clickListener?.onChatClick(position, getItem(position)?.peer)
                }
            }
            viewHolder.itemView.setOnLongClickListener { v ->
                val position = viewHolder.adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    clickListener?.onChatLongClick(position)
                }
                // Returning true consumes the long press, so no normal click follows it.
                true
            }
            return viewHolder
        } else {
            val holder = ButtonVH.create(parent)
            holder.archiveButton.setOnClickListener {
                archiveExpanded = !archiveExpanded
                // Rebinds the button so its text and divider match the new state.
                notifyItemChanged(holder.adapterPosition)
                // archived chats are listed right after the button
                if (archiveExpanded) {
                    // Example: with 3 unarchived and 2 archived chats, the button is at 3 and
                    // positions 4 and 5 are inserted or removed.
                    notifyItemRangeInserted(archiveIndex + 1, archivedCount)
                } else {
                    notifyItemRangeRemoved(archiveIndex + 1, archivedCount)
                }
            }
            return holder
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == archiveIndex) R.layout.item_archive_button else R.layout.item_chat
    }

    override fun getItemCount(): Int {
        // With no archived chats there is no button row, so the count is just the unarchived
        // chats. Example: 3 unarchived and 2 archived give 4 rows collapsed and 6 expanded.
        return if (archivedCount == 0) {
            archiveIndex
        } else {
            archiveIndex + 1 + if (archiveExpanded) archivedCount else 0
        }
    }

    override fun toggleItem(position: Int) {
        getItem(position)?.let {
            multiSelector.toggle(it)
        }
        // The button position returns null from getItem, so toggling it changes no selection but
        // still rebinds every row.
        notifyDataSetChanged()
    }

    override fun getItem(index: Int): Chat? {
        if (index < archiveIndex) {
            return items[index]
        } else if (index == archiveIndex) {
            return null
        } else if (index > archiveIndex) {
            // Subtracting one skips the button row; for example, with archiveIndex 3, position 4
            // gives items[3], the first archived chat.
            return items[index - 1]
        }
        return null
    }

    fun updateChats(chatsTags: Pair<List<Chat>, List<Tag>>) {
        tags.clear()
        tags.addAll(chatsTags.second)
        items.clear()
        // This expects the list to have all unarchived chats before the archived ones, since the
        // split point is only a count.
        archiveIndex = chatsTags.first.count { !it.archived }
        archivedCount = chatsTags.first.size - archiveIndex
        items.addAll(chatsTags.first)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == R.layout.item_chat) {
            val holder = holder as ChatViewHolder
            CommonUtils.setVisible(holder.rootView, position != itemCount - 1)
            val chat = getItem(position)
            // Only the button position gives null, and this branch excludes it.
            chat ?: return
            holder.bind(chat)
        } else {
            val holder = holder as ButtonVH
            holder.updateArchiveState(archiveExpanded)
        }
    }

    /**
     * Does not notify the adapter; holders pick up the new infos when they are next bound.
     */
    fun updateGroupInfos(it: List<GroupInfo>) {
        groupInfos.clear()
        groupInfos.addAll(it)
    }

    /**
     * index is an adapter position, so past the button it is shifted by one to reach the items
     * list.
     */
    fun updateChat(index: Int, chat: Chat) {
        if (index < archiveIndex) {
            items[index] = chat
        } else {
            items[index - 1] = chat
        }
        notifyItemChanged(index)
    }

    interface ChatClickListener {
        fun onChatClick(index: Int, peer: Peer?)
        fun onChatLongClick(chatIndex: Int)
    }

    internal class ButtonVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @BindView(R.id.tv_archive_button)
        lateinit var archiveButton: TextView

        @BindView(R.id.divider_archive_button)
        lateinit var divider: View

        init {
            ButterKnife.bind(this, itemView)
        }

        fun updateArchiveState(expanded: Boolean) {
            archiveButton.setText(if (expanded) R.string.hide_archived else R.string.show_archived)
            // The divider is shown only while archived chats are expanded below the button.
            CommonUtils.setVisible(divider, expanded)
        }

        companion object {

            fun create(parent: ViewGroup): ButtonVH {
                // Not attached to the parent here, because RecyclerView attaches item views
                // itself.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_archive_button, parent, false)
                return ButtonVH(view)
            }
        }
    }

    companion object
}

/*
 * Shows search results as one flat list in which section headers sit between data rows: items
 * holds only the data rows, while headerLocations maps each header's adapter position to its
 * title. setModel rebuilds the header positions from the model's counts, replaces the items and
 * the tag map, and then redraws the list. getItem turns an adapter position into an items index by
 * subtracting the headers before it. Click handlers call getItem at click time, so they always
 * read the row currently at that position.
 */
package com.bririnix.android.view.chatslist

import android.util.ArrayMap
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bririnix.android.R
import com.bririnix.android.data.Chat
import com.bririnix.android.data.GroupInfo
import com.bririnix.android.data.Peer
import com.bririnix.android.data.Tag
import com.bririnix.android.presenter.PeerNotifySettings
import com.bririnix.android.presenter.SearchViewData
import com.bririnix.android.presenter.SearchViewModel
import com.bririnix.android.view.SpanApplier
import com.bririnix.android.view.contacts.HeaderViewHolder
import kotlin.properties.Delegates

/**
 * Adapter for search results: chats, contacts, tasks and messages under section headers
 */
class ChatListAdapter2(
        private val textStyler: SpanApplier,
        private val chatListItemLoader: PeerNotifySettings
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Receives the row's peer and its event's lastEventId, or -1 when the row has no event.
     */
    var peerClickListener: ((Peer, Long) -> Unit)? = null
    var chatLongClickListener: ((Chat) -> Unit)? = null

    /**
     * Filled by the tagMap observer and handed to every SearchItemVh; values are added to it but
     * never removed here, so it also keeps tags from earlier models.
     */
    private val tags = mutableSetOf<Tag>()
    private val items = mutableListOf<SearchViewData>()
    var model: SearchViewModel? = null
        private set
    /**
     * Keyed by adapter position, not by items index, and rebuilt on every setModel.
     */
    private val headerLocations = ArrayMap<Int, String>(10)
    private val groupInfos = mutableListOf<GroupInfo>()
    var query: String = ""

    /**
     * Each assignment adds the new tags to tags and refills contactTagMap in place, so holders
     * that already exist see the new map without being rebuilt.
     */
    private var tagMap: Map<Long, Tag> by Delegates.observable(emptyMap()) { _, _, map ->
        this.tags.addAll(map.values)
        this.contactTagMap.clear()
        this.contactTagMap.putAll(map)
    }

    /** Holds the current tag map; this one instance is shared with every SearchUserViewHolder. */
    private val contactTagMap = mutableMapOf<Long, Tag>()

    private fun getItem(position: Int): SearchViewData {
        // A header position gets a default SearchViewData instead of an entry from items, so it
        // never shifts the items index.
        return if (isHeader(position)) SearchViewData()
        else {
            // Example: with headers at 0 and 4, position 5 has two headers before it, so it reads
            // items[3].
            val headerCountList = headerLocations.keys.filter { position > it }
            val adjPosition = position - headerCountList.count()
            return items[adjPosition]
        }
    }

    /** Creates the holder for the given view type */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            R.layout.item_user_contact_list -> {
                val holder = SearchUserViewHolder.create(parent, textStyler, contactTagMap)
                holder.itemView.setOnClickListener {
                    // -1 means the holder is no longer tied to a position, for example when its
                    // row was removed before the click was handled.
                    if (holder.adapterPosition == -1) return@setOnClickListener
                    val pos = holder.adapterPosition
                    val item = getItem(pos)
                    peerClickListener?.invoke(item.peer, item.event?.lastEventId ?: -1L)
                }

                return holder
            }
            R.layout.item_list_header -> {
                return HeaderViewHolder.create(parent)
            }
            R.layout.item_chat -> {
                val holder = SearchItemVh.create(parent, textStyler, chatListItemLoader, tags, groupInfos)
                holder.itemView.setOnClickListener {
                    if (holder.adapterPosition == -1) return@setOnClickListener
                    val pos = holder.adapterPosition
                    val item = getItem(pos)
                    peerClickListener?.invoke(item.peer, item.event?.lastEventId ?: -1L)
                }
                // Long click opens the chat menu, except for task chats
                holder.itemView.setOnLongClickListener {
                    if (holder.adapterPosition == -1) return@setOnLongClickListener true
                    val pos = holder.adapterPosition
                    val item = getItem(pos)
                    item.chat?.let { if((it.group?.taskId ?: 0L) != 0L) {} else chatLongClickListener?.invoke(it) }
                    // The event is consumed even when no listener runs, so a long press on a task
                    // chat does not also trigger the click listener.
                    return@setOnLongClickListener true
                }
                return holder
            }
            else -> return HeaderViewHolder.create(parent)
        }
    }

    override fun getItemViewType(position: Int): Int {
        val (chat, user, event) = getItem(position)
        return when {
            // A row that has both a chat and a user becomes a chat row, because the chat check
            // comes first.
            chat != null || event != null -> R.layout.item_chat
            user != null -> R.layout.item_user_contact_list
            else -> R.layout.item_list_header
        }
    }

    /**
     * One extra position for each header.
     */
    override fun getItemCount(): Int =
            items.size + headerLocations.size

    private fun isHeader(pos: Int): Boolean {
        return headerLocations[pos] != null
    }

    fun setModel(model: SearchViewModel) {
        this.model = model
        // The headers are rebuilt before items changes, and notifyDataSetChanged runs last, so the
        // count and the rows always come from the same model.
        updateHeaders(model)
        this.tagMap = model.tags
        items.clear()
        items.addAll(model.data)
        notifyDataSetChanged()
    }

    /**
     * Refills the list instance shared with SearchItemVh holders without requesting a redraw, so
     * visible rows show the new infos only when they are next bound.
     */
    fun setGroupInfos(infos: List<GroupInfo>) {
            groupInfos.clear()
            groupInfos.addAll(infos)
    }

    private fun updateHeaders(h: SearchViewModel) {
        headerLocations.clear()
        // Each section that has rows takes one header slot plus its rows, and totalSize is the
        // first position after the sections placed so far. Example: 3 chats and users, 2 global
        // users, 1 task and some messages put the headers at 0, 4, 7 and 9.
        var totalSize: Int = h.chatsAndUsersCount
        if (totalSize > 0) {
            totalSize++
            val headerDescription = "Chats and contacts"
            headerLocations.put(0, "$headerDescription")
        } else {
            totalSize = 0
        }

        val globalUsersCount = h.globalUsersCount
        if (globalUsersCount > 0) {
            totalSize += globalUsersCount + 1
            val headerDescription = "Global contacts"
            headerLocations.put(totalSize - globalUsersCount - 1, "$headerDescription")
        }

        val eventsCount = h.eventsCount
        val tasksCount = h.tasksCount
        if (tasksCount > 0) {
            totalSize += tasksCount + 1
            val headerDescription = "Tasks"
            headerLocations.put(totalSize - tasksCount - 1, "$headerDescription")
        }

        // Messages is the last section, so its header goes at totalSize and eventsCount is never
        // added.
        if (eventsCount > 0) {
            val headerDescription = "Messages"
            headerLocations.put(totalSize, "$headerDescription")
        }
    }

    override
    fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val (chat, user, event) = getItem(position)
        val type = getItemViewType(position)
        when (type) {
            R.layout.item_user_contact_list -> {
                holder as SearchUserViewHolder
                holder.bindItem(user!!, query)
            }
            R.layout.item_chat -> {
                holder as SearchItemVh
                // The chat is bound when the row has one; otherwise the row's event is bound.
                holder.bind(chat ?: event!!, query)
            }
            else -> {
                holder as HeaderViewHolder
                // A header position always has a title, because getItemCount counts only the keys
                // of headerLocations.
                holder.bind(headerLocations[position]!!)
            }
        }
    }
}

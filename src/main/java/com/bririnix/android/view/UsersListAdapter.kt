/*
 * Shows users in a RecyclerView, optionally split into a contacts section and a global search
 * section with a header row before each. setUsersTags replaces the user list and recomputes header
 * positions, and a query that is not blank after a leading "@" turns headers on. Adapter positions
 * map to users by subtracting the headers before them, and headers get negative stable ids. Users
 * in groupMemberIds are shown but cannot be clicked or checked. Each row's subtitle shows the
 * username when a query is set, and otherwise the user's tag names.
 */
package com.bririnix.android.view

import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindColor
import butterknife.BindView
import butterknife.ButterKnife
import com.bririnix.android.R
import com.bririnix.android.data.Tag
import com.bririnix.android.data.User
import com.bririnix.android.dpToPx
import com.bririnix.android.isVisible
import com.bririnix.android.view.add_contact.NewContactActivity
import com.bririnix.android.view.contacts.HeaderViewHolder

class UsersListAdapter(
        private val textStyler: SpanApplier,
        selectable: Boolean = true
) :
        IdSelectionAdapter<RecyclerView.ViewHolder>(),
        UsersTagsListener {

    /**
     * Values stored in headerLocationMap; getItemId negates them, giving header ids -1 and -2.
     */
    companion object {
        const val HEADER_TYPE_CONTACTS = 1
        const val HEADER_TYPE_GLOBAL = 2
    }

    private val users: MutableList<User> = mutableListOf()

    private var tags: List<Tag> = emptyList()

    /**
     * setShowHeaders runs before the field is assigned, so its notifyDataSetChanged is issued
     * while query still holds the old value.
     */
    var query = ""
        set(value) {
            setShowHeaders(value.removePrefix("@").isNotBlank())
            field = value
        }

    private var showHeaders = false
    private var itemClickListener: ((position: Int) -> Unit)? = null

    /**
     * Adapter position of each header mapped to its header type; empty whenever headers are
     * hidden.
     */
    private val headerLocationMap = ArrayMap<Int, Int>(2)
    /**
     * Only grows: setUsersTags adds to it and clear leaves it as is.
     */
    private val groupMemberIds = LinkedHashSet<Long>()

    init {
        setHasStableIds(true)
        // 1: selection mode, 0: no selection
        mode = if (selectable) 1 else 0
    }

    private fun isHeader(position: Int): Boolean = headerLocationMap[position] != null

    /**
     * Example with 3 contacts and 2 other users and headers shown: positions 0 and 4 are headers,
     * and position 5 maps to users[5 - 2] = users[3].
     */
    override fun getItemId(position: Int): Long =
            if (isHeader(position)) -(headerLocationMap[position]?.toLong() ?: 1) else users[position - countHeadersBefore(position)].id

    override fun getItemViewType(position: Int): Int =
            if (isHeader(position)) R.layout.item_list_header else R.layout.item_user

    override fun isActive(): Boolean = users.isEmpty()

    override fun getItemCount(): Int =
            users.size + if (showHeaders) headerLocationMap.size else 0

    fun setItemClickListener(listener: ((id: Int) -> Unit)?) {
        this.itemClickListener = listener
    }

    fun getItemClickListener() = itemClickListener

    fun clear() {
        users.clear()
        headerLocationMap.clear()
        clearSelection()
        notifyDataSetChanged()
    }

    /**
     * The comparison is strict, so a header at position itself is not counted; callers check
     * isHeader first.
     */
    private fun countHeadersBefore(position: Int): Int =
            if (showHeaders) headerLocationMap.keys.count { position > it } else 0

    /**
     * Header positions assume every contact comes before every other user in users, and nothing
     * here reorders them. With no contacts the global header goes to position 0, so 3 non-contacts
     * give {0: HEADER_TYPE_GLOBAL} and an item count of 4.
     */
    private fun updateHeaderLocations() {
        headerLocationMap.clear()
        if (showHeaders && users.isNotEmpty()) {
            val contactsCount = users.fold(0) { acc, user ->
                acc + if (user.flags.isContact) 1 else 0
            }
            val globalSearchCount = users.size - contactsCount
            val contactsOffset = if (contactsCount > 0) {
                contactsCount + 1
            } else {
                0
            }
            if (contactsOffset > 0) {
                headerLocationMap[0] = HEADER_TYPE_CONTACTS
            }
            if (globalSearchCount > 0) {
                headerLocationMap[contactsOffset] = HEADER_TYPE_GLOBAL
            }
        }
    }

    private fun setShowHeaders(show: Boolean) {
        // Returning on an unchanged value avoids a full rebind on each query change that keeps the
        // same header state.
        if (showHeaders == show) return
        showHeaders = show
        updateHeaderLocations()
        notifyDataSetChanged()
    }

    override fun setUsersTags(usersSource: List<User>, groupMemberIds: Set<Long>, tags: List<Tag>) {
        this.tags = tags
        this.groupMemberIds.addAll(groupMemberIds)
        users.clear()
        users.addAll(usersSource)
        updateHeaderLocations()
        notifyDataSetChanged()
    }

    fun getUser(position: Int): User? =
            if (isHeader(position)) {
                null
            } else {
                users[position - countHeadersBefore(position)]
            }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return when (viewType) {
            R.layout.item_user -> VH(view, this)
            R.layout.item_list_header -> HeaderViewHolder(view).also {
                it.itemView.setPadding(view.paddingLeft, dpToPx(20, view.context), view.paddingRight, 0)
            }
            R.layout.item_new_contact -> NewContactViewHolder(view)
            else -> TODO("Invalid view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            R.layout.item_user -> {
                val vh = holder as VH
                val user = getUser(position)
                if (user != null) {
                    vh.bind(user, query)
                    // This runs after vh.bind, which sets a click listener and re-enables the
                    // checkbox; in the other order the member row would become selectable again.
                    if (groupMemberIds.contains(user.id)) {
                        holder.itemView.setOnClickListener(null)
                        vh.checkbox.isEnabled = false
                    }
                }
            }
            R.layout.item_list_header -> {
                val headerVH = holder as HeaderViewHolder
                val context = holder.itemView.context
                val title = when (headerLocationMap[position]) {
                    HEADER_TYPE_CONTACTS -> context.getString(R.string.contacts)
                    HEADER_TYPE_GLOBAL -> context.getString(R.string.global_search)
                    else -> ""
                }
                headerVH.bind(title)
            }
        }
    }

    /**
     * Opens NewContactActivity from its launcher intent when the row is tapped.
     */
    class NewContactViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        init {
            itemView.setOnClickListener {
                val intent = NewContactActivity.launcher.createIntent(itemView.context)
                ContextCompat.startActivity(itemView.context, intent, null)
            }
        }

    }

    class VH(itemView: View, private val adapter: UsersListAdapter) : RecyclerView.ViewHolder(itemView) {

        @BindView(R.id.iv_add_member_avatar)
        lateinit var avatarView: AvatarView
        @BindView(R.id.tv_add_member_name)
        lateinit var checkedTextView: TextView
        @BindView(R.id.tv_add_member_tags)
        lateinit var textTagName: TextView
        @BindView(R.id.checkbox_add_member)
        lateinit var checkbox: RoundedCheckBox
        @JvmField
        @BindColor(R.color.textColorPrimary)
        var textColorPrimary: Int = 0

        private val textStyler = adapter.textStyler

        init {
            ButterKnife.bind(this, itemView)
        }

        /**
         * Every view state is set on each call, since recycled holders keep what a previous user
         * left.
         */
        fun bind(item: User, query: String) {
            avatarView.bindUser(item)
            checkedTextView.text = item.fullName
            // Selection is read by the user's itemId, and the checkbox shows only in mode 1.
            val isSelected = adapter.selector.isSelected(item.itemId)
            itemView.isActivated = isSelected
            checkbox.isChecked = isSelected
            checkbox.isVisible = adapter.mode == 1
            checkbox.isEnabled = true
            avatarView.isActivated = false
            when {
                query.isNotEmpty() -> bindUsername(item, query)
                item.tagIdsArray.isNotEmpty() -> bindTagNames(item)
                else -> textTagName.isVisible = false
            }

            itemView.setOnClickListener {
                // adapterPosition is -1 while the holder has no position, such as during a pending
                // layout, so such clicks are ignored. The listener receives an adapter position,
                // headers included.
                val position = adapterPosition
                if (position != -1) {
                    adapter.toggleItem(position)
                    adapter.getItemClickListener()?.invoke(position)
                }
            }
        }

        private fun bindTagNames(user: User, query: String = "") {
            textTagName.isVisible = true
            // joinToString uses ", " by default, so tags with ids 1 and 2 named A and B give "A,
            // B". A user whose tag ids match no known tag gets a hidden subtitle.
            val tagsString = adapter.tags.filter { user.tagIdsArray.contains(it.id) }.joinToString { it.name }
            if (tagsString.isEmpty()) {
                textTagName.isVisible = false
            } else {
                textTagName.text = tagsString
                // The query is only highlighted when bindUsername falls back here; bind passes no
                // query.
                if (query.isNotBlank()) {
                    textTagName.text = textStyler.applySpan(textTagName.text, query, ColorStyle(textColorPrimary))
                }
            }

        }

        private fun bindUsername(user: User, query: String) {
            textTagName.isVisible = true
            val username = user.username
            // Without a username the subtitle falls back to tag names, still highlighting the
            // query.
            if (username.isNullOrEmpty()) {
                bindTagNames(user, query)
            } else {
                textTagName.text = textStyler.applySpan("@${requireNotNull(user.username)}", query, ColorStyle(textColorPrimary))
            }
        }
    }
}

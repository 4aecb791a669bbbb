/*
 * Shows assignees as one RecyclerView list built from three groups: contacts, team hub members and
 * global users, joined in that order by setAssignees. When headers are visible, a header row sits
 * before each non-empty group, so adapter positions and indices into items differ. headerLocations
 * maps each header's adapter position to its kind, and countHeadersBefore turns a position back
 * into an index. Header visibility follows setQuery, and every position lookup checks it, so a
 * change to it rebinds the whole list.
 */
package com.bririnix.android.view.actions.info.assignee

import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bririnix.android.R
import com.bririnix.android.presenter.Assignee
import com.bririnix.android.presenter.AssigneesListViewModel
import com.bririnix.android.view.SpanApplier
import com.bririnix.android.view.contacts.HeaderViewHolder

class AssigneeAdapter(
    private val textStyler: SpanApplier,
    private val currentUserId: Long
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Receives the tapped assignee's id, or 0 when the tapped position does not resolve to an
     * assignee.
     */
    var onItemClick: ((assigneeId: Long) -> Unit)? = null

    private var headersVisible = false

    private val items = ArrayList<Assignee>()
    /**
     * Maps a header's adapter position to its kind: 1 is contacts, 3 is team hub members and 2 is
     * global users, matching the labels chosen in onBindViewHolder.
     */
    private val headerLocations = ArrayMap<Int, Int>(3)

    private var query: String = ""

    init {
        setHasStableIds(true)
    }

    /**
     * Rebinds everything only when visibility really changes, because every position shifts when
     * headers appear or disappear.
     */
    private fun setHeadersVisible(visible: Boolean) {
        if (headersVisible == visible) {
            return
        }
        headersVisible = visible
        notifyDataSetChanged()
    }

    override fun getItemId(position: Int): Long {
        return if(isHeaderPosition(position)) {
            // Header ids are the negated kind (-1, -2 or -3), so each group's header keeps its own
            // stable id.
            val type = headerLocations[position]
            if(type != null) {
                -type.toLong()
            } else {
                -1
            }
        } else {
            getItem(position)!!.id
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if(isHeaderPosition(position)) {
            R.layout.item_list_header
        } else {
            R.layout.item_assignee
        }
    }

    fun getItem(position: Int): Assignee? {
        return if(isHeaderPosition(position)) {
            null
        } else {
            // Example: 2 contacts and 3 team hub members put headers at 0 and 3. Position 4 has
            // two headers before it, so it reads items[2], the first team hub member.
            items[position - countHeadersBefore(position)]
        }
    }

    override fun getItemCount(): Int {
        return items.size + if(headersVisible) headerLocations.size else 0
    }

    private fun countHeadersBefore(position: Int): Int {
        return if(headersVisible) {
            headerLocations.keys.count { it < position }
        } else {
            0
        }
    }

    fun setQuery(query: String) {
        // Headers appear only when the query has text besides a leading "@": "@" alone hides them,
        // and "@ann" shows them.
        setHeadersVisible(query.removePrefix("@").isNotBlank())
        this.query = query
    }

    fun setAssignees(info: AssigneesListViewModel) {
        items.clear()
        items.addAll(info.contacts)
        items.addAll(info.teamHubMembers)
        items.addAll(info.globalUsers)
        updateHeaderLocations(info.contacts, info.teamHubMembers, info.globalUsers)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return when (viewType) {
            R.layout.item_assignee -> {
                AssigneeVH(view, textStyler, currentUserId) { index ->
                    onItemClick?.invoke(getItem(index)?.id ?: 0)
                }
            }
            R.layout.item_list_header -> {
                HeaderViewHolder(view)
            }
            else -> TODO("Unknown view type")
        }
    }

    private fun isHeaderPosition(position: Int): Boolean {
        // While headers are hidden, no position is a header, even one stored in headerLocations.
        return headersVisible && headerLocations[position] != null
    }

    private fun updateHeaderLocations(contacts: List<Assignee>, teamHubMembers: List<Assignee>, globalUsers: List<Assignee>) {
        headerLocations.clear()
        // Each non-empty group takes its size plus one header row, and an empty group takes
        // nothing. Example: 2 contacts and 3 team hub members give 3 and 4, so headers go at 0 and
        // 3, and the global users header goes at 7.
        val contactsCount = if(contacts.isNotEmpty()) contacts.size + 1 else 0
        val teamHubMembersCount = if(teamHubMembers.isNotEmpty()) teamHubMembers.size + 1 else 0
        val globalUsersCount = if(globalUsers.isNotEmpty()) globalUsers.size + 1 else 0
        if(contactsCount > 0) headerLocations.put(0, 1)
        if(teamHubMembersCount > 0) headerLocations.put(contactsCount, 3)
        if(globalUsersCount > 0) headerLocations.put(contactsCount + teamHubMembersCount, 2)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            R.layout.item_assignee -> {
                val item = getItem(position)
                // The third flag is true only at position 1 while headers are hidden.
                if(item !== null) {
                    (holder as AssigneeVH).bind(item, query, !headersVisible && position == 1)
                }
            }
            R.layout.item_list_header -> {
                (holder as HeaderViewHolder).bind(when (headerLocations[position]) {
                    1 -> holder.itemView.context.getString(R.string.contacts)
                    2 -> holder.itemView.context.getString(R.string.global_search)
                    3 -> holder.itemView.context.getString(R.string.team_hub_members)
                    else -> ""
                })
            }
        }
    }

    companion object
}

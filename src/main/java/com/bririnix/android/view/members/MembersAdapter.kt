/*
 * Shows users in a RecyclerView with an optional invite-link row and an optional all-admins switch
 * row at the top. Below them come team hub members, contacts and global search users in one flat
 * list, with a section header before each non-empty group while a search query is set.
 * setViewModel replaces all data, sets the top-row flags, records header positions and refreshes
 * the list. getItemViewType, getItemId and getMember map a position the same way: top rows first,
 * then the header map, then a member index found by subtracting the rows above.
 */
package com.bririnix.android.view.members

import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bririnix.android.R
import com.bririnix.android.data.Tag
import com.bririnix.android.data.User
import com.bririnix.android.presenter.InviteLinkViewModel
import com.bririnix.android.view.IdSelectionAdapter
import com.bririnix.android.view.InviteLinkView
import com.bririnix.android.view.InviteLinkViewHolder
import com.bririnix.android.view.SpanApplier
import com.bririnix.android.view.contacts.HeaderViewHolder
import androidx.collection.SimpleArrayMap

class MembersAdapter(
    private val textStyler: SpanApplier,
    private val hubId: Long
) : IdSelectionAdapter<RecyclerView.ViewHolder>() {

    /**
     * These callbacks are read in onCreateViewHolder, so holders created before they are set keep
     * the old values.
     */
    var onAllAdminsChanged: ((Boolean) -> Unit)? = null
    var onMemberClick: ((Int) -> Unit)? = null
    var onMemberLongClick: ((Int) -> Unit)? = null

    /**
     * Headers show only when the query is non-blank after a leading "@" is removed. The top-row
     * flags pick up the query only at the next setViewModel.
     */
    var searchQuery: String = ""
        set(value) {
            setHeadersVisible(!value.removePrefix("@").isBlank())
            field = value
        }
    var inviteLinkListener: InviteLinkView.InviteLinkListener? = null
    private var isAllAdmins = false
    private var inviteLinkViewModel: InviteLinkViewModel? = null

    private var displayAllAdminsSwitcher = true
    private var displayInviteLink = true
    private var displayMembersSwitcher = true



    /**
     * When false, header positions are still recorded but take up no rows and add no offset.
     */
    private var headersVisible = false

    /**
     * Counts the headers strictly above the position, which is only correct while
     * headerLocationMap matches the current top-row flags.
     */
    private fun headerOffsetAtPosition(position: Int): Int {
        return if (headersVisible) headerLocationMap.keys.count { position > it } else 0
    }

    /**
     * For example, with both top rows, 2 team members and 1 contact, headers sit at 2 and 5.
     * Position 6 has 2 headers and 2 top rows above it, so it maps to members[2], the contact.
     */
    private fun headerCountBefore(position: Int): Int {
        return headerOffsetAtPosition(position) + listHeaderSize
    }

    /**
     * Gives 0 to 2 top rows. With both shown, the invite link is at 0 and the switch at 1; with
     * only the switch, it is at 0.
     */
    private val listHeaderSize get() =
        (if (displayInviteLink) 1 else 0) +
        (if (displayAllAdminsSwitcher) 1 else 0)

    private val members = mutableListOf<Member>()
    /**
     * Maps the adapter position of a section header to its key, as set in computeHeaderLocations.
     */
    private val headerLocationMap = ArrayMap<Int, Int>(3)
    /**
     * Role by user id; users with no entry are treated as "member".
     */
    private val userRoles = SimpleArrayMap<Long, String>()

    private val hubMap = mutableMapOf<Long, Tag>()

    init {
        // Ids come from getItemId: user ids for member rows and negative constants for every other
        // row.
        setHasStableIds(true)
    }

    /**
     * Layout resource ids double as view types, so onCreateViewHolder inflates the view type
     * directly.
     */
    override fun getItemViewType(position: Int): Int = when {
        position == 0 && displayInviteLink -> R.layout.item_invite_link
        position == listHeaderSize - 1 && displayAllAdminsSwitcher -> R.layout.item_member_header
        isHeaderPosition(position) -> R.layout.item_list_header
        else -> R.layout.item_member
    }

    fun isEmpty() = members.isEmpty()

    override fun getItemCount() = members.size +
            (if (displayInviteLink) 1 else 0) +
            (if (displayAllAdminsSwitcher) 1 else 0) +
            (if (headersVisible) headerLocationMap.size else 0)

    /**
     * Returns null for top rows and headers. Any other position indexes the flat members list and
     * throws if it runs past the end.
     */
    fun getMember(position: Int): Member? {
        return when {
            position == 0 && displayInviteLink -> null
            position == listHeaderSize - 1 && displayAllAdminsSwitcher -> null
            isHeaderPosition(position) -> null
            else -> members[position - headerCountBefore(position)]
        }
    }

    fun getMemberWithRole(position: Int): Pair<User?, String> {
        val user = getMember(position)?.user
        if (user != null) {
            val role = userRoles[user.id] ?: "member"
            return user to role
        }
        return null to "member"
    }

    private fun setHeadersVisible(value: Boolean) {
        // Skips the full refresh when visibility is unchanged, so typing more of a query keeps the
        // current rows.
        if (headersVisible == value) return
        headersVisible = value
        notifyDataSetChanged()
    }

    fun setInviteLinkViewModel(viewModel: InviteLinkViewModel) {
        inviteLinkViewModel = viewModel
        if (displayInviteLink)
            // A non-empty payload lets the default item animator rebind the existing holder
            // instead of swapping it for a new one.
            notifyItemChanged(0, Any())
    }

    override fun getItemId(position: Int): Long {
        return when {
            position == 0 && displayInviteLink -> -5L
            position == listHeaderSize - 1 && displayAllAdminsSwitcher -> -4L
            // A header id is its negated section key, so -3, -1 or -2.
            isHeaderPosition(position) -> headerLocationMap[position]?.let { -it.toLong() } ?: -1L
            else -> getMember(position)!!.userId
        }
    }

    private fun isHeaderPosition(position: Int): Boolean =
        headersVisible && headerLocationMap[position] != null

    // Header keys: 3 = team hub members, 1 = contacts, 2 = global search
    private fun computeHeaderLocations(
        teamHubMembers: List<Member>,
        contacts: List<Member>,
        globalUsers: List<Member>
    ) {
        // Positions depend on the top-row flags, so setViewModel sets those before calling this.
        headerLocationMap.clear()

        // Add pre-header items (invite link, admins switcher)
        val preHeaderItems =
            (if(displayInviteLink) 1 else 0) +
            (if(displayAllAdminsSwitcher) 1 else 0)

        var offsetPosition = preHeaderItems

        // Each non-empty group takes its size plus one header row; an empty group gets no header
        // and shifts nothing.
        val teamHubMemberPlusHeaderSize =
            if(teamHubMembers.isNotEmpty()) teamHubMembers.size + 1 else 0
        val contactsPlusHeaderSize = if(contacts.isNotEmpty() ) contacts.size + 1 else 0
        val globalUsersPlusHeaderSize = if( globalUsers.isNotEmpty()) globalUsers.size + 1 else 0

        if (teamHubMemberPlusHeaderSize > 0)
            // For example, with no top rows, 2 team members, no contacts and 3 global users, the
            // team header is at 0 and the global header at 3.
            headerLocationMap[offsetPosition] = 3


        offsetPosition += teamHubMemberPlusHeaderSize

        if (contactsPlusHeaderSize > 0)
            headerLocationMap[offsetPosition] = 1

        offsetPosition += contactsPlusHeaderSize


        if ( globalUsersPlusHeaderSize > 0)
            headerLocationMap[offsetPosition] = 2
    }

    fun setViewModel(info: MembersListViewModel) {
        members.clear()
        // This order must match the group order in computeHeaderLocations, because member indexes
        // are found by counting rows.
        members.addAll(info.teamHubMembers)
        members.addAll(info.contacts)
        members.addAll(info.globalUsers)
        userRoles.clear()
        userRoles.putAll(info.userRoles)
        hubMap.clear()
        hubMap.putAll(info.hubMap)
        isAllAdmins = info.isAllAdmins
        displayMembersSwitcher = info.displayMembersSwitcher
        // Both top rows are dropped while any query is set, even one holding only "@".
        displayAllAdminsSwitcher = searchQuery.isEmpty() && info.displayAllAdminsSwitcher
        displayInviteLink = searchQuery.isEmpty() && info.displayInviteLink
        computeHeaderLocations(info.teamHubMembers, info.contacts, info.globalUsers)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return when(viewType) {
            R.layout.item_invite_link ->
                InviteLinkViewHolder(v, inviteLinkListener)
            R.layout.item_list_header ->
                HeaderViewHolder(v)
            // Gets the adapter's own userRoles and hubMap, which setViewModel clears and refills
            // in place. displayMembersSwitcher is passed as its value at creation time.
            R.layout.item_member -> MemberVH(
                v,
                hubId,
                textStyler,
                userRoles,
                hubMap,
                displayMembersSwitcher,
                multiIdSelector,
                onMemberClick,
                onMemberLongClick
            )
            R.layout.item_member_header ->
                AllAdminsVH(v, onAllAdminsChanged)
            else -> TODO("Unknown view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(getItemViewType(position)) {
            R.layout.item_invite_link -> {
                // With no view model yet, the row stays unbound; setInviteLinkViewModel later asks
                // for position 0 to be rebound.
                val vm = inviteLinkViewModel ?: return
                (holder as InviteLinkViewHolder).bind(vm)
            }
            R.layout.item_list_header -> {
                val headerHolder = holder as HeaderViewHolder
                val context = holder.itemView.context
                headerHolder.bind(
                    when (headerLocationMap[position]) {
                        1 -> context.getString(R.string.contacts)
                        2 -> context.getString(R.string.global_search)
                        3 -> context.getString(R.string.team_hub_members)
                        else -> ""
                    }
                )
            }
            R.layout.item_member ->
                (holder as MemberVH).bind(getMember(position) ?: return, searchQuery)
            R.layout.item_member_header -> {
                (holder as AllAdminsVH).setChecked(isAllAdmins)
            }
        }
    }

    companion object
}

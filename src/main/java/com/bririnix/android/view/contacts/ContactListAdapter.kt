/*
 * Backs a RecyclerView of contacts in which the item count, ids and view types all come from
 * ContactSections applied to the users list. Each view type is a layout resource id that
 * onCreateViewHolder inflates directly. setUsersTags replaces the users and tag map and then
 * refreshes every row. Selection is tracked by item id through IdSelectionAdapter. The contact,
 * user and invite holders forward clicks to the shared OnContactActionListener, and UserViewHolder
 * reads the adapter's tag map and SpanApplier to draw usernames or tag names with query matches
 * highlighted.
 */
package com.bririnix.android.view.contacts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindColor
import butterknife.BindView
import butterknife.ButterKnife
import com.bririnix.android.R
import com.bririnix.android.data.Tag
import com.bririnix.android.data.User
import com.bririnix.android.isVisible
import com.bririnix.android.other.rx.setDrawable
import com.bririnix.android.setVisible
import com.bririnix.android.view.AvatarView
import com.bririnix.android.view.ColorStyle
import com.bririnix.android.view.IdSelectionAdapter
import com.bririnix.android.view.RoundedCheckBox
import com.bririnix.android.view.SpanApplier
import com.bririnix.android.view.UsersTagsListener
import com.bririnix.android.view.chat.BaseItemViewHolder

/**
 * Contact list with section headers, contacts, users and an invite item.
 */
internal class ContactListAdapter(
    private val helper: ContactSections,
    private val textStyler: SpanApplier
) : IdSelectionAdapter<BaseItemViewHolder<*>>(), FastScroller.BubbleTextCreator, UsersTagsListener {

    /**
     * Owned by the adapter and refilled only in setUsersTags; every position lookup passes this
     * list to helper.
     */
    private val users: MutableList<User> = arrayListOf()

    /**
     * Each UserViewHolder keeps this same map instance, so it is cleared and refilled rather than
     * reassigned.
     */
    private val tagsById: MutableMap<Long, Tag> = mutableMapOf()

    /**
     * UserViewHolder and InviteViewHolder copy this at construction, so holders created before it
     * is set never call it; ContactViewHolder reads it at click time.
     */
    var listener: OnContactActionListener? = null
    /**
     * Read only in onBindViewHolder, so rows show a new query only after they are rebound.
     */
    var query: String = ""

    val isFastScrollEnabled: Boolean
        get() = helper.hasLargeVerifiedList()

    override fun isActive() = users.isEmpty()

    init {
        // Requires helper.getItemId to give each row a unique id that stays the same across
        // updates.
        setHasStableIds(true)
    }

    override fun getItemCount() = helper.count(users)

    override fun getItemId(position: Int): Long = helper.getItemId(users, position)

    override fun getItemViewType(position: Int): Int = helper.findPosition(users, position)

    override fun toggleItem(position: Int) {
        // After the toggle, a count of exactly one (for example the first pick) rebinds every row;
        // otherwise only the toggled row is redrawn, with a non-null payload.
        multiIdSelector.toggleId(getItemId(position))
        if (selectedCount == 1) notifyDataSetChanged() else notifyItemChanged(position, Any())
    }

    /**
     * Get user for position, or null if there is none.
     */
    fun getUser(position: Int) = helper.getItem(users, position)

    /**
     * User matching the first selected id, if any.
     */
    val selectedUser: User? get() {
        // Only the first selected id is used; returns null when nothing is selected or that id
        // matches no loaded user.
        val selectedId = selectedIds.firstOrNull() ?: return null
        return users.firstOrNull { it.id == selectedId }
    }

    override fun onBindViewHolder(holder: BaseItemViewHolder<*>, position: Int) {
        // Invite rows need no binding here, and a null user leaves the holder's previous content
        // in place.
        when (getItemViewType(position)) {
            R.layout.item_contact -> {
                val contactViewHolder = holder as ContactViewHolder
                val user = getUser(position)
                if (user != null) {
                    contactViewHolder.bind(user)
                }
            }
            R.layout.item_list_header -> {
                val headerViewHolder = holder as HeaderViewHolder
                headerViewHolder.bind(helper.getTitle(position))
            }
            R.layout.item_user_contact_list -> {
                val userViewHolder = holder as UserViewHolder
                val user = getUser(position)
                if (user != null) {
                    userViewHolder.bindWithQuery(user, query)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder<*> {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(viewType, parent, false)
        return when (viewType) {
            R.layout.item_contact -> ContactViewHolder(view, this)
            R.layout.item_user_contact_list -> UserViewHolder.create(parent, this)
            R.layout.item_invite_friends -> InviteViewHolder(view, listener)
            R.layout.item_list_header -> HeaderViewHolder(view)
            else -> TODO()
        }
    }

    /**
     * Position 0 always shows "+"; other positions show the first character of the full name, so
     * "Anna" gives "A", and a missing user or empty name gives "".
     */
    override fun getBubbleText(position: Int): String {
        if (position == 0) {
            return "+"
        }

        return getUser(position)?.fullName?.firstOrNull()?.toString() ?: ""
    }

    /**
     * The tag map is refilled before notifyDataSetChanged so that rebound rows resolve the new tag
     * ids; helper receives the incoming list after the adapter copies it.
     */
    override fun setUsersTags(users: List<User>, groupMemberIds: Set<Long>, tags: List<Tag>) {
        this.tagsById.clear()
        this.users.clear()
        this.tagsById.putAll(tags.associateBy { it.id })

        this.users.addAll(users)
        this.helper.sortItems(users)
        notifyDataSetChanged()
    }

    /**
     * Row for a phone contact, showing a selection checkbox in mode 1 and an invite button
     * otherwise.
     */
    class ContactViewHolder(itemView: View, val adapter: ContactListAdapter) : BaseItemViewHolder<User>(itemView), View.OnClickListener {

        @BindView(R.id.iv_contact_avatar)
        lateinit var imageUserAvatar: AvatarView

        @BindView(R.id.tv_contact_name)
        lateinit var textUserName: TextView

        @BindView(R.id.tv_contact_phone)
        lateinit var textPhone: TextView

        @BindView(R.id.cb_contact)
        lateinit var checkBox: RoundedCheckBox

        @BindView(R.id.btn_contact_invite)
        lateinit var inviteButton: View

        init {
            // Binding must come first because inviteButton is a lateinit field that ButterKnife
            // fills.
            ButterKnife.bind(this, itemView)
            itemView.setOnClickListener(this)
            inviteButton.setOnClickListener(this)
            itemView.setOnLongClickListener {
                // During layout changes the position can be NO_POSITION; the long click then
                // returns false and is not consumed.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    adapter.listener?.onItemLongClicked(adapterPosition)
                    true
                } else {
                    false
                }
            }
        }

        override fun bind(item: User) {
            this.item = item
            imageUserAvatar.bindUser(item)
            textUserName.text = item.fullName
            textPhone.text = item.phone
            // Selection drives the row's activated state and checkbox, while the avatar is always
            // kept unactivated.
            val isActivated = adapter.isSelected(item.itemId)
            itemView.isActivated = isActivated
            imageUserAvatar.isActivated = false
            checkBox.isChecked = isActivated

            // Show contact checkbox only in selection mode
            setVisible(checkBox, adapter.mode == 1)
            // If item have no contact checkbox we should show "Invite" button
            setVisible(inviteButton, !isVisible(checkBox))
        }

        override fun onClick(v: View) {
            // The row and the invite button share this listener and are told apart by view id.
            if (v.id == R.id.btn_contact_invite) {
                invitePhone(item.phone)
                return
            }
            if (adapterPosition != RecyclerView.NO_POSITION) {
                adapter.listener?.onItemClicked(adapterPosition, item.flags.isVerified)
            }
        }

        private fun invitePhone(phone: String) {
            adapter.listener?.onInvitePhone(phone)
        }
    }

    /**
     * Row for an app user, showing the name, a username or tag line, an online status and a
     * selection checkbox.
     */
    class UserViewHolder(itemView: View, private val adapter: ContactListAdapter) : BaseItemViewHolder<User>(itemView),
        View.OnLongClickListener,
        View.OnClickListener {

        /**
         * Both are taken from the adapter at construction; tagsById is the adapter's live map, so
         * it reflects later setUsersTags calls.
         */
        private val textStyler: SpanApplier = adapter.textStyler
        private val tagsById: MutableMap<Long, Tag> = adapter.tagsById
        @BindView(R.id.image_user_avatar)
        lateinit var imageUserAvatar: AvatarView
        @BindView(R.id.text_user_name)
        lateinit var textUserName: TextView
        @BindView(R.id.text_tag_name)
        lateinit var textTagName: TextView
        @BindView(R.id.text_online_status)
        lateinit var textOnlineStatus: TextView
        @BindView(R.id.cb_contact_list)
        lateinit var checkBox: RoundedCheckBox
        /**
         * Captured once, so a listener assigned to the adapter later is not seen by this holder.
         */
        private val listener: OnContactActionListener? = adapter.listener
        @JvmField
        @BindColor(R.color.textColorPrimary)
        var textColorPrimary: Int = 0

        init {
            ButterKnife.bind(this, itemView)
            val ic_team = R.drawable.ic_team
            AppCompatResources.getDrawable(itemView.context, ic_team)!!
            itemView.setOnClickListener(this)
            itemView.setOnLongClickListener(this)
        }

        override fun bind(item: User) {
            // Binding without a query takes the tag-or-hide branch of bindWithQuery.
            bindWithQuery(item, "")
        }

        override fun onLongClick(view: View): Boolean {
            if (adapterPosition != RecyclerView.NO_POSITION) {
                listener?.onItemLongClicked(adapterPosition)
                return true
            }
            return false
        }

        override fun onClick(view: View) {
            if (adapterPosition != RecyclerView.NO_POSITION) {
                listener?.onItemClicked(adapterPosition, item.flags.isVerified)
            }
        }

        private fun bindTagName(user: User, query: String) {
            setVisible(textTagName, true)

            if (user.username.isNullOrEmpty()) {
                bindTags(user, query)
                return
            }
            val username = requireNotNull(user.username)
            textTagName.text = textStyler.applySpan("@$username", query, ColorStyle(textColorPrimary))
        }

        private fun bindTags(user: User, query: String = "") {
            setVisible(textTagName, true)

            // Ids missing from the map are dropped, and team tags sort first, then by name:
            // Design, Core(team) and Apps give "Core, Apps, Design".
            val tags = user.tagIdsArray.mapNotNull { tagsById[it] }.sortedWith(compareByDescending<Tag> { it.isTeam }.thenBy { it.name })
            val hasTeam = tags.any { it.isTeam }
            val tagNames = tags
                .joinToString { it.name }

            // Hidden when none of the user's tag ids resolve to a known tag.
            if (tagNames.isEmpty()) {
                setVisible(textTagName, false)
                return
            }

            textTagName.text = tagNames
            // Shows the team icon only if at least one listed tag is a team.
            textTagName.setDrawable(if (hasTeam) R.drawable.ic_team else null)

            // A query made only of spaces is non-empty, so it reaches here but highlights nothing.
            if (query.isNotBlank()) {
                textTagName.text = textStyler.applySpan(textTagName.text, query, ColorStyle(textColorPrimary))
            }
        }

        /**
         * A non-empty query routes the tag line through bindTagName; otherwise tags are shown only
         * if the user has tag ids.
         */
        fun bindWithQuery(item: User, query: String) {
            this.item = item
            imageUserAvatar.bindUser(item)
            textUserName.text = item.fullName
            if (query.isNotEmpty()) {
                bindTagName(item, query)
            } else {
                if (item.tagIdsArray.isNotEmpty()) {
                    bindTags(item)
                } else {
                    setVisible(textTagName, false)
                }
            }
            val isActivated = adapter.isSelected(item.itemId)
            itemView.isActivated = isActivated
            imageUserAvatar.isActivated = false
            checkBox.isChecked = isActivated

            // Show contact checkbox only in selection mode and only for contacts
            setVisible(checkBox, adapter.mode == 1 && item.isContact)
            // Show status text only outside selection mode
            setVisible(textOnlineStatus, adapter.mode == 0)

            // Offline users get empty text instead of a hidden view, so the status view keeps its
            // visibility from the mode check.
            if (item.isOnline) {
                textOnlineStatus.setText(R.string.online)
            } else {
                textOnlineStatus.text = ""
            }
        }

        companion object UserViewHolderFactory {
            /**
             * Inflates the user row layout itself, whatever view was passed in.
             */
            fun create(parent: ViewGroup, adapter: ContactListAdapter): UserViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val view = layoutInflater.inflate(R.layout.item_user_contact_list, parent, false)
                return UserViewHolder(view, adapter)
            }
        }
    }

    /**
     * Row with no data; any tap on it calls onInviteClicked.
     */
    class InviteViewHolder(itemView: View, listener: OnContactActionListener?) : BaseItemViewHolder<String>(itemView) {

        init {
            itemView.setOnClickListener { listener?.onInviteClicked() }
        }

        override fun bind(item: String) {
        }
    }

    /**
     * Positions passed here are adapter positions, and the holders never pass NO_POSITION.
     */
    interface OnContactActionListener {

        fun onInviteClicked()

        /**
         * verified carries the clicked user's verified flag.
         */
        fun onItemClicked(position: Int, verified: Boolean)

        fun onItemLongClicked(position: Int)

        /**
         * Receives the contact's phone string exactly as it is stored on the User.
         */
        fun onInvitePhone(phone: String)
    }
}

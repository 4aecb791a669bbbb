/*
 * Binds a list of users to a RecyclerView, optionally preceded by one invite-link row at position
 * 0. setData replaces the users and the tag map and decides whether that header row exists.
 * headerPosition then shifts every adapter position into the user list. Layout resource ids serve
 * as view types, so onCreateViewHolder inflates straight from the type. Contact holders keep a
 * reference to tagMap, so setData refills that same map in place.
 */
package com.bririnix.android.view.members

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.bririnix.android.CommonUtils
import com.bririnix.android.R
import com.bririnix.android.data.Tag
import com.bririnix.android.data.User
import com.bririnix.android.presenter.InviteLinkViewModel
import com.bririnix.android.view.AvatarView
import com.bririnix.android.view.InviteLinkView
import com.bririnix.android.view.InviteLinkViewHolder
import com.bririnix.android.view.RoundedCheckBox
import com.bririnix.android.view.SelectableAdapter
import com.bririnix.android.view.chat.BaseItemViewHolder

class HubContactListAdapter : SelectableAdapter<User, RecyclerView.ViewHolder>() {

    /**
     * Holds users only; the optional header row is not stored here but counted through
     * headerPosition.
     */
    private val items2 = mutableListOf<User>()
    private val tagMap = mutableMapOf<Long, Tag>()
    private var hasInviteLink = false
    private var viewModel: InviteLinkViewModel? = null
    var inviteLinkListener: InviteLinkView.InviteLinkListener? = null
    var onSelectListener: ((Int) -> Unit)? = null

    init {
        setHasStableIds(true)
    }

    /**
     * Number of header rows (0 or 1), used as an offset: with the invite link shown, position 3
     * maps to items2[2].
     */
    private val headerPosition: Int
        get() = if (hasInviteLink) 1 else 0

    /**
     * Row 0 is refreshed only when the header exists, because otherwise position 0 is a user row
     * that does not use the view model.
     */
    fun setViewModel(viewModel1: InviteLinkViewModel) {
        viewModel = viewModel1
        if (hasInviteLink) {
            notifyItemChanged(0, Any())
        }
    }

    /**
     * Clears and refills the existing collections rather than replacing them, because
     * already-created HubContactViewHolders read the same tagMap instance.
     */
    fun setData(info: HubContactListViewModel) {
        items2.clear()
        items2.addAll(info.contacts)
        tagMap.clear()
        tagMap.putAll(info.hubMap)
        hasInviteLink = info.displayInviteLink
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val view = LayoutInflater.from(context).inflate(viewType, parent, false)

        return when (viewType) {
            R.layout.item_invite_link -> InviteLinkViewHolder(view, inviteLinkListener)
            R.layout.item_user -> {
                HubContactViewHolder(view, tagMap).apply {
                    itemView.setOnClickListener {
                        // adapterPosition is -1 when the holder has no current position, and such
                        // clicks are dropped; the reported position includes the header offset.
                        val position = adapterPosition.takeIf { it != -1 }
                        position?.let { onSelectListener?.invoke(it) }
                    }
                }
            }
            else -> TODO("Unknown view type")
        }
    }

    /**
     * Stable ids: the header gets the fixed id -3L and each user row gets its user id.
     */
    override fun getItemId(position: Int) =
        when {
            position == 0 && hasInviteLink -> -3L
            else -> {
                // The assertion holds because getItem returns null only for the header case
                // handled above.
                getItem(position)!!.id
            }
        }

    override fun getItemViewType(position: Int): Int =
        when (position) {
            0 -> {
                when {
                    hasInviteLink -> R.layout.item_invite_link
                    else -> R.layout.item_user
                }
            }
            else -> R.layout.item_user
        }

    override fun getItemCount() = items2.size + headerPosition

    override fun getItem(position: Int) =
        when {
            // Null marks the header row, which onBindViewHolder then skips for the user case.
            position == 0 && hasInviteLink -> null
            else -> items2[position - headerPosition]
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            R.layout.item_invite_link -> {
                // The header stays unbound until a view model is set; setViewModel then triggers a
                // rebind of row 0.
                viewModel?.let {
                    (holder as InviteLinkViewHolder).bind(it)
                }
            }
            R.layout.item_user -> {
                getItem(position)?.let {
                    (holder as HubContactViewHolder).bind(it)
                }
            }
        }
    }

    class HubContactViewHolder(itemView: View, private val hubMap: Map<Long, Tag>) : BaseItemViewHolder<User>(itemView) {
        @BindView(R.id.iv_add_member_avatar)
        lateinit var avatarView: AvatarView
        @BindView(R.id.tv_add_member_name)
        lateinit var checkedTextView: TextView
        @BindView(R.id.tv_add_member_tags)
        lateinit var textTagName: TextView
        @BindView(R.id.checkbox_add_member)
        lateinit var checkbox: RoundedCheckBox

        init {
            ButterKnife.bind(this, itemView)
            CommonUtils.setVisible(checkbox, false)
        }

        override fun bind(item: User) {
            avatarView.bindUser(item)
            checkedTextView.text = item.fullName
            bindTags(item)
        }

        /**
         * Keeps the hubMap entries whose key is in the user's tag ids, in map iteration order, and
         * joins their names with ", ". For example, map {1: A, 2: B} and tag ids [2] give "B".
         */
        private fun bindTags(user: User) {
            // Shown first because a recycled holder may have been hidden by an earlier bind with
            // no tags.
            CommonUtils.setVisible(textTagName, true)
            val map = mutableMapOf<Long, Tag>()
            hubMap.forEach {
                if (user.tagIdsArray.contains(it.key)) {
                    map[it.key] = it.value
                }
            }
            val formatted = map.map { it.value }.joinToString { it.name }

            if (formatted.isEmpty()) {
                CommonUtils.setVisible(textTagName, false)
            } else {
                textTagName.text = formatted
            }
        }
    }

    companion object
}

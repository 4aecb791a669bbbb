/*
 * Shows a group's members in a RecyclerView, one row each with avatar, name, status and an admin
 * badge, and turns taps into actions. setInfo copies the users, their id-to-role map and two
 * permission flags out of a GroupInfoViewModel, and each view holder reads the role map back
 * through its adapter reference when it binds a row. Each holder's create installs tap and
 * long-press handlers that forward the row's adapter position to the two listener fields. The
 * companion create fills those fields: a tap opens the user's info screen, and a long press opens
 * a MembersWidgetBottomSheet when permissions allow.
 */
package com.bririnix.android.view.memberswidget

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.bririnix.android.CommonUtils
import com.bririnix.android.R
import com.bririnix.android.data.User
import com.bririnix.android.presenter.GroupInfoViewModel
import com.bririnix.android.view.AvatarView
import com.bririnix.android.view.InfoActivity
import com.bririnix.android.view.chat.BaseItemViewHolder
import androidx.collection.SimpleArrayMap

/**
 * Receives the adapter position of the row that was tapped or long-pressed.
 */
private typealias ItemOnClickListener = ((Int) -> Unit)

class MembersWidgetAdapter(groupId: Long) : RecyclerView.Adapter<MembersWidgetAdapter.GroupUserInfoViewHolder>() {
    private var isAdmin = false
    private var canEdit = false
    // Role strings keyed by user id; a user with no entry here counts as "member" in
    // getUserWithRole and gets no admin badge.
    private val userRoles = SimpleArrayMap<Long, String>()
    private val users = mutableListOf<User>()

    var onItemClickListener: ItemOnClickListener? = null
    var onItemLongClickListener: ItemOnClickListener? = null

    fun getUser(position: Int): User = users[position]

    // Looks the role up by the user's id and falls back to "member" when the id has no entry.
    fun getUserWithRole(position: Int): Pair<User, String> {
        val user = getUser(position)
        val role = userRoles.get(user.id) ?: "member"
        return Pair(user, role)
    }

    override fun getItemCount(): Int = users.size

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): GroupUserInfoViewHolder = GroupUserInfoViewHolder.create(parent, this@MembersWidgetAdapter)

    override fun onBindViewHolder(holder: GroupUserInfoViewHolder, position: Int) = holder.bind(users[position])

    // Besides emptying the data, this drops both listeners, which release the FragmentActivity
    // captured by create; a cleared adapter ignores taps until listeners are assigned again.
    fun clear() {
        users.clear()
        userRoles.clear()
        onItemClickListener = null
        onItemLongClickListener = null
        notifyDataSetChanged()
    }

    fun setInfo(info: GroupInfoViewModel) {
        users.clear()
        users.addAll(info.users)
        userRoles.clear()
        userRoles.putAll(info.userRoles)
        // isAdmin takes the group's all-admins flag and canEdit the viewer's own admin flag; the
        // long-press check in create combines the two.
        isAdmin = info.isAllAdmins
        canEdit = info.amIAdmin
        notifyDataSetChanged()
    }

    class GroupUserInfoViewHolder(
        itemView: View,
        private val adapter: MembersWidgetAdapter
    ) : BaseItemViewHolder<User>(itemView) {

        @BindView(R.id.image_user_avatar) lateinit var avatar: AvatarView
        @BindView(R.id.text_user_name) lateinit var username: TextView
        @BindView(R.id.text_tag_name) lateinit var userStatus: TextView
        @BindView(R.id.text_online_status) lateinit var adminIcon: TextView

        init {
            ButterKnife.bind(this, itemView)
        }

        @SuppressLint("SetTextI18n")
        override fun bind(item: User) {
            avatar.bindUser(item)
            username.text = item.fullName
            userStatus.text = item.statusString
            val userId = item.id
            // Only an exact "admin" role shows the badge, which is put into the online-status text
            // view.
            val isAdmin = adapter.userRoles.get(userId) == "admin"
            adminIcon.setText(R.string.admin)
            CommonUtils.setVisible(adminIcon, isAdmin)
        }

        companion object {
            fun create(parent: ViewGroup, adapter: MembersWidgetAdapter): GroupUserInfoViewHolder {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_group_member, parent, false)
                @Suppress("IMPLICIT_CAST_TO_ANY")
                val holder = GroupUserInfoViewHolder(itemView, adapter).apply {
                    // adapterPosition is NO_POSITION when the holder has no current position, for
                    // instance after its item was removed, so such taps are dropped instead of
                    // reaching getUser with an invalid index.
                    itemView.setOnClickListener {
                        val position: Int = adapterPosition
                        if (position != RecyclerView.NO_POSITION) {
                            adapter.onItemClickListener?.invoke(position)
                        }
                    }

                    itemView.setOnLongClickListener {
                        val position: Int = adapterPosition
                        if (position != RecyclerView.NO_POSITION) {
                            adapter.onItemLongClickListener?.invoke(position)
                        }
                        // Returning true consumes the long press, so the tap listener does not
                        // also fire for it.
                        true
                    }
                }
                return holder
            }
        }
    }

    companion object {
        fun create(fragmentActivity: FragmentActivity, groupId: Long, isGroup: Boolean): MembersWidgetAdapter {
            return MembersWidgetAdapter(groupId).apply {
                onItemClickListener = { position ->
                    val user = getUser(position)
                    ContextCompat.startActivity(
                            fragmentActivity,
                            InfoActivity.IntentFactory.createUserIntent(fragmentActivity, user.id),
                            null
                    )
                }
                // Example: a viewer in an all-admins group who is not an admin themselves (isAdmin
                // true, canEdit false) can open the sheet for a member but not for an admin; an
                // admin viewer (canEdit true) can open it for anyone except themselves.
                onItemLongClickListener = { position ->
                    val (user, role) = getUserWithRole(position)
                    // Other admins can only be managed by an admin; the sheet needs management rights
                    if (!user.isSelf && (role != "admin" || canEdit) && (isAdmin || canEdit)) {
                        MembersWidgetBottomSheet
                                .newInstance(user.id, role, canEdit && isGroup)
                                .show(fragmentActivity.supportFragmentManager, "MembersWidgetBottomSheet")
                    }
                }
            }
        }
    }
}

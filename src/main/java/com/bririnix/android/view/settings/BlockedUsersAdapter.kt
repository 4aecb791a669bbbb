/*
 * Shows the blocked users in a RecyclerView list. Each row shows a user's avatar, full name and
 * status. Tapping a row reports that user's id through onItemClick, and setUsers swaps in a new
 * list.
 */
package com.bririnix.android.view.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.bririnix.android.R
import com.bririnix.android.data.User
import com.bririnix.android.view.AvatarView

class BlockedUsersAdapter : RecyclerView.Adapter<BlockedUsersAdapter.BlockedUsersViewHolder>() {

  /**
   * Gets the id of the tapped user; a null value means taps do nothing.
   */
  var onItemClick: ((Long) -> Unit)? = null

  /**
   * The adapter keeps its own copy, filled only by setUsers.
   */
  private val users = mutableListOf<User>()

  override fun getItemCount() = users.size

  override fun onBindViewHolder(holder: BlockedUsersViewHolder, position: Int) {
    holder.bind(users[position])
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlockedUsersViewHolder =
      with(BlockedUsersViewHolder.create(parent)) {
        // The position is read when the row is tapped, not when it is bound, so the id matches the
        // row's current user. NO_POSITION, which a holder can report while it is being removed, is
        // ignored.
        itemView.setOnClickListener {
          adapterPosition?.let { if (it != RecyclerView.NO_POSITION) onItemClick?.invoke(users[it].id) }
        }
        this
      }

  /**
   * Copies the given list, so later changes to the caller's list do not affect the adapter, then
   * redraws every row.
   */
  fun setUsers(users: List<User>) {
    this.users.clear()
    this.users.addAll(users)
    notifyDataSetChanged()
  }

  class BlockedUsersViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    @BindView(R.id.iv_blocked_user_avatar) lateinit var avatar: AvatarView
    @BindView(R.id.tv_blocked_user_name) lateinit var name: TextView
    @BindView(R.id.tv_blocked_user_status) lateinit var status: TextView

    init {
      // Binds the annotated views to the inflated row before bind is called.
      ButterKnife.bind(this, itemView)
    }

    fun bind(user: User) {
      avatar.bindUser(user)
      name.text = user.fullName
      status.text = user.statusString
    }

    companion object Factory {

      fun create(parent: ViewGroup): BlockedUsersViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_blocked_user, parent, false)

        return BlockedUsersViewHolder(view)
      }
    }
  }
}

/*
 * Lists mention suggestions, each row showing an avatar with initials and a title, and reports a
 * tapped row to an optional listener. replaceUsers swaps the whole backing list and redraws every
 * row.
 */
package com.bririnix.android.view.chat.mentions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.bririnix.android.R
import com.bririnix.android.chat.model.MentionItem
import com.bririnix.android.view.AvatarView
import com.bririnix.android.view.chat.BaseItemViewHolder

class MentionsAdapter : RecyclerView.Adapter<MentionsAdapter.MentionViewHolder>() {

    /**
     * Read at click time, so it may be set or replaced after rows exist; while it is null, clicks
     * do nothing.
     */
    var listener: OnMentionClickListener? = null

    private val users = mutableListOf<MentionItem>()

    override fun getItemCount(): Int {
        return users.size
    }

    override fun onBindViewHolder(viewHolder: MentionViewHolder, position: Int) {
        viewHolder.bind(users[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MentionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_mentions_user, parent, false)
        val viewHolder = MentionViewHolder(view, listener)

        viewHolder.itemView.setOnClickListener {
            // NO_POSITION appears when the row was removed, or the data changed but is not laid
            // out yet. Indexing users then would be wrong or out of range.
            if (viewHolder.adapterPosition != RecyclerView.NO_POSITION) {
                listener?.onMentionClick(users[viewHolder.adapterPosition])
            }
        }

        return viewHolder
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to newUsers do not reach
     * it; an empty list empties the adapter.
     */
    fun replaceUsers(newUsers: List<MentionItem>) {
        users.clear()
        users += newUsers

        // Full refresh with no item animations, since no diff is computed.
        notifyDataSetChanged()
    }

    class MentionViewHolder(itemView: View, listener: OnMentionClickListener?) :
        BaseItemViewHolder<MentionItem>(itemView) {

        @BindView(R.id.avatar_mention)
        lateinit var avatar: AvatarView

        @BindView(R.id.tv_mention_name)
        lateinit var name: TextView

        init {
            // Fills the @BindView fields from itemView; they must be bound before bind() reads
            // them.
            ButterKnife.bind(this, itemView)
        }

        override fun bind(item: MentionItem) {
            avatar.bindInitials(item.initials, item.photo)
            name.text = item.title
        }
    }

    interface OnMentionClickListener {
        fun onMentionClick(item: MentionItem)
    }

}

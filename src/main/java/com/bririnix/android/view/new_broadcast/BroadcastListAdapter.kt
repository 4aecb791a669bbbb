/*
 * Shows users in a RecyclerView, one row per user with avatar, full name and a comma-separated
 * line of tag names. setData swaps the tag lookup and the user list together and redraws every
 * row. Each view holder reads tagsById through its adapter reference at bind time, so rows always
 * use the map from the latest setData. Tag ids are kept only when known, ordered team-first and
 * then by name, and joined into one string.
 */
package com.bririnix.android.view.new_broadcast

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
import com.bririnix.android.view.AvatarView

class BroadcastListAdapter : RecyclerView.Adapter<BroadcastListAdapter.BroadcastUserVH>() {
    private val items = mutableListOf<User>()

    private var tagsById: Map<Long, Tag> = LinkedHashMap()

    /**
     * Stable ids are the users' own ids (see getItemId), so each user passed to setData needs a
     * distinct id.
     */
    init {
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long = getUser(position).id

    fun getUser(position: Int): User = items[position]

    /**
     * The layout resource doubles as the view type, which onCreateViewHolder inflates directly;
     * every row gets the same layout.
     */
    override fun getItemViewType(position: Int): Int = R.layout.item_broadcast_user

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: BroadcastUserVH, position: Int) {
        holder.bind(getUser(position))
    }

    /**
     * The map is replaced before notifyDataSetChanged, so every rebound row sees the new tags; an
     * empty users list leaves zero rows.
     */
    fun setData(users: List<User>, tags: List<Tag>) {
        tagsById = tags.associateBy { it.id }
        items.clear()
        items.addAll(users)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BroadcastUserVH {
        val itemView = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return BroadcastUserVH(itemView, this)
    }

    class BroadcastUserVH(itemView: View, private val adapter: BroadcastListAdapter) :
            RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.iv_broadcast_user_avatar)
        lateinit var avatarView: AvatarView
        @BindView(R.id.tv_broadcast_user_name)
        lateinit var checkedTextView: TextView
        @BindView(R.id.tv_broadcast_user_tags)
        lateinit var textTagName: TextView

        init {
            ButterKnife.bind(this, itemView)
        }

        fun bind(item: User) {
            avatarView.bindUser(item)
            checkedTextView.text = item.fullName
            // Holders are recycled, so activation is reset on every bind rather than left from a
            // previous user.
            avatarView.isActivated = false
            if (item.tagIdsArray.isNotEmpty()) {
                bindTags(item)
            } else {
                CommonUtils.setVisible(textTagName, false)
            }
        }

        private fun bindTags(user: User) {
            CommonUtils.setVisible(textTagName, true)
            // Known tags only, team tags first, then by name.
            val tagNames = user.tagIdsArray.mapNotNull { id ->
                adapter.tagsById[id]
            }.sortedWith(ChainedComparator(TeamComparator()))
                    .joinToString(transform = TagNameSelector.TAG_NAME)
            // Also hides the line when none of the ids are known, e.g. ids [5, 9] with only 9 in
            // tagsById still shows one name, but [5] alone shows nothing.
            if (tagNames.isEmpty()) {
                CommonUtils.setVisible(textTagName, false)
            } else {
                textTagName.text = tagNames
            }
        }

        private class TeamComparator : Comparator<Tag> {
            /**
             * Operands are swapped, so the order is descending on isTeam and team tags sort ahead
             * of the rest.
             */
            override fun compare(t1: Tag, t2: Tag): Int = t2.isTeam compareTo t1.isTeam
        }


        /**
         * Falls back to name order via compareValues only when the wrapped comparator reports a
         * tie; compareValues places a null name before any non-null one.
         */
        private class ChainedComparator(private val comparator: Comparator<Tag>) : Comparator<Tag> {
            override fun compare(t1: Tag, t2: Tag): Int = comparator.compare(t1, t2).let { comparatorResult ->
                if (comparatorResult == 0) compareValues(t1.name, t2.name)
                else comparatorResult
            }

        }

        private object TagNameSelector {
            /**
             * Passed as joinToString's transform, which uses the default ", " separator.
             */
            val TAG_NAME: (Tag) -> String = { it.name }
        }
    }
}

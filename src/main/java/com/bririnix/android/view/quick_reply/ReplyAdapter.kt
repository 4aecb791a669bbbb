/*
 * Lists chat events in a quick-reply screen, kept in a SortedList that orders them by id. The
 * SortedList callback passes each insert, move and change on to this adapter. Each ReplyVH binds
 * its views once with ButterKnife and then fills them per event.
 */
package com.bririnix.android.view.quick_reply

import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SortedList
import androidx.recyclerview.widget.SortedListAdapterCallback
import butterknife.BindView
import butterknife.ButterKnife
import com.bririnix.android.R
import com.bririnix.android.data.Event
import com.bririnix.android.view.AvatarView

class ReplyAdapter : RecyclerView.Adapter<ReplyAdapter.ReplyVH>() {

    /**
     * Events are ordered by ascending id and matched by id, so each id appears at most once.
     */
    private val items = SortedList<Event>(
            Event::class.java,
            object : SortedListAdapterCallback<Event>(this) {
                override fun compare(o1: Event, o2: Event): Int {
                    // For example, ids 3 and 7 give -1, so event 3 is placed first.
                    return if (o1.id < o2.id) -1 else if (o1.id == o2.id) 0 else 1
                }

                override fun areContentsTheSame(oldItem: Event, newItem: Event): Boolean {
                    // A difference in message text, send time or sender counts as a change and
                    // causes that row to be rebound.
                    return oldItem.lastMessage == newItem.lastMessage && oldItem.sentAt.time == newItem.sentAt.time && oldItem.senderId == newItem.senderId
                }

                override fun areItemsTheSame(item1: Event, item2: Event): Boolean = item1.id == item2.id

            }
    )

    override fun onBindViewHolder(holder: ReplyVH, position: Int) = holder.bind(items[position])

    override fun getItemCount(): Int = items.size()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReplyVH {
        return ReplyVH(LayoutInflater.from(parent.context).inflate(R.layout.item_fast_reply, parent, false))
    }

    fun replaceEvents(events: List<Event>) {
        // Each event is placed by id. One whose id is already present replaces the old entry, and
        // the adapter is notified through the callback.
        items.addAll(events)
    }

    class ReplyVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @BindView(R.id.avatar_item_fast_reply) lateinit var avatar: AvatarView
        @BindView(R.id.text_item_fast_reply_message) lateinit var textMessage: TextView
        @BindView(R.id.tv_chat_peer_name) lateinit var name: TextView
        @BindView(R.id.tv_chat_event_time) lateinit var time: TextView

        init {
            // Resolves the annotated views from itemView once per holder, so bind only sets their
            // values.
            ButterKnife.bind(this, itemView)
        }

        fun bind(event: Event) {
            // Forwarded messages get a text prefix so they stand apart from the peer's own words.
            if (event.flags.fwd) {
                textMessage.text = "Forwarded: " + event.lastMessage
            } else {
                textMessage.text = event.lastMessage
            }
            name.text = event.sender.chatDisplayName
            avatar.bindUser(event.sender)
            // Only the time of day is shown, not the date.
            time.text = DateUtils.formatDateTime(itemView.context, event.sentAt.time, DateUtils.FORMAT_SHOW_TIME)
        }
    }
}

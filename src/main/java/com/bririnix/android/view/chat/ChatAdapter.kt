/*
 * Feeds a RecyclerView with chat events. It can insert an unread divider row among them and, when
 * footer.isPrivate is set, add a trailing first-block row. setEvents replaces the list, works out
 * where the divider goes and the largest url_button count, then redraws everything. The other
 * methods translate adapter positions to event indices through toEventIndex, which skips the
 * divider. Layout resource ids double as view types, so getItemViewType picks a layout and
 * onCreateViewHolder inflates it and wraps it in the matching holder. Binding adds a date
 * separator on the last event of each day, compact mode for quick runs from one sender, and
 * highlight for the selected event.
 */
package com.bririnix.android.view.chat

import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bririnix.android.CommonUtils
import com.bririnix.android.DateFormatter
import com.bririnix.android.R
import com.bririnix.android.chat.model.ChatPresenter
import com.bririnix.android.data.Event
import com.bririnix.android.data.Media
import com.bririnix.android.other.BriefUriParser
import com.bririnix.android.view.IdSelectionAdapter
import com.bririnix.android.view.SpanApplier
import com.bririnix.android.view.chat.vh.messageitems.ChatItemInfo
import com.bririnix.android.view.chat.vh.messageitems.ContactMessageViewHolder
import com.bririnix.android.view.chat.vh.messageitems.FileMessageViewHolder
import com.bririnix.android.view.chat.vh.messageitems.FirstMessageViewHolder
import com.bririnix.android.view.chat.vh.messageitems.ImageMessageViewHolder
import com.bririnix.android.view.chat.vh.messageitems.MessageViewHolder
import com.bririnix.android.view.chat.vh.messageitems.PlaceholderViewHolder
import com.bririnix.android.view.chat.vh.messageitems.SystemMessageViewHolder
import com.bririnix.android.view.chat.vh.messageitems.TextMessageViewHolder
import com.bririnix.android.view.custom_tabs.links.LinkSpan
import com.bririnix.android.view.image.ImageLoader

/**
 * Each message holder is built with this adapter, which exposes the presenter, image loader,
 * progress tracker, styler and URI parser as public properties along with the callback fields
 * below.
 */
class ChatAdapter(
        val chatPresenter: ChatPresenter,
        val imageLoader: ImageLoader,
        val fileFlagsHolder: FileProgressTracker,
        val textStyler: SpanApplier,
        val briefUriMatcher: BriefUriParser
) : IdSelectionAdapter<RecyclerView.ViewHolder>() {
    /**
     * Largest number of url_button runs in any single event, recomputed by setEvents; 0 for an
     * empty list.
     */
    var maxUrlButtonCount = 0
        private set
    /**
     * Adapter position of the unread divider. It is -1 when setEvents got readId -1, and the
     * divider row exists only while this is above 0.
     */
    var unreadPosition = 0
        private set
    /**
     * Replaced only through setEvents, which also recomputes the divider and redraws.
     */
    var events = mutableListOf<Event>()
        private set
    var listener: ChatListener? = null
    var fileActionHandler: ((Long?, String?, String?, String?) -> Unit)? = null
    var rangeHandler: ((Long, Long) -> Unit)? = null
    var mediaHandler: ((Media) -> Unit)? = null
    var idHandler: ((Long) -> Unit)? = null
    var tabListener: LinkSpan.OnLinkClickListener? = null
    var scrollStartListener: ((Int, Int) -> Unit)? = null
    var scrollEndListener: ((Int, Int) -> Unit)? = null
    var dragStartListener: ((Int, Int) -> Unit)? = null
    var dragEndListener: ((Int, Int) -> Unit)? = null
    var onFirstVisible: (() -> Unit)? = null
    var onReplyClick: ((Long) -> Unit)? = null
    var onRetryClick: (() -> Unit)? = null
    var onCopyClick: (() -> Unit)? = null
    var onShareClick: (() -> Unit)? = null
    var onMessageClick: ((Long) -> Unit)? = null
    var onFileClick: ((Long) -> Unit)? = null
    var onDeleteClick: (() -> Unit)? = null
    var onHeaderClick: (() -> Unit)? = null
    var onCameraClick: (() -> Unit)? = null
    var onBlockClick: ((Long) -> Unit)? = null
    var onUnblockClick: ((Long) -> Unit)? = null
    var onAttachmentsClick: (() -> Unit)? = null
    var onMessageDelete: ((Long) -> Unit)? = null
    /**
     * Compared against the event index, not the adapter position, when onBindViewHolder decides on
     * highlight.
     */
    var selectedPosition = RecyclerView.NO_POSITION
    /**
     * When isPrivate is true, one extra row at the very end shows this info.
     */
    var footer = ChatItemInfo()

    init {
        // Ids come from getItemId: itemId for events, -2 for the divider and -3 for the footer.
        setHasStableIds(true)
    }

    /**
     * Drops the divider row when it sits at or before this position. Example: with unreadPosition
     * 3, positions 0 to 2 map to events 0 to 2, position 3 is the divider and position 4 maps to
     * event 3.
     */
    private fun toEventIndex(adapterIndex: Int): Int {
        return if (unreadPosition in 1..adapterIndex) {
            adapterIndex - 1
        } else {
            adapterIndex
        }
    }

    private fun hasNextEvent(position: Int): Boolean {
        return position + 1 < events.size
    }

    /**
     * Example: 10 events with a divider and a private footer give 12 rows.
     */
    override fun getItemCount(): Int {
        return events.size + (if (unreadPosition > 0) 1 else 0) + (if (footer.isPrivate) 1 else 0)
    }

    /**
     * Returns null for the divider and footer rows, for positions past the events, and for events
     * that fail isValid.
     */
    fun getEventAt(position: Int): Event? {
        //we do not render color line item
        if (position == unreadPosition) {
            return null
        }
        //we do not render first block item
        if (footer.isPrivate && position == itemCount - 1) {
            return null
        }

        return events.getOrNull(toEventIndex(position))?.takeIf { it.isValid() }
    }

    /**
     * Takes an event index. An event is compact when the next one has the same sender and bot in
     * the same minute. The last event and edited events are never grouped.
     */
    private fun isGroupedWithNext(position: Int): Boolean {
        if (!hasNextEvent(position)) {
            return false
        }
        val event = events[position]
        //edited text item is always should have it own space
        if (event.editedAt != null) {
            return false
        }

        val nextEvent = events[position + 1]
        val msgDate = event.sentAt
        val nextMsgDate = nextEvent.sentAt
        val sameMinutes = DateFormatter.isSameMinute(msgDate, nextMsgDate)
        val sameUser = event.senderId == nextEvent.senderId
        val sameBot = event.botId == nextEvent.botId
        return sameMinutes && sameUser && sameBot
    }

    /**
     * Takes an event index. Returns true for the final event and for any event whose successor
     * falls on a different day; bindDateHeader shows a date at exactly these events.
     */
    private fun isLastOfDay(position: Int): Boolean {
        if (position == events.size - 1) {
            return true //last
        } else if (hasNextEvent(position)) {
            val msgDate = events[position].sentAt
            val nextMsgDate = events[position + 1].sentAt
            //show date separator if different days
            val f = DateFormatter
            return f.isDifferentDay(msgDate, nextMsgDate)
        }
        return false
    }

    /**
     * Empty when no event carries a file with this id.
     */
    fun getUniqueIdsByFileId(fileId: Long): List<Long> {
        return events.filter { it.file?.id == fileId }.map { it.uniqueIdLong }
    }

    /**
     * Order matters. Footer and divider are matched by position before any media is looked at.
     * Media is checked as contact, then image, then file, before the system type. Anything else,
     * null events included, gets the text layout.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getEventAt(position)
        return when {
            footer.isPrivate && position == itemCount - 1 -> R.layout.item_chat_first_block
            unreadPosition > 0 && position == unreadPosition -> R.layout.item_unread_line
            item?.media?.isContact() ?: false -> R.layout.item_chat_vcard
            item?.media?.isImage() ?: false -> R.layout.item_chat_image
            item?.media?.isFile() ?: false -> R.layout.item_chat_file
            item?.type == "system" -> R.layout.item_chat_system
            else -> R.layout.item_chat_text
        }
    }

    /**
     * readId -1 means no divider. A match at index above 0 goes through
     * countDividerIndentFromLastSent. A match at index 0, or no match, puts the divider at
     * events.size, after every event.
     */
    fun setEvents(events: MutableList<Event>, readId: Long) {
        this.events = events

        unreadPosition = if (readId != -1L) {
            // simple id search
            val idx = this.events.indexOfFirst { it.id == readId }
            if (idx > 0) {
                countDividerIndentFromLastSent(idx)
            } else {
                this.events.size
            }
        } else {
            -1
        }

        maxUrlButtonCount = events.map { event -> event.runs.filter { run -> run.type == "url_button" } }
            .maxByOrNull { it.size }
            ?.size ?: 0

        // Positions, divider and view types may all change, so the whole list is redrawn.
        notifyDataSetChanged()
    }

    /**
     * Needs idx of at least 1, which setEvents ensures. If the event before idx is the current
     * user's, the divider moves back to just after the latest event from someone else, so the
     * user's own trailing messages sit below it. Example: senders [A, me, me, B] with idx 3 give
     * 1. If every earlier event is the user's, no break happens and idx comes back unchanged.
     */
    private fun countDividerIndentFromLastSent(idx: Int): Int {
        var finIdx = idx
        val last = this.events[finIdx - 1]

        //we should not show unread divider when we are last sent event
        if (last.senderId == chatPresenter.userId) {
            //we will iterate until find first user message of last consequent events of current members
            for (i in finIdx downTo 1) {
                val item = this.events[i - 1]
                if (item.senderId != chatPresenter.userId) {
                    finIdx = i
                    break
                }
            }
        }

        return finIdx
    }

    /**
     * Lets message holders release their per-item state before the view is reused.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        (holder as? MessageViewHolder)?.onRecycled()
    }

    /**
     * Fixed negative ids keep the divider and footer apart from each other under stable ids.
     */
    override fun getItemId(position: Int): Long {
        // we need to create unique id for unique line
        return when {
            position == unreadPosition -> {
                -2
            }
            footer.isPrivate && position == itemCount - 1 -> {
                -3
            }
            else -> {
                events[toEventIndex(position)].itemId
            }
        }
    }

    override fun onBindViewHolder(vh: RecyclerView.ViewHolder, position: Int) {
        if (vh is MessageViewHolder) {
            // Date header, grouping and selection look at neighbours in events, so they take the
            // event index rather than the adapter position.
            val eventIndex = toEventIndex(position)
            // Invalid events yield null and leave the holder as it is.
            val event = getEventAt(position) ?: return
            bindDateHeader(vh, eventIndex)
            vh.setCompactMode(isGroupedWithNext(eventIndex))
            vh.bind(event)
            if (eventIndex == selectedPosition) {
                vh.applyHighlightForeground()
            } else {
                vh.clearHighlight()
            }
        }

        if (vh is FirstMessageViewHolder) {
            // The footer holder is told whether the chat has no events.
            vh.bind(footer, events.isEmpty())
        }
    }

    private fun bindDateHeader(holder: MessageViewHolder, position: Int) {
        if (isLastOfDay(position)) {
            val msgDate = events[position].sentAt
            // Measured against now with day resolution and abbreviated wording, so recent days
            // read as relative labels.
            val date = android.text.format.DateUtils.getRelativeTimeSpanString(
                msgDate.time, System.currentTimeMillis(),
                DateUtils.DAY_IN_MILLIS,
                android.text.format.DateUtils.FORMAT_ABBREV_ALL
            )
            CommonUtils.setVisible(holder.separatorText, true)
            holder.separatorText.text = date
        } else {
            CommonUtils.setVisible(holder.separatorText, false)
        }
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // viewType is the layout id chosen in getItemViewType, so it can be inflated directly.
        val view = LayoutInflater
            .from(viewGroup.context)
            .inflate(viewType, viewGroup, false)
        return when (viewType) {
            R.layout.item_unread_line -> {
                PlaceholderViewHolder(view)
            }
            R.layout.item_chat_first_block -> {
                FirstMessageViewHolder(view, this)
            }
            R.layout.item_chat_text -> TextMessageViewHolder(
                view,
                this
            )
            R.layout.item_chat_image -> ImageMessageViewHolder(
                view,
                this
            )
            R.layout.item_chat_file -> FileMessageViewHolder(
                view,
                this
            )
            R.layout.item_chat_vcard -> ContactMessageViewHolder(view, this)
            R.layout.item_chat_system -> SystemMessageViewHolder(
                view,
                this
            )
            else -> TODO("Please provide valid viewType")
        }
    }

    companion object


    interface ChatListener {
        fun onMessageClicked(position: Int)
        fun onMessageLongClicked(position: Int)
        fun onUserAvatarClicked(userId: Long)
    }
}

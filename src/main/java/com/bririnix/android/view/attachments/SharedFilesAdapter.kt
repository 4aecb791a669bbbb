/*
 * Supplies a RecyclerView with a filter chip row at position 0, month section headers mixed in
 * among the events, and an optional loading row at the end. setEvents copies the list, rebuilds
 * headerLocation (header position to month title) and refreshes. Item count, view types, ids and
 * getEventAt all work out positions from that map plus the chip and loading rows. filterType picks
 * one layout for every event row, and the search query bolds matching text when link or document
 * rows are bound.
 */
package com.bririnix.android.view.attachments

import android.graphics.Typeface
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bririnix.android.R
import com.bririnix.android.data.Event
import com.bririnix.android.data.Media
import com.bririnix.android.presenter.AttachmentStore
import com.bririnix.android.view.IdSelectionAdapter
import com.bririnix.android.view.chat.BaseItemViewHolder
import com.bririnix.android.view.chat.FileProgressTracker
import com.bririnix.android.view.contacts.HeaderViewHolder
import com.bririnix.android.view.image.ImageLoader
import java.text.SimpleDateFormat
import java.util.Locale

class SharedFilesAdapter(
    val presenter: AttachmentStore,
    val imageLoader: ImageLoader,
    val fileFlagsHolder: FileProgressTracker
) : IdSelectionAdapter<RecyclerView.ViewHolder>() {

    var onHeaderClick: ((position: Int) -> Unit)? = null
    var onMediaClick: ((Media) -> Unit)? = null
    var isItemChecked: ((position: Int) -> Boolean)? = null
    var isItemSelectable: ((position: Int) -> Boolean)? = null
    /**
     * 0, 1 and 2 select the document, link and media layouts; any other value throws when an event
     * row's view type is requested.
     */
    var filterType = 0
    /**
     * Adds one last row for loading; changing it changes itemCount but doesn't notify the
     * RecyclerView.
     */
    var showLoading = false

    private val events: MutableList<Event> = ArrayList()
    /**
     * Maps the adapter position of each header row to its month title; buildHeaders rebuilds it.
     */
    private val headerLocation = ArrayMap<Int, String>(10)
    private var searchQuery = ""

    /**
     * Month-and-year titles in the default locale, created on first use without synchronization.
     */
    private val dateFormat by lazy(LazyThreadSafetyMode.NONE) { SimpleDateFormat("MMMM yyyy", Locale.getDefault()) }

    init {
        // Row ids come from getItemId: the chip row is -2, loading is -3, headers use their
        // title's hash and events use their uniqueIdLong.
        setHasStableIds(true)
    }

    fun setSearchQuery(query: String) {
        // Only stores the query; rows use it the next time they are bound.
        searchQuery = query
    }

    /**
     * return event that located at [position] or null if [position] is the chip cloud, a header or loading
     */
    fun getEventAt(position: Int): Event? {
        // position 0 always holds the filter chips
        if (isHeaderPosition(position) || position == 0 ||
            showLoading && position == itemCount - 1
        ) {
            return null
        }

        // Subtracts the headers above this row and then the chip row: with headers at 1 and 4,
        // position 5 maps to event 5 - 2 - 1 = 2.
        val headerCount = headerLocation.keys.count { position > it }
        return events[position - headerCount - 1]
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 -> R.layout.item_shared_files_chipcloud
            isHeaderPosition(position) -> R.layout.item_section_header
            showLoading && position == itemCount - 1 -> R.layout.item_section_loading
            else -> when (filterType) {
                0 -> R.layout.item_shared_files_document
                1 -> R.layout.item_shared_files_link
                2 -> R.layout.item_shared_files_media
                else -> throw IllegalStateException("Invalid search filter")
            }
        }
    }

    override fun getItemId(position: Int): Long {
        return when {
            position == 0 -> ITEM_ID_CHIPCLOUD
            isHeaderPosition(position) -> headerLocation[position]?.hashCode()?.toLong() ?: 0L
            showLoading && position == itemCount - 1 -> -3L
            else -> getEventAt(position)?.uniqueIdLong ?: 0L
        }
    }

    override fun getItemCount(): Int {
        // Three events in two months, with no loading row, give 3 + 2 + 1 = 6 rows.
        return events.size + headerLocation.size + 1 + (if (showLoading) 1 else 0)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View types are layout ids, so any type not listed here is the section header.
        return when (viewType) {
            R.layout.item_shared_files_chipcloud -> ChipsViewHolder.create(parent, this)
            R.layout.item_shared_files_document -> SharedDocumentViewHolder.create(parent, this)
            R.layout.item_shared_files_link -> SharedLinkViewHolder.create(parent, this)
            R.layout.item_shared_files_media -> SharedMediaViewHolder.create(parent, this)
            R.layout.item_section_loading -> LoadingViewHolder(
                parent,
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_section_loading,
                    parent,
                    false
                )
            )
            else -> HeaderViewHolder.create(parent)
        }
    }

    fun setEvents(events: List<Event>) {
        this.events.clear()
        this.events.addAll(events)

        // Headers are placed by the new list's indices, so they must be rebuilt before the
        // refresh.
        buildHeaders(events)
        notifyDataSetChanged()
    }

    fun getEventIdsByFileId(fileId: Long): List<Long> {
        return events.filter { it.file?.id == fileId }.map { it.uniqueIdLong }
    }

    fun isFileFlagged(fileId: Long): Boolean {
        return fileFlagsHolder.hasDownloadProgress(fileId)
    }

    private fun buildHeaders(events: List<Event>) {
        headerLocation.clear()
        // month title -> adapter position of its header
        val months = mutableMapOf<String, Int>()
        events.forEachIndexed { index, event ->
            val header = dateFormat.format(event.sentAt.time)
            if (!months.containsKey(header)) {
                // The header goes at the month's first event index, plus the chip row and the
                // earlier headers: for Jan, Jan, Feb the headers land at 0+1+0 = 1 and 2+1+1 = 4.
                // Only a month's first event gets a header, so events are expected to arrive
                // grouped by month.
                months[header] = index + 1 + months.size
            }
        }

        months.forEach {
            headerLocation[it.value] = it.key
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SharedLinkViewHolder ||
            holder is SharedDocumentViewHolder ||
            holder is SharedMediaViewHolder
        ) {
            val event = getEventAt(position)
            @Suppress("UNCHECKED_CAST")
            if (event != null) (holder as BaseItemViewHolder<Event>).bind(event)
            // Only link urls and document names are highlighted; media rows get no text
            // highlighting.
            val textView = if (holder is SharedLinkViewHolder) holder.url else if (holder is SharedDocumentViewHolder) holder.textAttachmentName else null
            textView?.let { highlightText(it, searchQuery) }
        } else if (holder is HeaderViewHolder) {
            (holder).textHeader.text = headerLocation[position]
        }
    }

    fun isHeaderPosition(position: Int): Boolean {
        return headerLocation[position] != null
    }

    private fun highlightText(textView: TextView, query: String) {
        // With an empty query, indexOf would keep returning the same index and the loop would
        // never end.
        if (query.isEmpty()) return

        // Spans go on a fresh copy of the plain text, so any spans from an earlier bind are
        // dropped.
        val builder = SpannableStringBuilder(textView.text.toString())
        val full = textView.text.toString()
        // The search ignores case, and each search starts after the previous match, so matches
        // don't overlap: "ab" in "xAbab" bolds 1..3 and 3..5.
        var from = full.indexOf(query, 0, true)
        while (from >= 0) {
            builder.setSpan(
                StyleSpan(Typeface.BOLD),
                from,
                from + query.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            from = full.indexOf(query, from + query.length, true)
        }
        textView.text = builder
    }

    class LoadingViewHolder(parent: ViewGroup, itemView: View) :
        RecyclerView.ViewHolder(itemView)

    override fun toggleItem(position: Int) {
        selector.toggleId(getItemId(position))

        /**
         * Rebinds every row when exactly one item is selected after the toggle; otherwise only the
         * toggled row is rebound.
         */
        if (selectedCount == 1) notifyDataSetChanged()
        else notifyItemChanged(position)
    }

    companion object {
        const val ITEM_ID_CHIPCLOUD = -2L
    }
}

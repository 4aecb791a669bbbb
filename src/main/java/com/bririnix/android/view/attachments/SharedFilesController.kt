/*
 * Drives a fragment's list of shared documents, links and media, turning taps, long presses and
 * header clicks into dialogs, intents and presenter calls. Construction needs the fragment
 * attached with its view already created, because the view is bound and searched at once. The init
 * block attaches the adapter and its callbacks; header clicks swap the filter set, the item
 * decoration and the layout manager together. A scroll listener asks for more data near the end of
 * the list. onDestroyView must be called when the view goes away, to detach the adapter, drop the
 * callbacks, release the media handler and unbind the views.
 */
package com.bririnix.android.view.attachments

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.bririnix.android.R
import com.bririnix.android.data.Event
import com.bririnix.android.data.Media
import com.bririnix.android.data.TempFileEvent
import com.bririnix.android.other.rx.copyToClipBoard
import com.bririnix.android.other.rx.requestStoragePermission
import com.bririnix.android.other.rx.sendIntentToOpenFile
import com.bririnix.android.presenter.MediaActionHandler
import com.bririnix.android.view.SquareCheckBox
import com.bririnix.android.view.attachments.decoration.AttachmentItemDecoration
import com.bririnix.android.view.chat.ChatActivity
import com.bririnix.android.view.custom_tabs.UriActionHandler
import com.bririnix.android.view.select_chat.ForwardActivity
import okhttp3.HttpUrl
import java.util.EnumSet
import java.util.Locale

class SharedFilesController(private val adapter: SharedFilesAdapter,
                            private val urlOnClickNavigator: UriActionHandler,
                            private val presenter: EventForwarder,
                            private val fragment: Fragment,
                            private val sharedFilesCallback: SharedFilesListener,
                            private val eventsPresenter: SharedItemInfo,
                            private val loadCallback: Refreshable
) {

    /**
     * requireActivity throws if the fragment is not attached; this one activity is then used for
     * dialogs' permissions, intents and layout managers.
     */
    private val activity = fragment.requireActivity()

    /**
     * fragment.view!! throws if the controller is built before the fragment's view exists or after
     * it is destroyed.
     */
    private val unbinder: Unbinder = ButterKnife.bind(fragment, fragment.view!!)
    private val recyclerView: RecyclerView? = fragment.view!!.findViewById(R.id.recyclerview)

    /**
     * Three columns, but header rows and position 0 take the whole row: position 0 spans 3 cells,
     * and an ordinary item spans 1.
     */
    private val gridLayoutManager: GridLayoutManager = GridLayoutManager(activity, 3)
            .apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int) = if (adapter.isHeaderPosition(position) || position == 0) spanCount else 1
                }
            }
    private val linearLayoutManager = LinearLayoutManager(activity)
    /**
     * Applied only as left and right padding in grid mode; linear mode resets it to zero.
     */
    private val gridMarginPx = activity.resources.getDimensionPixelSize(R.dimen.shared_media_grid_margin)
    /**
     * Nullable so onDestroyView can drop it; later media clicks then do nothing through the safe
     * call.
     */
    private var mediaManager: MediaActionHandler? = MediaActionHandler(presenter)

    /**
     * Runs after the property initializers above, so the views and both layout managers exist
     * before setUpList uses them.
     */
    init {
        mediaManager?.setActivity(activity)
        setUpList()
    }

    /**
     * The adapter lambdas capture this controller and, through it, the fragment, so they are
     * nulled along with detaching the adapter; the views are unbound last.
     */
    fun onDestroyView() {
        recyclerView!!.adapter = null
        adapter.let {
            it.isItemChecked = null
            it.isItemSelectable = null
            it.onHeaderClick = null
            it.onMediaClick = null
        }
        mediaManager?.clearActivity()
        mediaManager = null
        unbinder.unbind()
    }

    private fun getString(@StringRes id: Int): String = fragment.getString(id)

    private fun setUpList() {
        adapter.apply {
            // A tap always returns true: a webpage opens its link, an image reports its first size
            // id (0L when it has no sizes) with the event id, and anything else goes through the
            // open, delete or download check. getEventAt(position)!! throws if the position has no
            // event.
            isItemChecked = { position ->
                val event = getEventAt(position)!!
                when {
                    event.hasWebpage() -> {
                        // Go to URL
                        urlOnClickNavigator.onLinkClick(event.text)
                        true
                    }
                    event.media.isImage() -> {
                        sharedFilesCallback.onFileRangeSelected(event.media.eventImage!!.sizes.firstOrNull()?.id ?: 0L, event.id)
                        true
                    }
                    else -> {
                        val file = event.media
                        checkLocalySavedOrLoaded(file)
                        true
                    }
                }
            }
            // A long press picks the menu by content type and is always reported as handled.
            isItemSelectable = { position ->
                val event = getEventAt(position)!!
                when {
                    event.hasWebpage() -> {
                        showLinkMenu(event)
                    }
                    event.hasImage() -> {
                        showMediaMenu(event)
                    }
                    else -> {
                        showDocumentMenu(event)
                    }
                }
                true
            }
            // Stores the tab position on the adapter, then reports its filters and reapplies
            // decoration and layout. Only positions 0 to 2 are valid; getTabFilters throws for any
            // other.
            onHeaderClick = { filterPosition ->
                filterType = filterPosition
                val filters = getTabFilters(filterPosition)
                sharedFilesCallback.onFilterChanged(filters)
                applyTabDecoration(filterPosition)
                applyLayoutManager(filters)
            }
            onMediaClick = { media ->
                mediaManager?.openMedia(media)
            }
        }
        recyclerView?.setHasFixedSize(true)
        recyclerView?.adapter = adapter
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                // GridLayoutManager extends LinearLayoutManager, so the first cast already covers
                // both; a missing layout manager yields 0.
                val lastLoadedPosition = Math.max(
                        (recyclerView.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: 0,
                        (recyclerView.layoutManager as? GridLayoutManager)?.findLastVisibleItemPosition() ?: 0)

                // Fires once the last visible item falls within the last four positions, e.g. with
                // 50 items at position 46 but not 45. It fires on every scroll callback while that
                // holds, and with fewer than five items the threshold is negative, so any scroll
                // triggers it.
                if (lastLoadedPosition > adapter.itemCount - 5) {
                    loadCallback.refresh()
                }
            }
        })
        // Restores layout and decoration from the adapter's stored tab rather than assuming tab 0.
        applyLayoutManager(getTabFilters(adapter.filterType))
        applyTabDecoration(adapter.filterType)
    }

    /**
     * The first two menu entries are overwritten: slot 0 with the create-task label, and slot 1
     * with open or download depending on whether the file exists locally. Choices are dispatched
     * by comparing label text, so an entry matching none of these strings does nothing.
     */
    private fun showDocumentMenu(event: Event) {
        val menuItemsRes = fragment.resources.getStringArray(R.array.shared_doc_menu)
        val file = event.requireFile()
        val openOrDownload = getString(if (presenter.exists(file.id)) R.string.open else R.string.download)
        menuItemsRes[0] = getString(R.string.create_task)
        menuItemsRes[1] = openOrDownload

        AlertDialog.Builder(fragment.requireActivity()).apply {
            setItems(menuItemsRes) { dialog, item ->
                val itemText = menuItemsRes[item]
                when (itemText) {
                    getString(R.string.create_task) -> createTaskForEvent(event)
                    getString(R.string.download) -> activity.requestStoragePermission {
                        presenter.refresh(file.id)
                    }
                    getString(R.string.open) -> activity.requestStoragePermission {
                        fragment.context?.let {
                            sendIntentToOpenFile(it, presenter.getPhotoUri(file.id), file.mime)
                        }
                    }
                    getString(R.string.forward) -> forwardEvent(event)
                    getString(R.string.show_message) -> openChat(event.uniquePeerId, event.id)
                    getString(R.string.delete) -> showDeleteDialog(event)
                }
                dialog.dismiss()
            }
            // Any dismissal, including picking an item, clears the adapter's selection.
            setOnDismissListener { adapter.clearSelection() }
        }.show()
    }

    /**
     * Three outcomes: a file that exists locally is opened after the storage permission is
     * granted, one the adapter has flagged is passed to presenter.delete, and otherwise it is
     * downloaded via refresh after the permission is granted.
     */
    private fun checkLocalySavedOrLoaded(file: Media) {
        val mediaId = file.mediaId
        if (presenter.exists(mediaId)) {
            activity.requestStoragePermission {
                fragment.context?.let {
                    sendIntentToOpenFile(it, presenter.getPhotoUri(mediaId), file.mimeType)
                }
            }
        } else if (adapter.isFileFlagged(mediaId)) {
            presenter.delete(mediaId)
        } else {
            activity.requestStoragePermission {
                presenter.refresh(mediaId)
            }
        }
    }

    private fun showMediaMenu(event: Event) {

        // Only slot 0 is replaced here; the other labels come from the array as they are.
        val menuItemsRes = fragment.resources.getStringArray(R.array.shared_media_menu)
        menuItemsRes[0] = getString(R.string.create_task)

        AlertDialog.Builder(fragment.requireActivity()).apply {
            setItems(menuItemsRes) { dialog, item ->
                val itemText = menuItemsRes[item]
                when (itemText) {
                    getString(R.string.create_task) -> createTaskForEvent(event)
                    // Same fallback as a tap: the first size id, or 0L when the image has no
                    // sizes.
                    getString(R.string.open) -> sharedFilesCallback.onFileRangeSelected(event.image.sizes.firstOrNull()?.id ?: 0L, event.id)
                    getString(R.string.forward) -> forwardEvent(event)
                    getString(R.string.show_message) -> openChat(event.uniquePeerId, event.id)
                    getString(R.string.delete) -> showDeleteDialog(event)
                }
                dialog.dismiss()
            }
            setOnDismissListener { adapter.clearSelection() }
        }.show()
    }

    private fun showLinkMenu(event: Event) {
        // The event text is treated as the URL, both for the title and for every action below.
        val url = event.text
        val title = url.toDisplayUrl()

        val menuItemsRes = fragment.resources.getStringArray(R.array.shared_link_menu)
        AlertDialog.Builder(fragment.requireActivity()).apply {
            setTitle(title)
            setItems(menuItemsRes) { dialog, item ->
                val itemText = menuItemsRes[item]
                when (itemText) {
                    // requireWebpage is used because this menu opens only for events whose
                    // hasWebpage check passed.
                    getString(R.string.create_task) -> sharedFilesCallback.onCreateTaskClicked(event.requireWebpage().title)
                    getString(R.string.open) -> urlOnClickNavigator.onLinkClick(url)
                    getString(R.string.copy_link) -> copyToClipBoard(fragment, url)
                    // Links are shared as plain text rather than forwarded as an event.
                    getString(R.string.forward) -> shareText(url)
                    getString(R.string.show_message) -> openChat(event.uniquePeerId, event.id)
                }
                dialog.dismiss()
            }
            setOnDismissListener { adapter.clearSelection() }
        }.show()
    }

    /**
     * The temporary copy goes to the presenter before the callback, so it is already stored when
     * task creation is started.
     */
    private fun createTaskForEvent(event: Event) {
        val tempFileEvent = TempFileEvent.fromEvent(event)
        presenter.forward(tempFileEvent)
        sharedFilesCallback.onCreateTaskClicked(payload = event.uniquePeerId, meta = event.id)
    }

    private fun forwardEvent(event: Event) {
        val tempEvent = TempFileEvent.fromEvent(event)
        presenter.forward(tempEvent)

        // Forwards a single message, identified by its uniqueId, from the event's peer.
        val forwardIntent = ForwardActivity.FACTORY.createIntent(activity, event.uniquePeerId, listOf(event.uniqueId))
        ContextCompat.startActivity(activity, forwardIntent, null)
    }

    private fun openChat(peerId: String, messageId: Long) {
        val intent = ChatActivity(activity, peerId, messageId)
        ContextCompat.startActivity(activity, intent, null)
    }

    private fun shareText(text: String) {
        // The explicit component sends the text to the in-app forward screen instead of a system
        // chooser.
        val sendIntent = Intent(activity, ForwardActivity::class.java).apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        }
        ContextCompat.startActivity(activity, sendIntent, null)
    }

    /**
     * Tabs 0, 1 and 2 map to docs, links and media styling; other positions end with no
     * decoration. Existing decorations are removed first, so switching tabs does not stack them.
     */
    private fun applyTabDecoration(position: Int) {
        val decoration = when (position) {
            0 -> AttachmentItemDecoration(activity, AttachmentItemDecoration.AttachmentType.DOCS)
            1 -> AttachmentItemDecoration(activity, AttachmentItemDecoration.AttachmentType.LINKS)
            2 -> AttachmentItemDecoration(activity, AttachmentItemDecoration.AttachmentType.MEDIA)
            else -> null
        }
        recyclerView?.removeAllDecorations()
        decoration?.let {
            recyclerView?.addItemDecoration(it)
        }
    }

    private fun applyLayoutManager(filters: Set<SharedFilesFragment.EventFilter>) {
        // Only the media tab's filter set contains MEDIA, so only that tab uses the grid. Top and
        // bottom padding are kept; only the sides change.
        val manager = if (filters.contains(SharedFilesFragment.EventFilter.MEDIA)) {
            recyclerView!!.setPadding(gridMarginPx, recyclerView.paddingTop, gridMarginPx, recyclerView.paddingBottom)
            gridLayoutManager
        } else {
            recyclerView!!.setPadding(0, recyclerView.paddingTop, 0, recyclerView.paddingBottom)
            linearLayoutManager
        }
        // The manager is reassigned only when it differs, so a repeated click on the same tab
        // keeps the current one.
        if (recyclerView!!.layoutManager != manager) {
            recyclerView.layoutManager = manager
        }
    }

    private fun getTabFilters(position: Int) = when (position) {
        0 -> EnumSet.of(SharedFilesFragment.EventFilter.BINARY, SharedFilesFragment.EventFilter.DOCUMENT)
        1 -> EnumSet.of(SharedFilesFragment.EventFilter.URL)
        2 -> EnumSet.of(SharedFilesFragment.EventFilter.IMAGE, SharedFilesFragment.EventFilter.MEDIA)
        else -> throw IllegalStateException("Invalid chip position")
    }

    /**
     * Returns without showing anything if the fragment has lost its context.
     */
    @SuppressLint("InflateParams")
    private fun showDeleteDialog(event: Event) {
        val context = fragment.context ?: return
        val inflater = LayoutInflater.from(context)
        val dialogView = inflater.inflate(R.layout.layout_delete_dialog, null)
        val layout = dialogView.findViewById<View>(R.id.layout_dialog_delete)
        val checkBoxDelete = dialogView.findViewById<SquareCheckBox>(R.id.checkbox_dialog_delete)
        // Tapping anywhere on the row toggles the checkbox, not just the box itself.
        layout.setOnClickListener {
            checkBoxDelete.isChecked = !checkBoxDelete.isChecked
        }
        val tvDeleteTitle = dialogView.findViewById<TextView>(R.id.tv_dialog_delete)
        val hasService = eventsPresenter.isSupported(event)
        if (hasService) {
            // A peer id containing "group" gets the group wording; otherwise the text names the
            // peer through describe.
            val isGroup = event.peer.uniquePeerId.contains("group")

            val text = if (isGroup) {
                context.getString(R.string.chat_delete_for_group_text)
            } else {
                val userName = eventsPresenter.describe(event)
                val textFormat = context.getString(R.string.chat_delete_for_user_text)
                String.format(Locale.getDefault(), textFormat, userName)
            }
            tvDeleteTitle.text = text
            tvDeleteTitle.visibility = View.VISIBLE
        } else {
            tvDeleteTitle.visibility = View.GONE
        }

        with(AlertDialog.Builder(context)) {
            setTitle(R.string.delete_messages)
            setMessage(context.resources.getQuantityString(R.plurals.number_of_messages_to_be_deleted, 1))
            setPositiveButton(R.string.delete) { dialog, _ ->
                presenter.save(event.id, event.peer.uniquePeerId, checkBoxDelete.isChecked)
                dialog.dismiss()
            }
            setNegativeButton(R.string.cancel, CancelClickListener)

            if (hasService) {
                setView(dialogView)
            }
            show()
        }
    }

    /**
     * Stateless, so one shared instance serves every delete dialog.
     */
    private object CancelClickListener : DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface, i: Int) {
            di.dismiss()
        }
    }

    private fun String.toDisplayUrl(): String {
        val url = HttpUrl.parse(this) ?: return ""
        val host = url.host()
        val path = url.encodedPath()
        return host.removePrefix("www.") + path.removeSuffix("/")
    }
}

/*
 * Pages through events for tagId, gathers them in files and publishes each snapshot as a
 * SharedFilesState through a BehaviorProcessor, so a view that subscribes late still gets the
 * latest state. Pages load on a Main-thread coroutine that fetches on IO and then updates files,
 * loading and hasMore back on Main. reloadFiles resets that shared state before loading the first
 * page, and save removes an event locally before scheduling its deletion. The remaining overrides
 * forward attachment work to an AttachmentFileManager.
 */
package com.bririnix.android.presenter

import android.net.Uri
import com.bririnix.android.analytics.AnalyticsWrapper
import com.bririnix.android.data.Event
import com.bririnix.android.data.Peer
import com.bririnix.android.data.TempFileEvent
import com.bririnix.android.model.ChatRepository
import com.bririnix.android.model.LoadState
import com.bririnix.android.other.rx.plusAssign
import com.bririnix.android.view.attachments.AttachmentFileManager
import com.bririnix.android.view.attachments.EventForwarder
import com.bririnix.android.view.attachments.SharedFilesFragment
import com.bririnix.android.view.attachments.SharedItemInfo
import com.bririnix.android.view.chat.FileProgressTracker
import com.bririnix.android.view.tag.TaggedFileListView
import io.reactivex.functions.Consumer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.EnumSet

class TaggedFileListPresenter(
    model: ChatRepository,
    private val fileFlagsHolder: FileProgressTracker,
    fileManager: MediaImporter,
    fileDownloadManager: FileActionController,
    fileUploadManager: FileTaskStarter,
    private val analyticsWrapper: dagger.Lazy<AnalyticsWrapper>
) : BasePresenter<TaggedFileListView>(model), EventForwarder, SharedItemInfo {

    private val attachmentHelper = AttachmentFileManager(
        fileManager,
        fileDownloadManager,
        fileUploadManager,
        model
    )

    private val stateProcessor = io.reactivex.processors.BehaviorProcessor.create<SharedFilesState>()

    private val files = mutableListOf<Event>()
    var tagId: Long = 0
    private var loading = false
    private var hasMore = true
    private val coroutineScope = CoroutineScope(Dispatchers.Main)
    private var loadJob: Job? = null

    override fun subscribe() {
        viewSubscriptions += stateProcessor.subscribe(
            Consumer { view?.showState(it) },
            Consumer<Throwable>(timber.log.Timber::e)
        )
        // File-flag changes refresh single items in the view, apart from the list state.
        viewSubscriptions += fileFlagsHolder.observeChanges().subscribe(
            Consumer { view?.refreshItem(it) },
            Consumer<Throwable>(timber.log.Timber::e)
        )
    }

    fun reloadFiles(filter: EnumSet<SharedFilesFragment.EventFilter>) {
        // A cancelled job never clears loading itself, so the flag is reset here or loadMore would
        // return early.
        loadJob?.cancel()

        loading = false
        files.clear()
        hasMore = true
        // Clears what the view shows before the first page arrives.
        stateProcessor.onNext(SharedFilesState(true, emptyList(), false, false))

        loadMore(filter)
    }


    override fun isSupported(event: Event): Boolean {
        // Rules are checked in order: no peer, or a peer that is the current user, rules the event
        // out; otherwise only the user's own SENT events qualify.
        return when {
            event.peer == null -> false
            event.peer?.peerId == userId && event.peer?.type == "user" -> false
            event.isFromSelfUser && event.state == Event.EventState.SENT -> true
            else -> false
        }
    }

    fun isFlagged(eventId: Long) = model.hasUser(eventId)

    fun loadMore(filter: Set<SharedFilesFragment.EventFilter>) {
        if (!hasMore) return

        if (loading) return

        loading = true
        loadJob?.cancel()

        // The last loaded id is the paging cursor; -1 asks for the first page.
        val id = files.lastOrNull()?.id ?: -1L

        loadJob = coroutineScope.launch {
            val result = withContext(Dispatchers.IO) {
                model.searchEvents("", id, "", tagId, filter)
            }
            val list = result.resource
            val networkState = result.networkState
            files.addAll(list)
            loading = false
            // Any result other than a Loaded state that is not at the end stops further paging
            // until reloadFiles is called.
            hasMore = networkState is LoadState.Loaded && !networkState.tillTheEnd

            // A copy of the list is sent so later changes to files do not alter a state the view
            // already holds.
            stateProcessor.onNext(SharedFilesState(false, files.toList(), hasMore))

        }

    }

    fun createTask(taskName:String?,body:String?, tag:Long?) {
        analyticsWrapper.get().logEvent(70,1001)
        // The current tagId is attached to the new task; any error is logged and shown as a
        // message.
        viewSubscriptions += model.createTaskAsync(taskName,tag,body, listOf(tagId))
            .subscribe(
                Consumer { view?.showTaskInfo(it) },
                Consumer<Throwable> {
                    timber.log.Timber.e(it)
                    view?.showMessage(it.localizedMessage)
                }
            )
    }

    override fun describe(event: Event): String {
        // Gives an empty string when the event has no peer or no user is found for it.
        return event.peer?.let { model.getUserById2(it.peerId)?.chatDisplayName } ?: ""
    }


    override fun save(eventId: Long, uniquePeerId: String, comment: Boolean) {
        // The event leaves the local list and the view is updated before the repository deletion
        // is scheduled.
        val deletedFile = files.firstOrNull { it.id == eventId }
        if (deletedFile != null) files.remove(deletedFile)

        // With no state published yet, a default SharedFilesState is used as the base.
        val state = stateProcessor.value ?: SharedFilesState()

        stateProcessor.onNext(state.copy(events = files.toList()))

        val peer = Peer.createPeer(uniquePeerId)
        model.scheduleDeleteEvents(peer, eventId, "", comment)
    }

    override fun delete(id: Long) {
        attachmentHelper.delete(id)
    }

    override fun forward(eventToForward: TempFileEvent) {
        attachmentHelper.forward(eventToForward)
    }

    override fun exists(id: Long): Boolean {
        return attachmentHelper.exists(id)
    }

    override fun evictPhoto(id: Long) {
        attachmentHelper.evictPhoto(id)
    }

    override fun markViewed(id: Long) {
        attachmentHelper.markViewed(id)
    }

    override fun getPhotoUri(id: Long): Uri? {
        return attachmentHelper.getPhotoUri(id)
    }

    override fun refresh(eventId: Long) {
        attachmentHelper.refresh(eventId)
    }
}

/*
 * Shows a peer's shared files as a paged list, fetching pages from the repository's searchEvents
 * on a background dispatcher and publishing each result as a SharedFilesState through a
 * BehaviorProcessor that the view subscribes to. Two lists are kept: results for unfiltered
 * browsing and filteredEvents for text queries, and loadMore appends the next page to whichever
 * one the query selects. The loading, hasMore and loadJob fields keep page requests one at a time.
 * setPeerId should be called before any load, since an unset peer searches with an empty
 * participant id.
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
import com.bririnix.android.view.attachments.SharedFilesView
import com.bririnix.android.view.attachments.SharedItemInfo
import com.bririnix.android.view.chat.FileProgressTracker
import io.reactivex.functions.Consumer
import io.reactivex.processors.BehaviorProcessor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.EnumSet

class SharedFilesPresenter(
        fileManager: MediaImporter,
        private val fileFlagsHolder: FileProgressTracker,
        fileDownloadManager: FileActionController,
        fileUploadManager: FileTaskStarter,
        private val analyticsWrapper: dagger.Lazy<AnalyticsWrapper>,
        model: ChatRepository
) : BasePresenter<SharedFilesView>(model), EventForwarder, SharedItemInfo {

    private val fileActions = AttachmentFileManager(fileManager, fileDownloadManager,
            fileUploadManager, model)
    /**
     * Replays the latest state to each new subscriber, and save reads its current value to build
     * an updated copy.
     */
    private val stateProcessor: BehaviorProcessor<SharedFilesState> = BehaviorProcessor.create<SharedFilesState>()
    private var peer: Peer? = null
    private val results = mutableListOf<Event>()
    /**
     * Work launched here resumes on the main thread after withContext, so the lists and paging
     * flags are only changed there.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    private var loading = false
    private var hasMore = true
    private val filteredEvents = mutableListOf<Event>()
    private var loadJob: Job? = null

    /**
     * Whole states replace the view's list, while ids from fileFlagsHolder remove single items;
     * both subscriptions live in viewSubscriptions.
     */
    override fun subscribe() {
        viewSubscriptions += this.stateProcessor.subscribe(
                Consumer { state -> view?.showFile(state) },
                Consumer { Timber.e(it) }
        )
        viewSubscriptions += this.fileFlagsHolder.observeChanges().subscribe(
                Consumer { deletedId -> view?.removeFile(deletedId) },
                Consumer { Timber.e(it) })
    }

    /**
     * Leaves search mode without a reload: the filtered list is dropped and the unchanged results
     * list is republished.
     */
    fun reset() {
        filteredEvents.clear()
        loading = false
        hasMore = true
        stateProcessor.onNext(SharedFilesState(isLoading = false, events = results, hasMoreToLoad = hasMore, isFiltering = false))
    }

    fun setPeerId(uniquePeerId: String) {
        this.peer = Peer(uniquePeerId)
    }

    fun loadMore(query: String, filter: Set<SharedFilesFragment.EventFilter>) {
        // A page already in flight or a previous end-of-list result makes this a no-op until
        // reset, reload or applyFilter sets the flags back.
        if (!hasMore || loading) {
            return
        }
        loading = true
        loadJob?.cancel()

        // A whitespace-only query such as "  " counts as blank, so it pages through results rather
        // than filteredEvents.
        val list = if (query.isBlank()) results else filteredEvents
        val event = list.lastOrNull()
        // The last event's id is passed to searchEvents as the paging position, or -1 when the
        // list is empty.
        val fileId = event?.id ?: -1

        loadJob = scope.launch {
            // A page cancelled meanwhile (by applyFilter or a newer page) ends when withContext
            // returns, so it never writes into the new page's list or flags.
            val eventResult = withContext(Dispatchers.Default) {
                val participantId = peer?.uniquePeerId ?: ""
                this@SharedFilesPresenter.model.searchEvents(participantId, fileId, query, 0, filter)
            }
            list.addAll(eventResult.resource)
            loading = false
            val loadedState = eventResult.networkState as? LoadState.Loaded
            // Paging continues only when the state is Loaded and not tillTheEnd; any other network
            // state stops further pages.
            hasMore = loadedState?.let { !loadedState.tillTheEnd } ?: false
            stateProcessor.onNext(
                    SharedFilesState(
                            isLoading = false,
                            events = list,
                            hasMoreToLoad = hasMore,
                            isFiltering = query.isNotBlank()
                    )
            )
        }
    }

    /**
     * Clears the unfiltered list and shows a loading state before fetching the first page with an
     * empty query, so the paging position starts at -1.
     */
    fun applyFilter(filter: EnumSet<SharedFilesFragment.EventFilter>) {
        loadJob?.cancel()
        loading = false
        results.clear()
        hasMore = true
        stateProcessor.onNext(SharedFilesState(isLoading = true, hasMoreToLoad = false, isFiltering = false))

        loadMore("", filter)
    }

    /**
     * False when no peer is set, or when the peer has id userId and type "user"; otherwise the
     * event must come from the self user and be SENT.
     */
    override fun isSupported(event: Event): Boolean {
        return peer?.let {
            !(it.peerId == userId && it.type == "user") && event.isFromSelfUser && event.state == Event.EventState.SENT
        } ?: false
    }

    /**
     * Setting loading to false lets loadMore run even while a page is pending; loadMore then
     * cancels the old job.
     */
    fun reload(query: String, currentFilter: Set<SharedFilesFragment.EventFilter>) {
        filteredEvents.clear()
        hasMore = true
        loading = false
        loadMore(query, currentFilter)
    }

    fun createFileTask(title: String?, description: String?, fileId: Long?) {
        analyticsWrapper.get().logEvent(70, 1001)
        viewSubscriptions += model.createTaskAsync(title, fileId, description)
                .subscribe(Consumer<Pair<String, Long>> { this.view?.showTaskDialog(it) },
                        Consumer {
                            Timber.e(it)
                            this.view?.showMessage(it.localizedMessage)
                        })

    }

    /**
     * The event is not used; the peer's display name is returned, or an empty string when no peer
     * is set or no user matches its id.
     */
    override fun describe(event: Event): String {
        return peer
                ?.let { this.model.getUserById2(it.peerId)?.chatDisplayName } ?: ""
    }

    override fun save(id: Long, uniquePeerId: String, replaceCurrentDocument: Boolean) {
        // The event is removed from both local lists before the repository is asked, so the view
        // updates at once.
        val event = results.firstOrNull { it.id == id }
        event?.let { results.remove(it) }
        val event2 = filteredEvents.firstOrNull { it.id == id}
        event2?.let { filteredEvents.remove(it) }

        // Before any state has been published, a default SharedFilesState is used as the base for
        // the copy.
        val file = stateProcessor.value ?: SharedFilesState()
        stateProcessor.onNext(file.copy(events = if (file.isFilteringFlag) filteredEvents else results))
        model.scheduleDeleteEvents(Peer.createPeer(uniquePeerId), id, "", replaceCurrentDocument)
    }

    /**
     * Delete, forward, existence checks, photo handling, viewed marking and refresh all pass
     * straight to AttachmentFileManager.
     */
    override fun delete(id: Long) {
        fileActions.delete(id)
    }

    override fun forward(eventToForward: TempFileEvent) {
        fileActions.forward(eventToForward)
    }

    override fun exists(id: Long): Boolean {
        return fileActions.exists(id)
    }

    override fun evictPhoto(id: Long) {
        fileActions.evictPhoto(id)
    }

    override fun markViewed(id: Long) {
        fileActions.markViewed(id)
    }

    override fun getPhotoUri(id: Long): Uri? {
        return fileActions.getPhotoUri(id)
    }

    override fun refresh(id: Long) {
        fileActions.refresh(id)
    }
}

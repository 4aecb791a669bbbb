package com.bririnix.android.chat.model

import android.content.Context
import android.net.Uri
import com.bririnix.android.analytics.AnalyticsWrapper
import com.bririnix.android.data.Event
import com.bririnix.android.data.GroupInfo
import com.bririnix.android.data.Media
import com.bririnix.android.data.MessageDraft
import com.bririnix.android.data.Peer
import com.bririnix.android.data.Run
import com.bririnix.android.data.User
import com.bririnix.android.events.EventBus
import com.bririnix.android.model.ChatRepository
import com.bririnix.android.other.rx.ImageThumbnailer
import com.bririnix.android.other.rx.plusAssign
import com.bririnix.android.presenter.AttachmentStore
import com.bririnix.android.presenter.BasePresenter
import com.bririnix.android.presenter.FileActionController
import com.bririnix.android.presenter.FileTaskStarter
import com.bririnix.android.presenter.MediaImporter
import com.bririnix.android.view.actions.info.UploadState
import com.bririnix.android.view.chat.ChatScreen
import com.bririnix.android.view.chat.FileProgressTracker
import com.bririnix.android.view.chat.vh.messageitems.ChatItemInfo
import dagger.Lazy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Presenter of one chat: the events of the current slice, the draft, the peer's title and state,
 * mentions, forwarding, and the messages and media the user sends. openPeer must be called before
 * the view is attached. The list positions it takes are those of the shown list, where 0 is the
 * newest event.
 */
class ChatPresenter(
        private val eventSearchController: EventSearchController,
        private val mentionSuggester: MentionSuggester,
        private val forwardController: ForwardController,
        private val eventBus: EventBus,
        private val fileProgressTracker: FileProgressTracker,
        private val mediaImporter: MediaImporter,
        private val fileTaskStarter: FileTaskStarter,
        private val fileActionController: FileActionController,
        private val imageThumbnailer: ImageThumbnailer,
        private val analyticsWrapper: Lazy<AnalyticsWrapper>,
        model: ChatRepository
) : BasePresenter<ChatScreen>(model), AttachmentStore {

    private var peer = Peer()
    private var uniquePeerId = ""
    private var events: List<Event> = emptyList()
    private var fwdEvents: List<Event> = emptyList()
    private var replyToId = 0L
    private var lastReadId = 0L
    private var lastDraftText = ""
    private var typing = false
    private var loadingNewer = false

    var isAtLatest = true
        private set
    var isLoadingOlder = false
        private set
    var isReachedStart = false
        private set
    /**
     * Set while a reset of the chat slice is running, so the input form keeps its state until the
     * latest events are back.
     */
    var isRestoreEnabled = false
        private set
    var peerTitle = ""
        private set
    /**
     * The event the list should scroll to; 0 when no scroll is pending.
     */
    var pendingScrollEventId = 0L
        private set
    /** The chat's attached files, waiting above the input until they are sent. */
    private var pendingMedia: List<Media> = emptyList()
    /**
     * Input text kept aside while a message is edited, put back once the edit ends.
     */
    var draftText: CharSequence = ""
    val inputText: CharSequence
        get() = draftText

    fun openPeer(uniquePeerId: String) {
        this.uniquePeerId = uniquePeerId
        peer = Peer(uniquePeerId)
        eventSearchController.uniquePeerId = uniquePeerId
        model.setActivePeer(uniquePeerId)
    }

    /**
     * Starts from the last event known for the chat, so a chat opened for the first time gets its
     * latest history.
     */
    fun loadPeerData() {
        val lastEventId = model.getChat(peer)?.lastEventId ?: 0L
        subscriptions += model.loadHistoryIfNeeded(peer, lastEventId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ }, this::handleError)
    }

    /**
     * Starts forwarding the given events of another chat; they are sent with the next message.
     * An empty sender id forwards nothing.
     */
    fun initialize(fwdUniqueSenderPeerId: String, messageIds: List<String>) {
        subscriptions += forwardController.beginForward(fwdUniqueSenderPeerId, messageIds)
                .subscribe({ fwdEvents = it }, Timber::e)
    }

    override fun subscribe() {
        viewSubscriptions += Flowable.combineLatest(
                model.getEvents(peer),
                model.getChat2(peer).map(ChatCurrentSliceMapper.instance),
                // The view lists events newest first. At the latest events the slice stays open upward, so events
                // that arrive or are sent show too.
                BiFunction { all: List<Event>, slice: com.bririnix.android.data.MessageSlice ->
                    filter(all, if (isAtLatest) com.bririnix.android.data.MessageSlice(slice.fromId, Long.MAX_VALUE) else slice, true)
                            .sortedWith(compareByDescending<Event> { it.sentAt }.thenByDescending { it.id })
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ list ->
                    events = list
                    view?.showEvents(list, lastReadId)
                    if (list.isEmpty()) view?.showEmptyView()
                }, this::handleError)

        viewSubscriptions += model.getChat2(peer).map(ChatPendingMediaMapper.instance)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ media ->
                    pendingMedia = media
                    view?.setPendingUploadingMedia(media)
                    view?.showInfoAction(uploadStateOf(media))
                }, this::handleError)

        viewSubscriptions += model.observeMessageDraft(peer)
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ draft ->
                    replyToId = draft.replyToId
                    view?.setDraftedMessage(draft)
                }, Timber::e)

        // Each search hit scrolls the list to the found event.
        eventSearchController.addObserver(searchCallback)
        viewSubscriptions += io.reactivex.disposables.Disposables.fromAction { eventSearchController.removeObserver(searchCallback) }

        viewSubscriptions += mentionSuggester.suggestions()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ view?.showMembers(it) }, Timber::e)

        if (peer.type == "group") {
            viewSubscriptions += model.getGroupInfo(peer.peerId)
                    .filter(ValidGroupInfoFilter.instance)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ renderGroup(it) }, this::handleError)
        } else {
            // The status string of a user changes with time ("last seen"), so it is rebuilt every
            // minute.
            val users = model.getUser(peer.peerId).filter(ValidUserFilter.instance)
            viewSubscriptions += users.observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        view?.setAvatar(true, it, null)
                        // The first block above the history: who the chat is with, and block or unblock.
                        view?.setFirstMessage(ChatItemInfo(isPrivate = true, user = it))
                    }, this::handleError)
            viewSubscriptions += Flowable.combineLatest(users, Flowable.interval(0, 1, TimeUnit.MINUTES), UserStatusZip.instance)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ renderState(it) }, this::handleError)
        }
    }

    private val searchCallback = object : MentionCallback {
        override fun onConfirm() {}

        override fun onCancel() {}

        override fun onMentionSelected(userId: Long, mentionStart: Int, mentionEnd: Int) {
            pendingScrollEventId = userId
            view?.scrollToEvent(userId)
        }
    }

    private fun renderGroup(groupInfo: GroupInfo) {
        mentionSuggester.groupInfo = groupInfo
        val group = groupInfo.group ?: return
        val inputState = if (groupInfo.deleted) ChatState.InputState.CLOSED else ChatState.InputState.NORMAL
        renderState(ChatState.create(group.title, "", inputState, "MESSAGE", false))
        view?.setAvatar(true, null, group)
    }

    private fun renderState(state: ChatState) {
        peerTitle = state.title
        view?.setTitle(state.title)
        view?.setSubtitle(state.status)
        view?.setInputState(state.inputState)
        view?.setInputHint(state.inputHint)
    }

    private fun uploadStateOf(media: List<Media>): UploadState = when {
        media.isEmpty() -> UploadState.NONE
        media.any { it.state == Media.UPLOADING } -> UploadState.UPLOADING
        else -> UploadState.READY
    }

    // ---- Sending ----

    /**
     * A uri or file is sent as a file. Otherwise the text is sent, together with the events being
     * forwarded, as a reply to the draft's reply target.
     */
    fun sendMessage(text: String = "", runs: List<Run> = emptyList(), uri: Uri? = null, file: Uri? = null) {
        val fileUri = uri ?: file
        if (fileUri != null) {
            sendMedia("file", fileUri)
            return
        }
        if (fwdEvents.isNotEmpty()) {
            subscriptions += forwardController.forwardEvents(peer)
                    .subscribe({ fwdEvents = emptyList() }, this::handleError)
        }
        // Uploaded attachments go out as file events and leave the list above the input.
        pendingMedia.filter { it.state == Media.FULL }.forEach { media ->
            subscriptions += model.saveEventToSend(mediaImporter.createEvent(media, peer))
                    .subscribe({ model.cancelDownload(media.mediaId) }, this::handleError)
        }
        if (text.isBlank()) return
        val event = Event.createEventTextWithRuns(text, runs, model.getCurrentUser(), peer).setReplyToId(replyToId)
        subscriptions += model.saveEventToSend(event).subscribe({ }, this::handleError)
        replyToId = 0L
        lastDraftText = ""
        draftText = ""
    }

    fun sendMedia(type: String = "file", uri: Uri) {
        subscriptions += mediaImporter.importMedia(type, uri)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ media ->
                    model.sendMedia(uniquePeerId, media)
                    // The file uploads while it waits above the input; send is enabled once it is up.
                    fileTaskStarter.prepareFile(media.mediaId)
                }, this::handleError)
    }

    /**
     * Images go as images, everything else as files.
     */
    fun sendFileFromUri(context: Context, uri: Uri) {
        val mimeType = MediaImporter.resolveMimeType(context, uri)
        sendMedia(if (mimeType.startsWith("image/")) "image" else "file", uri)
    }

    fun editMessage(eventId: Long, text: String, runs: List<Run>) {
        subscriptions += model.editMessageText(eventId, peer, text, runs)
                .subscribe({ }, this::handleError)
        // Leaves edit mode: the text kept aside before the edit goes back into the input.
        view?.setInputText(draftText.toString())
        draftText = ""
    }

    /**
     * The next message is sent as a reply to this event.
     */
    fun setReplyTo(eventId: Long) {
        replyToId = eventId
    }

    /**
     * Clears the forward or reply shown above the input.
     */
    fun cancelForward() {
        forwardController.cancelForward()
        fwdEvents = emptyList()
        replyToId = 0L
    }

    // ---- Draft and typing ----

    fun saveDraft(text: String, runs: List<Run>) {
        lastDraftText = text
        // Stored here at once; SendDraftJob sends it by chats/draft.
        model.scheduleSendDraft(peer, text, replyToId, runs)
    }

    /**
     * Unless forced, a text equal to the last saved one is not saved again.
     */
    fun updateDraft(force: Boolean, text: String, runs: List<Run>) {
        if (!force && text == lastDraftText) return
        saveDraft(text, runs)
    }

    fun setTyping(typing: Boolean) {
        // chats/setTyping goes out as the user starts typing; stopTyping ends it 3 s after the last change.
        if (typing && !this.typing) subscriptions += model.setTyping(peer).subscribe({ }, Timber::e)
        this.typing = typing
    }

    fun stopTyping() {
        typing = false
    }

    fun findMentions(query: String) {
        mentionSuggester.submitQuery(query)
    }

    // ---- History and scrolling ----

    fun isLoadingNewer() = loadingNewer

    /**
     * Loads the events before the oldest one shown.
     */
    fun loadOlderHistory() {
        if (isLoadingOlder || isReachedStart) return
        val oldest = events.lastOrNull() ?: return
        isLoadingOlder = true
        subscriptions += model.loadChatHistory(peer, oldest.id)
                .subscribe({ noneOlder ->
                    isLoadingOlder = false
                    isReachedStart = noneOlder
                }, {
                    isLoadingOlder = false
                    handleError(it)
                })
    }

    /**
     * Loads the events after the newest one shown, until the latest event is reached.
     */
    fun loadNewerHistory() {
        if (isAtLatest || loadingNewer) return
        val newest = events.firstOrNull() ?: return
        loadingNewer = true
        subscriptions += model.loadHistoryIfNeeded(peer, newest.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ loaded ->
                    loadingNewer = false
                    isAtLatest = loaded
                }, {
                    loadingNewer = false
                    handleError(it)
                })
    }

    /**
     * Goes back to the latest events of the chat.
     */
    fun resetCurrentChatSlice() {
        isRestoreEnabled = true
        subscriptions += model.resetChatSlice(peer)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    isRestoreEnabled = false
                    isAtLatest = true
                }, {
                    isRestoreEnabled = false
                    handleError(it)
                })
    }

    /**
     * Reports the newest visible position; events up to it count as read.
     */
    fun setScrollPosition(position: Int) {
        val event = events.getOrNull(position) ?: return
        if (event.id > lastReadId) {
            lastReadId = event.id
            model.scheduleReadEvents(peer, event.id)
        }
    }

    fun onScrollPosition(position: Int) = setScrollPosition(position)

    /**
     * A finished scroll clears the pending scroll target.
     */
    fun setScrolling(scrolling: Boolean) {
        if (!scrolling) pendingScrollEventId = 0L
    }

    fun openReplyTarget(replyToId: Long) {
        pendingScrollEventId = replyToId
        view?.scrollToEvent(replyToId)
    }

    /**
     * A long press picks the event as the target of the next reply.
     */
    fun onMessageLongPress(position: Int) {
        val event = getEventAt(position) ?: return
        if (isEventActionable(event)) replyToId = event.id
    }

    /**
     * Scrolls to the first event sent on the given day, loading it first when needed.
     */
    fun jumpToDate(date: Date) {
        subscriptions += model.jumpToDate(peer, date)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ eventId ->
                    if (eventId > 0) {
                        pendingScrollEventId = eventId
                        view?.scrollToEvent(eventId)
                    }
                }, this::handleError)
    }

    // ---- Search ----

    fun search(query: String) {
        eventSearchController.search(query)
    }

    fun searchNext() {
        eventSearchController.loadNext()
    }

    fun searchPrevious() {
        eventSearchController.loadPrevious()
    }

    fun retry() {
        loadPeerData()
    }

    // ---- Events ----

    fun getEventAt(position: Int): Event? = events.getOrNull(position)

    /**
     * Takes a server id, or the list item id that the message sheet passes.
     */
    fun getEvent(eventId: Long): Event? = events.firstOrNull { it.id == eventId || it.itemId == eventId } ?: model.getEvent2(eventId, null)

    fun isEventActionable(event: Event) = event.isValid && !Peer.isSystem(event.uniquePeerId)

    fun canCopy(event: Event) = event.text.isNotEmpty()

    fun canReply(event: Event) = event.state == Event.EventState.SENT

    fun canForward(event: Event) = event.state == Event.EventState.SENT

    fun canStar(event: Event) = event.state == Event.EventState.SENT

    fun canDelete(event: Event) = event.state != Event.EventState.SENDING

    fun canEdit(event: Event) = event.senderId == userId && event.isEditable

    fun canDeleteForAll(event: Event) = event.senderId == userId && event.state == Event.EventState.SENT

    fun getCurrentUserChatName(): String = peerTitle

    fun currentGroupTitle(): String = peerTitle

    fun deleteMessage(eventId: Long) {
        getEvent(eventId)?.let { deleteMessage(it, false) }
    }

    /**
     * An event that never reached the server is only removed here. A sent one is deleted on the
     * server for everyone, or for this user only.
     */
    fun deleteMessage(event: Event, forAll: Boolean) {
        if (event.state != Event.EventState.SENT) {
            model.removeLocalEvent(event.uniqueId)
        } else if (forAll) {
            subscriptions += model.deleteEventRemote(uniquePeerId, event.id)
                    .subscribe({ }, this::handleError)
        } else {
            model.scheduleDeleteEvents(peer, event.id, event.uniqueId)
        }
    }

    fun deleteEvent(eventId: Long) = deleteMessage(eventId)

    fun deleteEvent(event: Event) = deleteMessage(event, false)

    fun hideEvent(eventId: Long) {
        getEvent(eventId)?.let { removeEvent(it) }
    }

    fun removeEvent(event: Event) {
        model.removeLocalEvent(event.uniqueId)
    }

    fun resendEvent(event: Event) {
        model.sendEvent(event)
    }

    // ---- Users ----

    fun blockUser(userId: Long) {
        model.scheduleUserBlockChange(userId)
    }

    fun unblockUser(userId: Long) {
        model.scheduleBlockUser(userId)
    }

    fun openUserById(userId: Long) {
        view?.onUserAvatarClicked(userId)
    }

    fun openUserByName(username: String) {
        eventBus.openUsername(username)
    }

    fun onTutorialCompleted() {
        model.trimCache(TUTORIAL_CHAT)
    }

    // ---- Pending attachments ----

    /**
     * Tapping a pending attachment that failed to upload retries it; tapping one in progress
     * cancels it.
     */
    fun toggleAttachment(media: Media) {
        when (media.state) {
            Media.UPLOAD_ERROR -> evictPhoto(media.getMediaId())
            Media.UPLOADING -> {
                fileTaskStarter.startFileService(media.getMediaId())
                model.cancelDownload(media.getMediaId())
                markViewed(media.getMediaId())
            }
        }
    }

    fun openAttachment(media: Media) {
        fileActionController.openFile(media.getMediaId())
    }

    // ---- AttachmentStore ----

    override fun getPhotoUri(messageId: Long): Uri? = mediaImporter.getMediaUri(messageId) ?: model.getFileUri(messageId)

    override fun save(draftId: Long, path: String, deletable: Boolean) {
        model.saveFilePath(draftId, path)
    }

    /**
     * Cancels the download of the file.
     */
    override fun delete(draftId: Long) {
        model.cancelDownload(draftId)
        fileProgressTracker.clearDownload(draftId)
    }

    /**
     * Downloads the file again.
     */
    override fun refresh(draftId: Long) {
        fileActionController.saveFile(draftId)
    }

    /**
     * Uploads the file again after a failed upload.
     */
    override fun evictPhoto(messageId: Long) {
        fileTaskStarter.prepareFile(messageId)
    }

    override fun exists(id: Long): Boolean = mediaImporter.hasMediaContent(id)

    /**
     * Stops following the upload of the file.
     */
    override fun markViewed(id: Long) {
        fileProgressTracker.clearUpload(id)
    }

    companion object {
        private const val TUTORIAL_CHAT = 1
    }
}

/*
 * Manages a broadcast screen. It loads the target users and tags once, tracks the media the user
 * attaches, passes each media item to the file task starter, and sends text and media events to
 * every recipient. Processors keep the latest users, tags and media, so a view that attaches later
 * through subscribe2 still receives them. The list of pending unique ids is the shared state:
 * addMedia and removePendingMedia change it and publish it again, which reloads the media list
 * that sendBroadcast reads.
 */
package com.bririnix.android.presenter

import android.annotation.SuppressLint
import android.net.Uri
import com.bririnix.android.data.Event
import com.bririnix.android.data.Media
import com.bririnix.android.data.Peer
import com.bririnix.android.data.Tag
import com.bririnix.android.data.User
import com.bririnix.android.model.ChatRepository
import com.bririnix.android.other.rx.plusAssign
import com.bririnix.android.view.new_broadcast.NewBroadcastView
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.MulticastProcessor
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class SharedFilesPresenter2(
    repository: ChatRepository,
    private val fileManager: MediaImporter,
    private val fileUploadManager: FileTaskStarter
) : BasePresenter<NewBroadcastView>(repository) {
    /**
     * As a BehaviorProcessor it replays the one combined users and tags result to every new view
     * subscription.
     */
    private val stateSubject = BehaviorProcessor.create<BroadcastUsersViewModel>()
    private val mediaIdsSubject = BehaviorProcessor.create<List<String>>()
    private val mediaSubject = BehaviorProcessor.create<List<Media>>()
    /**
     * Carries media ids that need prepareFile; addMedia and notifyUploadFinished feed it.
     */
    private val uploadingMediaIdsSubject = MulticastProcessor.create<Long>().apply { startUnbounded() }

    /**
     * Unique ids of attached media in attachment order; this same list object is pushed to
     * mediaIdsSubject after each change.
     */
    private val pendingUploadingIds = mutableListOf<String>()
    /**
     * Refilled only by the subscribe2 consumer, so it stays current only while a view is
     * subscribed; sendBroadcast reads it.
     */
    private val pendingUploadingMedia = mutableListOf<Media>()

    fun loadUsersAndHubs(userIds: LongArray) {
        // combineLatest waits until both users and tags have emitted; take(1) keeps only that
        // first pair, so later changes are not pushed.
        subscriptions += Flowable.combineLatest(
            model.getUsersByIds(
                userIds.toTypedArray()
            ),
            model.observeTags(),
            UsersAndHubsCombiner
        )
            .take(1L)
            .subscribe(Consumer<BroadcastUsersViewModel> { stateSubject.onNext(it) }, stateSubject::onError)

        subscriptions += mediaIdsSubject
            .switchMap<List<Media>> { ids ->
                model.getMediaByIds(ids)
            }
            .subscribe(Consumer<List<Media>> {
                mediaSubject.onNext(it)
            }, mediaSubject::onError)
    }

    fun removePendingMedia(media: Media) {
        // Throws if uniqueId is null; an id that is not in the list leaves it unchanged, but the
        // list is still published again.
        pendingUploadingIds.remove(media.uniqueId!!)
        mediaIdsSubject.onNext(pendingUploadingIds)
        fileUploadManager.startFileService(media.mediaId)
    }

    override fun subscribe2() {
        viewSubscriptions += stateSubject.subscribe(Consumer<BroadcastUsersViewModel> { view?.showUploadedMedia(it) }, Timber::e)
        viewSubscriptions += mediaSubject.subscribe(Consumer { medias ->
            pendingUploadingMedia.clear()
            pendingUploadingMedia.addAll(medias)
            view?.setPendingUploadingMedia(pendingUploadingMedia)
        }, Timber::e)
        viewSubscriptions += uploadingMediaIdsSubject.subscribe(Consumer<Long> { fileUploadManager.prepareFile(it) }, Timber::e)
    }

    @SuppressLint("CheckResult")
    fun sendBroadcast(message: String, userIds: LongArray) {
        if (pendingUploadingMedia.isEmpty() && message.isBlank()) return
        // Every attached media item must have state 3; any other state makes the call return
        // without sending.
        if (pendingUploadingMedia.any { it.state != 3L }) return

        val mediaIds = pendingUploadingMedia.map { medIt -> medIt.mediaId }
        // One user peer per id; each gets a trimmed text event if the message has text, then one
        // event per media id still found. Two users, "hi" and one media item give four events.
        Flowable.fromIterable(userIds.map { Peer.createPeer(it, "user") })
            .observeOn(Schedulers.io())
            .map { peerIt ->
                val result = mutableListOf<Event>()
                if (message.isNotBlank()) {
                    result.add(Event.createEventTextWithRuns(
                        message.trim(),
                        emptyList(),
                        model.getCurrentUser(),
                        peerIt
                    ))
                }
                mediaIds.forEach { medIt ->
                    model.getMedia(medIt)?.let {
                        result.add(fileManager.createEvent(it, peerIt))
                    }
                }
                result
            }
            .observeOn(AndroidSchedulers.mainThread())
            .flatMapIterable(EventListPassThrough)
            .flatMapCompletable { model.saveEventToSend(it) }
            .subscribe({}, Timber::e)
        // Runs as soon as the chain is started, not after the saves finish.
        view?.onUploadFinished()
    }

    fun addMedia(mediaType: String = "file", uri: Uri) {
        fileManager.importMediaAsync(mediaType, uri) { media ->
            // 1.5 GB
            if ((media.file?.size ?: 0L) > 1610612736L) {
                view?.showMessage("The maximum allowed file size is 1.5GB")
            } else {
                pendingUploadingIds.add(media.uniqueId!!)
                mediaIdsSubject.onNext(pendingUploadingIds)
                // Queues the new media for prepareFile through the subscription made in
                // subscribe2.
                uploadingMediaIdsSubject.onNext(media.mediaId)
            }
        }
    }

    fun notifyUploadFinished(media: Media) {
        // Only state 5 queues the media for prepareFile again; other states are ignored.
        if (5L == media.state) {
            uploadingMediaIdsSubject.onNext(media.mediaId)
        }
    }

    private object UsersAndHubsCombiner : BiFunction<List<User>, List<Tag>, BroadcastUsersViewModel> {
        override fun apply(users: List<User>, hubs: List<Tag>): BroadcastUsersViewModel {
            return BroadcastUsersViewModel(users, hubs)
        }
    }

    private object EventListPassThrough : Function<List<Event>, List<Event>> {
        override fun apply(it: List<Event>): List<Event> {
            return it
        }
    }
}

/*
 * Feeds a gallery view lists of image sizes. Album and end-time galleries take them straight from
 * the model. Otherwise they come from a peer's image events, which load around a start point and
 * page outward as the user scrolls. Event batches flow through subjectEvents, merge by id into one
 * sorted map and leave as size lists on subjectSizes, which the view reads after subscribe().
 */
package com.bririnix.android.presenter

import com.bririnix.android.analytics.AnalyticsWrapper
import com.bririnix.android.data.Event
import com.bririnix.android.data.Peer
import com.bririnix.android.data.Size
import com.bririnix.android.model.ChatRepository
import com.bririnix.android.newTreeMap
import com.bririnix.android.other.rx.plusAssign
import com.bririnix.android.view.gallery.GalleryParameter
import com.bririnix.android.view.gallery.GalleryView
import io.reactivex.processors.ReplayProcessor
import timber.log.Timber
import java.util.TreeMap

class GalleryPresenter(
    analyticsWrapper: dagger.Lazy<AnalyticsWrapper>,
    model: ChatRepository
) : BasePresenter<GalleryView>(model) {

    private lateinit var galleryParameter: GalleryParameter

    private val analytics: dagger.Lazy<AnalyticsWrapper> = analyticsWrapper

    /**
     * Replays every emitted list, so a view that subscribes after loading has started still
     * receives the sizes.
     */
    private val subjectSizes = ReplayProcessor.create<List<List<Size>>>()

    /**
     * Raw event batches from the first load and from paging, which loadGallery folds into one
     * sorted size list.
     */
    private val subjectEvents = ReplayProcessor.create<List<Event>>()


    /**
     * Smallest and largest id in the merged map; both stay 0 until the first event arrives, which
     * loadMoreIfNeeded takes to mean nothing is loaded yet.
     */
    private var oldestEventId: Long = 0
    private var newestEventId: Long = 0

    /**
     * Total from the first event query, or 1 while only the already known event is shown; paging
     * never changes it.
     */
    private var totalSize: Int = 0

    /** The shown events' ids by the id of their image's first size (the pages show sizes). */
    private var eventIdsByPhotoId: Map<Long, Long> = emptyMap()

    /**
     * Keeps a second request in the same direction from starting while one is running.
     */
    private var loadingNewer: Boolean = false
    private var loadingOlder: Boolean = false

    /**
     * Set once a page returns fewer than 50 events, or at once for album and end-time galleries.
     */
    private var olderExhausted: Boolean = false
    private var newerExhausted: Boolean = false

    override fun subscribe() {
        viewSubscriptions += subjectSizes
            .subscribe({ view?.showSizes(it, totalSize) }, Timber::e)
    }

    /** The unique id of the stored message that shows this photo ("" when none is stored), which forwarding takes. */
    fun formatTimestamp(timestamp: Long): String {
        return model.getLocalIdForPeer(eventIdsByPhotoId[timestamp] ?: timestamp, null)
    }

    fun loadGallery(galleryParameter: GalleryParameter) {
        this.galleryParameter = galleryParameter
        // collect every event that has image sizes, ordered by id
        subscriptions += subjectEvents.onBackpressureLatest()
            .scan(newTreeMap()) { acc: TreeMap<Long, Event>, list: List<Event> ->
                list.filter { !it.media.eventImage!!.sizes.isEmpty() }
                    .forEach { acc[it.id] = it }
                // scan first emits the empty seed map, which the next filter drops; a later event
                // whose id is already held replaces the stored one.
                acc
            }
            .filter { it.isNotEmpty() }
            .map { map ->
                val collection = map.values
                // TreeMap values iterate in ascending id order, so the first is the oldest and the
                // last the newest.
                oldestEventId = collection.first().id
                newestEventId = collection.last().id
                eventIdsByPhotoId = collection.associate { it.media.eventImage!!.sizes.first().id to it.id }
                collection.map { it.media.eventImage!!.sizes }
            }
            .bindTo(subjectSizes)

        // These branches bind sizes directly, so the id fields and eventIdsByPhotoId stay unset
        // and every lookup falls back to the size id itself.
        if (galleryParameter.albumId != null) {
            newerExhausted = true
            olderExhausted = true
            subscriptions += model.getSizesForAlbum(galleryParameter.albumId).bindTo(subjectSizes)
        } else if (galleryParameter.endTime != null) {
            newerExhausted = true
            olderExhausted = true
            subscriptions += model.getSizesForEndTime(galleryParameter.endTime).bindTo(subjectSizes)
        } else {
            val events = model.getEventsWithImage(
                galleryParameter.peerId,
                galleryParameter.position,
                galleryParameter.startTime,
                -25
            ).toFlowable()
            // fileId must be non-null in this branch.
            val event = model.getEventForPeer(galleryParameter.fileId!!, galleryParameter.peerId)
            // emit the already known event first
            val observable = if (event != null) events.startWith(listOf(event) to 1) else events
            subscriptions += observable
                .doOnSubscribe {
                    // Marking both directions busy keeps loadMoreIfNeeded from paging until the
                    // first query finishes or fails.
                    loadingOlder = true
                    loadingNewer = true
                }
                .doFinally {
                    loadingOlder = false
                    loadingNewer = false
                }
                .subscribe(
                    {
                        totalSize = it.second
                        subjectEvents.onNext(it.first)
                    },
                    Timber::e
                )
        }
    }

    fun assignPeer(eventId: Long, uniquePeerId: String) {
        val peer = Peer.createPeer(uniquePeerId)
        // Falls back to the given id when it is not a known first-size id.
        model.scheduleDeleteEvents(peer, eventIdsByPhotoId[eventId] ?: eventId)
    }

    fun loadMoreIfNeeded(index: Int) {
        if (galleryParameter.albumId != null || galleryParameter.endTime != null || oldestEventId == 0L && newestEventId == 0L)
            return

        // Pages near either end trigger a fetch; with totalSize 100, index 10 pages older and
        // index 85 (above 80) pages newer.
        if (index < 20 && !olderExhausted && !loadingOlder) {
            subscriptions += model.getEventsWithImage(
                galleryParameter.peerId,
                galleryParameter.position,
                oldestEventId,
                0
            ).map { it.first }
                .doOnSubscribe { loadingOlder = true }
                .doOnSuccess {
                    loadingOlder = false
                    if (it.size < 50)
                        olderExhausted = true
                }
                .subscribe({ subjectEvents.onNext(it) }, Timber::e)
        }

        if (index > totalSize - 20 && !newerExhausted && !loadingNewer) {
            subscriptions += model.getEventsWithImage(
                galleryParameter.peerId,
                galleryParameter.position,
                newestEventId,
                -50
            ).map { it.first }
                .doOnSubscribe { loadingNewer = true }
                .doOnSuccess {
                    loadingNewer = false
                    if (it.size < 50)
                        newerExhausted = true
                }
                .subscribe({ subjectEvents.onNext(it) }, Timber::e)
        }
    }

    fun openEvent(size: Size) {
        // Returns silently when the model has no event for the mapped id.
        val event = model.getEvent2(eventIdsByPhotoId[size.id] ?: size.id, null) ?: return

        val peer = event.peer

        analytics.get().logEvent(70, 1001)

        viewSubscriptions += model.createTaskAsync(null, event.id, peer.uniquePeerId)
            .subscribe({ view?.showPeer(it) }, this::onErrorAction)
    }

    companion object {
    }
}

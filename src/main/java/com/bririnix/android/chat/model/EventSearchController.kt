/*
 * Runs a paged search over one chat's events and reports the selected hit to registered callbacks.
 * Each query clears the loaded hits, and switchMap drops older requests, so only the newest query
 * and paging key reach the repository. loadNext and loadPrevious walk the cached hits, and
 * loadNext fetches another chunk, keyed by the last loaded id, when the cache runs out.
 */
package com.bririnix.android.chat.model

import com.bririnix.android.data.Event
import com.bririnix.android.model.ChatRepository
import com.bririnix.android.other.rx.plusAssign
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

class EventSearchController constructor(

    private val model: ChatRepository,

    ) {

    private val queryRelay = BehaviorRelay.create<String>()
    /**
     * Paging key: -1 requests the first chunk, otherwise the id of the last loaded hit.
     */
    private val lastIdRelay = BehaviorRelay.create<Long>()

    private val observers = HashSet<MentionCallback>()

    private val disposables = CompositeDisposable()

    private val events = ArrayList<Event>()
    var totalCount = 0
        private set

    var position = -1
        private set
    /**
     * Read on each repository call; search throws while it is still empty.
     */
    var uniquePeerId: String = ""


    val lastId: Long?
        get() = events.getOrNull(position)?.id

    init {
        disposables += queryRelay
            .doOnNext {
                // Runs before the empty-query filter, so each query wipes the previous results
                // first.
                events.clear()
                position = -1
                totalCount = 0
            }
            .filter(NonEmptyQueryFilter)
            .switchMap { query ->
                lastIdRelay.switchMap { lastId ->
                    model.searchEventsInPeer(uniquePeerId, lastId, query).toObservable()
                }
                    .onErrorReturn(ErrorToEmptyResult)

            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { (result, count) ->

                    if (count == 0) { // No search results

                        observers.forEach { it.onCancel() }

                        return@subscribe
                    }

                    if (count == -1) { // The search request failed

                        observers.forEach { it.onConfirm() }

                        return@subscribe
                    }

                    // Next chunk of search results received:
                    // adding it to the loaded results and selecting the next event
                    events.addAll(result)
                    totalCount = count

                    // The first chunk moves position from -1 to 0; after paging from hit 19 with
                    // 20 cached, the appended chunk is selected at index 20.
                    val id = events[++position].id
                    observers.forEach {
                        it.onMentionSelected(
                            id,
                            position,
                            count
                        )
                    }
                },
                Timber::e
            )
    }


    fun addObserver(observer: MentionCallback) {
        observers += observer
    }

    fun removeObserver(observer: MentionCallback) {
        observers -= observer
    }


    fun loadNext() {

        // Already at the last result
        if (position >= (totalCount - 1))
            // With no results, totalCount 0 and position -1 satisfy -1 >= -1, so nothing happens.
            return

        // If next is not in cache
        if (position >= events.lastIndex)
            lastIdRelay.accept(events.last().id)
        else { // If next is in cache
            val id = events[++position].id
            observers.forEach { it.onMentionSelected(id, position, totalCount) }
        }
    }

    fun loadPrevious() {
        if (position <= 0)
            return
        val id = events[--position].id
        observers.forEach { it.onMentionSelected(id, position, totalCount) }
    }


    /**
     * Disposes the subscription made in init, and nothing recreates it, so later search calls
     * reach no subscriber.
     */
    fun clear() {
        observers.clear()
        events.clear()
        disposables.clear()
    }

    fun search(query: String) {
        check(uniquePeerId.isNotEmpty()) { "EventSearchController is not initialized with uniquePeerId" }

        if (query.length < 3)
            return

        // Reset the key before the query: the inner switchMap replays the relay's latest value, so
        // the reverse order would first search the new query from a stale id.
        lastIdRelay.accept(-1)
        queryRelay.accept(query)
    }

}

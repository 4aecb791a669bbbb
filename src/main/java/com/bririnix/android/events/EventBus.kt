package com.bririnix.android.events

import android.net.Uri
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.processors.PublishProcessor
import java.util.concurrent.ConcurrentLinkedQueue

class EventBus {
    private val pendingEvents = ConcurrentLinkedQueue<AppEvent>()
    /**
     * Serialized so dispatch can be called from several threads without overlapping onNext calls.
     */
    private val eventProcessor = PublishProcessor.create<AppEvent>().toSerialized()

    // Replays the events queued while nobody was listening, then the live ones, on the main thread.
    fun drainEvents(): Flowable<AppEvent> {
        return Flowable.defer {
            val events = mutableListOf<AppEvent>()
            while (pendingEvents.isEmpty().not()) {
                pendingEvents.poll()?.let { events += it }
            }
            // Queued events go out first and the queue is emptied on subscription, so only the first
            // subscriber after a quiet spell receives them.
            eventProcessor.startWith(events)
        }.observeOn(AndroidSchedulers.mainThread())
    }

    fun openSearch() = dispatch(OpenSearchEvent)

    fun openUsername(username: String) = dispatch(OpenUsernameEvent(username))

    fun openHubList() = dispatch(OpenHubListEvent)

    fun openChatList() = dispatch(OpenChatListEvent)

    fun navigateOnColdStart() = openChatList()

    fun openContacts() = dispatch(OpenContactsEvent)

    fun openSettings() = dispatch(OpenSettingsEvent)

    fun openNewHub() = dispatch(OpenNewHubEvent)

    fun openProfile() = dispatch(OpenProfileEvent)

    // Without subscribers the event is kept until the next drainEvents() call.
    private fun dispatch(event: AppEvent) {
        // PublishProcessor drops items sent with no subscriber, so they are queued here instead.
        if (eventProcessor.hasSubscribers()) {
            eventProcessor.onNext(event)
        } else {
            pendingEvents += event
        }
    }

    fun logOut(logOutEvent:LogOutEvent) {
        dispatch(logOutEvent)
    }

    fun openChat(peerType: String, peerId: Long) {
        dispatch(OpenChatEvent(peerType,peerId))
    }

    fun openHubInfo(id: Long) {
        dispatch(OpenHubInfoEvent(id))
    }

    fun openUri(uri: Uri) {
        dispatch(OpenUriEvent(uri))
    }

    fun joinChat(hash: String) {
        dispatch(JoinChatEvent(hash))
    }
}

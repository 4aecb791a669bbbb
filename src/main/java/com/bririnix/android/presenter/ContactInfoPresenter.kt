/*
 * Presents one user's contact details: loadUserInfo pairs the user with the count from
 * getCountByPeer in userSubject, and each such emission also fetches that user's tags into
 * tagSubject. subscribe forwards both subjects to the attached view; because both keep their
 * latest value, a view that attaches later still gets the current user and tags. The getters and
 * actions read the cached user, so until loadUserInfo has emitted they return null or empty, or do
 * nothing.
 */
package com.bririnix.android.presenter

import com.bririnix.android.data.Event
import com.bririnix.android.data.NotifyMode
import com.bririnix.android.data.Peer
import com.bririnix.android.data.Tag
import com.bririnix.android.data.User
import com.bririnix.android.model.ChatRepository
import com.bririnix.android.other.rx.plusAssign
import com.bririnix.android.view.contact_info.ContactInfoView
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import io.reactivex.processors.BehaviorProcessor
import timber.log.Timber

class ContactInfoPresenter(model: ChatRepository) : BasePresenter<ContactInfoView>(model) {

    /**
     * Holds the latest user paired with its count; its value stays null until the stream from
     * loadUserInfo first emits.
     */
    private val userSubject = BehaviorProcessor.create<Pair<User, Int>>()
    private val tagSubject = BehaviorRelay.create<List<Tag>>()

    fun updateNotifyMode(chatId: Long, notifyMode: NotifyMode) {
        // Skips the request when the cached user already has this mode; with no user cached yet,
        // the request is always made.
        userSubject.value?.let { (user, _) ->
            if (user.notifyMode == notifyMode)
                return
        }

        model.updateNotifySettings(chatId, "user", notifyMode)
    }

    override fun subscribe() {
        viewSubscriptions += userSubject.subscribe({ (user, count) ->
            view?.showUserInfo(user, count)
        }, ::onErrorAction)

        viewSubscriptions += tagSubject.subscribe({ tags ->
            view?.showTags(tags)
        }, Timber::e)
    }

    fun setUserTagId(contactId: Long) {
        model.scheduleChatDeletion("user", contactId)
    }

    fun removeUser(contactId: Long) {
        model.scheduleDeleteContact(contactId)
    }

    fun loadUserInfo(userId: Long) {
        val peer = Peer.createPeer(userId, "user")
        // startWith(0) lets combineLatest emit as soon as the user arrives, instead of waiting for
        // a first count.
        subscriptions += subscribeWithProcessor(
            Flowable.combineLatest(
                model.getCountByPeer(peer).startWith(0),
                model.getUserById(userId),
                BiFunction<Int, User, Pair<User, Int>> { numMediaMessages, user -> user to numMediaMessages })
            , userSubject
        )
        // Fetches tags again on every user emission, so a user whose tag ids change gets its tag
        // list refreshed.
        subscriptions += userSubject.map { (user, _) ->
            model.getTagsByIds(user.tagIdsArray)
        }.subscribe({
            tagSubject.accept(it)
        }, Timber::e)
    }


    fun toggleFavorite(userId: Long) {
        model.scheduleBlockUser(userId)
    }

    fun startCall() {
        userSubject.value?.let { pair ->
            val user = pair.first
            model.scheduleAddContact(user.id)
        }
    }

    fun getCurrentUser(): User? {
        return model.getCurrentUser()
    }

    fun getUser(): User? {
        return userSubject.value?.first
    }

    fun getEmail(): String {
        // Returns an empty string when no user is loaded or the email is null.
        return userSubject.value?.first?.email.orEmpty()
    }

    fun getPhone(): String {
        return userSubject.value?.first?.phone.orEmpty()
    }

    fun getUsername(): String? {
        return userSubject.value?.first?.username
    }

    fun sendMessage(text: String) {
        userSubject.value?.run {
            val event = Event.createEventTextWithRuns(
                text,
                listOf(),
                model.getCurrentUser(),
                Peer(first.uniquePeerId)
            )
            viewSubscriptions += model.saveEventToSend(event).subscribe({ }, Timber::e)
        }
    }

    fun removeTag(tagId: Long) {
        model.scheduleUserBlockChange(tagId)
    }
}

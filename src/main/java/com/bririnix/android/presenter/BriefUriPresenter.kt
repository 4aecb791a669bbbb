/*
 * Turns an incoming Uri into a join-chat or username link. It asks the repository to accept the
 * invite or resolve the username, then pushes the link paired with the returned id into a
 * BehaviorProcessor. subscribe() attaches the view to that processor. Because the processor
 * replays its latest item, a result made before the view subscribes still reaches it. The id then
 * picks the view action, and errors, including an unrecognised Uri, go to onErrorAction.
 */
package com.bririnix.android.presenter

import android.net.Uri
import com.bririnix.android.data.Peer
import com.bririnix.android.model.ChatRepository
import com.bririnix.android.other.BriefUri
import com.bririnix.android.other.BriefUriParser
import com.bririnix.android.other.BriefJoinChatUri as JoinChatUri
import com.bririnix.android.other.BriefUsernameUri as UsernameUri
import com.bririnix.android.other.rx.plusAssign
import com.bririnix.android.view.chat.ChatView
import io.reactivex.processors.BehaviorProcessor

class BriefUriPresenter(
        model: ChatRepository,
        private val briefUriMatcher: BriefUriParser
) : BasePresenter<ChatView>(model) {

    /**
     * Holds only the latest link/id pair and replays it to each new subscriber, so results survive
     * the view detaching and re-subscribing.
     */
    private var subject: BehaviorProcessor<Pair<BriefUri, Long>> = BehaviorProcessor.create<Pair<BriefUri, Long>>()

    fun handleUri(uri: Uri) {

        val res = briefUriMatcher.parseUri(uri)

        when (res) {
            is JoinChatUri -> {
                // The resulting id is paired with the parsed link so subscribe() can tell a group
                // id from a user id.
                subscriptions += model.acceptGroupInvite(res.hash).toFlowable()
                        .map { res to it }
                        .subscribe(subject::onNext, subject::onError)
            }
            is UsernameUri -> {
                subscriptions += model.resolveUserId(res.username).toFlowable()
                        .map { res to it }
                        .subscribe(subject::onNext, subject::onError)
            }
            else -> {
                // Once onError is called the processor is terminated, so results from later
                // handleUri calls are no longer delivered.
                subject.onError(IllegalArgumentException("Given Uri $uri is not leading anywhere"))
            }
        }
    }

    override fun subscribe() {
        viewSubscriptions += subject.subscribe({
            val briefUri = it.first
            val id = it.second
            if (briefUri is JoinChatUri) {
                // For example, an id of 42 from an invite opens the peer built by
                // Peer.generateUniqueId("group", 42).
                view?.openChat(Peer.generateUniqueId("group", id))
            } else if (briefUri is UsernameUri) {
                // -1 means no user was found for the username
                if (id == -1L) {
                    view?.showProgress()
                } else if (id == userId) {
                    view?.scrollToEvent(userId)
                } else {
                    view?.openChat(Peer.generateUniqueId("user", id))
                }
            } else {
                view?.hideProgress()
            }
        }, this::onErrorAction)
    }

    /**
     * Besides the base handling, hides progress so the view does not stay busy after a failed
     * lookup.
     */
    override fun onErrorAction(t: Throwable) {
        super.onErrorAction(t)
        view?.hideProgress()
    }
}

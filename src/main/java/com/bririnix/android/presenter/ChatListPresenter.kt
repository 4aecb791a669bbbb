/*
 * Builds the view state for one chat, and does nothing until chatId is nonzero. loadChats pairs
 * the chat's stream with the tag stream into chatsAndTagsSubject. A second subscription combines
 * that subject with the cold-start status through buildState and pushes each HubListState to
 * stateProcessor.
 */
package com.bririnix.android.presenter

import com.bririnix.android.data.Chat
import com.bririnix.android.data.Tag
import com.bririnix.android.model.ChatRepository
import com.bririnix.android.other.BriefOutcome
import com.bririnix.android.other.rx.plusAssign
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import org.greenrobot.eventbus.EventBus

internal class ChatListPresenter(model: ChatRepository,  eventBus: EventBus) : ChatsListPresenter(
    model,
    eventBus
) {
    var chatId: Long = 0L
    private var hasMore = false

    override fun loadChats(refresh: Boolean) {
        if (chatId == 0L) return
        subscriptions += subscribeWithProcessor(
            Flowable.combineLatest(
                model.observeChat(chatId),
                model.observeTags(),
                TagsPairCombiner
            ), chatsAndTagsSubject
        )
        // This reads chatsAndTagsSubject, which only the first subscription fills, and rebuilds
        // the state whenever a new pair or a new cold-start status arrives.
        subscriptions += subscribeWithProcessor(
            Flowable.combineLatest(
                chatsAndTagsSubject,
                model.observeColdStart(),
                BiFunction<Pair<List<Chat>, List<Tag>>, BriefOutcome, HubListState> { k, coldStartLoadingState ->
                    buildState(k.first, k.second, coldStartLoadingState)
                }),
            stateProcessor
        )
    }

    /**
     * Passes the latest chat list and tag list through unchanged as one pair.
     */
    private object TagsPairCombiner : BiFunction<List<Chat>, List<Tag>, Pair<List<Chat>, List<Tag>>> {
        override fun apply(
            t1: List<Chat>,
            t2: List<Tag>
        ): Pair<List<Chat>, List<Tag>> {
            return Pair(t1, t2)
        }
    }

    override fun canLoadMore(): Boolean {
        return hasMore
    }
}

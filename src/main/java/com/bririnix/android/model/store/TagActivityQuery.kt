/*
 * Reports whether a tag has activity by combining two live queries into one HubActivityState
 * through UnreadCombiner: tasks that carry the tag, and chats whose group or user carries it.
 */
package com.bririnix.android.model.store

import com.bririnix.android.data.Chat
import com.bririnix.android.data.Task
import io.realm.Realm
import io.realm.kotlin.where
import io.reactivex.Flowable
import io.reactivex.functions.Function

internal class TagActivityQuery(private val tagId: Long) :
    Function<Realm, Flowable<HubActivityState>> {

    override fun apply(realm: Realm): Flowable<HubActivityState> {

        val tasksQuery = realm.where<Task>()

        val tasks = tasksQuery
            .equalTo("tagIds.id", tagId)
            .findAllAsync()
            .asFlowable()
            .filter(TaskLoadedFilter)

        val chatsQuery = realm.where<Chat>()

        // Both the group's and the user's tag ids are tested against tagId, with or() between the
        // two conditions.
        val chats =
            chatsQuery
                .equalTo("group.tagIds.id", tagId)
                .or()
                .equalTo("user.tagIds.id", tagId)
                .findAllAsync()
                .asFlowable()
                .filter(ChatLoadedFilter)

        // combineLatest emits only after both streams have produced a loaded result, and then
        // again on every change to either stream.
        return Flowable.combineLatest(tasks, chats, UnreadCombiner)
    }
}

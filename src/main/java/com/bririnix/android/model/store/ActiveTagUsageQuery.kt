/*
 * Streams hub list rows built from all tags, tasks that have tags and are not "done", chats whose
 * group or user has tags, and groups looked up per tag set. Each Realm query runs async and is
 * held back until loaded. combineLatest emits nothing until all four sources have emitted once,
 * then hands their latest values to HubSummaryBuilder on every change.
 */
package com.bririnix.android.model.store

import com.bririnix.android.data.Chat
import com.bririnix.android.data.Tag
import com.bririnix.android.data.Task
import io.reactivex.Flowable
import io.realm.Realm
import io.reactivex.functions.Function

object ActiveTagUsageQuery : Function<Realm, Flowable<List<HubListModel>>> {
    override fun apply(realm: Realm): Flowable<List<HubListModel>> {
        val tagQuery = realm.where(Tag::class.java)
        val tagRO = tagQuery.findAllAsync()
        val tags = tagRO.asFlowable().filter(LoadedTagsFilter)

        val taskQuery = realm.where(Task::class.java)
        taskQuery.isNotEmpty("tagIds")
        taskQuery.notEqualTo("state", "done")
        val taskRO = taskQuery.findAllAsync()
        val tasks = taskRO.asFlowable().filter(LoadedTasksFilter)

        val chatQuery = realm.where(Chat::class.java)
        chatQuery.isNotEmpty("group.tagIds")
        // or() joins the two conditions, so a chat matches if its group or its user has tag ids.
        chatQuery.or()
        chatQuery.isNotEmpty("user.tagIds")
        val chatRO = chatQuery.findAllAsync()
        val chats = chatRO.asFlowable().filter(LoadedChatsFilter)

        // switchMap drops the previous group stream whenever the tags re-emit.
        val groups = tags.switchMap(TeamGroupsQuery(realm))

        return Flowable.combineLatest(tags, tasks, chats, groups, HubSummaryBuilder)
    }
}

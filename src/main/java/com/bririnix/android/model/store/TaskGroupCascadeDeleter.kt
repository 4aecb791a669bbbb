package com.bririnix.android.model.store

import com.bririnix.android.data.Chat
import com.bririnix.android.data.Event
import com.bririnix.android.data.Group
import com.bririnix.android.data.Task

import io.realm.Realm

// Deletes the task together with its group, the group chat and the group's events.
internal class TaskGroupCascadeDeleter(private val taskId: Long): Realm.Transaction {
    override fun execute(realm: Realm) {
        val taskQueryObject = realm.where(Task::class.java)
        taskQueryObject.equalTo("id", taskId)

        // With no matching task nothing is deleted, since every other lookup needs task.groupId.
        val task = taskQueryObject.findFirst() as Task?

        if (task != null) {
            val groupQueryObject = realm.where(Group::class.java)
            groupQueryObject.equalTo("id", task.groupId)

            val group = groupQueryObject.findFirst() as Group?
            group?.deleteFromRealm()

            val chatQueryObject = realm.where(Chat::class.java)

            // Chat and events are matched on both the peer id and the "group" type, not the id
            // alone.
            chatQueryObject.equalTo("peer.peerId", task.groupId)
            chatQueryObject.equalTo("peer.type", "group")

            val chat = chatQueryObject.findFirst() as Chat?
            chat?.deleteFromRealm()

            val eventQueryObject = realm.where(Event::class.java)

            eventQueryObject.equalTo("peer.peerId", task.groupId)
            eventQueryObject.equalTo("peer.type", "group")

            // Unlike group and chat, which remove one looked-up object, events go through findAll().deleteAllFromRealm()
            // on the whole query.
            eventQueryObject.findAll().deleteAllFromRealm()

            // The task goes last because task.groupId is read by every lookup above.
            task.deleteFromRealm()
        }
    }
}

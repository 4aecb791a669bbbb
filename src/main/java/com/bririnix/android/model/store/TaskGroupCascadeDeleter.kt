package com.bririnix.android.model.store

import com.bririnix.android.data.Chat
import com.bririnix.android.data.Event
import com.bririnix.android.data.Group
import com.bririnix.android.data.Task

import io.realm.v

// Deletes the task together with its group, the group chat and the group's events.
internal class TaskGroupCascadeDeleter(private val taskId: Long): v.b {
    override fun a(realm: v) {
        val taskQueryObject = realm.b(Task::class.java)
        taskQueryObject.a("id", taskId)

        // With no matching task nothing is deleted, since every other lookup needs task.groupId.
        val task = taskQueryObject.h() as Task?

        if (task != null) {
            val groupQueryObject = realm.b(Group::class.java)
            groupQueryObject.a("id", task.groupId)

            val group = groupQueryObject.h() as Group?
            group?.deleteFromRealm()

            val chatQueryObject = realm.b(Chat::class.java)

            // Chat and events are matched on both the peer id and the "group" type, not the id
            // alone.
            chatQueryObject.a("peer.peerId", task.groupId)
            chatQueryObject.a("peer.type", "group")

            val chat = chatQueryObject.h() as Chat?
            chat?.deleteFromRealm()

            val eventQueryObject = realm.b(Event::class.java)

            eventQueryObject.a("peer.peerId", task.groupId)
            eventQueryObject.a("peer.type", "group")

            // Unlike group and chat, which remove one looked-up object, events go through f().e()
            // on the whole query.
            eventQueryObject.f().e()

            // The task goes last because task.groupId is read by every lookup above.
            task.deleteFromRealm()
        }
    }
}

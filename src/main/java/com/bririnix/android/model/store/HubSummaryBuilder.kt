/*
 * Combines hubs (tags), tasks, chats and groups into one list model per hub, in the same order as
 * the hubs list. Tasks and chats are indexed under each tag id they carry, so an item tagged with
 * two hubs counts toward both. Each model holds the counts, the activity flags and the photo of
 * the hub's default group.
 */
package com.bririnix.android.model.store

import com.bririnix.android.data.Chat
import com.bririnix.android.data.Group
import com.bririnix.android.data.Tag
import com.bririnix.android.data.Task
import io.reactivex.functions.Function4

internal object HubSummaryBuilder :
    Function4<List<Tag>, List<Task>, List<Chat>, List<Group>, List<HubListModel>> {

    override fun apply(
        hubs: List<Tag>,
        tasks: List<Task>,
        chats: List<Chat>,
        groups: List<Group>
    ): List<HubListModel> {
        // A task that lists the same tag id twice appears twice in that hub's list and so is
        // counted twice.
        val hubToTasks: Map<Long, List<Task>> = tasks
            .flatMap { task -> task.tagIds.map { it.id to task } }
            .groupBy({ (tagId, _) -> tagId }) { (_, task) -> task }

        val hubToChats: Map<Long, List<Chat>> = chats
            .flatMap { chat -> chat.tagIds.map { it.id to chat } }
            .groupBy({ (tagId, _) -> tagId }) { (_, chat) -> chat }

        val groupsById: Map<Long, Group> = groups.associateBy { it.id }

        // A hub with no tagged tasks or chats gets counts of 0 and false activity flags, and a hub
        // whose defaultGroupId matches no group gets a null photo.
        return hubs.map { hub ->
            val hubTasks = hubToTasks[hub.id] ?: emptyList()
            val hubChats = hubToChats[hub.id] ?: emptyList()
            HubListModel(
                tag = hub,
                tasksCount = hubTasks.size,
                chatsCount = hubChats.size,
                // A task without a chat counts as unread.
                hasTasksActivity = hubTasks.any { it.chat?.unreadCount != 0 },
                hasChatsActivity = hubChats.any { it.unreadCount != 0 },
                photo = groupsById[hub.defaultGroupId]?.photo
            )
        }
    }
}

/*
 * Realm-stored task that links a peer, tags, group, media, chat and a status id. checklist, status
 * and assignee carry @Ignore, so Realm does not store them and they exist only on the in-memory
 * object. Each task is keyed by a random UUID localId, while selection and sorting use the Long
 * id.
 */
package com.bririnix.android.data

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey
import java.util.Date
import java.util.UUID

@Suppress("CanBeParameter")
open class Task(
    @PrimaryKey
    var localId: String = UUID.randomUUID().toString(),
    var id: Long = 0L,
    var eventId: Long = 0L,
    var peer: Peer? = null,
    var state: String = State.ACTIVE,
    var tagIds: RealmList<TagId> = RealmList(),
    var notes: String = "",
    var groupId: Long = 0L,
    var dueDate: Date? = null,
    var publicTitle: String = "",
    var group: Group? = null,
    var media: RealmList<Media> = RealmList(),
    var chat: Chat? = null,
    var updatedAt: Date? = null,
    var deleted: Boolean = false,
    @Ignore
    var checklist: TaskChecklist? = null,
    var details: String = "",
    var assigneeId: Long = 0, // User ID who is selected how task assignee
    var reminderOffset: Int = 600, // Offset before due date
    var statusId: Long = 0
) : RealmObject(), Selectable, Comparable<Task> {
    /**
     * Values held in state; isDone checks for DONE.
     */
    object State {
        const val ACTIVE = "active"
        const val DONE = "done"
    }

    @Ignore
    var status: TaskStatus? = null

    val title: String
        get() = publicTitle

    val idPair: Pair<String, Long>
        get() = Pair(localId, id)

    val isShared: Boolean
        get() {
            val chat = chat ?: return false
            // Shared only when the chat's group has more than one member; a missing group counts
            // as 0.
            return chat.group?.memberCount ?: 0 > 1
        }

    @Ignore
    var assignee: User? = null

    val isDone: Boolean
        get() = State.DONE == state

    override fun getItemId(): Long = id

    val tagIdsArray: Array<Long>
        get() = tagIds.map { it.id }.toTypedArray()

    /**
     * Sorts by id ascending only, so two tasks with id 0 compare as equal.
     */
    override fun compareTo(other: Task): Int {
        val id = id
        val otherId = other.id
        return if (id < otherId) -1 else if (id == otherId) 0 else 1
    }
}

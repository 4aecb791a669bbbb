/*
 * Realm model of a group: id, member count, title, photo, task id, tag ids and flags. Helpers
 * derive initials from the title, flatten tag ids into an array, and build a peer id through
 * Peer.generateUniqueId.
 */
package com.bririnix.android.data

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Group : RealmObject() {
    @PrimaryKey
    var id: Long = 0

    var memberCount: Int = 0
    var isTeamHubAllGroup: Boolean = false

    var title: String = "No title"
        get() = field.takeIf { it.isNotBlank() }?.let { field } ?: "No title"

    var photo: Photo? = null

    var taskId: Long = 0
    var tagIds: RealmList<TagId> = RealmList()

    var flags: GroupFlags? = GroupFlags()

    /**
     * Takes the first code point, so a leading emoji stays whole. Because title is never empty, a
     * blank title yields "N".
     */
    val initials: String
        get() {
            val res = StringBuilder()
            if (title.isNotEmpty()) {
                res.appendCodePoint(title.codePointAt(0))
            }
            return res.toString()
        }

    /**
     * Copies only isTeamHubAllGroup from the given group.
     */
    fun updateWithLocalFields(group: Group) {
        isTeamHubAllGroup = group.isTeamHubAllGroup
    }

    @get:JvmName("tagIdsArrayValue") val tagIdsArray get() = getTagIdsArray()
    fun getTagIdsArray(): Array<Long> {
       return tagIds.map { it.id }.toTypedArray()
    }

    fun getUniquePeerId(): String {
        return Peer.generateUniqueId("group", id)
    }

    companion object {
        /**
         * The new flags object gets the same id as the group.
         */
        fun createEmptyGroup(id: Long): Group {
            val group = Group()
            group.id = id
            val flags = GroupFlags()
            flags.id = id
            group.flags = flags
            return group
        }
    }
}

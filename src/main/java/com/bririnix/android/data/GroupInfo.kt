/*
 * Persists a group's details in Realm and builds the member-count status text shown for it. The
 * notify mode is stored as an enum ordinal behind a typed property. Companion factories create a
 * bare instance or one already marked deleted.
 */
package com.bririnix.android.data

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class GroupInfo(
    @PrimaryKey var id: Long = 0,
    var group: Group? = null,
    var invite: GroupInvite? = null,
    var roles: RealmList<Role> = RealmList(),
    var users: RealmList<User> = RealmList(),
    var notifyModeOrdinal: Int = NotifyMode.NOTIFY_UNKNOWN.ordinal,
    var deleted: Boolean = false
) : RealmObject() {

    /**
     * Maps by ordinal, so reordering NotifyMode changes what stored values mean, and an
     * out-of-range ordinal throws.
     */
    public var notifyMode: NotifyMode
        get() = NotifyMode.values().get(notifyModeOrdinal)
        set(notifyMode) { notifyModeOrdinal = notifyMode.ordinal }

    companion object {
        /**
         * Same as createGroupInfo, but the result is flagged deleted.
         */
        fun createDeletedGroupInfo(id: Long, group: Group?): GroupInfo {
            return createGroupInfo(id, group).also {
                it.deleted = true
            }
        }
        fun createGroupInfo(id: Long, group: Group?): GroupInfo {
            return GroupInfo().also {
                it.id = id
                it.group = group
            }
        }

        fun getStatusString(users: List<User>, deleted: Boolean = false): String {
            var statusString = ""
            // Deleted groups get an empty string.
            if (!deleted) {
                val total = users.size
                // The current user always counts as online.
                val online = users.count { it.status?.isOnline == true || it.isSelf }
                // For example, three users with none online and none self gives "3 members"; with
                // one online it gives "1 online of 3".
                if (online == 0) {
                    statusString = "$total ${if (total == 1) "member" else "members"}"
                } else {
                    statusString = "$online online of $total"
                }
            }
            return statusString
        }
    }
    fun getStatusString(): String {
        // A null group or a nonzero taskId takes the task-member text instead.
        return if (group?.taskId == 0L) {
            getStatusString(users, deleted)
        } else {
            "${users.size} task ${if (users.size == 1) "member" else "members"}"
        }
    }

    fun isAllAdmins(): Boolean {
        // False when the group or its flags are missing.
        return group?.flags?.isAllAdmins ?: false
    }
}

/*
 * Realm-stored tag with optional flags, a default group id and task status ids, selectable by its
 * id.
 */
package com.bririnix.android.data

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Tag(
    @PrimaryKey
    var id: Long = 0,
    var name: String = "",
    var flags: TagFlags? = null,
    var defaultGroupId: Long = 0,
    var taskStatusesIds: RealmList<TaskStatusId> = RealmList()
) : RealmObject(), Selectable {
    var selectedTab: Int = 0

    /**
     * Null flags count as not a team.
     */
    val isTeam: Boolean
        get() = flags?.team ?: false

    override fun getItemId(): Long = id

    /**
     * Copies only selectedTab from other; id, name, flags and the other fields stay unchanged.
     */
    fun update(other: Tag) {
        selectedTab = other.selectedTab
    }
}

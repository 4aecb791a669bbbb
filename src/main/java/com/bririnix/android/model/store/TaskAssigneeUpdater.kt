/*
 * A transaction that sets assigneeId on the first task with the given localId. The qualified this@
 * picks the constructor value over the task's own field. If no task matches, nothing changes.
 */
package com.bririnix.android.model.store

import com.bririnix.android.data.Task
import io.realm.Realm

class TaskAssigneeUpdater(private val localId: String, private val assigneeId: Long) : Realm.Transaction {
    override fun execute(realm: Realm) {
        realm.where(Task::class.java)
                .equalTo("localId", localId)
                .findFirst()
                ?.apply {
                    this.assigneeId = this@TaskAssigneeUpdater.assigneeId
                    realm.insertOrUpdate(this)
                }
    }
}

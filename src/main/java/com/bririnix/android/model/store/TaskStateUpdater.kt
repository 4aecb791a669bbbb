/*
 * A transaction that sets state on the first task with the given localId. The this@ label reads
 * the constructor value, not the task's field. If no task matches, nothing is written.
 */
package com.bririnix.android.model.store

import com.bririnix.android.data.Task
import io.realm.Realm

class TaskStateUpdater(private val localId: String, private val state: String) : Realm.Transaction {
    override fun execute(realm: Realm) {
        realm.where(Task::class.java)
                .equalTo("localId", localId)
                .findFirst()
                ?.apply {
                    this.state = this@TaskStateUpdater.state
                    realm.insertOrUpdate(this)
                }
    }
}

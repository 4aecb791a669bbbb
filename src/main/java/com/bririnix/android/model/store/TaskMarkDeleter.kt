/*
 * Soft-deletes a task in a write transaction: the task matched by local id keeps its row but gets
 * its deleted flag set, which TaskTagQuery filters out.
 */
package com.bririnix.android.model.store

import com.bririnix.android.data.Task

import io.realm.Realm

internal class TaskMarkDeleter(private val localId: String): Realm.Transaction {
    override fun execute(realm: Realm) {
        val taskQueryObject = realm.where(Task::class.java)
        taskQueryObject.equalTo("localId", localId)

        val task = taskQueryObject.findFirst() as Task?

        if (task != null) {
            task.deleted = true
            realm.insertOrUpdate(task)
        }
    }
}

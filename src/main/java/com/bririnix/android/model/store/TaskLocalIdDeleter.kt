/*
 * Write transaction that deletes the task matched by local id outright; an unknown id leaves the
 * Realm unchanged.
 */
package com.bririnix.android.model.store

import com.bririnix.android.data.Task

import io.realm.Realm

internal class TaskLocalIdDeleter(private val localId: String): Realm.Transaction {
    override fun execute(realm: Realm) {
        val taskQueryObject = realm.where(Task::class.java)
        taskQueryObject.equalTo("localId", localId)

        val task = taskQueryObject.findFirst() as Task?

        task?.deleteFromRealm()
    }
}

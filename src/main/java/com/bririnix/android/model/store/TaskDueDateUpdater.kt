/*
 * Write transaction that sets the due date of the task matched by local id, or clears it when the
 * date is null; an unmatched id writes nothing.
 */
package com.bririnix.android.model.store

import com.bririnix.android.data.Task

import io.realm.Realm

import java.util.Date

internal class TaskDueDateUpdater(private val dueDate: Date?, private val localId: String): Realm.Transaction {
    override fun execute(realm: Realm) {
        val taskQueryObject = realm.where(Task::class.java)
        taskQueryObject.equalTo("localId", localId)

        val task = taskQueryObject.findFirst() as Task?

        task?.dueDate = dueDate
    }
}

package com.bririnix.android.model.store

import com.bririnix.android.data.Task

import io.realm.v

import java.util.Date

internal class TaskDueDateUpdater(private val dueDate: Date, private val localId: String): v.b {
    override fun a(realm: v) {
        val taskQueryObject = realm.b(Task::class.java)
        taskQueryObject.a("localId", localId)

        // With no task for this localId, nothing changes and no error is raised.
        val task = taskQueryObject.h() as Task?

        task?.dueDate = dueDate
    }
}

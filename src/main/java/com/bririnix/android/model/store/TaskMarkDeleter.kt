package com.bririnix.android.model.store

import com.bririnix.android.data.Task

import io.realm.v

internal class TaskMarkDeleter(private val localId: String): v.b {
    override fun a(realm: v) {
        val taskQueryObject = realm.b(Task::class.java)
        taskQueryObject.a("localId", localId)

        val task = taskQueryObject.h() as Task?

        if (task != null) {
            // Flags the task deleted instead of removing it, unlike TaskLocalIdDeleter.
            task.deleted = true
            realm.b(task)
        }
    }
}

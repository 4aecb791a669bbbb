package com.bririnix.android.model.store

import com.bririnix.android.data.Task

import io.realm.v

/**
 * Deletes at most one Task, the one the localId lookup returns; a null result is a no-op.
 */
internal class TaskLocalIdDeleter(private val localId: String): v.b {
    override fun a(realm: v) {
        val taskQueryObject = realm.b(Task::class.java)
        taskQueryObject.a("localId", localId)

        val task = taskQueryObject.h() as Task?

        task?.deleteFromRealm()
    }
}

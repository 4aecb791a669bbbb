package com.bririnix.android.model.store

import com.bririnix.android.data.Task

import io.realm.h0
import io.realm.k0
import io.realm.v
import g.b.h0.k_2
import g.b.h_2

internal class TaskTagQuery(private val tagId: Long): k_2<v, h_2<h0<Task>>> {
    override fun apply(realm: v): h_2<h0<Task>> {
        val taskQueryObject = realm.b(Task::class.java)

        // A tagId of 0 adds no tag condition; the deleted condition is always added.
        if (tagId != 0L) {
            taskQueryObject.a("tagIds.id", tagId)
        }

        taskQueryObject.a("deleted", false)
        taskQueryObject.a("id", k0.ASCENDING)

        return taskQueryObject.g()
            .h()
            .a(LoadedTaskFilter)
            .a(ValidTaskFilter)
    }
}

package com.bririnix.android.model.store

import com.bririnix.android.data.Task

import io.realm.v
import g.b.h0.k_2
import g.b.h_2

internal class TaskObservableQuery(private val id: Long): k_2<v, h_2<Task>> {
    override fun apply(realm: v): h_2<Task> {
        val taskQueryObject = realm.b(Task::class.java)

        taskQueryObject.a("id", id)

        // The cast to non-null Task throws if i() returns null.
        val q = taskQueryObject.i() as Task

        // The order is loaded, then valid, then TaskCopyMapper, so only valid tasks reach the
        // mapper.
        return q.asFlowable()
            .a(LoadedTaskObjectFilter)
            .a(ValidTaskObjectFilter)
            .l(TaskCopyMapper(realm))
    }
}

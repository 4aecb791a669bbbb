package com.bririnix.android.model.store

import com.bririnix.android.data.Task

import io.realm.v
import g.b.h0.k_2

internal class TaskCopyMapper(private val realm: v): k_2<Task, Task> {
    /**
     * Uses the realm given at construction; each task is mapped through realm.a.
     */
    override fun apply(it: Task): Task = realm.a(it)
}

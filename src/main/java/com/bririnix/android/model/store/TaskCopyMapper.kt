package com.bririnix.android.model.store

import com.bririnix.android.data.Task

import io.realm.Realm
import io.reactivex.functions.Function

internal class TaskCopyMapper(private val realm: Realm): Function<Task, Task> {
    /**
     * Uses the realm given at construction; each task is mapped through realm.copyFromRealm.
     */
    override fun apply(it: Task): Task = realm.copyFromRealm(it)
}

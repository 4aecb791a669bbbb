/*
 * Streams one task by id as a Flowable of unmanaged copies, observed through an async first-match
 * lookup.
 */
package com.bririnix.android.model.store

import com.bririnix.android.data.Task

import io.realm.Realm
import io.reactivex.functions.Function
import io.reactivex.Flowable

internal class TaskObservableQuery(private val id: Long): Function<Realm, Flowable<Task>> {
    override fun apply(realm: Realm): Flowable<Task> {
        val taskQueryObject = realm.where(Task::class.java)

        taskQueryObject.equalTo("id", id)

        // The cast to non-null Task throws if findFirstAsync() returns null.
        val q = taskQueryObject.findFirstAsync() as Task

        // The loaded and valid checks run first because copyFromRealm rejects an object that is
        // not valid.
        return q.asFlowable<Task>()
            .filter(LoadedTaskObjectFilter)
            .filter(ValidTaskObjectFilter)
            .map(TaskCopyMapper(realm))
    }
}

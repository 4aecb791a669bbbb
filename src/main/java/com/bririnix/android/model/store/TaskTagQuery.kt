/*
 * Streams the tasks that carry the given tag, leaving out soft-deleted ones and ordered by
 * ascending id, as result sets that pass once loaded and valid.
 */
package com.bririnix.android.model.store

import com.bririnix.android.data.Task

import io.realm.RealmResults
import io.realm.Sort
import io.realm.Realm
import io.reactivex.functions.Function
import io.reactivex.Flowable

internal class TaskTagQuery(private val tagId: Long): Function<Realm, Flowable<RealmResults<Task>>> {
    override fun apply(realm: Realm): Flowable<RealmResults<Task>> {
        val taskQueryObject = realm.where(Task::class.java)

        // A tag id of 0 skips the tag filter, so every task that is not deleted is returned.
        if (tagId != 0L) {
            taskQueryObject.equalTo("tagIds.id", tagId)
        }

        taskQueryObject.equalTo("deleted", false)
        taskQueryObject.sort("id", Sort.ASCENDING)

        return taskQueryObject.findAllAsync()
            .asFlowable()
            .filter(LoadedTaskFilter)
            .filter(ValidTaskFilter)
    }
}

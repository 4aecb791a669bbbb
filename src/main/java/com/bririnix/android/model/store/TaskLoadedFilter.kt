/*
 * Passes only task RealmResults whose asynchronous query has finished loading.
 */
package com.bririnix.android.model.store

import com.bririnix.android.data.Task
import io.realm.RealmResults
import io.reactivex.functions.Predicate

internal object TaskLoadedFilter : Predicate<RealmResults<Task>> {
    override fun test(it: RealmResults<Task>): Boolean = it.isLoaded
}

package com.bririnix.android.model.store

import com.bririnix.android.data.Task
import io.realm.RealmResults
import io.reactivex.functions.Predicate

/**
 * Passes task results only once loaded and while the Realm is still open.
 */
object LoadedTasksFilter : Predicate<RealmResults<Task>> {
    /**
     * Requires both isLoaded and isValid to be true.
     */
    override fun test(it: RealmResults<Task>): Boolean = it.isLoaded && it.isValid
}

package com.bririnix.android.model.store

import com.bririnix.android.data.Task

import io.realm.RealmResults
import io.reactivex.functions.Predicate

internal object ValidTaskFilter : Predicate<RealmResults<Task>> {
    /**
     * Passes an emission only when its isValid is true.
     */
    override fun test(it: RealmResults<Task>): Boolean = it.isValid
}

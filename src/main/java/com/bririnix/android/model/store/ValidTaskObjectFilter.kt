/*
 * Passes a single task only while it is valid in its Realm.
 */
package com.bririnix.android.model.store

import com.bririnix.android.data.Task

import io.reactivex.functions.Predicate

internal object ValidTaskObjectFilter : Predicate<Task> {
    override fun test(it: Task): Boolean = it.isValid
}

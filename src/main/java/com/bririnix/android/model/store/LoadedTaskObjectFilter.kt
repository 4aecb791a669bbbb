/*
 * Passes a single task only once its async lookup has finished loading.
 */
package com.bririnix.android.model.store

import com.bririnix.android.data.Task

import io.reactivex.functions.Predicate

internal object LoadedTaskObjectFilter : Predicate<Task> {
    override fun test(it: Task): Boolean = it.isLoaded
}

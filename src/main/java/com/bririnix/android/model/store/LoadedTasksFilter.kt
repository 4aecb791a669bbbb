package com.bririnix.android.model.store

import com.bririnix.android.data.Task
import g.b.h0.m
import io.realm.h0

internal object LoadedTasksFilter : m<h0<Task>> {
    /**
     * Requires both isLoaded and g() to be true.
     */
    override fun test(it: h0<Task>): Boolean = it.isLoaded && it.g()
}

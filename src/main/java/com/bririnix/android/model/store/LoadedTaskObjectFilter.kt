package com.bririnix.android.model.store

import com.bririnix.android.data.Task

import g.b.h0.m

internal object LoadedTaskObjectFilter : m<Task> {
    /**
     * Per-object counterpart of LoadedTaskFilter; runs before ValidTaskObjectFilter in
     * TaskObservableQuery.
     */
    override fun test(it: Task): Boolean = it.isLoaded
}

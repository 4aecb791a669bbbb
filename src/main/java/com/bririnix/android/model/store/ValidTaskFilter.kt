package com.bririnix.android.model.store

import com.bririnix.android.data.Task

import io.realm.h0
import g.b.h0.m

internal object ValidTaskFilter : m<h0<Task>> {
    /**
     * Passes an emission only when its g() returns true.
     */
    override fun test(it: h0<Task>): Boolean = it.g()
}

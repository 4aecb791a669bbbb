package com.bririnix.android.model.store

import com.bririnix.android.data.Task

import io.realm.h0
import g.b.h0.m

internal object LoadedTaskFilter : m<h0<Task>> {
    /**
     * Emissions whose isLoaded is false never reach the later filters in the chain.
     */
    override fun test(it: h0<Task>): Boolean = it.isLoaded
}

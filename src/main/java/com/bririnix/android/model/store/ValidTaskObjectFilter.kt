package com.bririnix.android.model.store

import com.bririnix.android.data.Task

import g.b.h0.m

internal object ValidTaskObjectFilter : m<Task> {
    /**
     * Only tasks whose isValid is true go on to TaskCopyMapper.
     */
    override fun test(it: Task): Boolean = it.isValid
}

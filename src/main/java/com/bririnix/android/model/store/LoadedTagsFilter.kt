package com.bririnix.android.model.store

import com.bririnix.android.data.Tag
import g.b.h0.m
import io.realm.h0

internal object LoadedTagsFilter : m<h0<Tag>> {
    /**
     * Requires both isLoaded and g() to be true.
     */
    override fun test(it: h0<Tag>): Boolean = it.isLoaded && it.g()
}

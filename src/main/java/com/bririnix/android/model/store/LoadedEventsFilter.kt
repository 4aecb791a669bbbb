package com.bririnix.android.model.store

import com.bririnix.android.data.Event
import g.b.h0.m
import io.realm.h0

/**
 * Passes results only once isLoaded is true.
 */
internal object LoadedEventsFilter : m<h0<Event>> {
    override fun test(it: h0<Event>): Boolean = it.isLoaded
}

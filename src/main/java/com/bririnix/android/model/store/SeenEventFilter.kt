/*
 * Kotlin predicate that is true only for events already marked as seen.
 */
package com.bririnix.android.model.store

import com.bririnix.android.data.Event

internal object SeenEventFilter : (Event) -> Boolean {
    override fun invoke(it: Event): Boolean {
        return it.isSeen
    }
}

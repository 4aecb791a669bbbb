/*
 * Looks up Tags by id in a map that is fixed when the object is built.
 */
package com.bririnix.android.chat.model

import com.bririnix.android.data.Tag

internal class TagLookupFunction(private val map: Map<Long, Tag?>) : (Long) -> Tag? {
    override fun invoke(id: Long): Tag? {
        return findTag(id)
    }

    /**
     * Returns null both for an id that is missing from the map and for an id mapped to null.
     */
    fun findTag(id: Long): Tag? {
        return map[id]
    }
}

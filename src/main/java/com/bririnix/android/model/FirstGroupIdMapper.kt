/*
 * Returns the id of the first group in an update. An empty groups list makes first() throw
 * NoSuchElementException.
 */
package com.bririnix.android.model

import com.bririnix.android.data.UpdateContainer
import io.reactivex.functions.Function

internal object FirstGroupIdMapper : Function<UpdateContainer, Long> {
    override fun apply(it: UpdateContainer): Long = it.groups.first().id
}

/*
 * Returns the id of the first tag, or -1 when the list is empty.
 */
package com.bririnix.android.model

import com.bririnix.android.data.Tag
import io.reactivex.functions.Function

internal object FirstTagIdMapper : Function<List<Tag>, Long> {
    override fun apply(it: List<Tag>): Long = it.firstOrNull()?.id ?: -1
}

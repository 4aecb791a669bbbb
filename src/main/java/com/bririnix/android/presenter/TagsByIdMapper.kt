/*
 * Indexes tags by id; with duplicate ids the later tag wins.
 */
package com.bririnix.android.presenter

import com.bririnix.android.data.Tag
import io.reactivex.functions.Function

internal object TagsByIdMapper : Function<List<Tag>, Map<Long, Tag>> {
    override fun apply(hubs: List<Tag>): Map<Long, Tag> = hubs.associateBy { it.id }
}

/*
 * Maps the first stored TagsOrder row to its idsOrder, or to an empty list when no row exists or
 * idsOrder is null.
 */
package com.bririnix.android.model.store

import com.bririnix.android.data.TagsOrder
import io.realm.RealmResults
import io.reactivex.functions.Function

internal object TagsOrderIdsExtractor : Function<RealmResults<TagsOrder>, List<Long>> {
    override fun apply(it: RealmResults<TagsOrder>): List<Long> {

        return (it.firstOrNull() as TagsOrder?)?.idsOrder ?: listOf()
    }
}

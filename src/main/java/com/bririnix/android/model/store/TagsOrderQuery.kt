/*
 * Streams the saved tag id order and emits the extracted list again whenever TagsOrder rows
 * change.
 */
package com.bririnix.android.model.store

import com.bririnix.android.data.TagsOrder
import io.realm.Realm
import io.realm.kotlin.where
import io.reactivex.Flowable
import io.reactivex.functions.Function

internal object TagsOrderQuery : Function<Realm, Flowable<List<Long>>> {
    override fun apply(realm: Realm): Flowable<List<Long>> {

        // findAll is synchronous, so the first emission already holds loaded data.
        return realm.where<TagsOrder>().findAll()
            .asFlowable()
            .map(TagsOrderIdsExtractor)
    }
}

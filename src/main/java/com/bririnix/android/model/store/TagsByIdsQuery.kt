/*
 * Streams the stored tags with the given ids, ordered by flags.team descending, and emits only
 * loaded results.
 */
package com.bririnix.android.model.store

import com.bririnix.android.data.Tag
import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort
import io.realm.kotlin.oneOf
import io.realm.kotlin.where
import io.reactivex.Flowable
import io.reactivex.functions.Function

internal class TagsByIdsQuery(private val ids: Array<Long>) :
    Function<Realm, Flowable<RealmResults<Tag>>> {

    override fun apply(realm: Realm): Flowable<RealmResults<Tag>> {

        // Ids missing from the store are absent from the results, and the output order ignores the
        // order of ids.
        val query = realm.where<Tag>()
            .oneOf("id", ids)
            .sort("flags.team", Sort.DESCENDING)
            .findAllAsync()

        return query
            .asFlowable()
            .filter(TagLoadedFilter)
    }
}

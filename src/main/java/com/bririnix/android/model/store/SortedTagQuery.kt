/*
 * Streams all tags from a live async Realm query. Team tags come first, because descending order
 * puts true before false, then tags are sorted by name in ascending order. Only loaded, valid
 * results are passed on.
 */
package com.bririnix.android.model.store

import com.bririnix.android.data.Tag
import io.reactivex.Flowable
import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort
import io.reactivex.functions.Function

object SortedTagQuery : Function<Realm, Flowable<RealmResults<Tag>>> {
    override fun apply(realm: Realm): Flowable<RealmResults<Tag>> {
        val tagQuery = realm.where(Tag::class.java)
        tagQuery.sort("flags.team", Sort.DESCENDING, "name", Sort.ASCENDING)
        return tagQuery.findAllAsync().asFlowable().filter(TagLoadedAndValidFilter)
    }
}

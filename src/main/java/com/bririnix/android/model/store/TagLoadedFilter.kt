/*
 * Passes only tag RealmResults whose asynchronous query has finished loading.
 */
package com.bririnix.android.model.store

import com.bririnix.android.data.Tag
import io.realm.RealmResults
import io.reactivex.functions.Predicate

internal object TagLoadedFilter : Predicate<RealmResults<Tag>> {
    override fun test(t: RealmResults<Tag>) = t.isLoaded
}

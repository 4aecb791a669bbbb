package com.bririnix.android.model.store

import com.bririnix.android.data.Tag
import io.realm.RealmResults
import io.reactivex.functions.Predicate

/**
 * Passes tag results only once loaded and while the Realm is still open.
 */
object LoadedTagsFilter : Predicate<RealmResults<Tag>> {
    /**
     * Requires both isLoaded and isValid to be true.
     */
    override fun test(it: RealmResults<Tag>): Boolean = it.isLoaded && it.isValid
}

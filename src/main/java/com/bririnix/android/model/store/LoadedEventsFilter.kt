/*
 * Lets event query results through only once Realm has finished loading them; unlike some sibling
 * filters, it does not check validity.
 */
package com.bririnix.android.model.store

import com.bririnix.android.data.Event
import io.reactivex.functions.Predicate
import io.realm.RealmResults

internal object LoadedEventsFilter : Predicate<RealmResults<Event>> {
    override fun test(it: RealmResults<Event>): Boolean = it.isLoaded
}

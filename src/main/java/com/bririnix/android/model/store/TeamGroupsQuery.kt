/*
 * Given the current hubs, asynchronously queries the default groups of the team hubs on the held
 * Realm. It streams those results each time they change, once they are loaded and valid. Each call
 * builds a fresh query from the hub list it receives.
 */
package com.bririnix.android.model.store

import com.bririnix.android.data.Group
import com.bririnix.android.data.Tag
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.Flowable
import io.realm.RealmResults
import io.realm.kotlin.oneOf
import io.realm.Realm

internal class TeamGroupsQuery(private val realm: Realm) :
    Function<RealmResults<Tag>, Flowable<RealmResults<Group>>> {

    override fun apply(hubs: RealmResults<Tag>): Flowable<RealmResults<Group>> = realm
        .where(Group::class.java)
        .let { query ->
            val ids = hubs.filter { it.isTeam }.map { it.defaultGroupId }.toTypedArray()
            // With no team hubs, the query is made to match nothing, which yields an empty result
            // instead of passing an empty id list to oneOf.
            if (ids.isEmpty()) query.alwaysFalse() else query.oneOf("id", ids)
        }
        .findAllAsync()
        .asFlowable()
        .filter(LoadedGroupsFilter)

    /**
     * Results pass only when loaded and still valid, so nothing is emitted from a Realm that has
     * been closed.
     */
    private object LoadedGroupsFilter : Predicate<RealmResults<Group>> {
        override fun test(it: RealmResults<Group>): Boolean = it.isLoaded && it.isValid
    }
}

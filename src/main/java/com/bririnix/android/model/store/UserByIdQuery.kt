/*
 * Streams a detached copy of the user with the given id from a Realm and emits again on each
 * change to the query results. The results pass, in order, through a loaded filter, a non-empty
 * filter, a copy into an Optional, a present filter and an unwrap. As a result, subscribers
 * receive only real users and get nothing while the user is absent.
 */
package com.bririnix.android.model.store

import com.bririnix.android.data.User
import io.reactivex.Flowable
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.realm.Realm
import io.realm.RealmResults
import java.util.Optional

internal class UserByIdQuery(private val userId: Long) : Function<Realm, Flowable<User>> {

    /**
     * An absent user gives an empty result, which the non-empty filter drops, so the stream waits
     * for the user instead of failing.
     */
    override fun apply(realm: Realm): Flowable<User> = realm
        .where(User::class.java)
        .equalTo("id", userId)
        .findAllAsync()
        .asFlowable()
        .filter(
            LoadedUserFilter
        )
        .filter(
            NonEmptyUserFilter
        )
        .map(
            UserOptionalMapper(
                realm
            )
        )
        .filter(
            PresentOptionalFilter
        )
        .map(
            OptionalUserUnwrapper
        )

    private object LoadedUserFilter : Predicate<RealmResults<User>> {
        override fun test(it: RealmResults<User>): Boolean = it.isLoaded
    }

    private object NonEmptyUserFilter : Predicate<RealmResults<User>> {
        override fun test(it: RealmResults<User>): Boolean = !it.isEmpty()
    }

    /**
     * The copy is detached from the Realm, so the emitted user stays readable after the Realm
     * closes, but later database changes do not show in it.
     */
    private class UserOptionalMapper(private val realm: Realm) : Function<RealmResults<User>, Optional<User>> {
        /**
         * firstOrNull guards against an empty result, and realm.copyFromRealm is applied to the first user
         * only.
         */
        override fun apply(it: RealmResults<User>): Optional<User> =
            Optional.ofNullable(it.firstOrNull()?.let { realm.copyFromRealm(it) })
    }

    private object PresentOptionalFilter : Predicate<Optional<User>> {
        override fun test(it: Optional<User>): Boolean = it.isPresent
    }

    /**
     * get cannot fail here because PresentOptionalFilter runs first, so these two stages must keep
     * their order.
     */
    private object OptionalUserUnwrapper : Function<Optional<User>, User> {
        override fun apply(it: Optional<User>): User = it.get()!!
    }
}

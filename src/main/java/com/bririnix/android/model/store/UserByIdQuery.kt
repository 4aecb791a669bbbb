package com.bririnix.android.model.store

import com.bririnix.android.data.User
import e.c.a.a.a.a.a
import g.b.h0.k_2
import g.b.h0.m
import g.b.h_2
import io.realm.h0
import io.realm.v

/**
 * Emits only a non-null user: the results must be loaded and non-empty, and the wrapped value
 * present before unwrapping.
 */
internal class UserByIdQuery(private val userId: Long) : k_2<v, h_2<User>> {

    override fun apply(realm: v): h_2<User> = realm
        .b(User::class.java)
        .a("id", userId)
        .g()
        .h()
        .a(
            LoadedUserFilter
        )
        .a(
            NonEmptyUserFilter
        )
        .l(
            UserOptionalMapper(
                realm
            )
        )
        .a(
            PresentOptionalFilter
        )
        .l(
            OptionalUserUnwrapper
        )

    private object LoadedUserFilter : m<h0<User>> {
        override fun test(it: h0<User>): Boolean = it.isLoaded
    }

    private object NonEmptyUserFilter : m<h0<User>> {
        override fun test(it: h0<User>): Boolean = !it.isEmpty()
    }

    private class UserOptionalMapper(private val realm: v) : k_2<h0<User>, a<User>> {
        /**
         * firstOrNull guards against an empty result, and realm.a is applied to the first user
         * only.
         */
        override fun apply(it: h0<User>): a<User> =
            a.c(it.firstOrNull()?.let { realm.a(it) })
    }

    private object PresentOptionalFilter : m<a<User>> {
        override fun test(it: a<User>): Boolean = it.b()
    }

    /**
     * The !! relies on the PresentOptionalFilter step before it; moving this mapper earlier could
     * throw.
     */
    private object OptionalUserUnwrapper : k_2<a<User>, User> {
        override fun apply(it: a<User>): User = it.a()!!
    }
}

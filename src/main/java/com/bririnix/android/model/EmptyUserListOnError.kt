package com.bririnix.android.model

import com.bririnix.android.data.User
import g.b.h0.k_2

/**
 * Every throwable, whatever its kind, becomes an empty list, so a failure looks like no users.
 */
internal object EmptyUserListOnError : k_2<Throwable, List<User>> {
    override fun apply(t: Throwable): List<User> = emptyList()
}

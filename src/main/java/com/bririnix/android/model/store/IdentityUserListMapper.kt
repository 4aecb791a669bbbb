package com.bririnix.android.model.store

import com.bririnix.android.data.User
import g.b.h0.k_2
import io.realm.h0

/**
 * Returns the same results object unchanged, with no filtering.
 */
internal object IdentityUserListMapper : k_2<h0<User>, h0<User>> {
    override fun apply(results: h0<User>): h0<User> = results.let { passThrough(it) }
    private fun passThrough(it: h0<User>): h0<User> = it
}

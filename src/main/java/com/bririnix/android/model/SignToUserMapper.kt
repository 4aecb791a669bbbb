package com.bririnix.android.model

import com.bririnix.android.data.Sign
import com.bririnix.android.data.User
import g.b.h0.k_2

/**
 * Returns the Sign's user object itself; no copy is made here.
 */
internal object SignToUserMapper : k_2<Sign, User> {
    override fun apply(e: Sign): User = e.user
}

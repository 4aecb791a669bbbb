package com.bririnix.android.chat.model

import com.bririnix.android.data.User
import g.b.h0.m

internal class ValidUserFilter private constructor() : m<User> {
    companion object {
        internal val instance = ValidUserFilter()
    }

    /**
     * Only users whose isValid is true pass; invalid ones are dropped.
     */
    override fun test(it: User): Boolean {
        return it.isValid
    }
}

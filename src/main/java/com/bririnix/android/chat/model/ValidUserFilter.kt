/*
 * Lets through only User objects whose isValid is true, so an RxJava filter drops invalid ones
 * before later steps read them.
 */
package com.bririnix.android.chat.model

import com.bririnix.android.data.User
import io.reactivex.functions.Predicate

internal class ValidUserFilter private constructor() : Predicate<User> {
    companion object {
        internal val instance = ValidUserFilter()
    }

    override fun test(it: User): Boolean {
        return it.isValid
    }
}

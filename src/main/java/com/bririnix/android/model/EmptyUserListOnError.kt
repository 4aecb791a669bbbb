/*
 * Acts as an error fallback that swallows any throwable and yields an empty user list in its
 * place.
 */
package com.bririnix.android.model

import com.bririnix.android.data.User
import io.reactivex.functions.Function

internal object EmptyUserListOnError : Function<Throwable, List<User>> {
    override fun apply(t: Throwable): List<User> = emptyList()
}

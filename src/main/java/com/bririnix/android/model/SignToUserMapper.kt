/*
 * Maps a Sign to its user field, which is nullable and returned unchanged.
 */
package com.bririnix.android.model

import com.bririnix.android.data.Sign
import com.bririnix.android.data.User
import io.reactivex.functions.Function

internal object SignToUserMapper : Function<Sign, User?> {
    override fun apply(e: Sign): User? = e.user
}

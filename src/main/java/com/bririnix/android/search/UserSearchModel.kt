/*
 * merge appends other's users, keeping the first copy of each id, and is remote if either side is.
 */
package com.bririnix.android.search

import com.bririnix.android.data.User

internal data class UserSearchModel(val users: List<User>, val isRemote: Boolean) {
    fun merge(other: UserSearchModel) = UserSearchModel(
            (users + other.users).distinctBy { it.id }, isRemote || other.isRemote)
}

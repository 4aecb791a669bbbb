/*
 * Orders users by chaining comparators, where descending boolean keys put true values first.
 */
package com.bririnix.android.presenter

import com.bririnix.android.data.User

class UserComparator(private val function: (User) -> Boolean) : Comparator<User> {
    // Self first, then users matching the function, then by presence, latest status and full name.
    override fun compare(o1: User, o2: User): Int {
        return compareByDescending<User> { it.isSelf }
                .thenByDescending(function)
                .thenBy(selector = presenceRank())
                .thenByDescending { it.status?.since ?: 0 }
                .thenBy { it.fullName }
                .compare(o1, o2)
    }

    /**
     * Lower ranks sort first: a mutual user gets 1 online or 2 offline; others rank by status
     * type, and a missing status gets 7.
     */
    private fun presenceRank(): (User) -> Comparable<*> = {
        if (it.isMutual) {
            if (!it.isOnline) 2 else 1
        } else {
            val status = it.status
            when (status?.type) {
                "online" -> 1
                "recently" -> 3
                "week" -> 4
                "month" -> 5
                "offline" -> 6
                else -> 7
            }
        }
    }
}

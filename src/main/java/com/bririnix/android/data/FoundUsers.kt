/*
 * Immutable holder for a list of found users.
 */
package com.bririnix.android.data

data class FoundUsers(val users: List<User>)

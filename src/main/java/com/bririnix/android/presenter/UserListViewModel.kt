/*
 * Immutable holder of user and hub lists, both empty by default.
 */
package com.bririnix.android.presenter

import com.bririnix.android.data.Tag
import com.bririnix.android.data.User

data class UserListViewModel(val users: List<User> = emptyList(), val hubs: List<Tag> = emptyList())

/*
 * Pairs a list of users with a list of tags in one immutable value.
 */
package com.bririnix.android.presenter

import com.bririnix.android.data.Tag
import com.bririnix.android.data.User

data class BroadcastUsersViewModel(val users: List<User>, val hubs: List<Tag>)

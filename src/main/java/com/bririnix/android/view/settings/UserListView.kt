/*
 * Display contract for a screen that shows a list of users, plus messages.
 */
package com.bririnix.android.view.settings

import com.bririnix.android.data.User
import com.bririnix.android.view.base.MessageView

interface UserListView : MessageView {

    fun showUsers(users: List<User>)

}

/*
 * Display contract for the new-chat screen: show users and tags together and toggle a loading
 * state, on top of MessageView.
 */
package com.bririnix.android.view.new_chat

import com.bririnix.android.data.Tag
import com.bririnix.android.data.User
import com.bririnix.android.view.base.MessageView

interface NewChatView : MessageView {

    fun showUsersAndTags(users: List<User>, tags: List<Tag>)
    fun showLoading(isShow: Boolean)

}

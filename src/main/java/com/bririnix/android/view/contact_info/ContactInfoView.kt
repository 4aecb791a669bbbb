package com.bririnix.android.view.contact_info

import com.bririnix.android.data.Tag
import com.bririnix.android.data.User
import com.bririnix.android.view.base.MessageView

/**
 * The contact info screen as ContactInfoPresenter sees it: the user with its shared files count,
 * and the user's tags.
 */
interface ContactInfoView : MessageView {

    fun showUserInfo(user: User, sharedFilesCount: Int)

    fun showTags(tags: List<Tag>)
}

/*
 * Adds to the shared create-group view one callback that receives loaded contacts and tags
 * together. The listener and message supertypes are already inherited through CreateGroupView.
 */
package com.bririnix.android.view.create_group

import com.bririnix.android.data.Tag
import com.bririnix.android.data.User
import com.bririnix.android.view.EmptyContactListView
import com.bririnix.android.view.base.MessageView

interface CreateGroupDataView : CreateGroupView, EmptyContactListView.EmptyContactListener, MessageView {

    fun showContactsAndTags(contacts: List<User>, tags: List<Tag>)
}

/*
 * Contract for a view that renders a contact list model and, through GroupListener, reacts to
 * group selections.
 */
package com.bririnix.android.view.tag

import com.bririnix.android.view.base.MessageView
import com.bririnix.android.view.group_info.GroupListener
import com.bririnix.android.view.members.HubContactListViewModel

interface ContactListView : MessageView, GroupListener {
    fun showContactList(info: HubContactListViewModel)
}

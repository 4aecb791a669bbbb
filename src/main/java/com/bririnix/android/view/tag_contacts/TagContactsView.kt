/*
 * Extends CreateGroupDataView with hideKeyboard, which TagContactsFragment implements by finishing
 * its activity.
 */
package com.bririnix.android.view.tag_contacts

import com.bririnix.android.view.create_group.CreateGroupDataView

interface TagContactsView : CreateGroupDataView {

    fun hideKeyboard()
}

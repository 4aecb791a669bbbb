package com.bririnix.android.view.base

import com.bririnix.android.data.Tag
import com.bririnix.android.data.User
import com.bririnix.android.presenter.BaseMediaPresenter
import com.bririnix.android.view.UsersTagsListener
import com.bririnix.android.view.create_group.CreateGroupDataView

/**
 * Base of the fragments that list contacts together with tags. The subclass supplies the list
 * that shows them.
 */
abstract class BaseUserTagListFragment<V : CreateGroupDataView> : BaseSearchableUserListFragment<V>(), CreateGroupDataView {

    protected abstract val presenter2: BaseMediaPresenter<V>

    abstract fun requestContactsPermission(): UsersTagsListener

    override fun showContactsAndTags(contacts: List<User>, tags: List<Tag>) {
        requestContactsPermission().setUsersTags(contacts, tags = tags)
        setEmptyContactListVisible(contacts.isEmpty())
    }

    override fun onContactsGranted() {
        presenter2.reload()
    }
}

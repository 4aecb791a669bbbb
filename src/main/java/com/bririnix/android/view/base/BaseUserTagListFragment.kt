package com.bririnix.android.view.base

import android.os.Bundle
import android.view.View
import butterknife.ButterKnife
import butterknife.Unbinder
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

    private var unbinder: Unbinder? = null

    /**
     * The subclass's views are bound here, so its own onViewCreated can use them after calling
     * super; onDestroyView unbinds them after the subclass has let go of them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        unbinder = ButterKnife.bind(this, view)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unbinder?.unbind()
        unbinder = null
    }

    abstract fun requestContactsPermission(): UsersTagsListener

    override fun showContactsAndTags(contacts: List<User>, tags: List<Tag>) {
        requestContactsPermission().setUsersTags(contacts, tags = tags)
        setEmptyContactListVisible(contacts.isEmpty())
    }

    override fun onContactsGranted() {
        presenter2.reload()
    }
}

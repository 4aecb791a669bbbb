/*
 * Shows a list of users in a RecyclerView under a toolbar whose navigation button acts as a back
 * press. The injected presenter is asked to load the list once in onCreate, and users come back
 * through the UserListView callback showUsers, which hands them to the adapter. Tapping an item
 * opens a bottom sheet for that item's id, and unblockUser passes an id on to the presenter. The
 * adapter is created in onCreate rather than with the view, so it lives as long as the fragment,
 * and onDestroyView must detach it from the RecyclerView.
 */
package com.bririnix.android.view.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.bririnix.android.R
import com.bririnix.android.data.User
import com.bririnix.android.presenter.BasePresenter
import com.bririnix.android.presenter.BlockedUsersPresenter
import com.bririnix.android.view.base.AbstractBaseFragment2
import javax.inject.Inject

class BlockedUsersFragment : AbstractBaseFragment2<UserListView>(), UserListView {

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    @BindView(R.id.rv_blocked_users)
    lateinit var userList: RecyclerView

    @Inject override lateinit var presenter: BlockedUsersPresenter
    private lateinit var adapter: BlockedUsersAdapter

    private lateinit var unbinder: Unbinder

    /**
     * Called by the adapter's click handler with the tapped item's Long id, which is passed to the
     * bottom sheet's factory.
     */
    private fun showBottomSheet(l: Long) {
        val bottomSheetFragment = BlockedUsersBottomSheet.FACTORY.newInstance(l)
        bottomSheetFragment.show(parentFragmentManager, null)
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so the RecyclerView is cut loose from it first; otherwise
        // the adapter's observer link would keep the destroyed view reachable.
        userList.adapter = null
        super.onDestroyView()
        unbinder.unbind()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so presenter is already set when the base class's
        // onCreate runs.
        activityComponent.fragmentComponent()
                .inject(this)
        super.onCreate(savedInstanceState)
        // Built once per fragment instance, so a recreated view reuses the same adapter and its
        // last user list without loading again.
        adapter = BlockedUsersAdapter()
        presenter.loadBlockedUsers()
    }

    override fun showUsers(users: List<User>) {
        adapter.setUsers(users)
    }

    /**
     * Public entry point that forwards the given id to the presenter.
     */
    fun unblockUser(userId: Long) {
        presenter.unblockUser(userId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.fragment_blocked_users, container, false)
        unbinder = ButterKnife.bind(this, rootView)
        // Wired on each view creation, because onDestroyView drops the adapter from the
        // RecyclerView but the adapter instance is kept.
        adapter.onItemClick = this::showBottomSheet
        userList.adapter = adapter

        toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        return rootView
    }
}

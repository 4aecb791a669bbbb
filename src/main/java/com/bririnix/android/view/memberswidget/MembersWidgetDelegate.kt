/*
 * Wires a members widget inside a screen's layout: it binds the views, hosts a
 * MembersWidgetAdapter in a vertical list, shows a count text and opens a members screen from the
 * add button. bind must run first, since it sets the lateinit adapter and views that
 * updateMembers, setVisible and unbind use. unbind clears the adapter and forgets the activity.
 * Whether the widget serves a task or a group depends on taskIdProvider returning a value. That
 * choice picks the screen to open, the plural used for the count and whether the sheet may offer
 * role changes.
 */
package com.bririnix.android.view.memberswidget

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.bririnix.android.CommonUtils
import com.bririnix.android.R
import com.bririnix.android.presenter.GroupInfoViewModel
import com.bririnix.android.view.actions.TaskMembersActivity
import com.bririnix.android.view.members.GroupMembersActivity

class MembersWidgetDelegate(
        private val groupId: Long,
        private val groupIdProvider: () -> Long?,
        private val taskIdProvider: () -> Pair<String, Long>? = { null }
) {
    @BindView(R.id.layout_members_widget) lateinit var membersWidgetRoot: View
    @BindView(R.id.recycler_group_members) lateinit var membersRecyclerView: RecyclerView
    @BindView(R.id.tv_group_info_members_count) lateinit var tvGroupInfoMembersCount: TextView
    @BindView(R.id.tv_group_info_members_edit) lateinit var membersEditButton: TextView
    private lateinit var adapter: MembersWidgetAdapter
    private var unbinder: Unbinder? = null
    // Passed on only when opening GroupMembersActivity.
    private var listMode = 0
    private var activity: FragmentActivity? = null

    @OnClick(R.id.layout_members_widget_add_member)
    fun onClick(v: View) {
        when (v.id) {
            R.id.layout_members_widget_add_member -> openMembers()
        }
    }

    // A task id wins, so the group screen is used only when taskIdProvider gives null; nothing
    // opens if groupIdProvider is also null or no activity is bound.
    private fun openMembers() {
        (activity ?: return).run {
            val tId = taskIdProvider()
            val intent = tId?.let { TaskMembersActivity.createIntent(this, it) }
                    ?: groupIdProvider()?.let { GroupMembersActivity.createIntent(this, it, listMode) }
            if (intent != null) {
                ContextCompat.startActivity(this, intent, null)
            }
        }
    }

    fun bind(fragmentActivity: FragmentActivity, rootView: View) {
        activity = fragmentActivity
        unbinder = ButterKnife.bind(this, rootView)
        adapter = MembersWidgetAdapter.create(fragmentActivity, groupId, taskIdProvider() == null)
        membersRecyclerView.run {
            layoutManager = LinearLayoutManager(rootView.context)
            adapter = this@MembersWidgetDelegate.adapter
            isNestedScrollingEnabled = false
        }
    }

    fun unbind() {
        // Clearing the adapter drops its listeners, which hold the activity, before the delegate's
        // own activity reference is released.
        adapter.clear()
        unbinder?.unbind()
        activity = null
    }

    fun setMode(value: Int) {
        listMode = value
    }

    fun setVisible(value: Boolean) {
        CommonUtils.setVisible(membersWidgetRoot, value)
    }

    fun updateMembers(info: GroupInfoViewModel?) {
        // A null model empties the list and both texts and leaves the edit button's visibility as
        // it was.
        info ?: run {
            adapter.clear()
            tvGroupInfoMembersCount.text = ""
            membersEditButton.text = ""
            return
        }
        val size = info.users.size
        // Example: 3 users in a task widget select the watchers plural for 3; with no activity
        // bound the count text becomes empty.
        val infoText = activity?.resources?.getQuantityString(
                if (taskIdProvider() == null) R.plurals.number_of_members else R.plurals.number_of_watchers,
                size,
                size
        ) ?: ""
        tvGroupInfoMembersCount.text = infoText
        adapter.setInfo(info)
        // The edit button shows when the viewer is an admin or the group makes all members admins,
        // the same flags the adapter's long-press check uses.
        CommonUtils.setVisible(membersEditButton, info.amIAdmin || info.isAllAdmins)
    }
}

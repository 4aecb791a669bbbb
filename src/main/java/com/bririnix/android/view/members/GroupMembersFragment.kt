/*
 * Lists a group's members with search, selection, admin toggling and invite-link controls, acting
 * as the MembersView for an injected MembersPresenter. onCreate reads the arguments, asks the
 * presenter to load the group and wires adapter callbacks to presenter calls. The presenter then
 * pushes results back through the MembersView overrides, which update the adapter or the FAB.
 * Search text goes to both the adapter and the presenter. Confirming the team hub dialog is what
 * commits the pending changes.
 */
package com.bririnix.android.view.members

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindColor
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.bririnix.android.CommonUtils
import com.bririnix.android.R
import com.bririnix.android.analytics.AnalyticsWrapper
import com.bririnix.android.other.rx.hideKeyboard
import com.bririnix.android.other.rx.plusAssign
import com.bririnix.android.other.rx.setupSearchEditText
import com.bririnix.android.presenter.InviteLinkViewModel
import com.bririnix.android.presenter.MembersPresenter
import com.bririnix.android.view.InviteLinkView
import com.bririnix.android.view.SpanApplier
import com.bririnix.android.view.base.BaseSearchableUserListFragment
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class GroupMembersFragment : BaseSearchableUserListFragment<MembersView>(), MembersView {

    companion object FragmentFactory {
        /**
         * These argument keys must match the ones read in onCreate. They differ from the intent
         * extra keys the activity uses.
         */
        fun newInstance(groupId: Long, analyticsContext: Int): GroupMembersFragment {
            val fragment = GroupMembersFragment()
            val args = Bundle()
            args.putLong("KEY_GROUP_ID", groupId)
            args.putInt("KEY_ANALYTICS_CONTEXT", analyticsContext)
            fragment.arguments = args
            return fragment
        }
    }

    @Inject override lateinit var presenter: MembersPresenter
    @Inject lateinit var textStyler: SpanApplier
    @Inject lateinit var analyticsWrapper: AnalyticsWrapper
    private lateinit var adapter: MembersAdapter

    private var groupId: Long = 0
    private var analyticsContext: Int = 0
    private val disposables = CompositeDisposable()

    @BindView(R.id.toolbar) lateinit var toolbar: Toolbar
    @BindView(R.id.recycler_view) lateinit var recyclerView: RecyclerView
    @BindView(R.id.fab) lateinit var fab: com.google.android.material.floatingactionbutton.FloatingActionButton
    @BindView(R.id.search_edit_text) lateinit var searchEditText: android.widget.EditText
    private lateinit var unbinder: Unbinder

    /**
     * The field is exposed as a plain public field so ButterKnife can assign the bound colour to
     * it directly.
     */
    @JvmField
    @BindColor(R.color.text_color_primary)
    @ColorInt
    var textColorPrimary: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the presenter and the other injected fields are
        // set before any base-class onCreate logic runs.
        activityComponent.fragmentComponent().inject(this)
        super.onCreate(savedInstanceState)

        // If there are no arguments, both values fall back to 0.
        groupId = arguments?.getLong("KEY_GROUP_ID") ?: 0
        analyticsContext = arguments?.getInt("KEY_ANALYTICS_CONTEXT") ?: 0

        presenter.loadGroup(groupId)

        adapter = MembersAdapter(textStyler, presenter.userId)
        // The switch row calls this with its state read before the flip.
        adapter.onAllAdminsChanged = { isAllowed -> presenter.setInviteAllowed(isAllowed) }
        // A long press toggles the member in the presenter and flips the row's selection.
        // Positions with no member are ignored.
        adapter.onMemberLongClick = { position ->
            adapter.getMember(position)?.let { member ->
                presenter.toggleMember(member.userId)
                adapter.toggleItem(position)
            }
        }
        // The member's current role is passed along so the presenter can decide how to toggle
        // admin rights. A null member does nothing.
        adapter.onMemberClick = { position ->
            adapter.getMemberWithRole(position).let { (member, role) ->
                member?.let { presenter.toggleAdmin(it.id, role) }
            }
        }
        adapter.inviteLinkListener = object : InviteLinkView.InviteLinkListener {
            // Invite event per analytics context
            private fun sendInviteAnalytics() {
                // Only contexts 1, 2 and 3 send an event, each under its own id. Any other value,
                // including the default 0, sends nothing.
                when (analyticsContext) {
                    1 -> analyticsWrapper.sendAnalytics(28, 1002)
                    2 -> analyticsWrapper.sendAnalytics(30, 1002)
                    3 -> analyticsWrapper.sendAnalytics(29, 1002)
                }
            }

            override fun onInviteShared() = sendInviteAnalytics()
            override fun onInviteLinkToggled() = presenter.refreshInviteLink()
            override fun onInviteLinkCopied() = sendInviteAnalytics()
        }
    }

    /**
     * The keyboard is hidden before the presenter handles the back action.
     */
    @OnClick(R.id.back)
    fun onClick() {
        hideKeyboard(this)
        presenter.onBackPressed()
    }

    fun providePresenter() = presenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_members, container, false)
        // The unbinder is kept so onDestroyView can release these view bindings.
        unbinder = ButterKnife.bind(this, view)

        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // Adds 80dp of empty space below the last row only, by comparing each child's
                // adapter position with itemCount - 1.
                if (recyclerView.getChildAdapterPosition(view) == adapter.itemCount - 1) {
                    outRect.set(0, 0, 0, CommonUtils.dpToPx(80, requireActivity()))
                }
            }
        })

        val appCompatActivity = appCompatActivity

        appCompatActivity.setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }

        // The FAB starts disabled and is enabled only when the presenter calls setFabEnabled.
        fab.isEnabled = false

        // The adapter gets the raw query and the presenter gets it trimmed. The subscription is
        // tracked so it ends with the view.
        disposables += searchEditText.setupSearchEditText({ query ->
            adapter.searchQuery = query
            presenter.searchContacts(query.trim())
        })

        return view
    }

    /**
     * Bindings and search subscriptions are released here because the view can be recreated while
     * the fragment and adapter survive.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        unbinder.unbind()
        disposables.clear()
    }

    override fun setFabEnabled(isEnabled: Boolean) {
        fab.isEnabled = isEnabled
    }

    override fun close() {
        requireActivity().onBackPressed()
    }

    override fun showViewModel(info: MembersListViewModel) {
        adapter.setViewModel(info)
    }

    override fun onGroupSelected(viewModel: InviteLinkViewModel) {
        adapter.setInviteLinkViewModel(viewModel)
    }

    override fun setLoading(loading: Boolean) {
        super<BaseSearchableUserListFragment>.setLoading(loading)
        // Whether loading is true or false, the list is reset to an empty MembersListViewModel.
        adapter.setViewModel(MembersListViewModel())
    }

    /**
     * Selection is rebuilt from the given ids, then the whole list is redrawn.
     */
    override fun showSelectedUsers(selectedIds: List<Long>) {
        adapter.clearSelection()
        adapter.selectIds(selectedIds)
        adapter.notifyDataSetChanged()
    }

    /**
     * Confirming dismisses the dialog and commits the pending changes. Cancelling only dismisses
     * it.
     */
    override fun showMessage(teamHubName: String, count: Int) {
        val builder = AlertDialog.Builder(requireActivity())

        builder.setTitle(R.string.add_to_team_hub_dialog_title)
        // count is passed twice: first to pick the plural form, then as a format argument next to
        // the edit-group text and the team hub name.
        builder.setMessage(
            resources.getQuantityString(
                R.plurals.add_to_team_hub_dialog_message,
                count,
                getString(R.string.add_to_team_hub_dialog_message_edit_group),
                count,
                teamHubName
            )
        )
        builder.setPositiveButton(R.string.add_to_team_hub_positive_button) { dialog, which ->
            dialog.dismiss()
            presenter.commitChanges()
        }

        builder.setNegativeButton(R.string.cancel) { dialog, which -> dialog.dismiss() }
        val dialog = builder.show()
        // The buttons are recoloured after show(), because AlertDialog creates its buttons only
        // once the dialog is shown.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(textColorPrimary)
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(textColorPrimary)
    }
}

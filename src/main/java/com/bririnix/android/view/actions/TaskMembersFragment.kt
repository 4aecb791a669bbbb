/*
 * Lets the user pick members for a task from a searchable list and hands the chosen ids back to
 * the calling activity. onCreate injects dependencies and builds the MembersAdapter with its
 * long-click and invite-link callbacks. It also seeds the presenter with the ids passed in the
 * arguments and asks it to load the group. onViewCreated then attaches that adapter and wires the
 * toolbar, the save button and the search box. From there the presenter drives the screen through
 * the view callbacks, and onDestroyView detaches the adapter and ends the search subscription.
 */
package com.bririnix.android.view.actions

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import butterknife.BindView
import butterknife.ButterKnife
import com.bririnix.android.R
import com.bririnix.android.analytics.AnalyticsWrapper
import com.bririnix.android.other.rx.plusAssign
import com.bririnix.android.other.rx.setupSearchEditText
import com.bririnix.android.presenter.InviteLinkViewModel
import com.bririnix.android.presenter.MembersSelectPresenter
import com.bririnix.android.view.InviteLinkView
import com.bririnix.android.view.SpanApplier
import com.bririnix.android.view.base.BaseSearchableUserListFragment
import com.bririnix.android.view.group_info.GroupListener
import com.bririnix.android.view.members.MembersAdapter
import com.bririnix.android.view.members.MembersListViewModel
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class TaskMembersFragment : BaseSearchableUserListFragment<TasksActionsListener>(), TasksActionsListener,
    GroupListener {
    @Inject lateinit var textStyler: SpanApplier
    @Inject override lateinit var presenter: MembersSelectPresenter
    @Inject lateinit var analyticsWrapper: AnalyticsWrapper
    @BindView(R.id.addCollaboratorsFab) lateinit var fab: FloatingActionButton
    @BindView(R.id.input) lateinit var searchEditText: EditText
    @BindView(R.id.members_recycler_view) lateinit var recyclerView: RecyclerView
    @BindView(R.id.addCollaboratorsToolbar) lateinit var toolbar: Toolbar
    @JvmField
    @ColorInt var textColorPrimary: Int = 0

    /**
     * Holds the search box subscription; clear() in onDestroyView leaves it reusable when the view
     * is created again.
     */
    private val disposables = CompositeDisposable()
    /**
     * Built in onCreate, not with the view, so it outlives a view recreation and is attached again
     * in onViewCreated.
     */
    private lateinit var adapter: MembersAdapter

    /**
     * Dropping both references keeps the fragment-lifetime adapter from holding on to the
     * destroyed RecyclerView and its listener.
     */
    override fun onDestroyView() {
        adapter.inviteLinkListener = null
        recyclerView.adapter = null
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * The ids go back under the same key that create uses for the starting ids, so a caller can
     * pass the result straight into a later create.
     */
    override fun finishWithResult(ids: List<Long>) {
        val intent = Intent().apply {
            putExtra("KEY_EXISTING_IDS", ids.toLongArray())
        }
        requireActivity().setResult(Activity.RESULT_OK, intent)
        androidx.core.app.ActivityCompat.finishAfterTransition(requireActivity())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must run before presenter.userId is read below.
        activityComponent.fragmentComponent().inject(this)
        super.onCreate(savedInstanceState)
        val userId = presenter.userId
        val myAdapter = MembersAdapter(textStyler, userId)
        // Reads the adapter field, which is assigned before any click can arrive; positions for
        // which getMember gives null are ignored, otherwise presenter and adapter toggle together.
        myAdapter.onMemberLongClick = {
            val memberData = adapter.getMember(it)
            if (memberData != null) {
                presenter.toggleSelection(memberData.userId)
                adapter.toggleItem(it)
            }
        }
        // Toggling the link asks the presenter for a reset, while sharing and copying both send
        // the same analytics event.
        myAdapter.inviteLinkListener = object : InviteLinkView.InviteLinkListener {
            override fun onInviteLinkToggled() {
                presenter.resetInviteLink()
            }

            override fun onInviteShared() {
                analyticsWrapper.sendEvent(28, 1002)
            }

            override fun onInviteLinkCopied() {
                analyticsWrapper.sendEvent(28, 1002)
            }
        }
        adapter = myAdapter
        // Ids from the caller seed the presenter's selection, for example [5, 9] becomes
        // addSelectedIds(listOf(5, 9)); a missing or empty array skips the call.
        arguments?.getLongArray("KEY_EXISTING_IDS")
            ?.takeUnless(LongArray::isEmpty)
            ?.let(LongArray::toList)
            ?.let(presenter::addSelectedIds)

        // The task id is stored as a Serializable Pair; if absent or not a Pair, the safe cast
        // yields null and that null is passed on. The element types are not checked.
        @Suppress("UNCHECKED_CAST")
        val taskId = arguments?.getSerializable("KEY_TASK_ID") as? Pair<String, Long>
        // Bundle.getLong returns 0 for a missing key, so -1 is used only when there are no
        // arguments at all.
        val teamId = arguments?.getLong("KEY_TEAM_ID") ?: -1L
        presenter.loadGroup(taskId, teamId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // ButterKnife fills the @BindView fields here; they can't be used before this.
        return inflater.inflate(R.layout.fragment_add_collaborator, container, false).also { ButterKnife.bind(this, it) }
    }

    fun getSearchablePresenter(): MembersSelectPresenter = presenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        appCompatActivity.setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        recyclerView.adapter = adapter
        setupRecyclerView(recyclerView)
        // The button does not save by itself; the presenter decides and answers through the
        // dialog, message or finish callbacks.
        fab.setOnClickListener {
            presenter.updateSaveState()
        }
        fab.scaleType = ImageView.ScaleType.CENTER
        // Each query reaches both the adapter, for display, and the presenter, for filtering; the
        // subscription ends in onDestroyView.
        disposables += searchEditText.setupSearchEditText {
            adapter.searchQuery = it
            presenter.submitQuery(it)
        }
    }

    /**
     * Re-enables the button and plays the error check animation; create can return null, hence the
     * null-safe start, and the snackbar appears only for a non-null message.
     */
    override fun showMessage(message: String?) {
        super.showMessage(message)
        fab.isEnabled = true
        val drawable = AnimatedVectorDrawableCompat.create(requireActivity(), R.drawable.avd_check_error)
        fab.setImageDrawable(drawable)
        drawable?.start()
        if (message != null) {
            Snackbar.make(toolbar, message, Snackbar.LENGTH_SHORT).show()
        }
    }

    /**
     * The plural form is chosen by selectedUsersCount and formatted with the share-task text, the
     * count and the hub name; confirming dismisses and then saves.
     */
    override fun showAddToTeamHubDialog(teamHubName: String, selectedUsersCount: Int) {
        val builder = AlertDialog.Builder(requireActivity())
        builder.setTitle(R.string.add_to_team_hub_dialog_title)
        builder.setMessage(
            resources.getQuantityString(
                R.plurals.add_to_team_hub_dialog_message,
                selectedUsersCount,
                getString(R.string.add_to_team_hub_dialog_message_share_task),
                selectedUsersCount, teamHubName
            )
        )
        builder.setPositiveButton(
            R.string.add_to_team_hub_positive_button,
            DialogInterface.OnClickListener { dialog, which ->
                dialog.dismiss()
                presenter.saveChanges()
            })
        builder.setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
        // getButton returns null until the dialog is shown, so the colours are set on the shown
        // dialog.
        builder.show().apply {
            getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(textColorPrimary)
            getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(textColorPrimary)
        }
    }

    override fun onGroupSelected(viewModel: InviteLinkViewModel) {
        adapter.setInviteLinkViewModel(viewModel)
    }

    /**
     * The empty state follows the adapter contents after the new model is applied.
     */
    override fun showInfo(info: MembersListViewModel) {
        adapter.setViewModel(info)
        setEmptyContactListVisible(adapter.isEmpty())
    }

    /**
     * The list is reset to an empty model on every call, whether loading starts or ends.
     */
    override fun setLoading(isLoading: Boolean) {
        super.setLoading(isLoading)
        adapter.setViewModel(MembersListViewModel())
    }

    /**
     * Clearing first makes the new ids replace the old selection instead of merging with it;
     * notifyDataSetChanged redraws every row.
     */
    override fun setSelectedIds(selectedIds: List<Long>) {
        adapter.clearSelection()
        adapter.selectIds(selectedIds)
        adapter.notifyDataSetChanged()
    }

    companion object {
        /**
         * Writes the three keys that onCreate reads back; a null id is stored as is.
         */
        fun create(id: Pair<String, Long>?, existingIds: LongArray, teamId: Long): Fragment {
            val fragment = TaskMembersFragment()
            val args = Bundle()
            args.putSerializable("KEY_TASK_ID", id)
            args.putLong("KEY_TEAM_ID", teamId)
            args.putLongArray("KEY_EXISTING_IDS", existingIds)
            fragment.arguments = args
            return fragment
        }
    }
}

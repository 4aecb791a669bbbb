/*
 * Dialog for picking an assignee, either for an existing task or for one being created. onCreate
 * injects dependencies, builds the adapter and asks the presenter to load assignees. The presenter
 * then drives the view through showAssignees, setLoading and showMessage while it is attached
 * between onStart and onStop. Search text flows from the toolbar's SearchView to both the
 * presenter and the adapter. A tap either calls presenter.assignTo or writes the id into the
 * activity-scoped TaskCreationViewModel, depending on whether a task id was passed, and then
 * dismisses the dialog.
 */
package com.bririnix.android.view.actions.info.assignee

import android.content.res.Resources
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.bririnix.android.CommonUtils
import com.bririnix.android.R
import com.bririnix.android.analytics.AnalyticsWrapper
import com.bririnix.android.di.HasComponent
import com.bririnix.android.di.components.ActivityComponent
import com.bririnix.android.other.rx.plusAssign
import com.bririnix.android.presenter.AssigneePickerPresenter
import com.bririnix.android.presenter.AssigneesListViewModel
import com.bririnix.android.view.SpanApplier
import com.bririnix.android.view.actions.creation.TaskCreationViewModel
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding3.appcompat.queryTextChanges
import javax.inject.Inject
import timber.log.Timber

class TaskAssigneeDialogFragment : DialogFragment(), AssigneeView {
    @Inject
    lateinit var presenter: AssigneePickerPresenter

    @Inject
    lateinit var textStyler: SpanApplier

    @Inject
    lateinit var navigator: AnalyticsWrapper

    private lateinit var unbinder: Unbinder

    private lateinit var adapter: AssigneeAdapter

    /**
     * Scoped to the activity, so the id picked here can be read by other users of the same
     * activity-scoped model.
     */
    private val viewModel: TaskCreationViewModel by viewModels({ requireActivity() })

    /**
     * Holds the search subscription; it is cleared in onDestroyView so it does not outlive the
     * bound views.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    @BindView(R.id.recyclerview)
    lateinit var recyclerView: RecyclerView

    /**
     * Bound to the progress bar; setLoading and showEmptyState toggle it.
     */
    @BindView(R.id.progress_bar)
    lateinit var searchEmptyView: View

    init {
        setHasOptionsMenu(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A retained instance keeps its presenter and adapter across configuration changes, and
        // onCreate does not run again for them, so assignees load once per dialog.
        setRetainInstance(true)

        (activity as HasComponent<ActivityComponent>).component.fragmentComponent().inject(this)
        super.onCreate(savedInstanceState)

        // An empty task id marks the creation flow, because newInstanceForAssignee stores no task
        // id.
        val taskId = arguments?.getString(KEY_TASK_ID) ?: ""
        val currentUserId = presenter.userId

        adapter = AssigneeAdapter(textStyler, currentUserId)
        adapter.onItemClick = { assigneeId ->
            if(taskId.isNotEmpty()) {
                presenter.assignTo(assigneeId)
            } else {
                viewModel.userId.setValue(assigneeId)
            }
            dismiss()
        }

        // Missing arguments default to 0.
        val assigneeId = arguments?.getLong(KEY_ASSIGNEE_ID, 0) ?: 0
        val teamHubId = arguments?.getLong(KEY_TEAM_ID, 0) ?: 0
        presenter.loadAssignees(taskId, assigneeId, teamHubId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = LayoutInflater.from(context).inflate(R.layout.dialog_add_task_assignee, container, false)
        // Binding must come before setUpToolbar and setUpRecyclerView, since both use the bound
        // views.
        unbinder = ButterKnife.bind(this, root)

        setUpToolbar()
        setUpRecyclerView()

        return root
    }

    override fun showEmptyState() {
        CommonUtils.setVisible(searchEmptyView, false)
    }

    override fun showMessage(message: String?) {
        Snackbar.make(toolbar, message ?: "", Snackbar.LENGTH_SHORT).show()
    }

    override fun showError(message: String) = showMessage(message)

    private fun setUpRecyclerView() {
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(DividerDecoration())
    }

    private fun setUpToolbar() {
        toolbar.setNavigationOnClickListener { dismiss() }
        toolbar.inflateMenu(R.menu.menu_search)

        val menu = toolbar.menu
        val searchItem = menu.findItem(R.id.action_search)
        val searchView = searchItem.actionView as SearchView

        // skip(1) drops the current text that queryTextChanges emits on subscribe, so only the
        // user's edits reach the presenter and adapter.
        val subscription = searchView.queryTextChanges()
            .skip(1)
            .subscribe(
                {
                    // The same text goes to the presenter and to the adapter, which uses it for
                    // header visibility and for binding rows.
                    presenter.submitQuery(it.toString())
                    adapter.setQuery(it.toString())
                },
                Timber::e
            )
        disposables += subscription
    }

    override fun onContactsGranted() {}

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is created in onCreate and outlives the view, so it is detached here, before
        // the views are unbound.
        recyclerView.adapter = null

        disposables.clear()
        unbinder.unbind()
    }

    override fun onStart() {
        super.onStart()

        // Attached here and detached in onStop, so view callbacks are paired with the dialog's
        // started lifetime.
        presenter.attachView(this)

        val dialog = getDialog()
        if (dialog != null) {
            val window = dialog.getWindow()
            if (window != null) {
                // Caps the dialog at 320 by 480 dp, or at the screen size when that is smaller.
                val width = Math.min(Resources.getSystem().getDisplayMetrics().widthPixels, CommonUtils.dpToPx(320, dialog.getContext()))
                val height = Math.min(Resources.getSystem().getDisplayMetrics().heightPixels, CommonUtils.dpToPx(480, dialog.getContext()))
                window.setLayout(width, height)
            }

            dialog.setOnKeyListener { dialog, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Back first collapses an expanded search field; returning false otherwise
                    // leaves the key to the dialog's normal handling.
                    if (toolbar.hasExpandedActionView()) {
                        toolbar.collapseActionView()
                        true
                    } else {
                        false
                    }
                } else {
                    false
                }
            }
        }
    }

    override fun onStop() {
        presenter.detachView()
        super.onStop()
    }

    override fun showAssignees(info: AssigneesListViewModel) {
        adapter.setAssignees(info)
    }

    override fun setLoading(isLoading: Boolean) {
        // Clears the list both when loading starts and when it ends, so results appear only
        // through showAssignees.
        adapter.setAssignees(AssigneesListViewModel())
        CommonUtils.setVisible(searchEmptyView, isLoading)
    }

    class DividerDecoration : RecyclerView.ItemDecoration()

    companion object Factory {
        private const val KEY_TASK_ID = "KEY_TASK_ID"

        private const val KEY_ASSIGNEE_ID = "KEY_ASSIGNEE_ID"
        private const val KEY_TEAM_ID = "KEY_TEAM_ID"

        /**
         * Task flow: only the task id is stored, so a tap assigns through the presenter.
         */
        fun newInstanceForTask(taskId: String): TaskAssigneeDialogFragment {
            val frag = TaskAssigneeDialogFragment()
            val args = Bundle()
            args.putString(KEY_TASK_ID, taskId)
            frag.arguments = args
            return frag
        }

        /**
         * Creation flow: no task id is stored, so a tap writes the id into the shared view model;
         * both ids are passed to loadAssignees.
         */
        fun newInstanceForAssignee(assigneeId: Long, teamId: Long): TaskAssigneeDialogFragment {
            val frag = TaskAssigneeDialogFragment()
            val args = Bundle()
            args.putLong(KEY_ASSIGNEE_ID, assigneeId)
            args.putLong(KEY_TEAM_ID, teamId)
            frag.arguments = args
            return frag
        }
    }
}

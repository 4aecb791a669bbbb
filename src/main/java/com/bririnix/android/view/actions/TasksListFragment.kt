/*
 * Shows the task list screen: list actions go to an injected UI delegate, and search text goes to
 * the presenter. Injection runs in onCreate before super. The delegate is tied to the hosting
 * activity in onCreate and on each later attach, and released on detach and destroy. Each
 * onCreateView wires the activity's FAB to open a task-creation sheet, installs the toolbar and
 * links list scrolling to the bottom bar. Because the instance is retained, these view-scoped
 * subscriptions sit in disposables2, which onDestroyView clears.
 */
package com.bririnix.android.view.actions

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import butterknife.ButterKnife
import butterknife.Unbinder
import com.bririnix.android.CommonUtils
import com.bririnix.android.R
import com.bririnix.android.analytics.AnalyticsWrapper
import com.bririnix.android.data.Task
import com.bririnix.android.other.rx.plusAssign
import com.bririnix.android.presenter.CreateGroupState
import com.bririnix.android.presenter.TasksListPresenter
import com.bririnix.android.view.Refreshable
import com.bririnix.android.view.actions.creation.TaskCreationBottomSheetDialogFragment
import com.bririnix.android.view.base.AbstractTabFragment
import com.bririnix.android.view.base.BundleCallback
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.jakewharton.rxbinding3.recyclerview.scrollEvents
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import timber.log.Timber

class TasksListFragment: AbstractTabFragment<TasksListStateView>(), TasksListStateView,
        MenuItem.OnActionExpandListener, BundleCallback, Refreshable {

    @Inject
    override lateinit var presenter: TasksListPresenter

    @Inject
    lateinit var tasksListUiDelegate: TasksListUiDelegate
    @Inject lateinit var analyticsWrapper: dagger.Lazy<AnalyticsWrapper>

    private lateinit var unbinder: Unbinder
    lateinit var tasksListView: TasksListRenderView
    /**
     * Cleared rather than disposed in onDestroyView, so the same container still accepts
     * subscriptions when the retained fragment builds a new view.
     */
    private val disposables2 = CompositeDisposable()

    init {
        setHasOptionsMenu(true)
    }

    private fun collapseSearchView() {
        // Comparing with true treats a null menu item as not expanded, so nothing is collapsed.
        if (searchMenuItem?.isActionViewExpanded == true) {
            searchMenuItem?.collapseActionView()
        }
    }

    companion object {
        fun createInstance(): Fragment {
            return TasksListFragment()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        tasksListUiDelegate.detachActivity()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A retained fragment skips onCreate, so the new activity is attached here.
        if (::tasksListUiDelegate.isInitialized) {
            tasksListUiDelegate.attachActivity(requireActivity())
        }
    }

    override fun onDetach() {
        super.onDetach()
        // The isInitialized check is needed because attach and detach can run before onCreate
        // injects the delegate; reading an uninitialized lateinit would throw.
        if (::tasksListUiDelegate.isInitialized) {
            tasksListUiDelegate.detachActivity()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables2.clear()
        // The FAB belongs to the activity, so its listener is removed here to stop it holding this
        // fragment once the view is gone.
        fab?.setOnClickListener(null)
        unbinder.unbind()
    }

    override fun refresh() {
        // May be called before injection has happened
        if (!::tasksListUiDelegate.isInitialized) return
        tasksListUiDelegate.resetList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so presenter and delegate are set before the base
        // class and the lines below use them.
        activityComponent.fragmentComponent().inject(this)
        super.onCreate(savedInstanceState)
        tasksListUiDelegate.attachActivity(requireActivity())
        // Runs once per instance; a retained fragment does not repeat onCreate across
        // configuration changes.
        presenter.observeTasks()
        // Once retained, onCreate and onDestroy are skipped on configuration changes, while
        // attach, detach and the view callbacks still run.
        setRetainInstance(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_tasks_list, container, false)

        unbinder = ButterKnife.bind(this, root)

        fab = requireActivity().findViewById<ExtendedFloatingActionButton>(R.id.fab_main)
        fab?.let { CommonUtils.setVisible(it, true) }
        fab?.setOnClickListener {
            // The wrapper is obtained through dagger.Lazy, so it is created on the first tap and
            // reused after that.
            analyticsWrapper.get().logEvent(56, params = mapOf("from" to "tasks"))
            TaskCreationBottomSheetDialogFragment.create()
                .show(parentFragmentManager, "Task creation")
        }

        (this.activity as AppCompatActivity).setSupportActionBar(toolbar)

        (this.activity as AppCompatActivity).supportActionBar?.setTitle(R.string.tasks)

        // Show or hide the bottom bar on scroll
        disposables2 += tasksListView.recyclerView.scrollEvents().filter { it.dy != 0 }
            .subscribe({
                // The filter above drops dy of 0, so only two cases remain: dy -12 (scrolling
                // toward the top) shows the bar, and dy 30 hides it.
                if (it.dy < 0)  {
                    bottomBar?.show()
                } else {
                    bottomBar?.hide()
                }
            }, Timber::e)

        // Every listener method forwards to the delegate by Kotlin delegation, except task clicks,
        // which first collapse an open search.
        tasksListView.onActionListener = object : TasksListRenderView.OnActionListener by tasksListUiDelegate {
            override fun onTaskClick(task: Task) {
                collapseSearchView()
                tasksListUiDelegate.onTaskClick(task)
            }
        }

        return root
    }

    override fun getMenuResId(): Int =
        R.menu.menu_tasks_list

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_tasks_sort) {
            tasksListUiDelegate.showSortDialog()
        }
        // The sort item is handled, yet the result still comes from the base class.
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binds the delegate to the root view that onCreateView just returned.
        tasksListUiDelegate.bindView(view)
    }

    override fun onStateChanged(state: CreateGroupState) {
        tasksListUiDelegate.onStateChanged(state)
    }

    override fun getTitleResId(): Int =
        R.string.tasks

    override fun observeSearchQuery(queryTextChanges: Observable<CharSequence>) {
        // Drops the first value the stream emits, and trims the rest, so "  milk " reaches the
        // presenter as "milk".
        disposables2 += queryTextChanges.skip(1)
                .map { it.trim() }
                .subscribe({
                    presenter.setSearchQuery(it.toString())
                }, Timber::e)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // searchView is nullable; when it is null, no hint is set.
        searchView?.queryHint = getString(R.string.search_in_tasks)
    }
}

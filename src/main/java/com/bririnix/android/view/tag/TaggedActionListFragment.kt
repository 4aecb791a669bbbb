/*
 * Shows the task list for one tag id, which comes from the fragment arguments and goes to both the
 * UI delegate and the activity-scoped view model. The view model's state flows back into the
 * delegate only while the fragment is resumed. onCreate must run before any other callback touches
 * the delegate or view model, because it performs injection and creates the view model. The
 * delegate is attached to the activity in onCreate and detached in onDestroy. List actions from
 * the rendered view go to the delegate, except long presses, which the view model answers.
 */
package com.bririnix.android.view.tag

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import butterknife.ButterKnife
import butterknife.Unbinder
import com.bririnix.android.App
import com.bririnix.android.R
import com.bririnix.android.data.Task
import com.bririnix.android.di.HasComponent
import com.bririnix.android.di.components.ActivityComponent
import com.bririnix.android.di.module.ViewModelFactory
import com.bririnix.android.analytics.AnalyticsWrapper
import com.bririnix.android.presenter.CreateGroupState
import com.bririnix.android.presenter.TasksViewModel
import com.bririnix.android.view.Refreshable
import com.bririnix.android.view.actions.TasksListRenderView
import com.bririnix.android.view.actions.TasksListUiDelegate
import dagger.Lazy
import javax.inject.Inject

class TaggedActionListFragment : Fragment(), Refreshable {

    companion object {
        /**
         * Stores the id under "KEY_TAG_ID", the same key onCreate reads back.
         */
        fun newInstance(tagId: Long): TaggedActionListFragment {
            val fragment = TaggedActionListFragment()
            val args = Bundle()
            args.putLong("KEY_TAG_ID", tagId)
            fragment.arguments = args
            return fragment
        }
    }

    @Inject
    lateinit var dataProvider: Lazy<AnalyticsWrapper>

    @Inject
    lateinit var tasksListUiDelegate: TasksListUiDelegate

    private lateinit var unbinder: Unbinder
    @Inject
    lateinit internal var viewModelFactory: ViewModelFactory
    /**
     * Comes from the activity's ViewModelProvider scope, so any fragment of the same activity
     * asking for TasksViewModel gets this instance.
     */
    private lateinit var viewModel: TasksViewModel
    private var tagId: Long = 0L

    override fun onDestroy() {
        super.onDestroy()
        tasksListUiDelegate.detachActivity()
        val refWatcher = App.getRefWatcher(context)
        // The watcher from App may be null, and watching happens only when one is returned.
        refWatcher?.watch(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unbinder.unbind()
    }

    override fun onResume() {
        super.onResume()
        // Observing in onResume and removing in onPause limits delivery to the resumed state;
        // LiveData also hands the latest value to the new observer on each resume.
        viewModel.state.observe(this,
                Observer<CreateGroupState> { this.showTasks(it) })
    }

    override fun onPause() {
        super.onPause()
        viewModel.state.removeObservers(this)
    }

    override fun refresh() {
        // refresh can arrive before onCreate has injected the delegate, and in that case it does
        // nothing.
        if (!this::tasksListUiDelegate.isInitialized) return
        tasksListUiDelegate.resetList()
    }

    /**
     * Injection and view model creation happen before super.onCreate, so both exist before any
     * base-class restore work; the activity must implement HasComponent or the cast throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as HasComponent<ActivityComponent>).getComponent()
                .fragmentComponent()
                .inject(this)
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[TasksViewModel::class.java]
        super.onCreate(savedInstanceState)
        tasksListUiDelegate.attachActivity(requireActivity())

        // Bundle.getLong yields 0 for a missing key, so both a missing bundle and a missing key
        // give 0.
        tagId = arguments?.getLong("KEY_TAG_ID") ?: 0L
        tasksListUiDelegate.setHubId(tagId)

        setHasOptionsMenu(false)

        // Loaded results come back through viewModel.state, which onResume observes.
        viewModel.loadData(tagId)
    }

    /**
     * Only asks the delegate to show its sort dialog.
     */
    fun refreshTasks() = tasksListUiDelegate.showSortDialog()

    private fun showTasks(currentState: CreateGroupState) {
        tasksListUiDelegate.onStateChanged(currentState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_tagged_action_list, container, false)
        // Kept so onDestroyView can release the bindings when the view goes away.
        unbinder = ButterKnife.bind(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before tasksListView is read on the next line, since the delegate binds it from
        // this view.
        tasksListUiDelegate.bindView(view)

        tasksListUiDelegate.tasksListView.onActionListener = (object : TasksListRenderView.OnActionListener {
            override fun onItemMoved(fromPosition: Int, toPosition: Int) = tasksListUiDelegate.onItemMoved(fromPosition, toPosition)
            override fun onTaskClick(task: Task) = tasksListUiDelegate.onTaskClick(task)
            override fun onShareTask(task: Task) = tasksListUiDelegate.onShareTask(task)
            override fun onTaskCheckChanged(localId: String, checked: Boolean) = tasksListUiDelegate.onTaskCheckChanged(localId, checked)
            // The pressed position is checked by the view model against its active task count, not
            // by the delegate.
            override fun onItemLongPress(position: Int) = viewModel.isBelowActiveTaskCount(position)
            override fun onTaskDelete(localId: String) = tasksListUiDelegate.onTaskDelete(localId)
        })
    }

}

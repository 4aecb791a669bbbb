/*
 * Connects the tasks list view to TasksListPresenter. List actions such as checking, deleting and
 * moving tasks go straight to the presenter. Opening a task, sharing it and the sort dialog all
 * need an attached activity and do nothing while detached. Each ShowData state updates the cached
 * team-hub flag and sort code before rendering, and those cached values drive long-press dragging,
 * the sort dialog's preselected row and the analytics fields.
 */
package com.bririnix.android.view.actions

import android.content.DialogInterface
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import butterknife.ButterKnife
import com.bririnix.android.R
import com.bririnix.android.analytics.AnalyticsWrapper
import com.bririnix.android.data.Task
import com.bririnix.android.presenter.CreateGroupState
import com.bririnix.android.presenter.TasksListPresenter
import com.bririnix.android.view.actions.info.TaskInfoActivity
import com.bririnix.android.view.add_tag.AddToHubsActivity

class TasksListUiDelegate(private val presenter: TasksListPresenter,
                          private val analyticsWrapper: dagger.Lazy<AnalyticsWrapper>)
    : TasksListRenderView.OnActionListener, TasksListStateView {

    /**
     * Lateinit, so every use, including the one in bindView, throws until it has been assigned.
     */
    lateinit var tasksListView: TasksListRenderView

    /**
     * Null between detachActivity and attachActivity; activity-dependent actions skip their work
     * during that time.
     */
    private var activity: FragmentActivity? = null

    /**
     * Mirrors isTeamHub from the last ShowData state and is used only for the analytics "from"
     * field.
     */
    private var showCompleted: Boolean = false

    /**
     * Stays -1 until the first ShowData state, so long-press dragging is refused before then.
     */
    private var sortOrder: Int = -1

    /**
     * 0 means the main list, which the analytics "from" field reports as main_list.
     */
    private var hubId: Long = 0

    fun resetList() {
        tasksListView.finishActionMode()
    }

    fun detachActivity() {
        activity = null
    }

    fun showSortDialog() {
        activity?.let { activity ->
            val sortResources = arrayOf(
                    R.string.tasks_sort_none, R.string.tasks_sort_last_activity,
                    R.string.tasks_sort_due_date, R.string.tasks_sort_alphabetical)
            // The names keep the order of sortResources, so a dialog index maps back to its
            // resource.
            val sortOptionNames = sortResources.map { activity.getString(it) }.toTypedArray()

            // Sort codes: 0 none, 1 due date, 2 alphabetical, 3 last activity
            val selectedSortResource = when (sortOrder) {
                // Any code outside 0 to 3, including the initial -1, maps to -1, which has no row.
                0 -> R.string.tasks_sort_none
                1 -> R.string.tasks_sort_due_date
                2 -> R.string.tasks_sort_alphabetical
                3 -> R.string.tasks_sort_last_activity
                else -> -1
            }

            // Example: sortOrder 1 gives the due-date resource, at index 2; an unknown code gives
            // -1, so no row is checked.
            val selectedSortIndex = sortResources.indexOf(selectedSortResource)

            val builder = AlertDialog.Builder(activity)
            // Falls back to row 0 (none), so pressing OK without a tap on an unknown order applies
            // 0.
            var selected = maxOf(selectedSortIndex, 0)

            builder.setTitle(R.string.tasks_sort_title)
            // A tap only records the row; nothing is applied until OK is pressed.
            builder.setSingleChoiceItems(sortOptionNames, selectedSortIndex) { _: DialogInterface, which: Int ->
                selected = which
            }
            builder.setPositiveButton(R.string.ok) { _: DialogInterface, _: Int ->
                val resource = sortResources[selected]
                // Example: row 1 is last activity and becomes code 3.
                val sort = when (resource) {
                    R.string.tasks_sort_alphabetical -> 2
                    R.string.tasks_sort_due_date -> 1
                    R.string.tasks_sort_last_activity -> 3
                    else -> 0
                }
                // Logged even when unchanged, and in that case trackSortChange reports "null".
                trackSortChange(sort)

                // The presenter is only told about an actual change.
                if (sort != sortOrder) {
                    presenter.setSortOrder(sort)
                }
            }
            // Cancel and back both log the current order, which is reported as "null".
            builder.setNegativeButton(R.string.cancel) { _: DialogInterface, _: Int -> trackSortChange(sortOrder) }
            builder.setOnCancelListener(DialogInterface.OnCancelListener { _: DialogInterface -> trackSortChange(sortOrder) })

            val dialog = builder.show()
            // getButton returns a button only once the dialog has been shown, so the colour is set
            // after show().
            dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                    .setTextColor(ContextCompat.getColor(activity, R.color.textColorPrimary))
        }
    }

    private fun trackSortChange(sort: Int) {
        // Example: hubId 5 with a team hub gives team_hub, while hubId 0 always gives main_list.
        val from = if (hubId == 0L) "main_list" else if (showCompleted) "team_hub" else "hub"

        // This local shadows the field; this.sortOrder still refers to the field.
        val sortOrder = when {
            sort == this.sortOrder -> "null"
            sort == 3 -> "last_activity"
            sort == 1 -> "due_date"
            sort == 2 -> "alphabet"
            else -> "none"
        }

        analyticsWrapper.get().logEvent(74, 1004,
                mapOf("from" to from, "sort" to sortOrder))
    }

    override fun onTaskClick(task: Task) {
        activity?.let { activity ->
            val data = Pair(task.localId, task.id)
            val intent = TaskInfoActivity.createIntent(activity, data)

            ContextCompat.startActivity(activity, intent, null)
        }
    }

    /**
     * Keeps the presenter's list id in step with the delegate's own copy.
     */
    fun setHubId(hubId: Long) {
        this.hubId = hubId
        presenter.listId = hubId
    }

    fun attachActivity(fragmentActivity: FragmentActivity) {
        this.activity = fragmentActivity
    }

    fun bindView(view: View) {
        ButterKnife.bind(this, view)
        tasksListView.onActionListener = this
    }

    override fun onTaskCheckChanged(localId: String, done: Boolean) {
        presenter.setTaskDone(localId, done)
    }

    override fun onTaskDelete(localId: String) {
        presenter.deleteTask(localId)
    }

    override fun onShareTask(task: Task) {
        activity?.let { activity ->
            val data = Pair(task.localId, task.id)
            val intent = AddToHubsActivity.createIntent(activity, taskId = data)

            ContextCompat.startActivity(activity, intent, null)
        }
    }

    override fun onItemMoved(fromPosition: Int, toPosition: Int) {
        presenter.moveTask(fromPosition, toPosition)
    }

    override fun onItemLongPress(position: Int): Boolean {
        // Dragging is allowed only in manual order (code 0), and only where
        // presenter.isQueryEmptyAt(position) holds.
        return sortOrder == 0 && presenter.isQueryEmptyAt(position)
    }

    override fun onStateChanged(state: CreateGroupState) {
        // Only ShowData refreshes the cached fields, but every state is rendered.
        if (state is CreateGroupState.ShowData) {
            showCompleted = state.list.isTeamHub
            sortOrder = state.list.sort
        }
        tasksListView.render(state)
    }

    override fun showMessage(message: String?) {
        // Null messages are dropped, and nothing is shown while no activity is attached.
        if (message != null) {
            activity?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
        }
    }
}

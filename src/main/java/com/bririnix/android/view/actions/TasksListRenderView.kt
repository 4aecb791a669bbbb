/*
 * A custom FrameLayout that shows a list of tasks, lets the user tap, long-press, drag, check off
 * and select tasks, and reports those actions to an OnActionListener. initView inflates the
 * layout, binds the views and wires a TasksListAdapter to the RecyclerView, an ItemTouchHelper for
 * dragging, and an ActionModeCallbackWrapper for selection. The view is also its own ActionMode
 * callback: it fills the menu for a single selected task and handles share and delete from that
 * menu. render(CreateGroupState) chooses which of the progress, empty and search-empty views are
 * visible and hands tasks to the adapter. Every lateinit field is set in initView, so render,
 * finishActionMode and the callbacks depend on it having run; in edit mode it returns early and
 * they stay unset.
 */
package com.bririnix.android.view.actions

import android.content.Context
import android.util.AttributeSet
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.bririnix.android.CommonUtils
import com.bririnix.android.R
import com.bririnix.android.data.Task
import com.bririnix.android.other.rx.getActivity
import com.bririnix.android.presenter.CreateGroupState
import com.bririnix.android.view.ActionModeCallbackWrapper
import com.bririnix.android.view.NoOpActionModeCallback

class TasksListRenderView : FrameLayout, androidx.appcompat.view.ActionMode.Callback {
    /**
     * Creating and destroying the action mode are passed to this object; preparing the menu and
     * handling its items are done here.
     */
    private val actionModeDelegate = NoOpActionModeCallback

    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.empty_view)
    lateinit var emptyView: LinearLayout

    @BindView(R.id.search_empty_view)
    lateinit var searchEmptyView: View

    @BindView(R.id.empty_list)
    lateinit var emptyTextView: TextView

    @BindView(R.id.progress_bar)
    lateinit var progressBar: View

    private lateinit var adapter: TasksListAdapter
    private lateinit var itemTouchHelper: ItemTouchHelper

    private lateinit var actionModeHelper: ActionModeCallbackWrapper

    /**
     * Receives every user action from the list; when null, clicks, moves, checks and deletes are
     * dropped and a long press counts as not handled.
     */
    var onActionListener: OnActionListener? = null

    interface OnActionListener {
        fun onTaskClick(task: Task)

        fun onItemMoved(fromPosition: Int, toPosition: Int)

        fun onItemLongPress(position: Int): Boolean

        fun onTaskCheckChanged(localTaskId: String, checked: Boolean)

        fun onTaskDelete(localTaskId: String)

        fun onShareTask(task: Task)
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : this(context, attrs, defStyle, 0)

    /**
     * The other three constructors funnel into this one with null attrs and zero styles, so
     * initView runs once for each way the view is built.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int, defStyleRes: Int) : super(context, attrs, defStyle, defStyleRes) {
        initView()
    }

    fun initView() {
        if (isInEditMode) {
            return
        }
        // Inflating with this as the root adds the layout as a child, which must happen before
        // ButterKnife.bind can find the views.
        FrameLayout.inflate(context, R.layout.layout_tasks_list, this)
        ButterKnife.bind(this)

        CommonUtils.setVisible(searchEmptyView, false)

        adapter = TasksListAdapter()
        actionModeHelper = ActionModeCallbackWrapper(adapter, R.menu.chat_list_action_mode, this)
        // The drag callback forwards start and end positions to onItemMoved and is also given the
        // action mode helper.
        itemTouchHelper = ItemTouchHelper(ItemDragCallback(adapter, { start, end ->
            onActionListener?.onItemMoved(start, end)
        }, actionModeHelper)).apply {
            attachToRecyclerView(recyclerView)
        }
        adapter.setListeners({ pos ->
            val adapter = adapter
            val actionModeHelper = actionModeHelper

            val item = adapter.getItem(pos)
            if (item != null) {
                // A non-zero adapter mode means selection mode. Tapping the selected task clears
                // it and ends the mode; tapping another clears the old one and selects the new
                // one, so at most one task stays selected.
                if (adapter.mode != 0) {
                    if (adapter.isItemSelected(item)) {
                        adapter.clearSelection()
                        actionModeHelper.finish()
                    } else {
                        adapter.clearSelection()
                        actionModeHelper.select(pos)
                    }
                } else {
                    // In normal mode a tap opens the task; a position with an item but no task
                    // does nothing.
                    val task = this.adapter.getTask(pos)
                    if (task != null) {
                        onActionListener?.onTaskClick(task)
                    }
                }
            }
        }, { pos ->
            val adapter = adapter
            val actionModeHelper = actionModeHelper

            val item = adapter.getItem(pos)
            if (item != null) {
                // Long press in selection mode toggles the selection just as a tap does.
                if (adapter.mode != 0) {
                    if (adapter.isItemSelected(item)) {
                        adapter.clearSelection()
                        actionModeHelper.finish()
                    } else {
                        adapter.clearSelection()
                        actionModeHelper.select(pos)
                    }
                } else {
                    // Comparing with true makes a missing listener count as not handled.
                    val longPressedTaskHandled = onActionListener?.onItemLongPress(pos) == true
                    // Only hand the item to the touch helper when the listener handled the long press
                    if (longPressedTaskHandled && this.adapter.selectedCount == 0) {
                        val vh = recyclerView.findViewHolderForAdapterPosition(pos)
                        if (vh != null) {
                            itemTouchHelper.startDrag(vh)
                        }
                    }

                    (this.getActivity() as? FragmentActivity)?.also { activity ->
                        actionModeHelper.start(activity, pos)
                    }
                }
            }
        }, { taskId, isDone ->
            onActionListener?.onTaskCheckChanged(taskId ?: return@setListeners, isDone)
        })
        recyclerView.adapter = adapter
        // This layout manager turns off predictive item animations for the list.
        recyclerView.layoutManager = object : LinearLayoutManager(context) {
            override fun supportsPredictiveItemAnimations(): Boolean {
                return false
            }
        }
    }

    override fun onCreateActionMode(mode: androidx.appcompat.view.ActionMode, menu: Menu): Boolean {
        return actionModeDelegate.onCreateActionMode(mode, menu)
    }

    override fun onPrepareActionMode(mode: androidx.appcompat.view.ActionMode, menu: Menu): Boolean {
        // Menu items are enabled only with exactly one selection. With two selected, false is
        // returned and the menu is left as it is.
        return if (adapter.selectedCount == 1) {
            menu.findItem(R.id.menu_add_tag).isEnabled = true
            menu.findItem(R.id.menu_delete).isEnabled = true
            true
        } else {
            false
        }
    }

    override fun onActionItemClicked(mode: androidx.appcompat.view.ActionMode, item: MenuItem): Boolean {
        var handle = true
        when (item.itemId) {
            R.id.menu_add_tag -> {
                adapter.firstSelected?.also {
                    onActionListener?.onShareTask(it)
                }
                // Share ends the action mode right away; delete keeps it open until a dialog
                // button is pressed.
                mode.finish()
            }
            R.id.menu_delete -> {
                showDeleteConfirmation()
            }
            else -> {
                // Unknown items are reported as not handled, but the action mode still ends.
                handle = false
                mode.finish()
            }
        }
        return handle
    }

    override fun onDestroyActionMode(mode: androidx.appcompat.view.ActionMode) {
        actionModeDelegate.onDestroyActionMode(mode)
    }

    private fun showDeleteConfirmation() {
        adapter.firstSelected?.also { task ->
            val hasMembers = task.isShared
            AlertDialog.Builder(context)
                    .apply {
                        setTitle(R.string.delete_task)
                        setMessage(if (hasMembers) {
                            R.string.leave_task_text
                        } else {
                            R.string.delete_personal_task_text
                        })
                        setPositiveButton(R.string.yes) { dialogInterface, _ ->
                            adapter.firstSelected?.also {
                                onActionListener?.onTaskDelete(it.localId)
                            }
                            // Both buttons end the action mode. Cancelling the dialog any other
                            // way leaves the mode open.
                            actionModeHelper.finish()
                            dialogInterface.dismiss()
                        }
                        setNegativeButton(R.string.no) { dialogInterface, _ ->
                            actionModeHelper.finish()
                            dialogInterface.dismiss()
                        }
                    }
                    .show()
        }
    }

    fun render(state: CreateGroupState) {
        when (state) {
            // Empty shows only the progress bar and clears the list, resetting the adapter mode to
            // 0 so taps act normally.
            CreateGroupState.Empty -> {
                CommonUtils.setVisible(progressBar, true)
                adapter.setTasks(emptyList())
                adapter.setActionMode(0)
                CommonUtils.setVisible(emptyView, false)
                CommonUtils.setVisible(searchEmptyView, false)
            }
            // Idle hides the progress bar and shows the search-empty view with an empty list.
            CreateGroupState.Idle -> {
                CommonUtils.setVisible(progressBar, false)
                adapter.setTasks(emptyList())
                adapter.setActionMode(0)
                CommonUtils.setVisible(emptyView, false)
                CommonUtils.setVisible(searchEmptyView, true)
            }
            is CreateGroupState.ShowData -> {
                CommonUtils.setVisible(progressBar, false)
                CommonUtils.setVisible(searchEmptyView, false)
                adapter.setTasks(state.list.tasks)
                // The adapter mode comes from doneUnread, which the click handlers compare with 0.
                adapter.setActionMode(state.list.doneUnread)
                // The empty view appears only when the list has no tasks, and its text depends on
                // whether the list is a team hub.
                CommonUtils.setVisible(emptyView, state.list.tasks.isEmpty())
                emptyTextView.setText(if (state.list.isTeamHub) {
                    R.string.text_create_task_in_team
                } else {
                    R.string.text_create_task
                })
            }
        }
    }

    /**
     * Lets callers end any running action mode; the wrapper's finish is also what the click
     * handlers and dialog buttons use.
     */
    fun finishActionMode() {
        actionModeHelper.finish()
    }

}

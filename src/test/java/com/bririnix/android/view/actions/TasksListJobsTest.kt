/*
 * Tests of the Tasks tab, one scenario per class, each built on TaskSteps. Each test drives the UI
 * by clicks and text, runs any job the UI schedules by hand through runJob, and reads the result
 * back from the local server through tasks/list. The first newTask call of a test takes a phone
 * number: it signs in and sets the inherited main and list fields. Later calls pass null and reuse
 * those fields, so that order is required.
 */
package com.bririnix.android.view.actions

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.bririnix.android.ReqAuthSendCode
import com.bririnix.android.ReqAuthSignup
import com.bririnix.android.ReqTagsCreate
import com.bririnix.android.model.jobs.SetTagJob
import com.bririnix.android.view.add_tag.AddToHubsFragment
import com.bririnix.android.model.jobs.UpdateTaskAssigneeJob
import com.bririnix.android.view.actions.info.assignee.TaskAssigneeDialogFragment
import androidx.appcompat.widget.SearchView
import com.bririnix.android.TaskSortOrder
import com.bririnix.android.model.jobs.SwitchTasksSortJob
import android.app.Activity
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.bririnix.android.RespTasksList
import com.bririnix.android.model.jobs.DeleteActionJob
import com.bririnix.android.model.jobs.LeaveTaskJob
import com.bririnix.android.model.jobs.UpdateTaskDetailsJob
import com.bririnix.android.model.jobs.UpdateTaskNotesJob
import com.bririnix.android.view.actions.info.TaskInfoBottomSheetDialogFragment
import android.content.DialogInterface
import com.bririnix.android.TextRunType
import com.bririnix.android.model.jobs.UpdateDueDateJob
import com.bririnix.android.model.jobs.UpdateTaskChecklistJob
import com.bririnix.android.model.jobs.UpdateTaskTitleJob
import com.bririnix.android.view.actions.duedate.DueDateDatePickerDialog
import com.bririnix.android.view.actions.duedate.DueDateTimePickerDialog
import com.bririnix.android.view.actions.info.AddSubtaskVH
import com.bririnix.android.view.actions.info.SubtaskVH
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar
import com.bririnix.android.LocalServer
import com.bririnix.android.R
import com.bririnix.android.RequestUnion
import com.bririnix.android.ReqTasksList
import com.bririnix.android.ResponsePacket
import com.bririnix.android.TaskState
import com.bririnix.android.model.jobs.CreateTaskJob
import com.bririnix.android.model.jobs.UpdateTaskJob
import com.bririnix.android.packet.wrapRequest
import com.bririnix.android.signInByPhone
import android.preference.PreferenceManager
import com.bririnix.android.view.actions.creation.TaskCreationBottomSheetDialogFragment
import com.bririnix.android.view.actions.info.TaskInfoActivity
import com.bririnix.android.view.actions.info.TaskInfoFragment
import com.bririnix.android.view.main.MainActivity
import com.bririnix.android.waitFor
import com.evernote.android.job.Job
import com.evernote.android.job.JobManager
import com.evernote.android.job.JobProxy
import com.evernote.android.job.util.JobCat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import androidx.recyclerview.widget.ItemTouchHelper
import com.bririnix.android.field
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/** The Tasks tab lists the user's tasks and its search keeps the matching ones. */
class TaskListSearchTest : TaskSteps() {

    @Test
    fun theTaskListShowsAndSearchesTasks() {
        newTask("14155550270")
        // Passing null skips sign-in and adds to the list already open, so this call must follow
        // the one with a number.
        newTask(null, "Call Bob")
        // shown() reads the adapter's titles in position order, skipping items with no task; the
        // task made second, Call Bob, is expected at position 0.
        waitFor("both tasks, the newest first") { shown().takeIf { it == listOf("Call Bob", TITLE) } }
        val search = list.toolbar.menu.findItem(R.id.action_search)
        // The search item is expanded before its action view's query is set, as a tap on the
        // search icon would do.
        search.expandActionView()
        (search.actionView as SearchView).setQuery("bob", false)
        // The lower-case query bob is expected to keep Call Bob and drop Buy milk.
        waitFor("only the matching task") { shown().takeIf { it == listOf("Call Bob") } }
        (search.actionView as SearchView).setQuery("", false)
        // An empty query brings both back; only the count is checked here, not the order.
        waitFor("both tasks again") { shown().takeIf { it.size == 2 } }
    }
}

/** The row's check box marks the task done, then undone, on the server (UpdateTaskJob → tasks/update). */
class MarkTaskDoneTest : TaskSteps() {

    @Test
    fun theListCheckBoxMarksATaskDoneAndUndone() {
        newTask("14155550261")
        // The check box toggles the task's state; the change reaches the server only once the
        // scheduled UpdateTaskJob is run below.
        rowOf(TITLE).findViewById<View>(R.id.cb_item_task_done_status).performClick()
        assertEquals(Job.Result.SUCCESS, runJob(UpdateTaskJob::class.java))
        // serverTask() takes the single task that tasks/list returns, so this check holds only
        // while the user owns exactly one task.
        waitFor("the task done on the server") { serverTask().takeIf { it.state == TaskState.TaskStateDone } }
        // The row is found again by title for the second click, and the same job class is run
        // again to send the state back to active.
        rowOf(TITLE).findViewById<View>(R.id.cb_item_task_done_status).performClick()
        assertEquals(Job.Result.SUCCESS, runJob(UpdateTaskJob::class.java))
        waitFor("the task active on the server") { serverTask().takeIf { it.state == TaskState.TaskStateActive } }
    }
}

/** A task dragged below another keeps its place on the server (moveTaskInTag → tasks/move). */
class ReorderTasksTest : TaskSteps() {

    @Test
    fun aDraggedTaskMovesOnTheServer() {
        newTask("14155550271")
        newTask(null, "Call Bob")
        waitFor("both tasks, the newest first") { shown().takeIf { it == listOf("Call Bob", TITLE) } }
        // The drag's end reports (from, to) to the list's listener, as ItemDragCallback does.
        list.tasksListView.onActionListener!!.onItemMoved(0, 1)
        // onItemMoved(0, 1) moves Call Bob from position 0 to 1, so the expected order is Buy
        // milk, then Call Bob; no job is run, so the move is expected to reach the server without
        // runJob.
        waitFor("the new order on the server") { serverTasks().tasksList.map { it.title }.takeIf { it == listOf(TITLE, "Call Bob") } }
        waitFor("the new order in the list") { shown().takeIf { it == listOf(TITLE, "Call Bob") } }
    }
}

/** A task dragged onto the done tasks' button, below the active tasks, stays in place (CommonUtils.moveItem). */
class DragOntoDoneTasksTest : TaskSteps() {

    @Test
    fun aTaskDraggedOntoTheDoneTasksButtonStaysInPlace() {
        newTask("14155550274")
        newTask(null, "Call Bob")
        newTask(null, "Pay rent")
        // Marking Pay rent done without running its job changes only the app's side.
        rowOf("Pay rent").findViewById<View>(R.id.cb_item_task_done_status).performClick()
        waitFor("two active tasks above the done tasks' button") {
            // Three items: the two active tasks at positions 0 and 1 and, at 2, the done tasks'
            // button (view type item_action_button); the done task itself is not among them.
            adapter().takeIf { it.itemCount == 3 && it.getItemViewType(2) == R.layout.item_action_button }
        }
        // A lambda, so each call reads the adapter as it is at that moment; order keeps the titles
        // from before the drag.
        val active = { (0..1).map { adapter().getTask(it)?.title } }
        val order = active()
        val recyclerView = list.tasksListView.recyclerView
        // Waits for a bound view holder at position i, since the drag events take holders rather
        // than positions.
        val row = { i: Int -> waitFor("row $i") { recyclerView.findViewHolderForAdapterPosition(i) } }
        // The drag callback's events, as HubListTest sends them.
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }
                .get(list.tasksListView.field("itemTouchHelper")) as ItemTouchHelper.Callback
        // Selecting row 0 in drag state starts the drag, as ItemTouchHelper does on a long press.
        callback.onSelectedChanged(row(0), ItemTouchHelper.ACTION_STATE_DRAG)
        // The move onto position 2, the button, is refused, so onMove returns false.
        assertFalse(callback.onMove(recyclerView, row(0), row(2)))
        // A null holder with idle state ends the drag, as a release does.
        callback.onSelectedChanged(null, ItemTouchHelper.ACTION_STATE_IDLE)
        assertEquals(order, active())
    }
}

/** The list's sort dialog switches the sort (SwitchTasksSortJob → tasks/switchSort). */
class SortTasksTest : TaskSteps() {

    @Test
    fun theSortDialogSwitchesTheSort() {
        newTask("14155550269")
        // Opens the sort dialog through the toolbar menu item's action rather than a click on a
        // view.
        list.toolbar.menu.performIdentifierAction(R.id.action_tasks_sort, 0)
        val dialog = waitFor("the sort dialog") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        // The index in the dialog's list that the test expects to select TaskSortAlphabet, which
        // is checked at the end.
        val alphabetical = 3
        // performItemClick needs an item view, so one is built from the list adapter for that
        // index.
        dialog.listView.performItemClick(dialog.listView.adapter.getView(alphabetical, null, dialog.listView), alphabetical, 0)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming schedules SwitchTasksSortJob; the new sort reaches the server only when the
        // job runs, and tasks/list then reports it in its sort field.
        assertEquals(Job.Result.SUCCESS, runJob(SwitchTasksSortJob::class.java))
        waitFor("the sort on the server") { serverTasks().takeIf { it.sort == TaskSortOrder.TaskSortAlphabet } }
    }
}

/*
 * Makes a task from a hub's default tab and checks that it is tagged with the hub on the server
 * and listed in the hub's task list. It then changes the sort from the hub's toolbar and checks
 * that only the hub's sort setting changes. getTasksSort is read both with the hub's tag id and
 * with 0, and the value under 0 must stay as it was before the change.
 */
package com.bririnix.android.view.tag

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.bririnix.android.LocalServer
import com.bririnix.android.signInToMain
import com.bririnix.android.field
import com.bririnix.android.stub
import com.bririnix.android.R
import com.bririnix.android.model.jobs.CreateTaskJob
import com.bririnix.android.runScheduledJob
import com.bririnix.android.view.actions.creation.TaskCreationBottomSheetDialogFragment
import com.bririnix.android.waitFor
import com.evernote.android.job.Job
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Hubs, against the server stand-in; one class a test, as one app runs per test JVM. */
@RunWith(RobolectricTestRunner::class)
class HubTasksTest {

    /** A task made in a hub shows in its Tasks tab; sorting acts on the hub's list, not the main one. */
    @Test
    fun aHubsTasksAreMadeAndSortedInTheHub() {
        val main = signInToMain("14155550288", "Ann")
        createHub(main, "Home", team = false)
        val tag = waitFor("the hub in the store") { storeTag("Home") }
        val hub = openHub(main, "Home")
        val tabs = shown<TagFragment>(hub)

        // No tab has been switched, so this FAB click opens the task creation sheet inside the hub
        // activity.
        tabs.fab.performClick()
        val sheet = shown<TaskCreationBottomSheetDialogFragment>(hub)
        sheet.nameEditText.setText("Paint")
        sheet.createButton.performClick()
        assertEquals(Job.Result.SUCCESS, runScheduledJob(CreateTaskJob::class.java))
        val task = waitFor("the task on the stand-in") {
            stub { s -> (s.field("tasks") as Map<*, *>).values.firstOrNull { it!!.field("title") == "Paint" } }
        }
        assertEquals(setOf(tag.id), task.field("tags"))
        row(shown<TaggedActionListFragment>(hub).tasksListUiDelegate.tasksListView.recyclerView, "Paint")

        // The sort stored under 0 is captured before the change, so it can be compared afterwards.
        val mainSort = first(model().getTasksSort(0)).sort
        tabs.toolbar.menu.performIdentifierAction(R.id.action_tasks_sort, 0)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Picks the fourth item in the sort dialog. The test then expects the hub's stored sort to
        // read 2.
        dialog.listView.performItemClick(null, 3, 3)
        clickDialogButton(DialogInterface.BUTTON_POSITIVE)
        waitFor("the hub's list sorted alphabetically") { first(model().getTasksSort(tag.id)).sort.takeIf { it == 2 } }
        assertEquals("the main list keeps its sort", mainSort, first(model().getTasksSort(0)).sort)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.start()
        }
    }
}

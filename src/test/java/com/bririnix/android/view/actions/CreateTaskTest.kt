/*
 * Signs in, creates a personal hub named Home and waits for it in the store, then opens the Tasks
 * tab and the creation sheet from the FAB. It fills in the title, picks Home in the hub dialog and
 * taps create. It runs the CreateTaskJob by hand and waits for the list adapter to hold a task
 * with this title and a positive id. Finally it checks that the sheet has closed and that the task
 * also has a row in the Home hub's own list.
 */
package com.bririnix.android.view.actions

import android.view.View
import com.bririnix.android.LocalServer
import com.bririnix.android.waitFor
import com.bririnix.android.signInToMain
import com.bririnix.android.runScheduledJob
import com.bririnix.android.R
import com.bririnix.android.model.jobs.CreateTaskJob
import com.bririnix.android.view.actions.creation.HubsDialogFragment
import com.bririnix.android.view.actions.creation.TaskCreationBottomSheetDialogFragment
import com.bririnix.android.view.tag.TaggedActionListFragment
import com.bririnix.android.view.tag.createHub
import com.bririnix.android.view.tag.openHub
import com.bririnix.android.view.tag.row
import com.bririnix.android.view.tag.shown
import com.bririnix.android.view.tag.storeTag
import com.evernote.android.job.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A signed-in user creates a task in a hub from the Tasks tab; the server gives it its id. */
@RunWith(RobolectricTestRunner::class)
class CreateTaskTest {

    @Test
    fun theFabCreatesATaskThatShowsInTheTaskList() {
        val main = signInToMain(PHONE, "Ann")
        createHub(main, "Home", team = false)
        waitFor("the hub in the store") { storeTag("Home") }
        main.bottomBar.findTab(R.id.tab_main_tasks).performClick()
        // Of all fragments in the manager, only a visible TasksListFragment is taken as the open
        // tab.
        val tasks = waitFor("the Tasks tab") {
            main.supportFragmentManager.fragments.filterIsInstance<TasksListFragment>().firstOrNull { it.isVisible }
        }

        main.findViewById<View>(R.id.fab_main).performClick()
        // Waiting for isResumed means the sheet's view and nameEditText exist before the title is
        // set.
        val sheet = waitFor("the task creation sheet") {
            main.supportFragmentManager.fragments.filterIsInstance<TaskCreationBottomSheetDialogFragment>()
                    .firstOrNull { it.isResumed }
        }
        sheet.nameEditText.setText(TITLE)
        // The sheet's hub picker lists the hubs; the one tapped is the task's.
        sheet.view!!.findViewById<View>(R.id.layout_create_task_hubs).performClick()
        val hubs = waitFor("the hub picker") { main.supportFragmentManager.fragments.filterIsInstance<HubsDialogFragment>().firstOrNull { it.isResumed } }
        val home = row(hubs.recyclerView, "Home")
        assertTrue("the hub's row shows", home.isShown)
        home.performClick()
        // tv_add_hub_ok confirms the picked hub; the wait on the next line then expects its name
        // on the sheet's hubsTextView.
        hubs.view!!.findViewById<View>(R.id.tv_add_hub_ok).performClick()
        waitFor("the hub on the sheet") { sheet.hubsTextView.takeIf { it.text.toString() == "Home" } }
        sheet.createButton.performClick()

        // The scheduled CreateTaskJob runs tasks/create on the stand-in and puts the server's task in place of the local one.
        assertEquals(Job.Result.SUCCESS, runScheduledJob(CreateTaskJob::class.java))

        // tasksListView's adapter is cast to TasksListAdapter; getTask is read for every position,
        // and mapNotNull drops those where it returns null.
        val adapter = tasks.tasksListView.recyclerView.adapter as TasksListAdapter
        val shown = { (0 until adapter.itemCount).mapNotNull { adapter.getTask(it) } }
        // The message is given as a lambda so it can be built from the list as it stands when it
        // is used; id > 0 is taken as the server's id, so the local task alone does not end the
        // wait.
        val task = waitFor({ "the created task in the list with the server's id; list: " +
                shown().map { it.title to it.id } }) { shown().firstOrNull { it.title == TITLE && it.id > 0 } }
        assertEquals(TITLE, task.title)
        waitFor("the sheet closed") { sheet.takeIf { !it.isAdded } }
        // row is expected to find the title in the Home hub's own task list, so the task shows
        // there as well as in the Tasks tab.
        row(shown<TaggedActionListFragment>(openHub(main, "Home")).tasksListUiDelegate.tasksListView.recyclerView, TITLE)
    }

    companion object {
        private const val PHONE = "14155550188"
        private const val TITLE = "Buy milk"

        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.start()
        }
    }
}

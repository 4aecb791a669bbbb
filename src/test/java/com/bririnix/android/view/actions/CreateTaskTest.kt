package com.bririnix.android.view.actions

import android.view.View
import com.bririnix.android.LocalServer
import com.bririnix.android.waitFor
import com.bririnix.android.signInByPhone
import com.bririnix.android.R
import com.bririnix.android.model.jobs.CreateTaskJob
import com.bririnix.android.view.actions.creation.TaskCreationBottomSheetDialogFragment
import com.evernote.android.job.Job
import com.evernote.android.job.JobManager
import com.evernote.android.job.JobProxy
import com.evernote.android.job.util.JobCat
import com.bririnix.android.view.main.MainActivity
import com.bririnix.android.view.onboarding.LaunchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** Issue 16, job 2: a signed-in user creates a task from the Tasks tab; the server gives it its id. */
@RunWith(RobolectricTestRunner::class)
class CreateTaskTest {

    @Test
    fun theFabCreatesATaskThatShowsInTheTaskList() {
        val main = signIn()
        main.bottomBar.findTab(R.id.tab_main_tasks).performClick()
        val tasks = waitFor("the Tasks tab") {
            main.supportFragmentManager.fragments.filterIsInstance<TasksListFragment>().firstOrNull { it.isVisible }
        }

        main.findViewById<View>(R.id.fab_main).performClick()
        val sheet = waitFor("the task creation sheet") {
            main.supportFragmentManager.fragments.filterIsInstance<TaskCreationBottomSheetDialogFragment>()
                    .firstOrNull { it.isResumed }
        }
        sheet.nameEditText.setText(TITLE)
        sheet.createButton.performClick()

        // The platform's job scheduler does not run jobs under Robolectric: do its part for the scheduled CreateTaskJob,
        // which runs tasks/create on the stand-in and puts the server's task in place of the local one.
        val request = waitFor("CreateTaskJob to be scheduled") {
            JobManager.instance().getAllJobRequestsForTag(CreateTaskJob::class.java.canonicalName!!).firstOrNull()
        }
        val result = arrayOfNulls<Job.Result>(1)
        Thread {
            val common = JobProxy.Common(RuntimeEnvironment.getApplication(), JobCat("CreateTaskTest"), request.jobId)
            result[0] = common.executeJobRequest(common.getPendingRequest(true, true)!!, null)
        }.start()
        waitFor("CreateTaskJob to finish") { result[0] }
        assertEquals(Job.Result.SUCCESS, result[0])

        val adapter = tasks.tasksListView.recyclerView.adapter as TasksListAdapter
        val shown = { (0 until adapter.itemCount).mapNotNull { adapter.getTask(it) } }
        val task = waitFor({ "the created task in the list with the server's id; list: " +
                shown().map { it.title to it.id } }) { shown().firstOrNull { it.title == TITLE && it.id > 0 } }
        assertEquals(TITLE, task.title)
        assertTrue("the sheet closed", !sheet.isAdded)
    }

    /** Signs a known user in and starts the MainActivity that LaunchActivity asks for. */
    private fun signIn(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java, signInByPhone(PHONE, "Ann")).setup().get()
        ShadowLooper.idleMainLooper()
        return main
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

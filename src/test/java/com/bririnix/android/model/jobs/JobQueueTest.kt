package com.bririnix.android.model.jobs

import android.net.ConnectivityManager
import com.bririnix.android.LocalServer
import com.bririnix.android.model.network.firstNameOnServer
import com.bririnix.android.model.network.signInToMainController
import com.bririnix.android.runJobRequest
import com.bririnix.android.runScheduledJob
import com.bririnix.android.withApiUrl
import com.evernote.android.job.Job
import com.evernote.android.job.JobManager
import com.evernote.android.job.JobRequest
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The rules of the job queue (AbstractBaseJob over android-job), with the profile name change that the
 * settings schedule (ChangeProfileNameJob → account/updateProfile on the stand-in). One test per class: android-job's
 * JobManager is a process-wide singleton that keeps the first App's job creator.
 */
@RunWith(RobolectricTestRunner::class)
class JobQueueTest {

    @Test
    fun aJobWaitsOfflineIsRescheduledOnAnIoErrorAndFailsOnAClientError() {
        val model = signInToMainController(PHONE, "Dan").get().presenter.model
        val me = model.getCurrentUserId()
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val network = connectivity.activeNetworkInfo

        // Offline: android-job keeps the job for later without running it.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        model.changeProfileName("Daniel", "Doe")
        assertEquals(Job.Result.RESCHEDULE, runScheduledJob(ChangeProfileNameJob::class.java))
        assertEquals("Dan", firstNameOnServer(model.authToken, me))

        // Online, but the API host does not answer (nothing listens on port 9): an IO error reschedules it.
        shadowOf(connectivity).setActiveNetworkInfo(network)
        withApiUrl("http://127.0.0.1:9/api/") { assertEquals(Job.Result.RESCHEDULE, runScheduledJob(ChangeProfileNameJob::class.java)) }
        assertEquals("Dan", firstNameOnServer(model.authToken, me))

        // The host answers: the job runs.
        assertEquals(Job.Result.SUCCESS, runScheduledJob(ChangeProfileNameJob::class.java))
        assertEquals("Daniel", firstNameOnServer(model.authToken, me))
        assertEquals("Daniel", model.getCurrentUser()!!.firstName)

        // 4xx: the stand-in refuses a blank first name (485), and the job fails for good.
        model.changeProfileName(" ", "")
        assertEquals(Job.Result.FAILURE, runScheduledJob(ChangeProfileNameJob::class.java))
        assertEquals("Daniel", firstNameOnServer(model.authToken, me))

        // A job kept under a tag that no job class has (as one stored by an older version): the queue drops it
        // instead of stopping, and the next job still runs.
        val old = JobRequest.Builder("com.bririnix.android.model.jobs.RemovedJob").setExecutionWindow(1L, 60_000L).build()
        old.schedule()
        assertEquals(Job.Result.FAILURE, runJobRequest(Job::class.java, old))
        assertEquals(null, JobManager.instance().getJobRequest(old.jobId))
        model.changeProfileName("Dan", "Doe")
        assertEquals(Job.Result.SUCCESS, runScheduledJob(ChangeProfileNameJob::class.java))
        assertEquals("Dan", firstNameOnServer(model.authToken, me))
    }

    companion object {
        private const val PHONE = "14155550343"

        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.start()
        }
    }
}

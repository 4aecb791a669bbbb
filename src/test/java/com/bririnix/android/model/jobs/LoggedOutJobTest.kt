package com.bririnix.android.model.jobs

import com.bririnix.android.LocalServer
import com.bririnix.android.model.network.sessionOpen
import com.bririnix.android.model.network.signInToMainController
import com.bririnix.android.runScheduledJob
import com.evernote.android.job.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Once logged out, no job runs but LogOutJob, which ends the session on the stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoggedOutJobTest {

    @Test
    fun loggedOutOnlyLogOutJobRuns() {
        val model = signInToMainController(PHONE, "Fay").get().presenter.model
        val me = model.getCurrentUserId()
        val sid = model.authToken
        model.changeProfileName("Faye", "")
        model.logOut()

        assertEquals(Job.Result.SUCCESS, runScheduledJob(LogOutJob::class.java))
        assertFalse("the session ended on the stand-in", sessionOpen(sid, me))

        // Without a session the queued job is dropped: run, its request would fail (401) and the job with it.
        assertEquals(Job.Result.SUCCESS, runScheduledJob(ChangeProfileNameJob::class.java))
    }

    companion object {
        private const val PHONE = "14155550345"

        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.start()
        }
    }
}

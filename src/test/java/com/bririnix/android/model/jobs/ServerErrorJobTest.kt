package com.bririnix.android.model.jobs

import com.bririnix.android.LocalServer
import com.bririnix.android.model.network.firstNameOnServer
import com.bririnix.android.model.network.signInToMainController
import com.bririnix.android.runScheduledJob
import com.bririnix.android.withFailingServer
import com.evernote.android.job.Job
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A 5xx answer reschedules a job (as an IO error does); the job runs once the server is well. */
@RunWith(RobolectricTestRunner::class)
class ServerErrorJobTest {

    @Test
    fun aServerErrorReschedulesTheJob() {
        val model = signInToMainController(PHONE, "Max").get().presenter.model
        model.changeProfileName("Maxim", "Moss")

        // Only this run happens inside withFailingServer; the next run uses the working server.
        withFailingServer { assertEquals(Job.Result.RESCHEDULE, runScheduledJob(ChangeProfileNameJob::class.java)) }

        assertEquals(Job.Result.SUCCESS, runScheduledJob(ChangeProfileNameJob::class.java))
        // The session's users/info shows the name, so the job that was rescheduled earlier did
        // apply the change.
        assertEquals("Maxim", firstNameOnServer(model.authToken, model.getCurrentUserId()))
    }

    companion object {
        private const val PHONE = "14155550486"

        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.start()
        }
    }
}

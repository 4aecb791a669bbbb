package com.bririnix.android.model.jobs

import com.bririnix.android.LocalServer
import com.bririnix.android.model.network.firstNameOnServer
import com.bririnix.android.model.network.signInToMainController
import com.bririnix.android.runScheduledJob
import com.evernote.android.job.Job
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress

/** A 5xx answer reschedules a job (as an IO error does); the job runs once the server is well. */
@RunWith(RobolectricTestRunner::class)
class ServerErrorJobTest {

    @Test
    fun aServerErrorReschedulesTheJob() {
        val model = signInToMainController(PHONE, "Max").get().presenter.model
        model.changeProfileName("Maxim", "Moss")

        // A host that answers every request with 500 Internal Server Error.
        val failing = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        failing.createContext("/") { it.sendResponseHeaders(500, -1); it.close() }
        failing.start()
        val apiUrl = System.getProperty("bririnix.api.url")
        System.setProperty("bririnix.api.url", "http://127.0.0.1:${failing.address.port}/api/")
        try {
            assertEquals(Job.Result.RESCHEDULE, runScheduledJob(ChangeProfileNameJob::class.java))
        } finally {
            System.setProperty("bririnix.api.url", apiUrl)
            failing.stop(0)
        }

        assertEquals(Job.Result.SUCCESS, runScheduledJob(ChangeProfileNameJob::class.java))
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

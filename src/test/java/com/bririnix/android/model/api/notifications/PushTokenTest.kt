package com.bririnix.android.model.api.notifications

import android.content.Intent
import com.bririnix.android.LocalServer
import com.bririnix.android.model.jobs.RegisterTokenJob
import com.bririnix.android.model.network.signInToMainController
import com.bririnix.android.runScheduledJob
import com.bririnix.android.waitFor
import com.evernote.android.job.Job
import com.google.firebase.messaging.FirebaseMessagingService
import com.evernote.android.job.JobManager
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A new push token goes to the PUSH_TOKEN preference and, by RegisterTokenJob, to account/registerDevice. */
@RunWith(RobolectricTestRunner::class)
class PushTokenTest {

    @Test
    fun aNewTokenIsRegisteredWithTheServer() {
        val model = signInToMainController(PHONE_TOKEN, "Quin").get().presenter.model

        // This is a lambda, so each call reads the job requests under RegisterTokenJob's tag as
        // they are at that moment.
        val jobs = { JobManager.instance().getAllJobRequestsForTag(RegisterTokenJob::class.java.canonicalName!!).map { it.jobId } }
        // This snapshot is taken before the push, so any id in it belongs to the sign-in's job.
        val signInJobs = jobs()
        push(Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra("token", TOKEN))

        waitFor("the token in the preferences") { model.getPushToken().takeIf { it == TOKEN } }
        // The new token's job replaces the one the sign-in scheduled.
        waitFor("the new token's job") { jobs().takeIf { it.isNotEmpty() && it.none(signInJobs::contains) } }
        assertEquals(Job.Result.SUCCESS, runScheduledJob(RegisterTokenJob::class.java))
        assertEquals(TOKEN, LocalServer.server.deviceToken(PHONE_TOKEN))
    }

    /**
     * Same as PushServiceTest's push: an explicit PushService target, then one create and
     * startCommand.
     */
    private fun push(intent: Intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), PushService::class.java)
        Robolectric.buildService(PushService::class.java, intent).create().startCommand(0, 1)
    }

    companion object {
        private const val PHONE_TOKEN = "14155550356"
        private const val TOKEN = "fcm-token-356"

        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.start()
        }
    }
}

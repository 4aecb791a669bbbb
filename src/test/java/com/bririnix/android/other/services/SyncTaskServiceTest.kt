/*
 * Reads the alarms scheduled at sign-in from Robolectric's AlarmManager shadow, keyed by the tag
 * extra of each saved intent, and checks their intervals. It then replays the UseqSync intent
 * through a SyncTaskService built by Robolectric and waits for a message sent in the background to
 * reach the store. It then runs the NTP_SYNC task directly. Last, it sends a boot broadcast and
 * runs the scheduled SyncJob.
 */
package com.bririnix.android.other.services

import android.app.AlarmManager
import android.content.Intent
import com.bririnix.android.LocalServer
import com.bririnix.android.data.Peer
import com.bririnix.android.model.jobs.SyncJob
import com.bririnix.android.model.network.OtherUser
import com.bririnix.android.model.network.signInToMainController
import com.bririnix.android.model.network.StartedActivities
import com.bririnix.android.runScheduledJob
import com.bririnix.android.waitFor
import com.evernote.android.job.Job
import com.google.android.gms.gcm.TaskParams
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Periodic sync. The app schedules SyncTaskService's four tasks (15 min update check and resort,
 * hourly NTP, daily contacts); the due update check fetches what the closed socket missed; boot schedules SyncJob.
 */
@RunWith(RobolectricTestRunner::class)
class SyncTaskServiceTest {

    @Test
    fun theScheduledTasksRunTheUpdateCheckAndNtpAndBootSchedulesTheSyncJob() {
        val activities = StartedActivities()
        val ctl = signInToMainController(PHONE, "Ivy")
        activities.toBackground()
        val model = ctl.get().presenter.model
        val app = RuntimeEnvironment.getApplication()
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
                .associate { shadowOf(it.operation).savedIntent.getStringExtra("tag")!! to it }
        // Intervals are in milliseconds, so dividing by 60 000 gives minutes: 15, 15, 60 and 24 ×
        // 60 = 1440.
        assertEquals(mapOf("UseqSync" to 15L, "RESORT_EVENTS" to 15L, "NTP_SYNC" to 60L, "ContactsSync" to 24L * 60),
                alarms.mapValues { it.value.interval / 60_000 })

        val sender = OtherUser(OTHER, "Jon")
        sender.send(model.getCurrentUserId(), "Synced in the background")
        val useqSync = shadowOf(alarms.getValue("UseqSync").operation).savedIntent
        // startCommand(0, 1) passes flags 0 and start id 1; get() returns the service instance, so
        // onRunTask can be called on it below.
        val service = Robolectric.buildService(SyncTaskService::class.java, useqSync).create().startCommand(0, 1).get()
        val chat = Peer.generateUniqueId("user", sender.id)
        waitFor("the message fetched by the periodic update check") {
            model.dataBase.observeEvents(chat).blockingFirst().firstOrNull { it.text == "Synced in the background" }
        }
        // onRunTask is called directly with a TaskParams tag, outside any scheduler, and is
        // expected to return 0.
        assertEquals(0, service.onRunTask(TaskParams("NTP_SYNC")))

        // setPackage limits the boot broadcast to the app's own receivers.
        app.sendBroadcast(Intent("android.intent.action.BOOT_COMPLETED").setPackage(app.packageName))
        assertEquals(Job.Result.SUCCESS, runScheduledJob(SyncJob::class.java))
    }

    companion object {
        private const val PHONE = "14155550482"
        private const val OTHER = "14155550483"

        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.start()
        }
    }
}

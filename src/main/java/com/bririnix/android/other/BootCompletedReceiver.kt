/*
 * Receives the broadcast sent when the device finishes booting, injects its dependencies through
 * the application component, and creates and schedules a SyncJob through the job creator so that
 * syncing resumes after a restart.
 */
package com.bririnix.android.other

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.bririnix.android.App
import com.bririnix.android.BriefJobCreator
import com.bririnix.android.model.jobs.SyncJob
import javax.inject.Inject

class BootCompletedReceiver : BroadcastReceiver() {

    @Inject lateinit var jobGenerator: BriefJobCreator

    override fun onReceive(context: Context, intent: Intent) {
        (context.applicationContext as App).appComponent.inject(this)
        if (intent.action == "android.intent.action.BOOT_COMPLETED") {
            (jobGenerator.create(SyncJob::class.java.canonicalName!!) as SyncJob).scheduleJob()
        }
    }
}

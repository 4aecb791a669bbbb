/*
 * Runs an update check in a background job; the request is marked update-current, so a request
 * already pending for it is replaced, not duplicated.
 */
package com.bririnix.android.model.jobs

import com.evernote.android.job.Job
import com.bririnix.android.model.ChatRepository
import com.bririnix.android.other.UpdateCheckListener

class SyncJob(model: ChatRepository,
              private val updateCheckListener: UpdateCheckListener) : AbstractBaseJob(model) {

    override fun runJob(params: Job.Params) {
        updateCheckListener.runUpdateCheck()
    }

    fun scheduleJob() {
        val builder = buildJobRequest()
        builder.setUpdateCurrent(true)
        builder.build().schedule()
    }
}

/*
 * Sends the stored push token to the server from a job, and scheduling replaces any pending
 * registration.
 */
package com.bririnix.android.model.jobs

import com.evernote.android.job.Job
import com.bririnix.android.model.ChatRepository

class RegisterTokenJob(private val model: ChatRepository) : AbstractBaseJob(model) {


    override fun runJob(params: Job.Params) {
        val token = model.getPushToken()

        // An empty token finishes the job without a request.
        if (!token.isEmpty()) {
            model.sendPushToken(token).blockingAwait()
        }
    }

    fun scheduleJob() {
        val builder = buildJobRequest()
        builder.setUpdateCurrent(true)
        builder.build().schedule()
    }

}

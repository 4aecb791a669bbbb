package com.bririnix.android.model.jobs

import com.evernote.android.job.Job
import com.bririnix.android.model.ChatRepository

class RegisterTokenJob(private val model: ChatRepository) : AbstractBaseJob(model) {


    override fun runJob(params: Job.Params) {
        val token = model.sessionToken

        // An empty session token skips push registration.
        if (!token.isEmpty()) {
            model.registerPushToken(token).d()
        }
    }

    fun scheduleJob() {
        val builder = buildJobRequest()
        builder.b(true)
        builder.a().B()
    }

}

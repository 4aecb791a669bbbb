/*
 * Runs a background job that looks up a user through getUserByUsername with the stored username
 * and saves that user locally when one comes back; scheduleJob writes the username into the extras
 * that runJob reads.
 */
package com.bririnix.android.model.jobs

import com.evernote.android.job.Job
import com.evernote.android.job.util.support.PersistableBundleCompat
import com.bririnix.android.model.ChatRepository

class ChangeUsernameJob(private val model: ChatRepository) : AbstractBaseJob(model) {


    companion object {
        const val USERNAME = "username"

    }

    override fun runJob(params: Job.Params) {
        val username = params.extras.getString(USERNAME, "")

        // blockingGet waits on the job's thread, and the null check skips saving when no user was
        // returned.
        val user = model.getUserByUsername(username)
                .blockingGet()
        if (user != null) model.saveUser(user)
    }

    fun scheduleJob(username: String) {
        buildJobRequest()
                .apply {
                    setExtras(PersistableBundleCompat().apply {
                        putString(USERNAME, username)
                    })
                }
                .build()
                .schedule()
    }
}

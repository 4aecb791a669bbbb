/*
 * Revokes the user's phone number through the repository and, only on a true result, saves the
 * current user with an empty phone.
 */
package com.bririnix.android.model.jobs

import com.evernote.android.job.Job
import com.bririnix.android.model.ChatRepository

class DeletePhoneJob(private val model: ChatRepository) : AbstractBaseJob(model) {
    override fun runJob(params: Job.Params) {
        val result = model.revokePhone().blockingGet() ?: return
        // A false or null result, or a missing current user, leaves the stored user unchanged.
        if (result) {
            val currentUser = model.getCurrentUser()
            if (currentUser != null) {
                val newUser = currentUser.setPhone("")
                model.saveUser(newUser)
            }
        }
    }

    fun scheduleJob() {
        buildJobRequest().build().schedule()
    }

    companion object {
        const val FIRST_NAME = "firstName"
        const val LAST_NAME = "lastName"
    }
}

/*
 * Runs a background job that sends a first and last name through updateUserName and saves the user
 * that comes back. scheduleJob puts both names into the request extras under the companion keys,
 * and runJob reads them back with the same keys, so the two must match.
 */
package com.bririnix.android.model.jobs

import com.evernote.android.job.Job
import com.evernote.android.job.util.support.PersistableBundleCompat
import com.bririnix.android.model.ChatRepository

class ChangeProfileNameJob(private val model: ChatRepository) : AbstractBaseJob(model) {


    companion object {
        const val FIRST_NAME = "firstName"
        const val LAST_NAME = "lastName"
    }

    override fun runJob(params: Job.Params) {
        // A missing key reads as an empty string, so a job without extras still calls
        // updateUserName, passing empty names.
        val firstName = params.extras.getString(FIRST_NAME, "")
        val lastName = params.extras.getString(LAST_NAME, "")

        val user = model.updateUserName(firstName, lastName)
                .blockingGet()
        if (user != null) model.saveUser(user)
    }

    fun scheduleJob(firstName: String, lastName: String) {
        buildJobRequest()
                .apply {
                    setExtras(PersistableBundleCompat().apply {
                        putString(FIRST_NAME, firstName)
                        putString(LAST_NAME, lastName)
                    })
                }
                .build()
                .schedule()
    }
}

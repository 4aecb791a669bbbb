/*
 * Renames a contact by importing it again with new first and last names and its phone number.
 * scheduleJob stores the three strings, and runJob rebuilds a single Contact from them.
 */
package com.bririnix.android.model.jobs

import com.evernote.android.job.Job
import com.evernote.android.job.util.support.PersistableBundleCompat
import com.bririnix.android.data.Contact
import com.bririnix.android.model.ChatRepository

internal class ChangeContactNameJob(private val model: ChatRepository): AbstractBaseJob(model) {

    companion object {
        const val FIRST_NAME = "firstName"
        const val LAST_NAME = "lastName"
        const val PHONE = "phone"
    }

    override fun runJob(params: Job.Params) {
        val fName = params.extras.getString(FIRST_NAME, "")
        val lName = params.extras.getString(LAST_NAME, "")
        val phone = params.extras.getString(PHONE, "")

        // blockingGet keeps the job running until the import finishes, and any import error is
        // thrown here for the base class to classify.
        model.importContacts(listOf(Contact(firstName = fName, lastName = lName, phones = listOf(phone)))).blockingGet()
    }

    fun scheduleJob(contact: Contact) {
        val request = buildJobRequest()
        val value = PersistableBundleCompat().apply {
            putString(ChangeContactNameJob.FIRST_NAME, contact.firstName)
            putString(ChangeContactNameJob.LAST_NAME, contact.lastName)
            putString(ChangeContactNameJob.PHONE, contact.phoneNumber)
        }
        request.setExtras(value)
        request.build().schedule()
    }

}

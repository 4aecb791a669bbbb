/*
 * Imports the device contacts into the chat repository and skips the work when the contact list
 * hashes to the value saved after the last completed import. The reader is created lazily. Each
 * contact is split into one copy per phone number, and the copies are grouped into batches.
 * Batches go to the repository in parallel, and the new hash is stored only once all of them
 * finish.
 */
package com.bririnix.android.model.jobs

import android.Manifest
import android.annotation.SuppressLint
import android.content.SharedPreferences
import com.evernote.android.job.Job
import com.bririnix.android.data.Contact
import com.bririnix.android.model.ChatRepository
import com.bririnix.android.other.rx.ContactReader
import com.bririnix.android.other.rx.isPermissionGranted
import dagger.Lazy
import io.reactivex.Flowable

const val CONTACTS_LAST_HASH = "CONTACTS_LAST_HASH"

class ImportContactsJob(private val model: ChatRepository,
                        private val prefs: Lazy<SharedPreferences>,
                        private val contactUtils: Lazy<ContactReader>) : AbstractBaseJob(model) {

    @SuppressLint("Recycle")
    override fun runJob(params: Job.Params) {
        // Without contacts permission the job returns before the hash is touched, so a run after
        // permission is granted still imports.
        if (!isPermissionGranted(context, Manifest.permission.READ_CONTACTS)) {
            return
        }

        val storedHash = prefs.get().getInt(CONTACTS_LAST_HASH, 0)
        // The processor count caps how many importContacts calls flatMap runs at once.
        val processors = Runtime.getRuntime().availableProcessors()

        val contacts = contactUtils.get()
                .readContacts()

        val contactsHash = contacts.hashCode()

        // Only import when the contact list changed since the last run
        if (storedHash != contactsHash) {
            // A contact with three phones becomes three single-phone copies; 700 copies give
            // buffers of 300, 300 and 100, one importContacts call each. blockingAwait rethrows
            // any failure, so the hash is not saved and the next run tries again.
            Flowable.fromIterable(contacts)
                .flatMap(this::splitPhoneNumbers)
                .buffer(300)
                .flatMap({ model.importContacts(it).toFlowable() }, processors)
                .ignoreElements()
                .blockingAwait()
            prefs.get().edit().putInt(CONTACTS_LAST_HASH, contactsHash).apply()
        }
    }

    /**
     * A contact with no phones yields no copies and is not imported.
     */
    private fun splitPhoneNumbers(contact: Contact): Flowable<Contact> = Flowable.fromIterable(contact.phones).map { contact.copy(phones = mutableListOf(it)) }


    fun scheduleJob() {
        val jobRequest = buildJobRequest()
        // A pending request for this job is replaced, so repeated calls leave one queued import.
        jobRequest.setUpdateCurrent(true)
        jobRequest.build().schedule()
    }

}

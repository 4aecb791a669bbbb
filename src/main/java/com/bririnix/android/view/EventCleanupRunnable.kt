/*
 * Cancels scheduled SendEventJob requests whose event id is among the repository's pending events,
 * then has the repository remove those ids. The job manager is fetched once at construction.
 */
package com.bririnix.android.view

import com.evernote.android.job.JobManager
import com.bririnix.android.model.ChatRepository
import com.bririnix.android.model.jobs.SendEventJob

class EventCleanupRunnable(private val model: ChatRepository) : Runnable {

    private val jobManager: JobManager

    init {
        jobManager = JobManager.instance()
    }

    override fun run() {
        val events = model.getPendingEvents()
        // With nothing pending there is nothing to match, so the job manager is never queried.
        if (events.isEmpty()) {
            return
        }

        timber.log.Timber.i("Found events count %s", events.size)
        val finishedIds = ArrayList<String>()

        // Jobs are found with the job class's canonical name as tag, so they must be scheduled
        // with that same tag.
        val tag = SendEventJob::class.java.canonicalName
        val requests = jobManager.getAllJobRequestsForTag(tag!!)
        timber.log.Timber.i("Found jobs count %s", requests.size)

        for (request in requests) {
            val extras = request.extras
            val eventId = extras.getString("LOCAL_EVENT_ID", "")

            if (events.containsKey(eventId)) {
                timber.log.Timber.i("Cancelling job %s", request.jobId)
                jobManager.cancel(request.jobId)
                // If two jobs carry the same event id, that id is added twice.
                finishedIds.add(eventId)
            }
        }

        if (finishedIds.isNotEmpty()) {
            model.removeLocalIds(finishedIds)
        }
    }
}

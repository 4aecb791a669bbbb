/*
 * Clears a tag's group cache locally, then schedules a job that calls getTags with the tag id and
 * waits for it to finish.
 */
package com.bririnix.android.model.jobs

import com.evernote.android.job.Job
import com.evernote.android.job.util.support.PersistableBundleCompat
import com.bririnix.android.model.ChatRepository
import java.util.concurrent.Executor

class DeleteTagJob(private val model: ChatRepository, private val executor: Executor) : AbstractBaseJob(model) {
    override fun runJob(params: Job.Params) {
        val extras = params.extras
        val tagId = extras.getLong(TAG_ID, 0L)
        // The fetched value is discarded; the job only blocks until the call completes or throws.
        model.getTags(tagId).blockingGet()
    }

    fun scheduleJob(tagId: Long) {
        // The cache is cleared and the job is scheduled on the executor thread, so the caller does
        // not wait for either step.
        executor.execute {
            model.clearGroupCache(tagId)
            val builder = buildJobRequest()
            val parameters = PersistableBundleCompat().apply {
                putLong(TAG_ID, tagId)
            }
            builder.setExtras(parameters)
            builder.build().schedule()
        }
    }

    companion object {
        const val TAG_ID = "tagId"
    }
}

/*
 * Changes a hub's task sort locally right away and confirms it with the server in a background
 * job. scheduleJob runs on the executor. It reads the current sort, saves the new one and stores
 * both in the extras. runJob sends the new sort, and if the server reports no update, it writes
 * the stored previous sort back.
 */
package com.bririnix.android.model.jobs

import com.evernote.android.job.Job
import com.evernote.android.job.util.support.PersistableBundleCompat
import com.bririnix.android.model.ChatRepository
import java.util.concurrent.Executor

class SwitchTasksSortJob(private val model: ChatRepository,
                         private val executor: Executor) : AbstractBaseJob(model) {
    companion object {
        internal const val SORT = "sort"
        internal const val HUB_ID = "hub_id"
        internal const val PREV_SORT = "prev_sort"
    }

    override fun runJob(params: Job.Params) {
        val hubId = params.extras.getLong(HUB_ID, 0L)
        val sort = params.extras.getInt(SORT, -1)
        val prevSort = params.extras.getInt(PREV_SORT, -1)

        val updated = model.switchTaskSort(hubId, sort).blockingGet()
        // Restore the previous sort locally when the server did not accept the change
        if (!updated) {
            model.saveTasksSort(hubId, prevSort)
        }
    }

    fun scheduleJob(hubId: Long, sort: Int) {
        executor.execute {
            // blockingFirst waits for the first emitted sort, so the previous value is read before
            // saveTasksSort overwrites it.
            val prevSort = model.getTasksSort(hubId).blockingFirst().sort
            model.saveTasksSort(hubId, sort)

            val jobId = buildJobRequest()
            val extras = PersistableBundleCompat()
            extras.putLong(HUB_ID, hubId)
            extras.putInt(SORT, sort)
            extras.putInt(PREV_SORT, prevSort)
            jobId.setExtras(extras)
            jobId.build().schedule()
        }
    }
}

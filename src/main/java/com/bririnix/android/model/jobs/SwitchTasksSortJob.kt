package com.bririnix.android.model.jobs

import com.evernote.android.job.b
import com.bririnix.android.model.ChatRepository
import java.util.concurrent.Executor

class SwitchTasksSortJob(private val model: ChatRepository,
                         private val executor: Executor) : AbstractBaseJob(model) {
    companion object {
        internal const val SORT = "sort"
        internal const val HUB_ID = "hub_id"
        internal const val PREV_SORT = "prev_sort"
    }

    override fun runJob(params: b.b_2) {
        val hubId = params.a().a(HUB_ID, 0L)
        // Missing extras give -1, and a rollback would then save -1 as the sort.
        val sort = params.a().a(SORT, -1)
        val prevSort = params.a().a(PREV_SORT, -1)

        val updated = model.switchTaskSort(hubId, sort).b()
        // Restore the previous sort locally when the server did not accept the change
        if (!updated) {
            model.saveTasksSort(hubId, prevSort)
        }
    }

    fun scheduleJob(hubId: Long, sort: Int) {
        executor.execute {
            // The old sort must be read before saveTasksSort overwrites it, or the rollback would
            // restore the new value.
            val prevSort = model.getTasksSort(hubId).d().sort
            model.saveTasksSort(hubId, sort)

            val jobId = buildJobRequest()
            val extras = com.evernote.android.job.n.h.b()
            extras.b(HUB_ID, hubId)
            extras.b(SORT, sort)
            extras.b(PREV_SORT, prevSort)
            jobId.b(extras)
            jobId.a().B()
        }
    }
}

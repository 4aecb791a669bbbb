/*
 * Re-fetches a set of users, then for each one fetches and saves the updates for a single tag.
 * scheduleJob stores the user ids and tag id in the request extras, and runJob reads them back.
 */
package com.bririnix.android.model.jobs

import com.evernote.android.job.Job
import com.evernote.android.job.util.support.PersistableBundleCompat
import com.bririnix.android.data.Peer
import com.bririnix.android.model.ChatRepository
import io.reactivex.Flowable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import java.util.concurrent.Executor

internal class AddAndTagContactJob(private val model: ChatRepository,
                                   private val executor: Executor) : AbstractBaseJob(model) {

    companion object {
        const val USER_IDS = "userIds"
        const val TAG_ID = "tagId"
    }

    override fun runJob(params: Job.Params) {
        val parallelism = Runtime.getRuntime().availableProcessors()
        val userIds = params.extras.getLongArray(USER_IDS).toList()
        val tagId = params.extras.getLong(TAG_ID, 0L)

        model.refreshUsers(userIds)

        // Each user id becomes a "user" peer id. At most one fetch per processor is in flight, and
        // the true flag holds errors back until every user has been tried. The blocking loop saves
        // each result on this thread, so runJob returns only when all saves are done.
        Flowable.fromIterable(userIds)
                .flatMapSingle(Function {
                    val peerId = Peer.generateUniqueId("user", it)
                    model.fetchUpdatesForTags(peerId, -1L, listOf(tagId))
                }, true, parallelism)
                .blockingForEach(Consumer { model.saveUpdate(it) })
    }

    fun scheduleJob(userIds: List<Long>, tagId: Long) {
        // Scheduling runs on the executor, off the caller's thread.
        executor.execute {
            val request = buildJobRequest()
            val value = PersistableBundleCompat().apply {
                putLongArray(USER_IDS, userIds.toLongArray())
                putLong(TAG_ID, tagId)
            }
            request.setExtras(value)
            request.build().schedule()
        }
    }

}

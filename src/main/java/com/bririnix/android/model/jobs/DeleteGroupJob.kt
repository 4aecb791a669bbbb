/*
 * Handles a group deletion in one background job. runJob fetches the group's update container and
 * appends an UpdateHistoryDeleted built from the useq of the affected history. It saves the
 * combined container and then removes the group's events from the local chat.
 */
package com.bririnix.android.model.jobs

import com.evernote.android.job.Job
import com.evernote.android.job.util.support.PersistableBundleCompat
import com.bririnix.android.data.Peer
import com.bririnix.android.data.UpdateHistoryDeleted
import com.bririnix.android.model.ChatRepository

class DeleteGroupJob(private val model: ChatRepository) : AbstractBaseJob(model) {

    companion object {
        const val GROUP_ID = "groupId"
    }

    override fun runJob(params: Job.Params) {
        val groupId = params.extras.getLong(GROUP_ID, 0L)
        // zipWith emits only when both sources produce a value, so if either is empty nothing is
        // saved, but the events are still removed below.
        val container = model.getUpdateContainer(groupId)
                .toMaybe()
                .zipWith(model.observeAffectedHistory(groupId, "group")) { t1, t2 ->
                    t1.copy(updates = t1.updates + UpdateHistoryDeleted(null, 0L, t2.useq))
                }
                .blockingGet()
        if (container != null) model.saveUpdate(container)


        val peer = Peer.createPeer(groupId, "group")
        model.removeEventsFromChat(peer)
    }

    fun scheduleJob(groupId: Long) {
        buildJobRequest()
                .apply {
                    setExtras(PersistableBundleCompat().apply {
                        putLong(GROUP_ID, groupId)
                    })
                }
                .build()
                .schedule()
    }
}

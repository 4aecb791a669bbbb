/*
 * Removes a team group on the server side and then locally. The scheduled job carries only the
 * group id. When it runs, it saves any update container fetched for the group, then removes the
 * group's events from the local chat.
 */
package com.bririnix.android.model.jobs

import com.evernote.android.job.Job
import com.evernote.android.job.util.support.PersistableBundleCompat
import com.bririnix.android.data.Peer
import com.bririnix.android.model.ChatRepository

class DeleteTeamGroupJob(private val model: ChatRepository) : AbstractBaseJob(model) {
    override fun runJob(params: Job.Params) {
        val extras = params.extras
        val groupId = extras.getLong(GROUP_ID, 0L)
        // If the fetch gives null, nothing is saved, but the local events are still removed.
        model.getUpdateContainer(groupId).blockingGet()?.let { model.saveUpdate(it) }
        // The peer is built with the type "group" so that only this group's chat is cleared.
        val peer = Peer.createPeer(groupId, "group")
        model.removeEventsFromChat(peer)
    }

    fun scheduleJob(groupId: Long) {
        val builder = buildJobRequest()
        val parameters = PersistableBundleCompat().apply {
            putLong(GROUP_ID, groupId)
        }
        builder.setExtras(parameters)
        builder.build().schedule()
    }

    companion object {
        const val GROUP_ID = "groupId"
    }
}

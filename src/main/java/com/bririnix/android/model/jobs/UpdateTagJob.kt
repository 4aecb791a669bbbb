package com.bririnix.android.model.jobs

import com.evernote.android.job.b
import com.bririnix.android.data.Peer
import com.bririnix.android.data.Tag
import com.bririnix.android.model.ChatRepository
import g.b.m
import retrofit2.HttpException

class UpdateTagJob(private val model: ChatRepository) : AbstractBaseJob(model) {
    companion object {
        internal const val TAG_ID = "tagId"
        internal const val NEW_NAME = "newName"
        internal const val OLD_NAME = "oldName"
    }

    override fun runJob(params: b.b_2) {
        val tagId = params.a().a(TAG_ID, 0L)
        val newName = params.a().a(NEW_NAME, "")
        val oldName = params.a().a(OLD_NAME, "")

        val tags = model.renameHub(tagId, newName)
                .e()
                .d({ t: Throwable ->
                    // On a rejected rename, restore the old name locally
                    val cause = t as? HttpException
                    // Only a 400 status restores the old name locally. Every other failure is
                    // passed to m.a with the original throwable.
                    if (cause?.a() == 400) {
                        model.updateGroupName(tagId, oldName)
                        m.f()
                    } else m.a<List<Tag>>(t)
                })
                .b()
        model.saveHubsOrder(tags)

        // If the tag has a nonzero defaultGroupId, that group's peer is deleted. A missing tag or
        // an id of 0 skips the delete.
        model.getTagsByIds(arrayOf(tagId)).firstOrNull()
                .let { t -> t?.defaultGroupId ?: 0L }
                .let { id ->
                    if (id != 0L) {
                        model.deletePeer(Peer.createPeer(id, "group")).d()
                    }
                }
    }

    fun scheduleJob(tagId: Long, newName: String, oldName: String) {
        // The new name is applied locally on the caller's thread, before the job exists. A 400 in
        // runJob undoes it.
        model.updateGroupName(tagId, newName)

        val builder = buildJobRequest()
        val extras = com.evernote.android.job.n.h.b()
        extras.b(TAG_ID, tagId)
        extras.b(NEW_NAME, newName)
        extras.b(OLD_NAME, oldName)
        builder.b(extras)
        builder.a().B()
    }
}

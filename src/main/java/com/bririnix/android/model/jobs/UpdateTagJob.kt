/*
 * Renames a hub locally right away and sends the rename to the server in a background job.
 * scheduleJob writes the new name locally on the calling thread and stores the id, the new name
 * and the old name. runJob sends the rename and saves the returned hub order. It then deletes the
 * peer built from the tag's default group id, if the tag has one.
 */
package com.bririnix.android.model.jobs

import com.evernote.android.job.Job
import com.evernote.android.job.util.support.PersistableBundleCompat
import com.bririnix.android.data.Peer
import com.bririnix.android.data.Tag
import com.bririnix.android.model.ChatRepository
import io.reactivex.Maybe
import io.reactivex.functions.Function
import retrofit2.HttpException

class UpdateTagJob(private val model: ChatRepository) : AbstractBaseJob(model) {
    companion object {
        internal const val TAG_ID = "tagId"
        internal const val NEW_NAME = "newName"
        internal const val OLD_NAME = "oldName"
    }

    override fun runJob(params: Job.Params) {
        val tagId = params.extras.getLong(TAG_ID, 0L)
        val newName = params.extras.getString(NEW_NAME, "")
        val oldName = params.extras.getString(OLD_NAME, "")

        val tags = model.renameHub(tagId, newName)
                .toMaybe()
                .onErrorResumeNext(Function { t: Throwable ->
                    // On a rejected rename, restore the old name locally
                    val cause = t as? HttpException
                    // Only a 400 status restores the old name locally. Every other failure is
                    // passed to Maybe.error with the original throwable.
                    if (cause?.code() == 400) {
                        model.updateGroupName(tagId, oldName)
                        Maybe.empty()
                    } else Maybe.error<List<Tag>>(t)
                })
                .blockingGet()
        model.saveHubsOrder(tags)

        // A tag missing locally, or one with no default group, gives 0, which skips the delete.
        model.getTagsByIds(arrayOf(tagId)).firstOrNull()
                .let { t -> t?.defaultGroupId ?: 0L }
                .let { id ->
                    if (id != 0L) {
                        model.deletePeer(Peer.createPeer(id, "group")).blockingAwait()
                    }
                }
    }

    fun scheduleJob(tagId: Long, newName: String, oldName: String) {
        model.updateGroupName(tagId, newName)

        val builder = buildJobRequest()
        val extras = PersistableBundleCompat()
        extras.putLong(TAG_ID, tagId)
        extras.putString(NEW_NAME, newName)
        extras.putString(OLD_NAME, oldName)
        builder.setExtras(extras)
        builder.build().schedule()
    }
}

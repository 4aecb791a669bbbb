/*
 * Renames a group and saves the resulting update. scheduleJob stores the group id and title in the
 * extras.
 */
package com.bririnix.android.model.jobs

import com.evernote.android.job.Job
import com.evernote.android.job.util.support.PersistableBundleCompat
import com.bririnix.android.model.ChatRepository
import io.reactivex.Maybe
import io.reactivex.functions.Function
import retrofit2.HttpException

internal class ChangeGroupTitleJob(private val model: ChatRepository) : AbstractBaseJob(model) {

    companion object {
        const val GROUP_ID  = "groupId"
        const val TITLE = "title"
    }

    override fun runJob(params: Job.Params) {
        val groupId = params.extras.getLong(GROUP_ID, 0L)
        val title = params.extras.getString(TITLE, "")

        val update = model
                .renameTeam(groupId, title)
                .toMaybe()
                .onErrorResumeNext(Function {
                    // Turning a 400 into an empty result makes the job end in SUCCESS instead of
                    // FAILURE. Any other error still reaches the base class, so a 503, for
                    // example, is rescheduled.
                    if (it is HttpException && it.code() == 400) {
                        // a 400 response is ignored and yields no update
                        Maybe.empty()
                    } else {
                        Maybe.error(it)
                    }
                })


        // An empty result, whether from a 400 or from the call itself, saves nothing.
        update.blockingGet()?.let {
            model.saveUpdate(it)
        }

    }

    fun scheduleJob(groupId: Long, title: String) {
        val request = buildJobRequest()
        val value = PersistableBundleCompat().apply {
            putLong(GROUP_ID, groupId)
            putString(TITLE, title)
        }
        request.setExtras(value)
        request.build().schedule()
    }

}

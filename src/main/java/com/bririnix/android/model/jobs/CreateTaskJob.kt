/*
 * Creates a task on the server in a background job and then applies follow-up changes to it.
 * scheduleJob flattens all inputs into extras, writing -1 for a missing event id and 0 for no due
 * date or no assignee, and runJob reads them back with the same keys and defaults. runJob creates
 * the task and swaps it in for the local placeholder named by localId. It then sets the due date,
 * fetches updates for a team tag's group and adds an assignee, and saves each container that comes
 * back.
 */
package com.bririnix.android.model.jobs

import com.evernote.android.job.Job
import com.evernote.android.job.util.support.PersistableBundleCompat
import com.bririnix.android.model.BaseServerError
import com.bririnix.android.model.ChatRepository
import java.util.Date

class CreateTaskJob(private val model: ChatRepository) : AbstractBaseJob(model) {

    companion object {
        const val LOCAL_ID = "localId"
        const val TEXT = "text"
        const val EVENT_ID = "eventId"
        const val UNIQUE_PEER_ID = "uniquePeerId"
        const val TAG_IDS = "tagIds"
        const val ASSIGNEE_ID = "assigneeId"
    }

    override fun runJob(params: Job.Params) {
        val localId = params.extras.getString(LOCAL_ID, "")
        val text = params.extras.getString(TEXT, null as String?)
        val eventId = params.extras.getLong(EVENT_ID, -1L)
        val uniquePeerId = params.extras.getString(UNIQUE_PEER_ID, null)
        val tagIds = params.extras.getLongArray(TAG_IDS).toList()
        // The due date and reminder offset use literal keys instead of companion constants, so
        // scheduleJob must write exactly the same strings.
        val duDate = params.extras.getLong("DUE_DATE", 0L)
        val assigneeId = params.extras.getLong(ASSIGNEE_ID, 0L)
        val reminderOffset = params.extras.getInt("REMINDER_OFFSET", 0)

        val tags = model.getTagsByIds(tagIds.toTypedArray())
        // The first tag marked isTeam supplies the group id; with no team tag the group id is -1.
        val groupId = tags.find { it.isTeam }?.id ?: -1L

        val task = model.createTask(text, eventId, uniquePeerId, tagIds, groupId)
                .doOnError { t ->
                    if (t is BaseServerError) {
                        model.removeLocalEvent(localId)
                    }
                }
                .map {
                    model.attachGroup(it)
                    it
                }
                .doOnSuccess {
                    // localId links the new server task to the placeholder the caller created
                    // before scheduling, and the peer value is updated only when a unique peer id
                    // was given.
                    model.replaceLocalTask(localId, it)
                    if (uniquePeerId != null) {
                        model.updatePeerValue(uniquePeerId, eventId)
                    }
                }
                .blockingGet()

        // 0 means no due date, because scheduleJob writes 0 when dueDate is null. The date is
        // first set locally by localId and then on the server by the new task id, with the
        // reminder offset.
        if (duDate != 0L) {
            val date = Date(duDate)
            model.setDueDate(localId, date)
            val update = model.updateTaskDueDate(task.id, date, reminderOffset)
                    .blockingGet()
            if (update != null) model.saveUpdate(update)
        }

        // This uses the same team check as the group id above, so the task's group updates are
        // fetched only when a team tag was among the tags.
        if (tags.any { it.isTeam }) {
            val container = model.fetchUpdates(task.groupId)
                    .blockingGet()
            if (container != null) model.saveUpdate(container)
        }

        // 0 is both the default and the "no assignee" value, so the server call runs only when a
        // real assignee id was scheduled.
        if (assigneeId != 0L) {
            val container = model.addAssignee(task.id, assigneeId)
                    .blockingGet()
            if (container != null) model.saveUpdate(container)

        }
    }

    fun scheduleJob(localId: String,
                    text: String? = null,
                    eventId: Long? = null,
                    uniquePeerId: String? = null,
                    tagIds: List<Long> = emptyList(),
                    dueDate: Date? = null,
                    assigneeId: Long = 0L,
                    reminderOffset: Int = 0) {

        buildJobRequest()
                .apply {
                    setExtras(PersistableBundleCompat().apply {
                        putString(LOCAL_ID, localId)
                        putString(TEXT, text)
                        putLong(EVENT_ID, eventId ?: -1L)
                        putString(UNIQUE_PEER_ID, uniquePeerId)
                        putLongArray(TAG_IDS, tagIds.toLongArray())
                        putLong("DUE_DATE", dueDate?.time ?: 0L)
                        putLong(ASSIGNEE_ID, assigneeId)
                        putInt("REMINDER_OFFSET", reminderOffset)
                    })
                }
                .build()
                .schedule()
    }

}

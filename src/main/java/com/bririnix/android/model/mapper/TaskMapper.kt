/*
 * Works in two stages: TaskMapper turns a server Task into a RemoteTask, using protoMapper for
 * peer and files and RemoteRunMapper for checklist runs, and mapToTask then turns a RemoteTask
 * into the stored Task with Realm lists. Optional parts of the server Task are checked with their
 * has methods first and become null when absent, and the task's state enum is turned into a
 * string.
 */
package com.bririnix.android.model.mapper

import com.bririnix.android.CommonUtils
import com.bririnix.android.Task
import com.bririnix.android.TaskState
import com.bririnix.android.data.Media
import com.bririnix.android.data.Peer
import com.bririnix.android.data.RemoteTask
import com.bririnix.android.data.RemoteTaskChecklist
import com.bririnix.android.data.Run
import com.bririnix.android.data.TagId
import com.bririnix.android.data.TaskChecklist
import com.bririnix.android.data.UrlButton
import com.bririnix.android.data.Task as DataTask
import io.realm.RealmList
import java.util.Date

class TaskMapper(private val protoMapper: ProtoMapper) : Mapper<Task, RemoteTask> {

    override fun convert(x: Task): RemoteTask {
        val peer: Peer? = if (x.hasPeer()) protoMapper.map(x.peer) as Peer else null
        // Folding into one RealmList keeps file order; no files gives an empty list, not null.
        val files: RealmList<Media> = x.filesList.fold(RealmList(), { list, union ->
            list.apply { add(protoMapper.map(union) as Media) }
        })
        val dueDate: Date? = if (x.hasDueDate()) x.dueDate.toDate() else null
        // Checklist runs go through RemoteRunMapper rather than protoMapper.
        val checklist: RemoteTaskChecklist? = if (x.hasChecklist()) run {
            val cl = x.checklist
            RemoteTaskChecklist(text = cl.name,
                    runs = cl.runsList.map { RemoteRunMapper.convert(it) })
        } else null
        // groupId is taken from reminderAt only when a peer is present, else 0; endAt is narrowed
        // to Int for reminderOffset.
        return RemoteTask(id = x.taskId,
                state = stateName(x.state),
                details = x.description,
                groupId = if (x.hasPeer()) x.reminderAt else 0L,
                peer = peer,
                notes = x.notes,
                tagIds = x.labelIdsList,
                checklist = checklist,
                eventId = x.createdAt,
                files = files,
                dueDate = dueDate,
                publicTitle = x.title,
                assigneeId = x.startAt,
                reminderOffset = x.endAt.toInt(),
                statusId = x.updatedAt)
    }

    /**
     * Unknown and Active both give "active"; any other unlisted state calls throwIfNotTest and
     * then yields an empty string.
     */
    private fun stateName(x: TaskState): String = when (x) {
        TaskState.TaskStateUnknown -> "active"
        TaskState.TaskStateDone -> "done"
        TaskState.TaskStateActive -> "active"
        else -> {
            CommonUtils.throwIfNotTest("Unknown type $x", "")
            ""
        }
    }
}


/*
INTERNAL
 */

internal fun RemoteTask.mapToTask(): DataTask {
    // Tag ids become TagId objects through toLong, and files are copied into a new RealmList.
    return DataTask(
            id = id,
            peer = peer,
            state = state,
            tagIds = tagIds.mapTo(RealmList<TagId>()) { TagId(it.toLong()) },
            notes = notes,
            groupId = groupId,
            dueDate = dueDate,
            publicTitle = publicTitle,
            media = files.toCollection(RealmList<Media>()),
            checklist = checklist?.run {
                // The checklist takes the task's own id; a null checklist stays null.
                TaskChecklist(
                        id = this@mapToTask.id,
                        text = text,
                        runs = runs.map {
                            // Each run is rebuilt field by field, with a url button only when the
                            // run has one.
                            Run(
                                    offset = it.offset,
                                    length = it.length,
                                    type = it.type,
                                    userId = it.userId,
                                    urlButton = it.urlButton?.run {
                                        UrlButton(
                                                text = text,
                                                url = url
                                        )
                                    })
                        }
                )
            },
            details = details,
            assigneeId = assigneeId,
            reminderOffset = reminderOffset,
            statusId = statusId
    )

}

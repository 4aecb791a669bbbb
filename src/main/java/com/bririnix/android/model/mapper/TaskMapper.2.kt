package com.bririnix.android.model.mapper

import com.bririnix.android.data.Media
import com.bririnix.android.data.Run
import com.bririnix.android.data.RemoteTask
import com.bririnix.android.data.Task
import com.bririnix.android.data.TagId
import com.bririnix.android.data.TaskChecklist
import com.bririnix.android.data.UrlButton
import io.realm.RealmList

/*
INTERNAL
 */

internal fun RemoteTask.mapToTask(): Task {
    return Task(
            id = id,
            peer = peer,
            state = state,
            tagIds = tagIds.mapTo(RealmList<TagId>()) { TagId(it.toLong()) },
            notes = notes,
            groupId = groupId,
            dueDate = dueDate,
            publicTitle = publicTitle,
            files = files.toCollection(RealmList<Media>()),
            checklist = checklist?.run {
                // A null checklist leaves the task without one.
                TaskChecklist(
                        id = this@mapToTask.id,
                        text = text,
                        runs = runs.map {
                            Run(
                                    offset = it.offset,
                                    length = it.length,
                                    type = it.type,
                                    userId = it.userId,
                                    urlButton = it.urlButton?.run {
                                        // A null urlButton stays null on the run.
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

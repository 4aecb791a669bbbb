/*
 * Applies upload outcomes to task data in ChatRepository. pause does nothing, cancel updates the
 * local flag of the task holding the file, and complete attaches the file to that task.
 */
package com.bririnix.android.model.files.handlers

import com.bririnix.android.data.UpdateEventNew
import com.bririnix.android.model.ChatRepository

class ModelUploadListener(private val model: ChatRepository) : UploadHandlers.UploadListener {

    override fun pause(fileId: Long) {

    }

    override fun cancel(fileId: Long) {
        model.getTask2(fileId)?.let { task ->
            model.updateLocalTaskFlag(task.localId, fileId)
        }
    }

    override fun complete(fileId: Long) {
        // If no task holds the file, nothing happens. Otherwise it blocks on the attach call,
        // passes the old id and the first UpdateEventNew's file id to updateReadState, then saves
        // the reply.
        model.getTask2(fileId)?.let { task ->
            model.attachFileToTaskForChat(task.id, fileId).blockingGet()?.let { container ->
                container.updates.filterIsInstance(UpdateEventNew::class.java)
                        .firstOrNull()
                        ?.event?.action?.media?.file?.id?.let { newId ->
                            model.updateReadState(fileId, newId)
                        }
                model.saveUpdate(container)
            }
        }
    }
}

package com.bririnix.android.view.actions

import com.bririnix.android.R
import com.bririnix.android.ReqFilesGet
import com.bririnix.android.RequestUnion
import com.bririnix.android.model.jobs.DeleteTaskAttachmentJob
import com.bririnix.android.waitFor
import com.evernote.android.job.Job
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import kotlin.random.Random

/**
 * Issue 16, job 16: a file added on the task screen is uploaded (files/savePart) and attached to the task
 * (tasks/attachFile); the attachment sheet's delete detaches it (DeleteTaskAttachmentJob → tasks/detachFile).
 */
class TaskAttachmentTest : TaskSteps() {

    @Test
    fun anAddedFileIsAttachedAndDeleted() {
        val screen = openNewTask("14155550462")
        val bytes = Random(16).nextBytes(3000)
        attach(screen, bytes)

        val attached = waitFor("the file attached to the task on the server") {
            serverTask().filesList.map { it.file.file }.firstOrNull { it.name == "plan.txt" }
        }
        val held = post(RequestUnion.newBuilder().setFilesGet(ReqFilesGet.newBuilder().setFileId(attached.timestamp)
                .setLength(bytes.size.toLong())).build(), main.presenter.model.authToken).response.filesGet.content
        assertArrayEquals(bytes, held.toByteArray())

        val row = waitFor("the attachment on the task screen") {
            screen.attachmentsRecyclerView.findViewHolderForAdapterPosition(0)?.itemView
        }
        sheetButton(screen, row, R.id.button_task_attachment_delete).performClick()
        assertEquals(Job.Result.SUCCESS, runJob(DeleteTaskAttachmentJob::class.java))
        assertEquals(emptyList<Any>(), serverTask().filesList)
    }
}

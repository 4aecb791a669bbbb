package com.bririnix.android.view.actions

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import com.bririnix.android.R
import com.bririnix.android.ReqFilesGet
import com.bririnix.android.RequestUnion
import com.bririnix.android.model.files.FileService
import com.bririnix.android.model.jobs.DeleteTaskAttachmentJob
import com.bririnix.android.waitFor
import com.evernote.android.job.Job
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import kotlin.random.Random

/**
 * Issue 16, job 16: a file added on the task screen is uploaded (files/savePart) and attached to the task
 * (tasks/attachFile); the attachment sheet's delete detaches it (DeleteTaskAttachmentJob → tasks/detachFile).
 */
class TaskAttachmentTest : TaskSteps() {

    @Test
    fun anAddedFileIsAttachedAndDeleted() {
        val screen = openNewTask("14155550462")
        val activity = screen.requireActivity()
        screen.view!!.findViewById<View>(R.id.layout_task_info_add_file).performClick()
        val picker = waitFor("the file picker") { shadowOf(activity).nextStartedActivityForResult }
        val bytes = Random(16).nextBytes(3000)
        val picked = File(activity.cacheDir, "plan.txt").apply { writeBytes(bytes) }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        // Android starts the service that the task screen asked for.
        val upload = waitFor("the upload started") { shadowOf(activity.application).nextStartedService }
        Robolectric.buildService(FileService::class.java, upload).create().startCommand(0, 1)

        val attached = waitFor("the file attached to the task on the server") {
            serverTask().filesList.map { it.file.file }.firstOrNull { it.name == "plan.txt" }
        }
        val held = post(RequestUnion.newBuilder().setFilesGet(ReqFilesGet.newBuilder().setFileId(attached.timestamp)
                .setLength(bytes.size.toLong())).build(), main.presenter.model.authToken).response.filesGet.content
        assertArrayEquals(bytes, held.toByteArray())

        val row = waitFor("the attachment on the task screen") {
            screen.attachmentsRecyclerView.findViewHolderForAdapterPosition(0)?.itemView
        }
        row.findViewById<View>(R.id.layout_task_attachment_file).performLongClick()
        waitFor("the attachment sheet") {
            activity.supportFragmentManager.fragments.mapNotNull { it.view?.findViewById<View>(R.id.button_task_attachment_delete) }.firstOrNull()
        }.performClick()
        assertEquals(Job.Result.SUCCESS, runJob(DeleteTaskAttachmentJob::class.java))
        assertEquals(emptyList<Any>(), serverTask().filesList)
    }
}

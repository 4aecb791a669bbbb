package com.bririnix.android.view.actions

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.view.View
import androidx.core.content.ContextCompat
import com.bririnix.android.R
import com.bririnix.android.ReqFilesGet
import com.bririnix.android.RequestUnion
import com.bririnix.android.model.jobs.DeleteTaskAttachmentJob
import com.bririnix.android.view.tag.row
import com.bririnix.android.waitFor
import com.evernote.android.job.Job
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File
import kotlin.random.Random

/**
 * Files added on the task screen are uploaded (files/savePart) and attached to the task
 * (tasks/attachFile); the attachment sheet's delete detaches one (DeleteTaskAttachmentJob → tasks/detachFile).
 */
class TaskAttachmentTest : TaskSteps() {

    @Test
    fun addedFilesAreAttachedAndDeleted() {
        val screen = openNewTask("14155550462")
        // Over one 512 KiB part, so it uploads in parts; the second file is picked before the first is attached.
        val bytes = Random(16).nextBytes(600_000)
        val dir = screen.requireActivity().cacheDir
        val ledger = pick(screen, File(dir, "ledger.bin").apply { writeBytes(bytes) })
        val receipt = pick(screen, File(dir, "receipt.txt").apply { writeText("paid") })
        upload(ledger)

        val attached = waitFor("the file attached to the task on the server") {
            serverTask().filesList.map { it.file.file }.firstOrNull { it.name == "ledger.bin" }
        }
        val held = post(RequestUnion.newBuilder().setFilesGet(ReqFilesGet.newBuilder().setFileId(attached.timestamp)
                .setLength(bytes.size.toLong())).build(), main.presenter.model.authToken).response.filesGet.content
        assertArrayEquals(bytes, held.toByteArray())

        // The second file is attached to the same task too.
        upload(receipt)
        waitFor("both files attached on the server") {
            serverTask().filesList.map { it.file.file.name }.takeIf { it.toSet() == setOf("ledger.bin", "receipt.txt") }
        }
        val row = row(screen.attachmentsRecyclerView, "ledger.bin")
        assertTrue("both attachments on the task screen", row.isShown && row(screen.attachmentsRecyclerView, "receipt.txt").isShown)
        // The tile is filled with the task attachment colour that its layout gives it.
        val fill = (row.findViewById<View>(R.id.layout_task_attachment_file).background as LayerDrawable).getDrawable(0) as ShapeDrawable
        assertEquals(PorterDuffColorFilter(ContextCompat.getColor(row.context, R.color.task_attachment_background), PorterDuff.Mode.SRC_OVER), fill.paint.colorFilter)

        sheetButton(screen, row, R.id.button_task_attachment_delete).performClick()
        assertEquals(Job.Result.SUCCESS, runJob(DeleteTaskAttachmentJob::class.java))
        assertEquals(listOf("receipt.txt"), serverTask().filesList.map { it.file.file.name })
    }
}

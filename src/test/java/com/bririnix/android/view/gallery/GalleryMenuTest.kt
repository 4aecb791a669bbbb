/*
 * Opens a photo captioned Beach in the gallery and drives its three menu items. Share must start a
 * chooser whose stream URI reads back the exact PNG bytes. Save must show the saved toast and
 * leave one non-empty file in Pictures/Brief. Mark-action must open the task screen. Once
 * CreateTaskJob runs, the server must hold one task by Ann, titled with the caption and linked to
 * file 7003. Storage permission and a mounted state are set before the menu is used.
 */
package com.bririnix.android.view.gallery

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Intent
import android.net.Uri
import android.os.Environment
import com.bririnix.android.LocalServer
import com.bririnix.android.R
import com.bririnix.android.field
import com.bririnix.android.model.jobs.CreateTaskJob
import com.bririnix.android.runScheduledJob
import com.bririnix.android.stub
import com.bririnix.android.view.actions.info.TaskInfoActivity
import com.bririnix.android.view.chat.FullPhotoAdapter
import com.bririnix.android.waitFor
import com.evernote.android.job.Job
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The gallery's menu shares, saves and makes a task of the photo (its own JVM: it runs a job). */
@RunWith(RobolectricTestRunner::class)
class GalleryMenuTest {

    @Test
    fun thePhotoIsSharedSavedAndMadeATask() {
        val g = openPhoto("14155550585", "14155550586", caption = "Beach")
        shadowOf(g.gallery.application).grantPermissions(WRITE_EXTERNAL_STORAGE)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)

        // Share: the chooser gets the photo's bytes through the file provider.
        shadowOf(g.gallery).clickMenuItem(R.id.menu_gallery_share)
        val chooser = waitFor("the share chooser") {
            // Started activities are taken one by one until a chooser appears, so any activity
            // started earlier is skipped.
            generateSequence { shadowOf(g.gallery).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_CHOOSER }
        }
        val stream = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // Reading the URI through the content resolver must give back exactly the bytes Bob
        // uploaded.
        assertArrayEquals(PNG, g.gallery.contentResolver.openInputStream(stream)!!.use { it.readBytes() })

        // Save: the shown photo is written under Pictures/Brief.
        val pages = g.screen.field("adapter") as FullPhotoAdapter
        // Waits until the adapter holds a bitmap for page 0 before saving.
        waitFor("the photo shown") { pages.getBitmapAt(0) }
        shadowOf(g.gallery).clickMenuItem(R.id.menu_gallery_save_to_gallery)
        waitFor("the saved message") { ShadowToast.getTextOfLatestToast()?.takeIf { it == g.gallery.getString(R.string.image_saved) } }
        // single() requires exactly one file in the folder.
        val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Brief").listFiles()!!.single()
        assertEquals(true, saved.length() > 0)

        // Create a task: tasks/create from the photo's message, and the task's screen opens.
        shadowOf(g.gallery).clickMenuItem(R.id.menu_gallery_mark_action)
        assertEquals(TaskInfoActivity::class.java.name, waitFor("the task's screen") { shadowOf(g.gallery).nextStartedActivity }.component?.className)
        assertEquals(Job.Result.SUCCESS, runScheduledJob(CreateTaskJob::class.java))
        // Exactly one task on the server may have Ann as its creator.
        val task = stub { s -> (s.field("tasks") as Map<*, *>).values.single { it!!.field("creator") == g.me.id }!! }
        assertEquals("Beach", task.field("title"))
        // The task's files map is keyed by file id, and 7003 is the id under which openPhoto
        // uploaded the photo.
        assertEquals(setOf(7003L), (task.field("files") as Map<*, *>).keys)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.start()
        }
    }
}

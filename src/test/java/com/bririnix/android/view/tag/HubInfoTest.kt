/*
 * Renames and then deletes a plain hub from its info screen, checking each change on the server
 * after running the job the UI schedules. The edit FAB is clicked once before the new name is
 * typed and once after, with the looper idled after the first click. Deletion goes through the
 * toolbar menu and a confirming dialog, after which the info screen must be finishing.
 */
package com.bririnix.android.view.tag

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import com.bririnix.android.LocalServer
import com.bririnix.android.signInToMain
import com.bririnix.android.field
import com.bririnix.android.R
import com.bririnix.android.model.jobs.DeleteTagJob
import com.bririnix.android.model.jobs.UpdateTagJob
import com.bririnix.android.runScheduledJob
import com.bririnix.android.view.tag_info.TagInfoFragment
import com.bririnix.android.waitFor
import com.evernote.android.job.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Hubs, against the server stand-in; one class a test, as one app runs per test JVM. */
@RunWith(RobolectricTestRunner::class)
class HubInfoTest {

    /** A plain hub: rename (UpdateTagJob → tags/update) and delete (DeleteTagJob → tags/delete) from its info. */
    @Test
    fun hubInfoRenamesAndDeletesAPlainHub() {
        val main = signInToMain("14155550283", "Ann")
        createHub(main, "Home", team = false)
        val tag = waitFor("the hub in the store") { storeTag("Home") }
        val info = openInfo(openHub(main, "Home"))
        shown<TagInfoFragment>(info)

        info.findViewById<View>(R.id.fab_tag_info_edit).performClick()
        ShadowLooper.idleMainLooper()
        info.findViewById<EditText>(R.id.et_tag_info_name).setText("House")
        info.findViewById<View>(R.id.fab_tag_info_edit).performClick()
        assertEquals(Job.Result.SUCCESS, runScheduledJob(UpdateTagJob::class.java))
        assertEquals("House", stubTag(tag.id).field("name"))
        // The server is checked first. The app's own store may pick up the new name later, hence
        // the wait.
        waitFor("the new name in the store") { storeTag("House") }

        shadowOf(info).clickMenuItem(R.id.action_delete_tag)
        clickDialogButton(DialogInterface.BUTTON_POSITIVE)
        assertTrue("the info screen closes", info.isFinishing)
        assertEquals(Job.Result.SUCCESS, runScheduledJob(DeleteTagJob::class.java))
        // stubTag's !! lookup still finds the tag, so deleting sets a flag on the server's tag
        // instead of removing it.
        assertEquals(true, stubTag(tag.id).field("deleted"))
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.start()
        }
    }
}

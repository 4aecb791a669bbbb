/*
 * Seeds the server with RawClient before the app signs in. Ann sends one file to Bob and one to
 * Eve, creates the hub Work, and tags only Bob with it. The app then opens the hub's Files tab,
 * which must list only the file from the chat with Bob. From that file's long-press menu, the test
 * first makes a task, runs CreateTaskJob and checks the task's title and tags. It then deletes the
 * file, runs DeleteEventsJob and checks the event on the server. chooseInMenu carries out both
 * menu steps.
 */
package com.bririnix.android.view.tag

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.bririnix.android.LocalServer
import com.bririnix.android.signInToMain
import com.bririnix.android.field
import com.bririnix.android.stub
import com.bririnix.android.Peer
import com.bririnix.android.PeerType
import com.bririnix.android.R
import com.bririnix.android.ReqTagsCreate
import com.bririnix.android.ReqTagsSet
import com.bririnix.android.RequestUnion
import com.bririnix.android.model.jobs.CreateTaskJob
import com.bririnix.android.model.jobs.DeleteEventsJob
import com.bririnix.android.runScheduledJob
import com.bririnix.android.view.actions.info.TaskInfoActivity
import com.bririnix.android.view.attachments.SharedFilesAdapter
import com.bririnix.android.view.chatslist.RawClient
import com.bririnix.android.waitFor
import com.evernote.android.job.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** Hubs, against the server stand-in; one class a test, as one app runs per test JVM. */
@RunWith(RobolectricTestRunner::class)
class HubFilesTest {

    /**
     * The Files tab lists the files of the hub's chats only (events/search), makes a task in the hub from one
     * (CreateTaskJob → tasks/create) and deletes it (DeleteEventsJob → events/delete).
     */
    @Test
    fun aHubsFileIsListedMadeATaskAndDeleted() {
        val me = RawClient.signUp(PHONE, "Ann")
        val bob = RawClient.signUp(BOB, "Bob")
        val eve = RawClient.signUp("eve.hubs4@example.com", "Eve")
        // The two files go to different peers so the list can prove it filters: only the chat with
        // the peer tagged below belongs to the hub.
        me.sendFile(bob.id, 7441, "plan.pdf", "plan.pdf".toByteArray())
        me.sendFile(eve.id, 7442, "other.pdf", "other.pdf".toByteArray())
        RawClient.post(RequestUnion.newBuilder().setTagsCreate(ReqTagsCreate.newBuilder().setName("Work").build()).build(), me.sid)
        // The reply to the post is not read, so the hub's id is found in the server's tags by its
        // name.
        val hubId = stub { s -> (s.field("tags") as Map<*, *>).values.first { it!!.field("name") == "Work" }!!.field("id") as Long }
        RawClient.post(RequestUnion.newBuilder().setTagsSet(ReqTagsSet.newBuilder().setPeer(userPeer(bob.id))
                .addAllTags(listOf(hubId))).build(), me.sid)
        // Because sign-in comes after the seeding, the app starts with the hub and its tagged peer
        // already on the server.
        val main = signInToMain(PHONE, "Ann")

        val hubActivity = openHub(main, "Work")
        // Index 2 is the Files tab. The files fragment is looked up only after the switch, because
        // shown waits for a resumed fragment.
        shown<TagFragment>(hubActivity).viewPager.currentItem = 2
        val files = shown<TaggedFileListFragment>(hubActivity)
        val adapter = files.recyclerView.adapter as SharedFilesAdapter
        val names = { (0 until adapter.itemCount).mapNotNull { adapter.getEventAt(it)?.media?.file?.name } }
        // The message is a lambda, so a failed wait reports the names shown at that moment.
        waitFor({ "the hub's file alone; shown: ${names()}" }) { names().takeIf { it == listOf("plan.pdf") } }
        // The event id is kept so the same event can be found on the server after the delete.
        val eventId = (0 until adapter.itemCount).firstNotNullOf { adapter.getEventAt(it)?.id }

        chooseInMenu(files, R.string.create_task)
        assertEquals(TaskInfoActivity::class.java.name, waitFor("the task's info") { shadowOf(hubActivity).nextStartedActivity }.component?.className)
        assertEquals(Job.Result.SUCCESS, runScheduledJob(CreateTaskJob::class.java))
        // single() fails unless exactly one task exists on the server.
        val task = stub { s -> (s.field("tasks") as Map<*, *>).values.single()!! }
        assertEquals("plan.pdf", task.field("title"))
        assertEquals(setOf(hubId), task.field("tags"))

        chooseInMenu(files, R.string.delete)
        clickDialogButton(DialogInterface.BUTTON_POSITIVE)
        waitFor("the file gone from the list") { names().takeIf { it.isEmpty() } }
        assertEquals(Job.Result.SUCCESS, runScheduledJob(DeleteEventsJob::class.java))
        val ev = stub { s -> (s.field("events") as Map<*, *>)[eventId]!! }
        // The event counts as deleted if the server either flags it deleted or hides it for Ann's
        // id.
        assertTrue("deleted on the server", ev.field("deleted") == true || (ev.field("hiddenFor") as Set<*>).contains(me.id))
    }

    /** Long-presses the file's row and picks [item] in its menu. */
    private fun chooseInMenu(files: TaggedFileListFragment, item: Int) {
        row(files.recyclerView, "plan.pdf").performLongClick()
        val menu = waitFor("the file's menu") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        val items = files.resources.getStringArray(R.array.shared_doc_menu)
        // The create-task item is taken as position 0. Any other item is found by matching its
        // string within shared_doc_menu.
        val index = if (item == R.string.create_task) 0 else items.indexOf(files.getString(item))
        menu.listView.performItemClick(null, index, index.toLong())
        // Idling runs the work queued by the item click before the caller checks the result.
        ShadowLooper.idleMainLooper()
    }

    companion object {
        private const val PHONE = "14155550440"
        private const val BOB = "14155550441"

        private fun userPeer(id: Long) = Peer.newBuilder().setPeerId(id).setType(PeerType.PeerUser).build()

        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.start()
        }
    }
}

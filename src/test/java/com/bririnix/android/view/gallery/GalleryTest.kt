/*
 * Two gallery flows on a photo Bob sent: deleting it and forwarding it. The delete test confirms
 * the dialog and runs DeleteEventsJob. It then checks that the server hides the event for Ann and
 * that the gallery finishes. The forward test signs Cid up and, through openPhoto's hook, has Cid
 * message Ann so that a chat with him exists. It taps forward, picks Cid's chat, presses send in
 * the opened chat, and checks the server for a forwarded event from Bob in Ann's chat with Cid,
 * with the same bytes.
 */
package com.bririnix.android.view.gallery

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.bririnix.android.LocalServer
import com.bririnix.android.R
import com.bririnix.android.field
import com.bririnix.android.model.jobs.DeleteEventsJob
import com.bririnix.android.runScheduledJob
import com.bririnix.android.view.chat.ChatActivity
import com.bririnix.android.view.chat.chatOf
import com.bririnix.android.view.chat.serverEvents
import com.bririnix.android.view.chat.userChat
import com.bririnix.android.view.chatslist.ChatListAdapter
import com.bririnix.android.view.chatslist.ChatListFragment
import com.bririnix.android.view.chatslist.RawClient
import com.bririnix.android.view.select_chat.ForwardActivity
import com.bririnix.android.waitFor
import com.evernote.android.job.Job
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * A chat's photo, opened in the gallery from the shared media, is deleted or forwarded. Named in run
 * order: the job test runs first, as jobs run through the first app of the JVM (android-job's JobManager is one per JVM).
 */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class GalleryTest {

    @Test
    fun theOnlyPhotoIsDeletedFromTheGallery() {
        val g = openPhoto("14155550580", "14155550581")
        g.screen.view!!.findViewById<View>(R.id.iv_gallery_delete).performClick()
        waitFor("the delete dialog") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // The job is scheduled by confirming the dialog; once it runs, hiddenFor on the server
        // event must be exactly Ann's id.
        assertEquals(Job.Result.SUCCESS, runScheduledJob(DeleteEventsJob::class.java))
        assertEquals("hidden for Ann", setOf(g.me.id), serverEvents().first { it["id"] == g.photo.id }["hiddenFor"])
        // Deleting the only photo closes the gallery.
        assertEquals("the gallery closed", true, g.gallery.isFinishing)
    }

    @Test
    fun thePhotoIsForwardedToThePickedChat() {
        val cid = RawClient.signUp("14155550584", "Cid")
        // Cid's message is sent before Ann signs in, so his chat is in her list when the picker
        // opens.
        val g = openPhoto("14155550582", "14155550583") { me -> cid.send(me.id, "Hi") }
        g.screen.forwardButton.performClick()

        val forward = Robolectric.buildActivity(ForwardActivity::class.java,
                waitFor("the chat picker") { shadowOf(g.gallery).nextStartedActivity }).setup().get()
        val list = waitFor("the chats to forward to") {
            forward.supportFragmentManager.fragments.filterIsInstance<ChatListFragment>().firstOrNull { it.isVisible }
        }
        // The list's adapter is read through its adapter field.
        val adapter = list.field("adapter") as ChatListAdapter
        // Finds Cid's row by its chat name.
        val cids = waitFor("Cid's chat in the picker") { (0 until adapter.itemCount).firstOrNull { adapter.getItem(it)?.chatName == "Cid" } }
        waitFor("Cid's row") { list.chatsRecyclerView.findViewHolderForAdapterPosition(cids)?.itemView }.performClick()
        val started = waitFor("Cid's chat to start") {
            // Started activities are taken one by one until one is a ChatActivity.
            generateSequence { shadowOf(forward).nextStartedActivity }.firstOrNull { it.component?.className == ChatActivity::class.java.name }
        }
        // Picking Cid's chat opens it, and its send button is pressed to send the forwarded photo.
        chatOf(Robolectric.buildActivity(ChatActivity::class.java, started).setup()).view!!.findViewById<View>(R.id.button_chat_send).performClick()

        // The forward is found by fwdFrom equal to Bob's id, since Bob sent the original.
        val sent = waitFor("the forwarded photo on the stand-in") { serverEvents().firstOrNull { it["fwdFrom"] == g.bob.id } }
        assertEquals(userChat(g.me.id, cid.id), sent["chat"])
        // The forward's file bytes must equal those of the original event.
        assertArrayEquals(serverEvents().first { it["id"] == g.photo.id }["file"] as ByteArray, sent["file"] as ByteArray)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.start()
        }
    }
}

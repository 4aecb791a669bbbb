/*
 * Seeds the local server by raw packets with a one-to-one chat, a group both users belong to, and
 * a hub named Work for the first user. It then reads the hub and group ids back out of the
 * server's state by reflection. The signed-in app opens the long-press sheet on each chat: on the
 * one-to-one chat it adds the chat to the hub through AddToHubsActivity, and on the group it
 * confirms leaving. Each UI step only schedules a job, so runScheduledJob must run after it and
 * before the server state is checked.
 */
package com.bririnix.android.view.chatslist

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.bririnix.android.LocalServer
import com.bririnix.android.field
import com.bririnix.android.R
import com.bririnix.android.ReqTagsCreate
import com.bririnix.android.RequestUnion
import com.bririnix.android.model.jobs.DeleteChatJob
import com.bririnix.android.model.jobs.SetTagJob
import com.bririnix.android.runScheduledJob
import com.bririnix.android.signInToMain
import com.bririnix.android.view.add_tag.AddToHubsActivity
import com.bririnix.android.view.add_tag.AddToHubsFragment
import com.bririnix.android.view.chatslist.bottomsheet.ChatListBottomSheet
import com.bririnix.android.view.tag.clickRow
import com.bririnix.android.view.tag.shown
import com.bririnix.android.view.tag.startNext
import com.bririnix.android.waitFor
import com.evernote.android.job.Job
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The chat list's long-press sheet adds a chat to a hub and leaves a group. */
@RunWith(RobolectricTestRunner::class)
class ChatListSheetHubsTest {

    @Test
    fun theSheetAddsAChatToAHubAndLeavesAGroup() {
        val me = RawClient.signUp(PHONE, "Ann")
        val bob = RawClient.signUp(BOB, "Bob").apply { send(me.id, "hi") }
        bob.createGroup("Band", me.id)
        RawClient.post(RequestUnion.newBuilder().setTagsCreate(ReqTagsCreate.newBuilder().setName("Work").build()).build(), me.sid)
        val state = LocalServer.server.field("state")!!
        // Server state is read while holding the state object's monitor; first throws if no hub or
        // group with that name exists.
        val hubId = synchronized(state) { (state.field("tags") as Map<*, *>).values.first { it!!.field("name") == "Work" }!!.field("id") as Long }
        val band = synchronized(state) { (state.field("groups") as Map<*, *>).values.first { it!!.field("title") == "Band" }!!.field("id") as Long }
        val main = signInToMain(PHONE, "Ann")
        val list = waitFor("the chat list") {
            main.supportFragmentManager.fragments.filterIsInstance<ChatListFragment>().firstOrNull { it.isVisible }
        }
        val adapter = list.field("adapter") as ChatListAdapter
        // Finds the row by the adapter's chat name rather than a fixed position and scrolls to it
        // so RecyclerView binds a view holder. It then long-presses the row and returns the sheet
        // once it is resumed, waiting at every step.
        fun sheetFor(name: String): ChatListBottomSheet {
            val position = waitFor("$name in the list") { (0 until adapter.itemCount).firstOrNull { adapter.getItem(it)?.chatName == name } }
            list.chatsRecyclerView.scrollToPosition(position)
            waitFor("$name's row laid out") { list.chatsRecyclerView.findViewHolderForAdapterPosition(position) }.itemView.performLongClick()
            return waitFor("the sheet") { main.supportFragmentManager.fragments.filterIsInstance<ChatListBottomSheet>().firstOrNull { it.isResumed } }
        }

        // Add to hubs: AddToHubsActivity, pick the hub, save → SetTagJob → tags/set.
        sheetFor("Bob").editTagsButton.performClick()
        val hubs = startNext(main, AddToHubsActivity::class.java)
        clickRow(shown<AddToHubsFragment>(hubs).recyclerView, "Work")
        hubs.findViewById<View>(R.id.fab_add_tags).performClick()
        // The server check below only holds after this job has run; the save click alone schedules
        // it.
        assertEquals(Job.Result.SUCCESS, runScheduledJob(SetTagJob::class.java))
        // userTags maps a peer's user id to the set of hub ids, so after the job the contact's
        // entry must hold exactly the Work hub.
        val userTags = synchronized(state) { (state.field("accounts") as Map<*, *>)[me.id]!!.field("userTags") as Map<*, *> }
        assertEquals(setOf(hubId), userTags[bob.id])

        // Leave the group: confirm, then DeleteChatJob → groups/deleteUser of the user and chats/delete of the group's chat.
        sheetFor("Band").deleteChatButton.performClick()
        waitFor("the leave confirmation") { ShadowDialog.getLatestDialog() as? AlertDialog }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(Job.Result.SUCCESS, runScheduledJob(DeleteChatJob::class.java))
        // A group chat's per-user view is keyed by the account id, a slash, g and the group id;
        // listed false means the chat is unlisted for this user.
        val view = synchronized(state) { (state.field("views") as Map<*, *>)["${me.id}/g$band"] }
        assertEquals(false, view!!.field("listed"))
        // Leaving also needs the user gone from the group's members map on the server.
        assertEquals(false, synchronized(state) { ((state.field("groups") as Map<*, *>)[band]!!.field("members") as Map<*, *>).containsKey(me.id) })
    }

    companion object {
        private const val PHONE = "14155550447"
        private const val BOB = "14155550448"

        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.start()
        }
    }
}

/*
 * Signs up three users by raw packets, two of whom write to the first, then signs the first into
 * the app and drives the chat list's long-press sheet. It mutes one chat, archives the other, and
 * finally deletes the first. Each action is checked on the server's per-user chat view through
 * stubView, and in the adapter or the store. Archive and delete only schedule jobs, so the test
 * runs each job with runScheduledJob before reading the server. The steps share the adapter
 * lookups defined at the top and depend on this order, since the archived chat moves under the
 * archive row.
 */
package com.bririnix.android.view.chatslist

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.bririnix.android.LocalServer
import com.bririnix.android.field
import com.bririnix.android.R
import com.bririnix.android.data.NotifyMode
import com.bririnix.android.data.Peer
import com.bririnix.android.runScheduledJob
import com.bririnix.android.signInToMain
import com.bririnix.android.view.chatslist.bottomsheet.ChatListBottomSheet
import com.bririnix.android.view.tag.model
import com.bririnix.android.waitFor
import com.evernote.android.job.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The chat list's long-press sheet mutes, archives and deletes a chat on the server. */
@RunWith(RobolectricTestRunner::class)
class ChatListSheetTest {

    @Test
    fun theSheetMutesArchivesAndDeletesChats() {
        val me = RawClient.signUp(PHONE, "Ann")
        val bob = RawClient.signUp("mainscr-bob@example.com", "Bob").apply { send(me.id, "hi") }
        val carol = RawClient.signUp("mainscr-carol@example.com", "Carol").apply { send(me.id, "hi") }
        val main = signInToMain(PHONE, "Ann")
        val list = waitFor("the chat list") {
            main.supportFragmentManager.fragments.filterIsInstance<ChatListFragment>().firstOrNull { it.isVisible }
        }
        val adapter = list.field("adapter") as ChatListAdapter
        // Looks a chat up by name among the adapter's non-null items and returns null once no item
        // has that name.
        val chat = { name: String -> (0 until adapter.itemCount).mapNotNull { adapter.getItem(it) }.firstOrNull { it.chatName == name } }
        fun sheetFor(name: String): ChatListBottomSheet {
            val position = waitFor("$name in the list") { (0 until adapter.itemCount).firstOrNull { adapter.getItem(it)?.chatName == name } }
            list.chatsRecyclerView.scrollToPosition(position)
            waitFor("$name's row laid out") { list.chatsRecyclerView.findViewHolderForAdapterPosition(position) }.itemView.performLongClick()
            return waitFor("the sheet") { main.supportFragmentManager.fragments.filterIsInstance<ChatListBottomSheet>().firstOrNull { it.isResumed } }
        }

        // Mute: account/updateNotifySettings, then the store takes the new mode.
        sheetFor("Bob").muteButton.performClick()
        // The test runs no job for mute, so it polls until the adapter's item shows NOTIFY_NONE.
        waitFor("Bob's chat muted") { chat("Bob")?.takeIf { it.notifyMode == NotifyMode.NOTIFY_NONE } }
        // A nonzero notify value on the server's view shows the mute reached it.
        assertNotEquals(0, stubView(me.id, bob.id, "notify"))

        // Archive: ArchiveChatJob → chats/switchArchived (Carol's chat, the newest).
        sheetFor("Carol").archiveChatButton.performClick()
        assertEquals(Job.Result.SUCCESS, runScheduledJob(job("ArchiveChatJob")))
        assertEquals(true, stubView(me.id, carol.id, "archived"))
        // Carol's chat moves under the archive row, which expands to show it.
        val archiveRow = waitFor("the archive row") { (0 until adapter.itemCount).firstOrNull { adapter.getItem(it) == null } }
        waitFor("the archive row laid out") { list.chatsRecyclerView.findViewHolderForAdapterPosition(archiveRow) }
                .itemView.findViewById<View>(R.id.tv_archive_button).performClick()
        waitFor("Carol shown under the archive row") {
            list.chatsRecyclerView.findViewHolderForAdapterPosition(archiveRow + 1)?.itemView
                    ?.findViewById<TextView>(R.id.tv_item_chat_name)?.takeIf { it.isShown && it.text.toString() == "Carol" }
        }

        // Delete: confirm, then DeleteChatJob → chats/delete unlists the chat on the server; the app drops it.
        sheetFor("Bob").deleteChatButton.performClick()
        // The confirmation is the latest dialog shown; its positive button confirms the delete.
        val confirm = waitFor("the delete confirmation") { ShadowDialog.getLatestDialog() as? AlertDialog }
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(Job.Result.SUCCESS, runScheduledJob(job("DeleteChatJob")))
        assertEquals(false, stubView(me.id, bob.id, "listed"))
        // The deleted chat must vanish both from the adapter and from the model's store, looked up
        // by its user peer.
        waitFor("Bob gone from the list and the store") {
            (chat("Bob") == null && model().getChat(Peer(bob.id, "user")) == null).takeIf { it }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun job(name: String) = Class.forName("com.bririnix.android.model.jobs.$name") as Class<out Job>

    companion object {
        private const val PHONE = "14155550221"

        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.start()
        }
    }
}

/*
 * Tests of the shared files screen for a one-to-one chat. openSharedFiles signs up two users
 * through RawClient and has the second send a document, an optional second file and a text holding
 * LINK. It then signs the first user in and opens SharedFilesActivity on their chat. The Screen it
 * returns keeps both clients, both activities and the fragment. The tests check the listed
 * documents, the search, and the long-press menu items for a document or a link; methods run in
 * name order, so aTaskIsMadeFromTheDocument, the one that runs a scheduled job, comes first.
 */
package com.bririnix.android.view.attachments

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import com.bririnix.android.InEventFile
import com.bririnix.android.InEventFileUnion
import com.bririnix.android.InFile
import com.bririnix.android.LocalServer
import com.bririnix.android.Peer
import com.bririnix.android.PeerType
import com.bririnix.android.R
import com.bririnix.android.ReqChatsSendFile
import com.bririnix.android.ReqFilesSavePart
import com.bririnix.android.RequestUnion
import com.bririnix.android.data.Event
import com.bririnix.android.field
import com.bririnix.android.model.jobs.CreateTaskJob
import com.bririnix.android.runScheduledJob
import com.bririnix.android.signInToMain
import com.bririnix.android.stub
import com.bririnix.android.view.actions.info.TaskInfoActivity
import com.bririnix.android.view.chat.ChatActivity
import com.bririnix.android.view.chat.chatOf
import com.bririnix.android.view.chat.serverEvents
import com.bririnix.android.view.chat.shown
import com.bririnix.android.view.chat.userChat
import com.bririnix.android.view.chatslist.ChatListAdapter
import com.bririnix.android.view.chatslist.ChatListFragment
import com.bririnix.android.view.chatslist.RawClient
import com.bririnix.android.view.main.MainActivity
import com.bririnix.android.view.select_chat.ForwardActivity
import com.bririnix.android.view.select_chat.allowStorage
import com.bririnix.android.view.tag.row
import com.bririnix.android.waitFor
import com.evernote.android.job.Job
import com.google.protobuf.ByteString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import com.bririnix.android.data.Peer as AppPeer

/**
 * A chat's shared files come from events/search, by the chosen filter; a file's menu acts on it. Named
 * in run order: the job test runs first, as jobs run through the first app of the JVM (android-job's JobManager is one
 * per JVM).
 */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class SharedFilesTest {

    @Test
    fun theChatsDocumentShowsUnderTheDocumentsFilter() {
        val s = openSharedFiles(PHONE, BOB)
        // The documents tab: the PDF, not the text message.
        waitFor({ "the document in the list; shown: ${s.shown().map { it.text to it.media?.file?.name }}" }) {
            // The message lambda lists the shown texts and file names, so a failed wait reports
            // what the list held.
            s.shown().takeIf { it.size == 1 && it[0].media?.file?.name == "report.pdf" }
        }
    }

    /** The search finds a file by its name. */
    @Test
    fun theFileIsFoundByItsName() {
        // With budget.csv as the extra file there are two documents, report.pdf and budget.csv.
        val s = openSharedFiles("14155550642", "14155550643", "budget.csv")
        waitFor("both documents") { s.shown().takeIf { it.size == 2 } }
        val search = s.fragment.toolbar.menu.findItem(R.id.action_search)
        search.expandActionView()
        (search.actionView as SearchView).setQuery("budget", true)
        waitFor({ "only budget.csv found; shown: ${s.shown().map { it.media?.file?.name }}" }) {
            // singleOrNull keeps the wait going until exactly one event is listed.
            s.shown().singleOrNull()?.takeIf { it.media?.file?.name == "budget.csv" }
        }
        // The row for budget.csv must also be visible on screen, not just present in the adapter.
        assertTrue(row(s.fragment.recyclerView, "budget.csv").isShown)
    }

    @Test
    fun theDocumentsMessageShowsInItsChat() {
        val s = openSharedFiles("14155550589", "14155550590")
        val doc = chooseOnDocument(s, R.string.show_message)
        val started = waitFor("the chat to start") { shadowOf(s.activity).nextStartedActivity }
        // The started chat carries the same unique peer id the screen was opened with.
        assertEquals(AppPeer.generateUniqueId("user", s.bob.id), started.getStringExtra("CHAT_ID"))
        val chat = chatOf(Robolectric.buildActivity(ChatActivity::class.java, started).setup())
        // The chat is built from that intent and must list an event with the document's id.
        waitFor("the document's message in the chat") { shown(chat).firstOrNull { it.id == doc.id } }
    }

    @Test
    fun theDocumentGoesToTheForwardPicker() {
        val s = openSharedFiles("14155550591", "14155550592")
        val doc = chooseOnDocument(s, R.string.forward)
        val pick = waitFor("the chat picker") { shadowOf(s.activity).nextStartedActivity }
        assertEquals(ForwardActivity::class.java.name, pick.component?.className)
        // fwdSender is the chat the events come from, again the second user's peer id.
        assertEquals(AppPeer.generateUniqueId("user", s.bob.id), pick.getStringExtra("fwdSender"))
        // The picked chat forwards the stored events of these ids (ForwardController.beginForward).
        assertEquals(listOf(doc.id), s.main.presenter.model.getEventsByMessageIds(pick.getStringArrayExtra("ids")!!.toList()).map { it.id })
    }

    @Test
    fun aTaskIsMadeFromTheDocument() {
        val s = openSharedFiles("14155550593", "14155550594")
        chooseOnDocument(s, R.string.create_task)
        // Choosing create task starts TaskInfoActivity; the task reaches the server only when
        // CreateTaskJob runs.
        assertEquals(TaskInfoActivity::class.java.name, waitFor("the task's screen") { shadowOf(s.activity).nextStartedActivity }.component?.className)
        assertEquals(Job.Result.SUCCESS, runScheduledJob(CreateTaskJob::class.java))
        // Reads the server's tasks map and takes the single task whose creator is the first user;
        // it fails if there is none or more than one.
        val task = stub { st -> (st.field("tasks") as Map<*, *>).values.single { it!!.field("creator") == s.me.id }!! }
        // The new task is titled after the file's name.
        assertEquals("report.pdf", task.field("title"))
    }

    @Test
    fun theLinkIsSharedIntoThePickedChatsInput() {
        // allowStorage is applied to the main activity before the link is shared.
        val s = openSharedFiles("14155550640", "14155550641").also { allowStorage(it.main) }
        // Position 0 holds the filter chips; chip_links switches the list to links.
        waitFor("the chips") { s.fragment.recyclerView.findViewHolderForAdapterPosition(0)?.itemView }.findViewById<View>(R.id.chip_links).performClick()
        // The link's event is the one with a webpage.
        val row = waitFor("the link's row") { (0 until s.adapter.itemCount).firstOrNull { s.adapter.getEventAt(it)?.webpage != null } }
        waitFor("the link's view") { s.fragment.recyclerView.findViewHolderForAdapterPosition(row)?.itemView }.performLongClick()
        val menu = waitFor("the link's menu") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        // Menu items are looked up by their text in shared_link_menu, so the index follows the
        // array's order; the click passes no view.
        val index = s.fragment.resources.getStringArray(R.array.shared_link_menu).indexOf(s.fragment.getString(R.string.forward))
        menu.listView.performItemClick(null, index, index.toLong())
        // Its share goes to the chat picker, where Bob's chat is picked.
        val forward = Robolectric.buildActivity(ForwardActivity::class.java, waitFor("the share") { shadowOf(s.activity).nextStartedActivity }).setup().get()
        // The picker that the share started is built, and its visible chat list is found.
        val list = waitFor("the chats to share to") { forward.supportFragmentManager.fragments.filterIsInstance<ChatListFragment>().firstOrNull { it.isVisible } }
        val adapter = list.field("adapter") as ChatListAdapter
        val bobs = waitFor("Bob's chat in the list") { (0 until adapter.itemCount).firstOrNull { adapter.getItem(it)?.chatName == "Bob" } }
        waitFor("Bob's row") { list.chatsRecyclerView.findViewHolderForAdapterPosition(bobs)?.itemView }.performClick()
        // Drains the started activities until one is ChatActivity; a null ends the sequence and
        // the wait tries again.
        val started = waitFor("the chat to start") {
            generateSequence { shadowOf(forward).nextStartedActivity }.firstOrNull { it.component?.className == ChatActivity::class.java.name }
        }
        val chat = chatOf(Robolectric.buildActivity(ChatActivity::class.java, started).setup())
        val send = chat.view!!.findViewById<View>(R.id.button_chat_send)
        // Waits until the input holds exactly LINK and the send button is enabled, then sends.
        waitFor("the link in the chat's input, ready to send") { send.takeIf { chat.input.text.toString() == LINK && it.isEnabled } }.performClick()
        waitFor("the link sent to Bob on the stand-in") {
            // The sent text is LINK alone, without the see prefix of the received message, in the
            // chat between the two users.
            serverEvents().firstOrNull { it["chat"] == userChat(s.me.id, s.bob.id) && it["sender"] == s.me.id && it["text"] == LINK }
        }
    }

    private class Screen(val me: RawClient, val bob: RawClient, val main: MainActivity, val activity: SharedFilesActivity, val fragment: SharedFilesFragment) {
        /**
         * A getter, so the adapter is read from the recycler view on each use.
         */
        val adapter get() = fragment.recyclerView.adapter as SharedFilesAdapter
        /**
         * All listed events in position order, skipping positions that have none.
         */
        fun shown() = (0 until adapter.itemCount).mapNotNull { adapter.getEventAt(it) }
    }

    /** Bob sends [phone]'s user a document (and the file [also]) and a link; she signs in and opens their chat's shared files. */
    private fun openSharedFiles(phone: String, bobPhone: String, also: String? = null): Screen {
        val me = RawClient.signUp(phone, "Ann")
        val bob = RawClient.signUp(bobPhone, "Bob")
        // 7001 and 7002 serve as file ids; the text with LINK is sent after the files.
        sendFile(bob, me.id, 7001, "report.pdf", "quarterly numbers".toByteArray())
        also?.let { sendFile(bob, me.id, 7002, it, "rent,40".toByteArray()) }
        bob.send(me.id, "see $LINK")
        // Signs in only after the events exist, so the first load can bring them.
        val main = signInToMain(phone, "Ann")

        // The screen is opened on the chat with the second user, by its unique peer id, and made
        // visible.
        val activity = Robolectric.buildActivity(SharedFilesActivity::class.java, SharedFilesActivity.createIntent(main,
                AppPeer.generateUniqueId("user", bob.id), ShareTarget.CHAT)).setup().visible().get()
        val fragment = waitFor("the shared files screen") {
            activity.supportFragmentManager.fragments.filterIsInstance<SharedFilesFragment>().firstOrNull { it.isResumed }
        }
        return Screen(me, bob, main, activity, fragment)
    }

    /** Long-presses the document's row and picks [item] in its menu; gives the document's event. */
    private fun chooseOnDocument(s: Screen, item: Int): Event {
        val row = waitFor("the document's row") { (0 until s.adapter.itemCount).firstOrNull { s.adapter.getEventAt(it)?.media?.file?.name == "report.pdf" } }
        waitFor("the document's view") { s.fragment.recyclerView.findViewHolderForAdapterPosition(row)?.itemView }.performLongClick()
        val menu = waitFor("the document's menu") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        // The index of the item's text in shared_doc_menu, in the array's order.
        val index = s.fragment.resources.getStringArray(R.array.shared_doc_menu).indexOf(s.fragment.getString(item))
        menu.listView.performItemClick(null, index, index.toLong())
        // Runs the main looper so the chosen item's action takes effect before the caller checks
        // for it.
        ShadowLooper.idleMainLooper()
        // Read after the action, from the same position.
        return s.adapter.getEventAt(row)!!
    }

    companion object {
        private const val PHONE = "14155550370"
        private const val BOB = "14155550371"
        private const val LINK = "https://example.com/plan"

        /** [from] uploads [bytes] as file [fileId] and sends it to [toUser], as the app's upload and chats/sendFile do. */
        private fun sendFile(from: RawClient, toUser: Long, fileId: Long, name: String, bytes: ByteArray) {
            // Saves the bytes as one part at offset 0.
            RawClient.post(RequestUnion.newBuilder().setFilesSavePart(ReqFilesSavePart.newBuilder().setFileId(fileId)
                    .setOffset(0).setData(ByteString.copyFrom(bytes)).build()).build(), from.sid)
            // The file's size field is set to the same number as fileId.
            val file = InFile.newBuilder().setSize(fileId).setName(name).setType(1).build()
            RawClient.post(RequestUnion.newBuilder().setChatsSendFile(ReqChatsSendFile.newBuilder()
                    .setPeer(Peer.newBuilder().setPeerId(toUser).setType(PeerType.PeerUser).build())
                    .setRandomId(System.nanoTime())
                    .setFile(InEventFileUnion.newBuilder().setFile(InEventFile.newBuilder().setContactFile(file)).build())
                    .build()).build(), from.sid)
        }

        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.start()
        }
    }
}

/*
 * Checks the started app's local store against one fixed data set. syncChats gets a ChatsList of
 * three chats, three events and two users. The chat list, event, user and chat reads are then
 * checked against it. saveTasksList then stores four tasks, which getTasks and getTaskById read
 * back. The store comes from the app's component, and LocalServer is started once for the class
 * before the test runs.
 */
package com.bririnix.android.model.store

import com.bririnix.android.App
import com.bririnix.android.LocalServer
import com.bririnix.android.data.Chat
import com.bririnix.android.data.ChatsList
import com.bririnix.android.data.Event
import com.bririnix.android.data.Peer
import com.bririnix.android.data.TagId
import com.bririnix.android.data.Task
import com.bririnix.android.data.TasksList
import com.bririnix.android.data.User
import io.realm.RealmList
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date

/** The started app's LocalDataStore keeps chats, events, users and tasks and reads them as the lists do. */
@RunWith(RobolectricTestRunner::class)
class LocalDataStoreTest {

    @Test
    fun aChatItsEventsAUserAndATaskAreSavedAndReadBackAsTheListsQueryThem() {
        // Every write and read below goes through this one store reference, taken from the
        // dataStore component of the running App.
        val store = (RuntimeEnvironment.getApplication() as App).appComponent.dataStore().dataBase
        val bob = User().setId(9001).setFirstName("Bob")
        val carol = User().setId(9002).setFirstName("Carol")
        val bobPeer = Peer(9001, "user")
        val carolPeer = Peer(9002, "user")
        val first = text(1, bobPeer, 1_000, "first")
        val second = text(2, bobPeer, 2_000, "second")
        // Carol's event at 5 000 ms is later than Bob's latest at 2 000 ms, which is the order the
        // chat list assertion expects: Carol's chat before Bob's.
        val carols = text(3, carolPeer, 5_000, "hello")
        // The task chat has no last event and no user; the assertions below expect it counted only
        // when observeChats' second argument is true.
        val taskChat = Chat(Peer(77, "task"), null, null as User?).apply { task = Task(id = 77) }
        // The events go in newest first (second before first), so the oldest-first order read back
        // below is the store's own ordering, not the input order.
        store.syncChats(ChatsList(chats = listOf(Chat(bobPeer, second, bob), Chat(carolPeer, carols, carol), taskChat),
                events = listOf(second, first, carols), users = listOf(bob, carol)))

        // The chat list: newest activity first, task chats only when asked for.
        assertEquals(listOf(carolPeer.uniquePeerId, bobPeer.uniquePeerId),
                store.observeChats(false, false).blockingFirst().map { it.id })
        // Three with task chats included: the two user chats plus taskChat.
        assertEquals(3, store.observeChats(false, true).blockingFirst().size)
        // The chat's events, oldest first, and its user.
        assertEquals(listOf("first", "second"), store.observeEvents(bobPeer.uniquePeerId).blockingFirst().map { it.text })
        assertEquals("Bob", store.findUser(9001).get().firstName)
        // Bob's chat was passed with second as its last event, so that is what getChat returns.
        assertEquals("second", store.getChat(bobPeer.uniquePeerId)!!.lastEvent!!.text)

        // The task list: tasks of the tag that are not deleted, by id.
        store.saveTasksList(TasksList(listOf(task(30, 5), task(10, 5), task(20, 5).apply { deleted = true }, task(40, 6))))
        // Of the four tasks, 20 is deleted and 40 has tag 6, leaving 10 and 30; they come back
        // ascending although 30 was saved first.
        assertEquals(listOf(10L, 30L), store.getTasks(5).blockingFirst().map { it.id })
        assertEquals("task 30", store.getTaskById(30).title)
    }

    private fun text(id: Long, peer: Peer, sentAt: Long, text: String): Event =
            Event.Builder().setId(id).setType("text").setPeer(peer).setSenderId(peer.peerId).setSentAt(Date(sentAt)).setText(text).build()

    /**
     * The title check for task 30 expects this publicTitle back as the task's title.
     */
    private fun task(id: Long, tagId: Long) = Task(id = id, publicTitle = "task $id", tagIds = RealmList(TagId(tagId)))

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.start()
        }
    }
}

package com.bririnix.android.view.chatslist

import com.bririnix.android.LocalServer
import com.bririnix.android.field
import com.bririnix.android.R
import com.bririnix.android.signInToMain
import com.bririnix.android.view.chat.ChatActivity
import com.bririnix.android.view.contacts.ContactListActivity
import com.bririnix.android.view.main.MainActivity
import com.bririnix.android.view.new_chat.NewChatActivity
import com.bririnix.android.waitFor
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The chat list shows the user's chats (more than one server page), opens one, and its FAB and menu. */
@RunWith(RobolectricTestRunner::class)
class ChatListTest {

    @Test
    fun theChatsOfAllPagesShowAndOneOpensAndTheFabAndMenuOpenTheirScreens() {
        val me = RawClient.signUp(PHONE, "Ann")
        // chats/list pages hold 50 chats: 50 people write to Ann, then a group takes the 51st place.
        val first = RawClient.signUp("mainscr-0@example.com", "Writer0")
        first.send(me.id, "hello")
        for (i in 1 until 50) RawClient.signUp("mainscr-$i@example.com", "Writer$i").send(me.id, "hi")
        first.createGroup("Team", me.id)

        val main = signInToMain(PHONE, "Ann")
        val list = chatList(main)
        val adapter = list.field("adapter") as ChatListAdapter
        val names = { (0 until adapter.itemCount).mapNotNull { adapter.getItem(it)?.chatName } }
        // The oldest chat is on the second page, so it shows only when the list loaded more.
        waitFor({ "51 chats with Writer0 and Team; shown: ${names()}" }) {
            names().takeIf { it.size == 51 && "Writer0" in it && "Team" in it }
        }

        // A tap opens the chat.
        waitFor("the first row laid out") { list.chatsRecyclerView.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        val chat = shadowOf(main).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, chat.component?.className)
        assertEquals(adapter.getItem(0)!!.requirePeer.uniquePeerId, chat.getStringExtra("CHAT_ID"))

        // The FAB opens a new chat, the menu the contacts.
        main.findViewById<View>(R.id.fab_main).performClick()
        assertEquals(NewChatActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        shadowOf(main).clickMenuItem(R.id.action_open_contacts)
        assertEquals(ContactListActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    private fun chatList(main: MainActivity) = waitFor("the chat list") {
        main.supportFragmentManager.fragments.filterIsInstance<ChatListFragment>().firstOrNull { it.isVisible }
    }

    companion object {
        private const val PHONE = "14155550220"

        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.start()
        }
    }
}

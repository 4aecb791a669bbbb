/*
 * Drives the new-group flow end to end. Ann is registered; Ivy signs up, writes to her and is
 * added to Ann's contacts on the server, all before Ann signs in. The main FAB opens the new-chat
 * screen, and its new-group entry opens the group screen. There Ivy's row is tapped, a title is
 * typed and the FAB is pressed. The test then checks that the server holds a group titled Climbers
 * whose members are exactly Ann and Ivy, and that the started chat intent names that group.
 */
package com.bririnix.android.view.create_group

import android.view.View
import com.bririnix.android.LocalServer
import com.bririnix.android.R
import com.bririnix.android.registerOnServer
import com.bririnix.android.signInToMain
import com.bririnix.android.signUpOnServer
import com.bririnix.android.view.chat.ChatActivity
import com.bririnix.android.view.chat.send
import com.bririnix.android.view.contacts.addContactOnServer
import com.bririnix.android.view.contacts.shown
import com.bririnix.android.view.contacts.startedBy
import com.bririnix.android.view.contacts.startedIntent
import com.bririnix.android.view.contacts.stub
import com.bririnix.android.view.contacts.stubGroup
import com.bririnix.android.view.contacts.stubId
import com.bririnix.android.view.members.MembersAdapter
import com.bririnix.android.view.new_chat.NewChatActivity
import com.bririnix.android.view.new_chat.NewChatFragment
import com.bririnix.android.waitFor
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** New chat → New group: a contact picked and a title typed make a group on the server; its chat opens. */
@RunWith(RobolectricTestRunner::class)
class NewGroupTest {

    @Test
    fun aGroupOfAPickedContactIsCreatedOnTheServerAndItsChatOpens() {
        registerOnServer(PHONE, "Ann")
        // Ivy has written to Ann: a contact with a one-to-one chat stays among the contacts.
        send(signUpOnServer(FRIEND, "Ivy"), stubId(PHONE), "hi")
        addContactOnServer(PHONE, FRIEND)
        val main = signInToMain(PHONE, "Ann")
        main.findViewById<View>(R.id.fab_main).performClick()
        val newChat = startedBy(main, NewChatActivity::class.java)
        newChat.shown<NewChatFragment>().newGroupChatView.performClick()
        val activity = startedBy(newChat, NewGroupActivity::class.java)
        val screen = activity.shown<CreateGroupFragment>()

        val adapter = screen.recyclerView.adapter as MembersAdapter
        // Scans the adapter for the row whose member is Ivy. stubId is read inside the block, so
        // each retry compares against the server's id.
        val row = waitFor("Ivy among the contacts") { (0 until adapter.itemCount).firstOrNull { adapter.getMember(it)?.user?.id == stubId(FRIEND) } }
        // Measuring and laying the list out in a 1080 by 4000 area gives the found row a view
        // holder, so it can be clicked.
        screen.recyclerView.measure(0, 0)
        screen.recyclerView.layout(0, 0, 1080, 4000)
        screen.recyclerView.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        screen.chatNameEditText.setText(TITLE)
        // Runs the main looper's pending work after the title is typed and before the FAB is
        // pressed.
        ShadowLooper.idleMainLooper()
        screen.fab.performClick()

        // groups/create makes the group with both users; the app opens its chat.
        val chat = startedIntent(activity, ChatActivity::class.java)
        // The group is looked up on the server by its title and is waited for, because it may
        // appear only after the chat has started.
        val group = waitFor("the group on the server") { stubGroup(TITLE) }
        // members is a map keyed by user id, and its key set must hold exactly the two users:
        // Ann's id and Ivy's id.
        assertEquals(setOf(stubId(PHONE), stubId(FRIEND)), (group.stub("members") as Map<*, *>).keys)
        // The chat id is the text group followed by the server's group id. For example, group id
        // 12 gives group12.
        assertEquals("group" + group.stub("id"), chat.getStringExtra("CHAT_ID"))
    }

    companion object {
        private const val PHONE = "14155550312"
        private const val FRIEND = "14155550313"
        private const val TITLE = "Climbers"

        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.start()
        }
    }
}

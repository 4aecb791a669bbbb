/*
 * Follows Ann from an open chat with Bob through the toolbar to InfoActivity, which is built by
 * hand from the intent the chat started. From there it goes to ContactInfoFragment's call button
 * and the ChatCallBottomSheet hosted in that fragment's child manager. After the audio button is
 * clicked, the server must hold an event with the text "Audio call" in their one-to-one chat. The
 * info screen must also start ChatActivity for Bob again. Each step waits in waitFor until its
 * screen or data is there.
 */
package com.bririnix.android.view.chat

import android.view.View
import com.bririnix.android.LocalServer
import com.bririnix.android.R
import com.bririnix.android.view.InfoActivity
import com.bririnix.android.view.contact_info.ContactInfoFragment
import com.bririnix.android.waitFor
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The chat's header opens the user's info, whose call button opens the call sheet; its audio
 * button (ChatNavigationCallbacks.onScrollToUnread) sends the call request into the chat and goes back to it.
 */
@RunWith(RobolectricTestRunner::class)
class CallSheetTest {

    @Test
    fun theCallSheetsAudioButtonAsksForACallInTheChat() {
        val bob = register("14155550410", "Bob")
        val chat = openChat(signIn("14155550409", "Ann"), bob)

        chat.toolbar.performClick()
        // Robolectric does not launch started activities, so the intent is taken from the chat
        // activity's shadow and built into a real InfoActivity on the next line.
        val infoIntent = waitFor("the user's info") { shadowOf(chat.requireActivity()).nextStartedActivity }
        val info = Robolectric.buildActivity(InfoActivity::class.java, infoIntent).setup().get()
        val screen = waitFor("the info screen") {
            info.supportFragmentManager.fragments.filterIsInstance<ContactInfoFragment>().firstOrNull { it.isResumed }
        }
        // The call button is clicked only after the private firstName field reads "Bob", so the
        // sheet opens once the user has loaded.
        waitFor("Bob loaded") { (field(screen, "firstName") as String).takeIf { it == "Bob" } }
        info.findViewById<View>(R.id.tv_contact_info_call).performClick()
        val sheet = waitFor("the call sheet") {
            screen.childFragmentManager.fragments.filterIsInstance<ChatCallBottomSheet>().firstOrNull { it.isResumed }
        }
        sheet.view!!.findViewById<View>(R.id.button_chat_call_audio).performClick()

        val onServer = waitFor("the call request on the stand-in") { serverEvents().firstOrNull { it["text"] == "Audio call" } }
        // userChat orders the two ids, so the key is the same whichever side comes first; for
        // example, ids 7 and 3 give "u3:7".
        assertEquals(userChat(ann(chat), bob.user.id), onServer["chat"])
        val back = waitFor("the chat again") { shadowOf(info).nextStartedActivity }
        assertEquals(ChatActivity::class.java.name, back.component?.className)
        // The CHAT_ID extra is "user" followed by Bob's id, for example "user42" for id 42.
        assertEquals("user" + bob.user.id, back.getStringExtra("CHAT_ID"))
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.start()
        }
    }
}

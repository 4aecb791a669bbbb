package com.bririnix.android.view.chat

import android.content.Intent
import android.text.Spanned
import android.view.View
import android.widget.TextView
import com.bririnix.android.LocalServer
import com.bririnix.android.R
import com.bririnix.android.data.Event
import com.bririnix.android.view.custom_tabs.WebviewActivity
import com.bririnix.android.view.custom_tabs.links.LinkSpan
import com.bririnix.android.view.settings.openSettings
import com.bririnix.android.waitFor
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The sheet's reply sends the next text as a reply (chats/send); a link in a message opens in the app or, with the in-app browser off, in the browser. */
@RunWith(RobolectricTestRunner::class)
class ReplyAndLinkTest {

    @Test
    fun aReplyGoesOutAsOneAndItsLinkOpens() {
        val bob = register("14155550412", "Bob")
        val main = signIn("14155550411", "Ann")
        send(bob, main.presenter.model.getCurrentUserId(), "Lunch?")
        val chat = openChat(main, bob)
        val lunch = waitFor("Bob's text") { shown(chat).firstOrNull { it.text == "Lunch?" } }

        openSheet(chat, lunch).reply.performClick()
        typeAndSend(chat, "Yes, see example.com")

        val onServer = waitFor("the reply on the stand-in") { serverEvents().firstOrNull { it["text"] == "Yes, see example.com" } }
        assertEquals(lunch.id, onServer["replyTo"])
        waitFor("the reply shown as sent") {
            shown(chat).firstOrNull { it.id == onServer["id"] && it.state == Event.EventState.SENT && it.replyToId == lunch.id }
        }

        // The link in the text opens in the browser: UriActionHandler → EventBus.openUri → UriOpener.openUri.
        chat.recyclerView.scrollToPosition(0)
        fun links(text: TextView) = (text.text as? Spanned)?.let { it.getSpans(0, it.length, LinkSpan::class.java) }
        val text = waitFor("the reply's row with its link") {
            chat.recyclerView.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.text_chat_message_text)
                    ?.takeIf { links(it)?.size == 1 }
        }
        val link = links(text)!!.single()
        // The in-app browser (on at first) takes the custom tab's way; with no custom tab provider here, its WebviewActivity.
        link.onClick(text)
        val inApp = waitFor("the link to open in the app") { shadowOf(chat.requireActivity()).nextStartedActivity }
        assertEquals(WebviewActivity::class.java.name, inApp.component?.className)
        assertEquals("http://example.com", inApp.getStringExtra("extra.url"))

        // With the in-app browser switched off in Settings, the link goes to the browser.
        openSettings(main).view!!.findViewById<View>(R.id.layout_settings_in_app_browser).performClick()
        link.onClick(text)
        val opened = waitFor("the link to open") { shadowOf(chat.requireActivity()).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("http://example.com", opened.dataString)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.start()
        }
    }
}

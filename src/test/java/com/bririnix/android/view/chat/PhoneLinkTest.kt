package com.bririnix.android.view.chat

import android.text.Spanned
import android.widget.TextView
import com.bririnix.android.LocalServer
import com.bririnix.android.R
import com.bririnix.android.view.custom_tabs.links.LinkSpan
import com.bririnix.android.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A phone number in a received text is a link, and tapping it opens the dialler. */
@RunWith(RobolectricTestRunner::class)
class PhoneLinkTest {

    @Test
    fun aNumberInAReceivedTextOpensTheDialler() {
        val bob = register("14155550416", "Bob")
        send(bob, register("14155550415", "Ann").user.id, "Call me at +1 415 555 0199")
        val chat = openChat(signIn("14155550415", "Ann"), bob)
        waitFor("Bob's text") { shown(chat).firstOrNull { it.text == "Call me at +1 415 555 0199" } }

        val text = waitFor("its row with a link") {
            chat.recyclerView.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.text_chat_message_text)
                    ?.takeIf { (it.text as? Spanned)?.getSpans(0, it.text.length, LinkSpan::class.java)?.isNotEmpty() == true }
        }
        assertTrue(text.isShown)
        val spanned = text.text as Spanned
        val number = spanned.getSpans(0, spanned.length, LinkSpan::class.java).single()
        assertEquals("+1 415 555 0199", spanned.subSequence(spanned.getSpanStart(number), spanned.getSpanEnd(number)).toString())
        number.onClick(text)
        // The link goes by the app's uri opener: with the in-app browser on (at first), by the custom tab's way, which here
        // (no custom tab provider) is its WebviewActivity.
        started(chat.requireActivity(), "the dialler") { (it.dataString ?: it.getStringExtra("extra.url")) == "tel:+14155550199" }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.start()
        }
    }
}

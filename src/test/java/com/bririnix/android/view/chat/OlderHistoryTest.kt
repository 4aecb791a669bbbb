package com.bririnix.android.view.chat

import com.bririnix.android.LocalServer
import com.bririnix.android.waitFor
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Scrolling up loads the older history page by page (chats/history) until its start. */
@RunWith(RobolectricTestRunner::class)
class OlderHistoryTest {

    @Test
    fun scrollingUpLoadsTheWholeHistory() {
        val bob = register("14155550247", "Bob")
        registerAnn()
        val texts = (1..45).map { "m$it" }
        // The stand-in numbers events from 1; an event elsewhere first keeps the chat's oldest id above 1 (history is
        // asked from the id below the oldest, and 0 means the newest).
        send(bob, bob.user.id, "note to self")
        texts.forEach { send(bob, annId, it) }
        val chat = openChat(signIn(ANN, "Ann"), bob)

        val all = waitFor({ "all 45 messages; shown " + shown(chat).map { it.text } }) {
            chat.recyclerView.scrollToPosition(chat.renderer.chatAdapter.itemCount - 1)
            shown(chat).map { it.text }.takeIf { it.size >= texts.size }
        }
        assertEquals(texts.reversed(), all)
        waitFor("the start of the history") {
            chat.recyclerView.scrollToPosition(chat.renderer.chatAdapter.itemCount - 1)
            chat.presenter.isReachedStart.takeIf { it }
        }
        assertEquals(texts.reversed(), shown(chat).map { it.text })
    }

    private var annId = 0L

    private fun registerAnn() {
        annId = register(ANN, "Ann").user.id
    }

    companion object {
        private const val ANN = "14155550246"

        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.start()
        }
    }
}

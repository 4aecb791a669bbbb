/*
 * Checks that a query submitted in the toolbar's SearchView shows the search panel and scrolls the
 * list to the matching message. The needle is sent first, then nineteen other texts, so it is the
 * oldest of twenty. The list is scrolled to position 0 and left until the needle has no view
 * before the search runs.
 */
package com.bririnix.android.view.chat

import android.view.View
import androidx.appcompat.widget.SearchView
import com.bririnix.android.LocalServer
import com.bririnix.android.R
import com.bririnix.android.waitFor
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The toolbar's search finds a message of the chat (events/search) and scrolls the list to it. */
@RunWith(RobolectricTestRunner::class)
class SearchInChatTest {

    @Test
    fun aSearchScrollsToTheFoundMessage() {
        val bob = register("14155550408", "Bob")
        val main = signIn("14155550407", "Ann")
        val ann = main.presenter.model.getCurrentUserId()
        send(bob, ann, "The needle is here")
        for (i in 1..19) send(bob, ann, "Hay $i")
        val chat = openChat(main, bob)
        // needle is the needle's index in the shown list, taken only once all twenty texts are
        // shown.
        val needle = waitFor("all 20 messages") { shown(chat).takeIf { it.size >= 20 }?.indexOfFirst { it.text == "The needle is here" } }
        chat.recyclerView.scrollToPosition(0)
        // The wait holds until position 0 has a view holder and the needle's position has none, so
        // only the search can bring it into view.
        waitFor("the needle out of view") { chat.recyclerView.findViewHolderForAdapterPosition(0)?.takeIf { chat.recyclerView.findViewHolderForAdapterPosition(needle) == null } }

        (chat.toolbar.menu.findItem(R.id.action_search).actionView as SearchView).setQuery("needle", true)

        assertEquals(View.VISIBLE, chat.searchPanel.visibility)
        // A view holder at the needle's position means the search scrolled it into the laid-out
        // range.
        waitFor("the list scrolled to the needle") { chat.recyclerView.findViewHolderForAdapterPosition(needle) }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.start()
        }
    }
}

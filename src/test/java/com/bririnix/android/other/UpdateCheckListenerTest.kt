package com.bririnix.android.other

import com.bririnix.android.LocalServer
import com.bririnix.android.data.Peer
import com.bririnix.android.model.network.OtherUser
import com.bririnix.android.model.network.signInToMainController
import com.bririnix.android.model.network.StartedActivities
import com.bririnix.android.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Catch-up on start. UpdateCheckListener asks updates/state and fetches what was missed with
 * updates/list; a gap of more than 1000 updates starts the cold start instead.
 */
@RunWith(RobolectricTestRunner::class)
class UpdateCheckListenerTest {

    @Test
    fun onStartTheMessagesMissedInTheBackgroundAreFetched() {
        val activities = StartedActivities()
        val ctl = signInToMainController(PHONE_CATCH_UP, "Gus")
        activities.toBackground()
        val model = ctl.get().presenter.model
        val sender = OtherUser(PHONE_SENDER_1, "Hal")
        // The socket is closed in the background: these reach the app only by updates/list.
        sender.send(model.getCurrentUserId(), "While you were away")
        sender.send(model.getCurrentUserId(), "Still away?")
        val chat = Peer.generateUniqueId("user", sender.id)
        assertTrue(model.dataBase.observeEvents(chat).blockingFirst().isEmpty())

        ctl.start()
        val events = waitFor("the missed messages in the store") {
            model.dataBase.observeEvents(chat).blockingFirst().takeIf { it.size >= 2 }
        }
        assertEquals(listOf("While you were away", "Still away?"), events.map { it.text })
    }

    companion object {
        private const val PHONE_CATCH_UP = "14155550346"
        private const val PHONE_SENDER_1 = "14155550347"

        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.start()
        }
    }
}

package com.bririnix.android.model.network

import com.bririnix.android.LocalServer
import com.bririnix.android.field
import com.bririnix.android.stub
import com.bririnix.android.data.Peer
import com.bririnix.android.waitFor
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A new user with no chats yet opens the update socket and gets the first message live. */
@RunWith(RobolectricTestRunner::class)
class NoChatsSocketTest {

    @Test
    fun aUserWithNoChatsGetsTheFirstMessageOverTheSocket() {
        val model = signInToMainController(PHONE, "Rae").get().presenter.model
        val me = model.getCurrentUserId()
        waitFor("the update socket open on the stand-in") { openSockets(me).takeIf { it > 0 } }

        val sender = OtherUser(OTHER, "Sam")
        sender.send(me, "Welcome")
        // The block stays null until a stored event for the sender has the text "Welcome".
        waitFor("the message over the socket") {
            model.dataBase.observeEvents(Peer.generateUniqueId("user", sender.id)).blockingFirst().firstOrNull { it.text == "Welcome" }
        }
    }

    /** How many update sockets the stand-in holds open for [userId]. */
    private fun openSockets(userId: Long): Int = stub { state -> ((state.field("sockets") as Map<*, *>)[userId] as Map<*, *>?)?.size ?: 0 }

    companion object {
        private const val PHONE = "14155550490"
        private const val OTHER = "14155550491"

        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.start()
        }
    }
}

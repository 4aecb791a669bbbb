/*
 * Signs in, sends the controller to the background and has another user send 1001 messages. It
 * then starts the controller again and waits for a LoadingOutcome on observeColdStart and for the
 * last message in the store. The subscription is made before ctl.start(), so an outcome emitted
 * during the start is already observed.
 */
package com.bririnix.android.other

import com.bririnix.android.LocalServer
import com.bririnix.android.data.Peer
import com.bririnix.android.model.network.OtherUser
import com.bririnix.android.model.network.signInToMainController
import com.bririnix.android.model.network.StartedActivities
import com.bririnix.android.waitFor
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** On start, a gap of more than 1000 updates starts the cold start instead of updates/list. */
@RunWith(RobolectricTestRunner::class)
class ColdStartOnGapTest {

    @Test
    fun moreThanAThousandMissedUpdatesReloadTheStoreByColdStart() {
        val activities = StartedActivities()
        val ctl = signInToMainController(PHONE, "Kim")
        activities.toBackground()
        val model = ctl.get().presenter.model
        val sender = OtherUser(OTHER, "Lee")
        // 1001 sends are one more than the 1000-update limit; they are numbered 0 to 1000, so
        // "Message 1000" is the last one sent.
        repeat(1001) { sender.send(model.getCurrentUserId(), "Message $it") }
        var coldStart = false
        // The subscriber sets coldStart, and waitFor below polls it until it is true.
        model.observeColdStart().subscribe { if (it == LoadingOutcome) coldStart = true }

        ctl.start()
        waitFor("the cold start") { coldStart.takeIf { it } }
        val chat = Peer.generateUniqueId("user", sender.id)
        waitFor("the last message loaded again") {
            model.dataBase.observeEvents(chat).blockingFirst().firstOrNull { it.text == "Message 1000" }
        }
    }

    companion object {
        private const val PHONE = "14155550484"
        private const val OTHER = "14155550485"

        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.start()
        }
    }
}

package com.bririnix.android.view.chat

import android.view.View
import android.widget.TextView
import com.bririnix.android.LocalServer
import com.bririnix.android.post
import com.bririnix.android.R
import com.bririnix.android.ReqChatsSetTyping
import com.bririnix.android.RequestUnion
import com.bririnix.android.ResponsePacket
import com.bririnix.android.data.Peer
import com.bririnix.android.model.mapper.toProto
import com.bririnix.android.model.network.startProcessLifecycle
import com.bririnix.android.view.chatslist.ChatListFragment
import com.bririnix.android.waitFor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The other user's typing shows in Ann's chat list; Ann's typing in the chat goes out by chats/setTyping.
 * Merely opening the chat sends none, and neither does sending the text, which empties the input.
 */
@RunWith(RobolectricTestRunner::class)
class TypingTest {

    @Test
    fun typingGoesBothWays() {
        startProcessLifecycle()
        val bob = register("14155550403", "Bob")
        send(bob, register("14155550402", "Ann").user.id, "Hi")
        val main = signIn("14155550402", "Ann")
        val annId = main.presenter.model.getCurrentUserId()
        // Bob's second device listens on the update socket.
        val bobFrames = LinkedBlockingQueue<ResponsePacket>()
        OkHttpClient().newWebSocket(Request.Builder().url(LocalServer.server.updatesUrl() + "?sid=" + bob.token).build(),
                object : WebSocketListener() {
                    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                        bobFrames += ResponsePacket.parseFrom(bytes.toByteArray())
                    }
                })
        val list = waitFor("the chat list") { main.supportFragmentManager.fragments.filterIsInstance<ChatListFragment>().firstOrNull { it.isVisible } }
        waitFor("Bob's chat in the list") { list.chatsRecyclerView.findViewHolderForAdapterPosition(0) }

        post(RequestUnion.newBuilder().setChatsSetTyping(ReqChatsSetTyping.newBuilder()
                .setPeer(Peer(Peer.generateUniqueId("user", annId)).toProto())).build(), bob.token)
        waitFor("Bob typing in Ann's chat list") {
            list.chatsRecyclerView.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tv_item_chat_last_message)
                    ?.text?.toString()?.takeIf { it == "Bob" }
        }

        // Opening the chat says nothing: in the 2 s after Bob's text shows, Bob's socket gets no typing frame.
        val chat = openChat(main, bob)
        waitFor("Bob's text in the chat") { shown(chat).firstOrNull { it.text == "Hi" } }
        val frames = (1..40).mapNotNull { ShadowLooper.idleMainLooper(); bobFrames.poll(50, TimeUnit.MILLISECONDS) }
        assertEquals(0, frames.count { it.response.hasUpdateSendAction() })

        chat.input.setText("Hel")
        val typing = waitFor("Ann's typing on Bob's socket") { bobFrames.poll(50, TimeUnit.MILLISECONDS)?.response?.takeIf { it.hasUpdateSendAction() } }
        assertEquals(annId, typing.updateSendAction.timestamp)
        assertEquals("the chat with Ann, as Bob sees it", annId, typing.updateSendAction.peer.peerId)

        // Ann pauses past the 3 s typing window, then sends: in the 2 s after, Bob's socket gets no typing frame.
        (1..80).forEach { ShadowLooper.idleMainLooper(); bobFrames.poll(50, TimeUnit.MILLISECONDS) }
        chat.view!!.findViewById<View>(R.id.button_chat_send).performClick()
        val afterSend = (1..40).mapNotNull { ShadowLooper.idleMainLooper(); bobFrames.poll(50, TimeUnit.MILLISECONDS) }
        assertEquals(0, afterSend.count { it.response.hasUpdateSendAction() })
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.start()
        }
    }
}

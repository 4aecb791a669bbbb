package com.bririnix.android.view.attachments

import com.bririnix.android.InEventFile
import com.bririnix.android.InEventFileUnion
import com.bririnix.android.InFile
import com.bririnix.android.LocalServer
import com.bririnix.android.Peer
import com.bririnix.android.PeerType
import com.bririnix.android.ReqChatsSendFile
import com.bririnix.android.ReqFilesSavePart
import com.bririnix.android.RequestUnion
import com.bririnix.android.signInToMain
import com.bririnix.android.view.chatslist.RawClient
import com.bririnix.android.waitFor
import com.google.protobuf.ByteString
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.bririnix.android.data.Peer as AppPeer

/** Issue 20, job 4: a chat's shared files come from events/search, by the chosen filter (documents first). */
@RunWith(RobolectricTestRunner::class)
class SharedFilesTest {

    @Test
    fun theChatsDocumentShowsUnderTheDocumentsFilter() {
        val me = RawClient.signUp(PHONE, "Ann")
        val bob = RawClient.signUp(BOB, "Bob")
        sendFile(bob, me.id, 7001, "report.pdf", "quarterly numbers".toByteArray())
        bob.send(me.id, "see https://example.com/plan")
        val main = signInToMain(PHONE, "Ann")

        val activity = Robolectric.buildActivity(SharedFilesActivity::class.java, SharedFilesActivity.createIntent(main,
                AppPeer.generateUniqueId("user", bob.id), ShareTarget.CHAT)).setup().visible().get()
        val fragment = waitFor("the shared files screen") {
            activity.supportFragmentManager.fragments.filterIsInstance<SharedFilesFragment>().firstOrNull { it.isResumed }
        }
        val adapter = fragment.recyclerView.adapter as SharedFilesAdapter
        val shown = { (0 until adapter.itemCount).mapNotNull { adapter.getEventAt(it) } }
        // The documents tab: the PDF, not the text message.
        waitFor({ "the document in the list; shown: ${shown().map { it.text to it.media?.file?.name }}" }) {
            shown().takeIf { it.size == 1 && it[0].media?.file?.name == "report.pdf" }
        }
    }

    companion object {
        private const val PHONE = "14155550370"
        private const val BOB = "14155550371"

        /** [from] uploads [bytes] as file [fileId] and sends it to [toUser], as the app's upload and chats/sendFile do. */
        private fun sendFile(from: RawClient, toUser: Long, fileId: Long, name: String, bytes: ByteArray) {
            RawClient.post(RequestUnion.newBuilder().setFilesSavePart(ReqFilesSavePart.newBuilder().setFileId(fileId)
                    .setOffset(0).setData(ByteString.copyFrom(bytes)).build()).build(), from.sid)
            val file = InFile.newBuilder().setSize(fileId).setName(name).setType(1).build()
            RawClient.post(RequestUnion.newBuilder().setChatsSendFile(ReqChatsSendFile.newBuilder()
                    .setPeer(Peer.newBuilder().setPeerId(toUser).setType(PeerType.PeerUser).build())
                    .setRandomId(System.nanoTime())
                    .setFile(InEventFileUnion.newBuilder().setFile(InEventFile.newBuilder().setContactFile(file)).build())
                    .build()).build(), from.sid)
        }

        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.start()
        }
    }
}

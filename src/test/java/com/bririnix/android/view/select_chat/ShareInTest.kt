/*
 * Tests sharing a file in from another app. An ACTION_SEND intent with a file Uri starts
 * ForwardActivity, which shows a ChatListFragment of the user's chats. Tapping the other user's
 * row must start ChatActivity. The chat built from that intent must show exactly one attachment
 * named like the shared file, and an upload service start must be queued. The file-level
 * allowStorage gives Robolectric a granted permission and mounted external storage, and
 * DirectShareTest uses it as well.
 */
package com.bririnix.android.view.select_chat

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import com.bririnix.android.LocalServer
import com.bririnix.android.signInToMain
import com.bririnix.android.view.chat.ChatActivity
import com.bririnix.android.view.chat.ChatAttachmentsAdapter
import com.bririnix.android.view.chat.chatOf
import com.bririnix.android.view.chatslist.ChatListAdapter
import com.bririnix.android.view.chatslist.ChatListFragment
import com.bririnix.android.field
import com.bririnix.android.view.chatslist.RawClient
import com.bririnix.android.waitFor
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

/**
 * A file shared in from another app (ACTION_SEND to ForwardActivity) is copied, and the chat picked
 * from the list opens with it attached (KEY_HANDLED_URIS), uploading.
 */
@RunWith(RobolectricTestRunner::class)
class ShareInTest {

    @Test
    fun aSharedFileArrivesAttachedInThePickedChat() {
        val me = RawClient.signUp("14155550467", "Ann")
        // The incoming message gives the signed-in user a chat to pick from the list.
        RawClient.signUp("14155550468", "Bob").send(me.id, "Hi")
        val main = signInToMain("14155550467", "Ann").also { allowStorage(it) }

        // The file is written to the app's cache dir so the Uri points at a real file whose
        // content can be copied.
        val shared = File(main.cacheDir, "shared.txt").apply { writeText("from another app") }
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(shared))
        val forward = Robolectric.buildActivity(ForwardActivity::class.java, send).setup().get()
        val list = waitFor("the chats to share to") {
            // Only a visible ChatListFragment counts, so the list is on screen before rows are
            // looked up.
            forward.supportFragmentManager.fragments.filterIsInstance<ChatListFragment>().firstOrNull { it.isVisible }
        }
        // field reads the fragment's adapter by reflection, which gives the rows by position.
        val adapter = list.field("adapter") as ChatListAdapter
        // Chats load asynchronously, so the position is polled until a row with that chat name
        // appears, and that index picks the view holder below.
        val bobs = waitFor("Bob's chat in the list") { (0 until adapter.itemCount).firstOrNull { adapter.getItem(it)?.chatName == "Bob" } }
        // A view holder exists only once the RecyclerView has laid out the row, so the click waits
        // for it.
        waitFor("Bob's row") { list.chatsRecyclerView.findViewHolderForAdapterPosition(bobs)?.itemView }.performClick()

        val started = waitFor("the chat to start") {
            generateSequence { shadowOf(forward).nextStartedActivity }.firstOrNull { it.component?.className == ChatActivity::class.java.name }
        }
        val chat = chatOf(Robolectric.buildActivity(ChatActivity::class.java, started).setup())
        // This passes only when exactly one attachment is present and its media name equals the
        // shared file's name.
        waitFor("the shared file attached in the chat") {
            (chat.renderer.recyclerViewAttachments.adapter as ChatAttachmentsAdapter).takeIf { it.itemCount == 1 }
                    ?.getItem(0)?.getMediaName()?.takeIf { it == "shared.txt" }
        }
        // A queued service start is enough to show that the upload began; unlike in
        // DirectShareTest, the service is not run here.
        waitFor("its upload started") { shadowOf(main.application).nextStartedService }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.start()
        }
    }
}

/** Storage as on a device: granted, mounted, and the public Download folder on the external storage (Robolectric keeps them apart). */
internal fun allowStorage(main: Activity) {
    // This lets the app write to external storage without a permission prompt.
    shadowOf(main.application).grantPermissions(WRITE_EXTERNAL_STORAGE)
    ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
    // The public directory is set to the external storage root, so files placed there sit on the
    // same storage that getExternalStorageDirectory returns.
    ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
}

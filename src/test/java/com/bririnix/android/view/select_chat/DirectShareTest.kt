/*
 * Checks that a direct-share target offered by BriefChooserTargetService carries a shared file
 * into that user's chat, end to end against the LocalServer started once for the class. Two
 * accounts are signed up through RawClient, and the second sends a message so that a chat exists.
 * The app then signs in as the first account, and the service is polled until its targets include
 * that chat. A send intent built from the target's component and extras goes through
 * ForwardActivity; the test builds the ChatActivity it starts by hand and runs the queued
 * FileService start so the upload completes. The test passes only once the server's recorded
 * events show a file in the chat between the two users.
 */
package com.bririnix.android.view.select_chat

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.view.View
import com.bririnix.android.BriefChooserTargetService
import com.bririnix.android.LocalServer
import com.bririnix.android.R
import com.bririnix.android.data.Media
import com.bririnix.android.model.files.FileService
import com.bririnix.android.signInToMain
import com.bririnix.android.view.chat.ChatActivity
import com.bririnix.android.view.chat.ChatAttachmentsAdapter
import com.bririnix.android.view.chat.chatOf
import com.bririnix.android.view.chat.serverEvents
import com.bririnix.android.view.chat.userChat
import com.bririnix.android.view.chatslist.RawClient
import com.bririnix.android.waitFor
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * (Its own JVM: FileProvider keeps the first test's storage roots for the JVM's life.) The chooser's
 * direct-share targets (BriefChooserTargetService) are the recent chats, and a share into one goes into its chat.
 */
@RunWith(RobolectricTestRunner::class)
class DirectShareTest {

    @Test
    fun aDirectShareGoesIntoItsTargetsChat() {
        val me = RawClient.signUp("14155550604", "Ann")
        // The message creates the chat on the server, so it can appear among the chats the targets
        // are built from.
        val bob = RawClient.signUp("14155550605", "Bob").apply { send(me.id, "Hi") }
        // allowStorage, defined in ShareInTest.kt, grants the storage permission and mounts
        // external storage before any shared file is handled.
        val main = signInToMain("14155550604", "Ann").also { allowStorage(it) }
        val targets = Robolectric.buildService(BriefChooserTargetService::class.java).create().get()
        // waitFor retries the block until it yields non-null, because the target list can lack the
        // chat until the signed-in app has loaded its chats.
        val target = waitFor("Bob's chat among the direct-share targets") {
            targets.onGetChooserTargets(ComponentName(main, ForwardActivity::class.java), IntentFilter(Intent.ACTION_SEND))
                    .firstOrNull { it.title.toString() == "Bob" }
        }
        // The chooser starts the target's activity with the share and the target's extras.
        val shared = File(main.cacheDir, "direct.txt").apply { writeText("straight to Bob") }
        // The target's component and extras are what set this apart from a plain share, which goes
        // through the chat list as in ShareInTest.
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(shared))
                .setComponent(target.componentName).putExtras(target.intentExtras)
        val forward = Robolectric.buildActivity(ForwardActivity::class.java, send).setup().get()
        val started = waitFor("the chat to start") {
            // generateSequence drains the queue of started activities, because others may come
            // before it, and keeps the first intent aimed at ChatActivity.
            generateSequence { shadowOf(forward).nextStartedActivity }.firstOrNull { it.component?.className == ChatActivity::class.java.name }
        }
        val chat = chatOf(Robolectric.buildActivity(ChatActivity::class.java, started).setup())
        // Robolectric records service starts without running them, so the upload intent is taken
        // from the application's queue.
        val upload = waitFor("its upload started") { shadowOf(main.application).nextStartedService }
        // The upload runs as the service's first command, with flags 0 and start id 1.
        Robolectric.buildService(FileService::class.java, upload).create().startCommand(0, 1)
        val sendButton = chat.view!!.findViewById<View>(R.id.button_chat_send)
        // The click waits until the only attachment has reached Media.FULL and the send button is
        // enabled.
        waitFor("the file uploaded and send enabled") {
            (chat.renderer.recyclerViewAttachments.adapter as ChatAttachmentsAdapter)
                    .takeIf { it.itemCount == 1 && it.getItem(0).state == Media.FULL && sendButton.isEnabled }
        }
        sendButton.performClick()
        // serverEvents() lists what the server received; a match needs the chat id from userChat
        // for the two users and a file field.
        waitFor("the file in Bob's chat on the stand-in") {
            serverEvents().firstOrNull { it["chat"] == userChat(me.id, bob.id) && it["file"] != null }
        }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // The server starts before any test runs so that the app's requests have somewhere to
            // go.
            LocalServer.start()
        }
    }
}

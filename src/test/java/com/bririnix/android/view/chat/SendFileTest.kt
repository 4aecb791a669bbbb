package com.bririnix.android.view.chat

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import com.bririnix.android.LocalServer
import com.bririnix.android.R
import com.bririnix.android.ReqChatsHistory
import com.bririnix.android.ReqFilesGet
import com.bririnix.android.RequestUnion
import com.bririnix.android.data.Media
import com.bririnix.android.data.Peer
import com.bririnix.android.model.files.FileService
import com.bririnix.android.model.mapper.toProto
import com.bririnix.android.waitFor
import org.junit.Assert.assertArrayEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.File
import kotlin.random.Random

/**
 * Issue 15 job 13 and issue 20 job 1: a file picked through the attachment sheet is previewed, uploaded by FileService
 * in 512 KiB parts (files/savePart), sent (chats/sendFile), and the other user gets it byte for byte (files/get).
 */
@RunWith(RobolectricTestRunner::class)
class SendFileTest {

    @Test
    fun aPickedFileReachesTheOtherUserByteForByte() {
        val bob = register("14155550461", "Bob")
        // Bob writes first, so that Ann has the chat the file is attached in.
        send(bob, register("14155550460", "Ann").user.id, "Hi")
        val chat = openChat(signIn("14155550460", "Ann"), bob)
        val activity = chat.requireActivity()
        chat.view!!.findViewById<View>(R.id.button_chat_attach).performClick()
        val sheet = waitFor("the attachment sheet") {
            activity.supportFragmentManager.fragments.filterIsInstance<ChatAttachmentBottomSheet>().firstOrNull { it.view != null }
        }
        sheet.view!!.findViewById<View>(R.id.button_chat_filepicker).performClick()
        val picker = waitFor("the file picker") { shadowOf(activity).nextStartedActivityForResult }

        val bytes = Random(7).nextBytes(600_000)
        val picked = File(activity.cacheDir, "notes.bin").apply { writeBytes(bytes) }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        // The pick opens the preview, whose select button hands the file back to the chat.
        val previewStart = waitFor("the file preview") { shadowOf(activity).nextStartedActivityForResult }
        val preview = Robolectric.buildActivity(FilePreviewActivity::class.java, previewStart.intent).setup().get()
        preview.findViewById<View>(R.id.fab_image_preview_send).performClick()
        shadowOf(activity).receiveResult(previewStart.intent, Activity.RESULT_OK, shadowOf(preview).resultIntent)

        // Android starts the service that the chat asked for.
        val upload = waitFor("the upload started") { shadowOf(activity.application).nextStartedService }
        Robolectric.buildService(FileService::class.java, upload).create().startCommand(0, 1)
        val attached = chat.renderer.recyclerViewAttachments.adapter as ChatAttachmentsAdapter
        // The stored media turns FULL before the chat hears of it; the send button follows the chat's upload state.
        val send = chat.view!!.findViewById<View>(R.id.button_chat_send)
        waitFor("the file uploaded, above the input, and send enabled") {
            attached.takeIf { it.itemCount == 1 && it.getItem(0).state == Media.FULL && send.isEnabled }
        }
        send.performClick()

        val fileId = waitFor("the file in Bob's chat") {
            post(RequestUnion.newBuilder().setChatsHistory(ReqChatsHistory.newBuilder()
                    .setPeer(Peer(ann(chat), "user").toProto()).setLimit(50).build()).build(), bob.token)
                    .response.eventsList.eventsList.map { it.file.file.file }.firstOrNull { it.name == "notes.bin" }?.timestamp
        }
        val got = ByteArrayOutputStream()
        while (got.size() < bytes.size) {
            val part = post(RequestUnion.newBuilder().setFilesGet(ReqFilesGet.newBuilder().setFileId(fileId)
                    .setOffset(got.size().toLong()).setLength(512 * 1024)).build(), bob.token).response.filesGet.content
            if (part.isEmpty) break
            got.write(part.toByteArray())
        }
        assertArrayEquals(bytes, got.toByteArray())
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.start()
        }
    }
}

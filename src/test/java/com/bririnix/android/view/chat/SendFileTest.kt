package com.bririnix.android.view.chat

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.provider.OpenableColumns
import android.content.Intent
import android.net.Uri
import android.view.View
import com.bririnix.android.LocalServer
import com.bririnix.android.post
import com.bririnix.android.R
import com.bririnix.android.ReqChatsHistory
import com.bririnix.android.ReqFilesGet
import com.bririnix.android.RequestUnion
import com.bririnix.android.RespAuthSignin
import com.bririnix.android.data.Media
import com.bririnix.android.data.Peer
import com.bririnix.android.model.files.FileService
import com.bririnix.android.model.files.FileUploader
import com.bririnix.android.model.mapper.toProto
import com.bririnix.android.view.main.MainActivity
import com.bririnix.android.waitFor
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.File
import kotlin.random.Random

/**
 * A file picked through the attachment sheet is previewed, uploaded by FileService
 * in 512 KiB parts (files/savePart), sent (chats/sendFile), and the other user gets it byte for byte (files/get).
 */
@RunWith(RobolectricTestRunner::class)
class SendFileTest {

    @Test
    fun aPickedFileReachesTheOtherUserByteForByte() {
        val bob = register("14155550461", "Bob")
        // Bob writes first, so that Ann has the chat the file is attached in.
        send(bob, register("14155550460", "Ann").user.id, "Hi")
        val main = signIn("14155550460", "Ann")
        val chat = openChat(main, bob)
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

        assertArrayEquals(bytes, received(bob, chat, "notes.bin", bytes.size))
        // Sent, the file leaves the strip; with nothing left to send, send turns off. The chat opened again has none.
        waitFor("the strip emptied and send disabled") { attached.takeIf { it.itemCount == 0 && !send.isEnabled } }
        val again = openChat(main, bob)
        waitFor("the chat's events shown") { shown(again).takeIf { it.isNotEmpty() } }
        assertEquals(0, again.renderer.recyclerViewAttachments.adapter!!.itemCount)
    }

    /** A picked document whose provider lists no row for it is previewed with an empty name, as with no cursor. */
    @Test
    fun aPickedDocumentWithNoRowIsPreviewedWithoutAName() {
        Robolectric.buildContentProvider(NoRowsProvider::class.java).create(ProviderInfo().apply { authority = "picked.documents" })
        val uri = Uri.parse("content://picked.documents/report.pdf")
        val preview = Robolectric.buildActivity(FilePreviewActivity::class.java,
                FilePreviewActivity.createIntent(RuntimeEnvironment.getApplication(), "report.pdf", uri, "file")).setup().get()
        assertEquals("", preview.fileName.text.toString())
    }

    /** An upload that failed (its file was away) is retried from the strip's retry button, and arrives. */
    @Test
    fun aFailedUploadIsRetriedAndArrives() {
        val bob = register("14155550600", "Bob")
        send(bob, register("14155550601", "Ann").user.id, "Hi")
        val main = signIn("14155550601", "Ann")
        val bytes = Random(20).nextBytes(3000)
        val file = File(main.cacheDir, "retry.bin").apply { writeBytes(bytes) }
        val chat = attach(main, bob, file)
        val away = File(main.cacheDir, "away.bin").also { file.renameTo(it) }
        runUpload(main)
        val row = waitFor("the retry offered") {
            chat.renderer.recyclerViewAttachments.findViewHolderForAdapterPosition(0)
                    ?.takeIf { (chat.renderer.recyclerViewAttachments.adapter as ChatAttachmentsAdapter).getItem(0).state == Media.UPLOAD_ERROR }
        }
        away.renameTo(file)
        row.itemView.findViewById<View>(R.id.iv_chat_attachment_cancel).performClick()
        runUpload(main)
        val send = chat.view!!.findViewById<View>(R.id.button_chat_send)
        waitFor("the file uploaded and send enabled") {
            (chat.renderer.recyclerViewAttachments.adapter as ChatAttachmentsAdapter).takeIf { it.getItem(0).state == Media.FULL && send.isEnabled }
        }
        send.performClick()
        assertArrayEquals(bytes, received(bob, chat, "retry.bin", bytes.size))
    }

    /** An upload cancelled from the strip while it runs sends nothing into the chat. */
    @Test
    fun aCancelledUploadSendsNothing() {
        val bob = register("14155550602", "Bob")
        send(bob, register("14155550603", "Ann").user.id, "Hi")
        val main = signIn("14155550603", "Ann")
        val chat = attach(main, bob, File(main.cacheDir, "cancel.bin").apply { writeBytes(Random(21).nextBytes(3000)) })
        val state = field(LocalServer.server, "state")
        // While the stand-in is held it answers nothing, so the upload hangs on its first part.
        synchronized(state) {
            val service = runUpload(main)
            waitFor("the upload running") { uploading().takeIf { it } }
            waitFor("the row") { chat.renderer.recyclerViewAttachments.findViewHolderForAdapterPosition(0) }
                    .itemView.findViewById<View>(R.id.iv_chat_attachment_gray_bg).performClick()
            // The running service gets the cancel.
            service.onStartCommand(fileServiceStart(main), 0, 2)
            waitFor("the upload ended") { (!uploading()).takeIf { it } }
        }
        typeAndSend(chat, "after the file")
        val text = waitFor("the text in the stand-in") { serverEvents().firstOrNull { it["text"] == "after the file" } }
        assertEquals(emptyList<Any>(), serverEvents().filter { it["chat"] == text["chat"] && it["file"] != null })
    }

    /** The chat with [other] opened as MainActivity opens it for files shared in (KEY_HANDLED_URIS), with [file] attached. */
    private fun attach(main: MainActivity, other: RespAuthSignin, file: File): ChatFragment {
        val chat = chatOf(Robolectric.buildActivity(ChatActivity::class.java, ChatActivity(main, Peer.generateUniqueId("user", other.user.id))
                .putParcelableArrayListExtra("KEY_HANDLED_URIS", arrayListOf(Uri.fromFile(file)))).setup())
        waitFor("the file attached") { (chat.renderer.recyclerViewAttachments.adapter as ChatAttachmentsAdapter).takeIf { it.itemCount == 1 } }
        return chat
    }

    /** Android starts the FileService that the app asked for, with the intent it was sent. */
    private fun runUpload(main: MainActivity): FileService =
            Robolectric.buildService(FileService::class.java, fileServiceStart(main)).create().startCommand(0, 1).get()

    private fun fileServiceStart(main: MainActivity): Intent = waitFor("the file service started") {
        generateSequence { shadowOf(main.application).nextStartedService }.firstOrNull { it.component?.className == FileService::class.java.name }
    }

    private fun uploading() = Thread.getAllStackTraces().values.any { trace ->
        trace.any { it.className == FileUploader::class.java.name && it.methodName == "upload" }
    }

    /** The file [name] as the other user gets it from the chat's history (chats/history, then files/get in parts). */
    private fun received(bob: RespAuthSignin, chat: ChatFragment, name: String, size: Int): ByteArray {
        val fileId = waitFor("the file in Bob's chat") {
            post(RequestUnion.newBuilder().setChatsHistory(ReqChatsHistory.newBuilder()
                    .setPeer(Peer(ann(chat), "user").toProto()).setLimit(50).build()).build(), bob.token)
                    .response.eventsList.eventsList.map { it.file.file.file }.firstOrNull { it.name == name }?.timestamp
        }
        val got = ByteArrayOutputStream()
        while (got.size() < size) {
            val part = post(RequestUnion.newBuilder().setFilesGet(ReqFilesGet.newBuilder().setFileId(fileId)
                    .setOffset(got.size().toLong()).setLength(512 * 1024)).build(), bob.token).response.filesGet.content
            if (part.isEmpty) break
            got.write(part.toByteArray())
        }
        return got.toByteArray()
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.start()
        }
    }
}

/** A documents provider that knows the document's type but lists no row for it. */
class NoRowsProvider : ContentProvider() {
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor =
            MatrixCursor(projection ?: arrayOf(OpenableColumns.DISPLAY_NAME))
    override fun getType(uri: Uri) = "application/pdf"
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
}

/*
 * One test covers a whole download. A second user uploads a document and sends it to the first
 * user's chat through RawClient. The first user then signs in, opens that chat's shared files,
 * taps the document, and the test runs the download service by hand. Storage state is faked so the
 * download can be written. The test ends by reading the stored content uri back and comparing it
 * byte for byte with the upload.
 */
package com.bririnix.android.view.attachments

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.os.Environment
import com.bririnix.android.App
import com.bririnix.android.InEventFile
import com.bririnix.android.InEventFileUnion
import com.bririnix.android.InFile
import com.bririnix.android.LocalServer
import com.bririnix.android.Peer
import com.bririnix.android.PeerType
import com.bririnix.android.ReqChatsSendFile
import com.bririnix.android.ReqFilesSavePart
import com.bririnix.android.RequestUnion
import com.bririnix.android.model.files.FileService
import com.bririnix.android.StorageHelper
import com.bririnix.android.signInToMain
import com.bririnix.android.view.chatslist.RawClient
import com.bririnix.android.waitFor
import com.google.protobuf.ByteString
import org.junit.Assert.assertArrayEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs
import kotlin.random.Random
import com.bririnix.android.data.Peer as AppPeer

/**
 * A tap on a chat's shared document downloads it (FileActionController → FileService →
 * FileDownloader → files/get in 512 KiB parts), merged under the downloads folder, where the app opens it from.
 */
@RunWith(RobolectricTestRunner::class)
class FileDownloadTest {

    @Test
    fun aTappedDocumentIsDownloadedByteForByte() {
        val me = RawClient.signUp("14155550463", "Ann")
        val bob = RawClient.signUp("14155550464", "Bob")
        // 600,000 seeded bytes are more than one 512 KiB part, so the download takes two parts:
        // 524,288 bytes, then 75,712.
        val bytes = Random(2).nextBytes(600_000)
        // The whole file is saved in a single part under file id 7002.
        RawClient.post(RequestUnion.newBuilder().setFilesSavePart(ReqFilesSavePart.newBuilder().setFileId(7002)
                .setData(ByteString.copyFrom(bytes)).build()).build(), bob.sid)
        // The sent InFile's size is set to 7002, the same number as the saved part's id and the
        // one that getFileUri looks up below.
        RawClient.post(RequestUnion.newBuilder().setChatsSendFile(ReqChatsSendFile.newBuilder()
                .setPeer(Peer.newBuilder().setPeerId(me.id).setType(PeerType.PeerUser).build()).setRandomId(System.nanoTime())
                .setFile(InEventFileUnion.newBuilder().setFile(InEventFile.newBuilder()
                        .setContactFile(InFile.newBuilder().setSize(7002).setName("minutes.pdf").build())).build()).build()).build(), bob.sid)
        val main = signInToMain("14155550463", "Ann")
        // The permission is granted here and storage is mounted below, so writing to the public
        // downloads folder is allowed.
        shadowOf(main.application).grantPermissions(WRITE_EXTERNAL_STORAGE)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // As on a device, the public Download folder is on the external storage (Robolectric keeps them apart).
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
        // The device has room in its downloads folder (Robolectric reports no free blocks by default).
        ShadowStatFs.registerStats(StorageHelper.getDownloadsDirectory(), 1000, 1000, 1000)

        val activity = Robolectric.buildActivity(SharedFilesActivity::class.java, SharedFilesActivity.createIntent(main,
                AppPeer.generateUniqueId("user", bob.id), ShareTarget.CHAT)).setup().visible().get()
        val fragment = waitFor("the shared files screen") {
            activity.supportFragmentManager.fragments.filterIsInstance<SharedFilesFragment>().firstOrNull { it.isResumed }
        }
        val adapter = fragment.recyclerView.adapter as SharedFilesAdapter
        // Waits for the position whose event's file is named minutes.pdf.
        val position = waitFor("the document in the list") {
            (0 until adapter.itemCount).firstOrNull { adapter.getEventAt(it)?.media?.file?.name == "minutes.pdf" }
        }
        waitFor("the document's row") { fragment.recyclerView.findViewHolderForAdapterPosition(position)?.itemView }.performClick()

        // Android starts the service that the tap asked for.
        val download = waitFor("the download started") { shadowOf(activity.application).nextStartedService }
        // Robolectric records started services without running them, so the service is created and
        // given the start command here.
        Robolectric.buildService(FileService::class.java, download).create().startCommand(0, 1)
        val model = (activity.application as App).appComponent.dataStore()
        // Waits until the id maps to a content uri, which the test takes as the merged file being
        // stored.
        val saved = waitFor("the merged file's uri stored") { model.getFileUri(7002)?.takeIf { it.scheme == "content" } }
        // Compares all 600,000 bytes, read through the content resolver, with the upload.
        assertArrayEquals(bytes, activity.contentResolver.openInputStream(saved)!!.use { it.readBytes() })
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.start()
        }
    }
}

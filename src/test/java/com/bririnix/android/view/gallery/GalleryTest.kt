package com.bririnix.android.view.gallery

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.bririnix.android.InEventFileUnion
import com.bririnix.android.InEventImage
import com.bririnix.android.InFile
import com.bririnix.android.LocalServer
import com.bririnix.android.Peer
import com.bririnix.android.PeerType
import com.bririnix.android.R
import com.bririnix.android.ReqChatsSendFile
import com.bririnix.android.ReqFilesSavePart
import com.bririnix.android.RequestUnion
import com.bririnix.android.model.jobs.DeleteEventsJob
import com.bririnix.android.runScheduledJob
import com.bririnix.android.signInToMain
import com.bririnix.android.view.attachments.ShareTarget
import com.bririnix.android.view.attachments.SharedFilesActivity
import com.bririnix.android.view.attachments.SharedFilesAdapter
import com.bririnix.android.view.attachments.SharedFilesFragment
import com.bririnix.android.view.chat.serverEvents
import com.bririnix.android.view.chatslist.RawClient
import com.bririnix.android.waitFor
import com.evernote.android.job.Job
import com.google.protobuf.ByteString
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import com.bririnix.android.data.Peer as AppPeer

/** Issue 20, job 3: a chat's photo opens in the gallery from the shared media, and its delete removes the message. */
@RunWith(RobolectricTestRunner::class)
class GalleryTest {

    @Test
    fun theOnlyPhotoIsDeletedFromTheGallery() {
        val me = RawClient.signUp("14155550465", "Ann")
        val bob = RawClient.signUp("14155550466", "Bob")
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "png", it) }
        RawClient.post(RequestUnion.newBuilder().setFilesSavePart(ReqFilesSavePart.newBuilder().setFileId(7003)
                .setData(ByteString.copyFrom(png.toByteArray())).build()).build(), bob.sid)
        RawClient.post(RequestUnion.newBuilder().setChatsSendFile(ReqChatsSendFile.newBuilder()
                .setPeer(Peer.newBuilder().setPeerId(me.id).setType(PeerType.PeerUser).build()).setRandomId(System.nanoTime())
                .setFile(InEventFileUnion.newBuilder().setImage(InEventImage.newBuilder()
                        .setFile(InFile.newBuilder().setSize(7003).setName("pic.png").build()).build()).build()).build()).build(), bob.sid)
        val main = signInToMain("14155550465", "Ann")

        val files = Robolectric.buildActivity(SharedFilesActivity::class.java, SharedFilesActivity.createIntent(main,
                AppPeer.generateUniqueId("user", bob.id), ShareTarget.CHAT)).setup().visible().get()
        val fragment = waitFor("the shared files screen") {
            files.supportFragmentManager.fragments.filterIsInstance<SharedFilesFragment>().firstOrNull { it.isResumed }
        }
        waitFor("the filter chips") { fragment.recyclerView.findViewHolderForAdapterPosition(0)?.itemView }
                .findViewById<View>(R.id.chip_media).performClick()
        val adapter = fragment.recyclerView.adapter as SharedFilesAdapter
        val position = waitFor("the photo in the media tab") {
            (0 until adapter.itemCount).firstOrNull { adapter.getEventAt(it)?.media?.eventImage != null }
        }
        val photoEvent = adapter.getEventAt(position)!!
        waitFor("the photo's tile") { fragment.recyclerView.findViewHolderForAdapterPosition(position)?.itemView }.performClick()

        val intent = waitFor("the gallery to start") { shadowOf(files).nextStartedActivity }
        val gallery = Robolectric.buildActivity(GalleryActivity::class.java, intent).setup().visible().get()
        val screen = waitFor("the gallery showing the photo") {
            gallery.supportFragmentManager.fragments.filterIsInstance<GalleryFragment>()
                    .firstOrNull { it.isResumed && it.toolbar.title == "1 of 1" }
        }
        screen.view!!.findViewById<View>(R.id.iv_gallery_delete).performClick()
        waitFor("the delete dialog") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        assertEquals(Job.Result.SUCCESS, runScheduledJob(DeleteEventsJob::class.java))
        assertEquals("hidden for Ann", setOf(me.id), serverEvents().first { it["id"] == photoEvent.id }["hiddenFor"])
        assertEquals("the gallery closed", true, gallery.isFinishing)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.start()
        }
    }
}

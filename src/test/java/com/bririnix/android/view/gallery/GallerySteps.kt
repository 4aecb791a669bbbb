/*
 * Shared setup for the gallery tests. It builds a small PNG, has Bob upload it and send it to a
 * new user, then walks that user's app from the chat's shared files into the gallery. openPhoto
 * signs both users up through RawClient and posts the file bytes and a send-file request. It runs
 * the optional before hook and signs the user in, then opens the shared files screen for Bob's
 * chat and picks the media filter. It taps the first image tile, builds the gallery from the
 * started intent and waits until it shows 1 of 1.
 */
package com.bririnix.android.view.gallery

import android.view.View
import com.bririnix.android.InEventFileUnion
import com.bririnix.android.InEventImage
import com.bririnix.android.InFile
import com.bririnix.android.Peer
import com.bririnix.android.PeerType
import com.bririnix.android.R
import com.bririnix.android.ReqChatsSendFile
import com.bririnix.android.ReqFilesSavePart
import com.bririnix.android.RequestUnion
import com.bririnix.android.data.Event
import com.bririnix.android.signInToMain
import com.bririnix.android.view.attachments.ShareTarget
import com.bririnix.android.view.attachments.SharedFilesActivity
import com.bririnix.android.view.attachments.SharedFilesAdapter
import com.bririnix.android.view.attachments.SharedFilesFragment
import com.bririnix.android.view.chatslist.RawClient
import com.bririnix.android.waitFor
import com.google.protobuf.ByteString
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import com.bririnix.android.data.Peer as AppPeer

/** The photo (an 8×6 PNG) that Bob sends in the gallery tests, as file 7003. */
internal val PNG: ByteArray = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()

/**
 * Holds what the gallery tests need after openPhoto: Ann's and Bob's clients, the gallery activity
 * and its fragment, and the photo's event as the app's adapter gave it.
 */
internal class Opened(val me: RawClient, val bob: RawClient, val gallery: GalleryActivity, val screen: GalleryFragment, val photo: Event)

/** Bob sends [phone]'s user a photo; she signs in and opens it from the chat's shared media into the gallery. */
internal fun openPhoto(phone: String, bobPhone: String, caption: String = "", before: (RawClient) -> Unit = {}): Opened {
    val me = RawClient.signUp(phone, "Ann")
    val bob = RawClient.signUp(bobPhone, "Bob")
    // Bob uploads the PNG as file 7003 before he sends the message that refers to it.
    RawClient.post(RequestUnion.newBuilder().setFilesSavePart(ReqFilesSavePart.newBuilder().setFileId(7003)
            .setData(ByteString.copyFrom(PNG)).build()).build(), bob.sid)
    // InEventImage's builder has no caption setter: its field 2 is merged in from the wire form.
    RawClient.post(RequestUnion.newBuilder().setChatsSendFile(ReqChatsSendFile.newBuilder()
            .setPeer(Peer.newBuilder().setPeerId(me.id).setType(PeerType.PeerUser).build()).setRandomId(System.nanoTime())
            .setFile(InEventFileUnion.newBuilder().setImage(InEventImage.newBuilder().setFile(InFile.newBuilder().setSize(7003).setName("pic.png").build())
                    .mergeFrom(byteArrayOf(0x12, caption.length.toByte()) + caption.toByteArray()).build()).build()).build()).build(), bob.sid)
    // Runs the caller's hook while the app is still signed out.
    before(me)
    val main = signInToMain(phone, "Ann")

    // The shared files screen is opened for the one-to-one chat with Bob, whose id is made from
    // user and Bob's id.
    val files = Robolectric.buildActivity(SharedFilesActivity::class.java, SharedFilesActivity.createIntent(main,
            AppPeer.generateUniqueId("user", bob.id), ShareTarget.CHAT)).setup().visible().get()
    val fragment = waitFor("the shared files screen") {
        files.supportFragmentManager.fragments.filterIsInstance<SharedFilesFragment>().firstOrNull { it.isResumed }
    }
    // Row 0 holds the filter chips, and the media chip is tapped so that the photo shows in the
    // media tab.
    waitFor("the filter chips") { fragment.recyclerView.findViewHolderForAdapterPosition(0)?.itemView }
            .findViewById<View>(R.id.chip_media).performClick()
    val adapter = fragment.recyclerView.adapter as SharedFilesAdapter
    // The first row whose event carries an image is the photo. Its position is kept for both the
    // tap and the event lookup.
    val position = waitFor("the photo in the media tab") {
        (0 until adapter.itemCount).firstOrNull { adapter.getEventAt(it)?.media?.eventImage != null }
    }
    val photo = adapter.getEventAt(position)!!
    waitFor("the photo's tile") { fragment.recyclerView.findViewHolderForAdapterPosition(position)?.itemView }.performClick()

    val gallery = Robolectric.buildActivity(GalleryActivity::class.java,
            waitFor("the gallery to start") { shadowOf(files).nextStartedActivity }).setup().visible().get()
    // The title 1 of 1 shows that the gallery has loaded the chat's single photo.
    val screen = waitFor("the gallery showing the photo") {
        gallery.supportFragmentManager.fragments.filterIsInstance<GalleryFragment>()
                .firstOrNull { it.isResumed && it.toolbar.title == "1 of 1" }
    }
    return Opened(me, bob, gallery, screen, photo)
}

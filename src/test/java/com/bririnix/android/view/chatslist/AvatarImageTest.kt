/*
 * Signs up two users by raw packets, has the second upload a small PNG and set it as his account
 * image, and gives the first a chat with him by sending one message. The first user then signs
 * into the main screen. The test passes once the avatar in the top row of the visible chat list is
 * a RoundedBitmapDrawable with a bitmap, which it takes as the photo having loaded instead of
 * initials.
 */
package com.bririnix.android.view.chatslist

import androidx.core.graphics.drawable.RoundedBitmapDrawable
import com.bririnix.android.InFile
import com.bririnix.android.LocalServer
import com.bririnix.android.ReqAccountUpdateImage
import com.bririnix.android.ReqFilesSavePart
import com.bririnix.android.RequestUnion
import com.bririnix.android.signInToMain
import com.bririnix.android.waitFor
import com.google.protobuf.ByteString
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

/** A contact's photo, a file on the stand-in, shows in the chat list through the Glide avatar loader. */
@RunWith(RobolectricTestRunner::class)
class AvatarImageTest {

    @Test
    fun theContactsPhotoShowsInHisRow() {
        val me = RawClient.signUp("14155550469", "Ann")
        val bob = RawClient.signUp("14155550470", "Bob")
        // A 40×40 RGB image left at its default black pixels, encoded to PNG bytes in memory; only
        // that it decodes as an image matters.
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "png", it) }
        RawClient.post(RequestUnion.newBuilder().setFilesSavePart(ReqFilesSavePart.newBuilder().setFileId(7004)
                .setData(ByteString.copyFrom(png.toByteArray())).build()).build(), bob.sid)
        // The InFile points at the uploaded part by carrying its file id, 7004, in the size field,
        // the same way RawClient.sendFile builds its InFile.
        RawClient.post(RequestUnion.newBuilder().setAccountUpdateImage(ReqAccountUpdateImage.newBuilder()
                .setFile(InFile.newBuilder().setSize(7004).setName("bob.png").build())).build(), bob.sid)
        bob.send(me.id, "Hi")

        val main = signInToMain("14155550469", "Ann")
        val list = waitFor("the chat list") {
            main.supportFragmentManager.fragments.filterIsInstance<ChatListFragment>().firstOrNull { it.isVisible }
        }
        // The message above makes this the user's only chat, so it sits at position 0.
        val row = waitFor("Bob's row") { list.chatsRecyclerView.findViewHolderForAdapterPosition(0) as? ChatViewHolder }
        waitFor("Bob's photo, not his initials") { (row.avatarView.drawable as? RoundedBitmapDrawable)?.bitmap }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.start()
        }
    }
}

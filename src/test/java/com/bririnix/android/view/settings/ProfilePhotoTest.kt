/*
 * Checks setting the profile photo from the gallery. Tapping the avatar opens AvatarBottomSheet,
 * whose gallery button starts an activity for result. The test answers that request with a PNG
 * written to the cache dir, then runs UpdateProfilePhotoJob itself. The server account's photo id
 * must name a non-empty uploaded file, and the own user in the model must end up with that photo
 * id.
 */
package com.bririnix.android.view.settings

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import com.bririnix.android.LocalServer
import com.bririnix.android.R
import com.bririnix.android.model.jobs.UpdateProfilePhotoJob
import com.bririnix.android.runScheduledJob
import com.bririnix.android.view.AvatarBottomSheet
import com.bririnix.android.waitFor
import com.evernote.android.job.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** A photo picked from the gallery is uploaded (files/savePart) and set (account/updatePhoto). */
@RunWith(RobolectricTestRunner::class)
class ProfilePhotoTest {

    @Test
    fun thePickedPhotoIsUploadedAndBecomesTheProfilePhoto() {
        val (main, settings) = signInToSettings(PHONE, "Ann")
        // Storage is granted and mounted as in allowStorage, but without its public-directory
        // step.
        shadowOf(main.application).grantPermissions(WRITE_EXTERNAL_STORAGE)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        settings.view!!.findViewById<View>(R.id.iv_peer_info_avatar).performClick()
        val sheet = waitFor("the avatar sheet") {
            main.supportFragmentManager.fragments.filterIsInstance<AvatarBottomSheet>().firstOrNull { it.view != null }
        }
        sheet.view!!.findViewById<View>(R.id.button_settings_sheet_gallery).performClick()
        // The picker request is taken from the shadow so the result can be delivered for that same
        // request.
        val picker = waitFor("the image picker") { shadowOf(main).nextStartedActivityForResult }

        val photo = File(main.cacheDir, "photo.png")
        // A real 400 by 300 PNG is written, so reading the picked image finds actual image data.
        ImageIO.write(BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "png", photo)
        // receiveResult hands the picked file's Uri back to the activity as the picker's result.
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        assertEquals(Job.Result.SUCCESS, runScheduledJob(UpdateProfilePhotoJob::class.java))

        val photoId = stubAccount(PHONE, "photo") as Long
        // A zero id or missing bytes fail the check; stubFile reads the bytes the server stored
        // for that id.
        assertTrue("account/updatePhoto names an uploaded file", photoId != 0L && stubFile(photoId)!!.isNotEmpty())
        // The model learns of the new photo asynchronously, so the own user's photo id is polled.
        waitFor("the own user's new photo") { appModel().getCurrentUser()?.photo?.takeIf { it.id == photoId } }
    }

    companion object {
        private const val PHONE = "14155550330"

        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.start()
        }
    }
}

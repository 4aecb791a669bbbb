/*
 * Drives a group's info screen end to end against a local server that is started once for the
 * class. The user picks a gallery image for the group avatar, then taps the notifications row. The
 * photo goes from the avatar click through the bottom sheet and a faked activity result to
 * UpdateGroupPhotoJob, which the test runs by hand. It then reads the group's photo id and the
 * stored file bytes from server state. Last, it waits for the notifications switch to start on,
 * clicks its row, and polls the server's per-user view of the group until its notify value is the
 * mention-only number.
 */
package com.bririnix.android.view.group_info

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import com.bririnix.android.LocalServer
import com.bririnix.android.NotifyMode2
import com.bririnix.android.R
import com.bririnix.android.model.jobs.UpdateGroupPhotoJob
import com.bririnix.android.registerOnServer
import com.bririnix.android.runScheduledJob
import com.bririnix.android.signInToMain
import com.bririnix.android.view.AvatarBottomSheet
import com.bririnix.android.view.InfoActivity
import com.bririnix.android.view.contacts.groupOnServer
import com.bririnix.android.view.contacts.sessionOnServer
import com.bririnix.android.view.contacts.shown
import com.bririnix.android.view.contacts.stub
import com.bririnix.android.view.contacts.stubId
import com.bririnix.android.view.contacts.stubState
import com.bririnix.android.waitFor
import com.evernote.android.job.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** Group info sets the group's photo through AvatarBottomSheet and switches its notifications. */
@RunWith(RobolectricTestRunner::class)
class GroupPhotoAndNotifyTest {

    @Test
    fun thePickedPhotoBecomesTheGroupPhotoAndTheSwitchSetsNotifications() {
        // The member is registered before groupOnServer is given MEMBER to add to the new group.
        registerOnServer(MEMBER, "Jo")
        val sid = sessionOnServer(PHONE, "Ann")
        val group = groupOnServer(sid, "Climbers", MEMBER)
        val main = signInToMain(PHONE, "Ann")
        // Grants the storage permission and reports external storage as mounted, so that neither
        // one blocks the avatar flow from reaching the picker.
        shadowOf(main.application).grantPermissions(WRITE_EXTERNAL_STORAGE)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // Opens InfoActivity directly in "group" mode for the server's group id, without
        // navigating there from the main screen.
        val info = Robolectric.buildActivity(InfoActivity::class.java, InfoActivity.createIntent(main, group.stub("id") as Long, "group"))
                .setup().get()
        val screen = info.shown<GroupInfoFragment>()
        // takeIf returns null until the title matches, so waitFor keeps polling.
        waitFor("the group's title shown") { screen.groupName.text.toString().takeIf { it == "Climbers" } }

        // Photo: avatar → AvatarBottomSheet → gallery → UpdateGroupPhotoJob → files/savePart and groups/updatePhoto.
        screen.avatar.performClick()
        // The sheet is used only once its view exists, because the gallery button is looked up on
        // that view next.
        val sheet = waitFor("the avatar sheet") {
            info.supportFragmentManager.fragments.filterIsInstance<AvatarBottomSheet>().firstOrNull { it.view != null }
        }
        sheet.view!!.findViewById<View>(R.id.button_settings_sheet_gallery).performClick()
        // Holds the recorded picker launch; its intent is needed to send the result back to the
        // same request.
        val picker = waitFor("the image picker") { shadowOf(info).nextStartedActivityForResult }
        val photo = File(main.cacheDir, "group.png")
        // Writes a real 400×300 RGB PNG into the cache dir, so the job has a decodable image to
        // upload.
        ImageIO.write(BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "png", photo)
        // Returns RESULT_OK with the file's Uri as if the gallery had picked it; the job run next
        // is the one this result schedules.
        shadowOf(info).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // Runs the pending job in the test; SUCCESS covers both the upload and the photo update.
        assertEquals(Job.Result.SUCCESS, runScheduledJob(UpdateGroupPhotoJob::class.java))
        // The group's photo field holds the file id that groups/updatePhoto set; the files map is
        // keyed by that id.
        val photoId = synchronized(stubState()) { group.stub("photo") as Long }
        val bytes = synchronized(stubState()) { (stubState().stub("files") as Map<*, *>)[photoId] as ByteArray? }
        // A zero id means no photo was set. A missing file entry makes bytes null, and the !! then
        // fails.
        assertTrue("groups/updatePhoto names an uploaded file", photoId != 0L && bytes!!.isNotEmpty())

        // Notifications: the row flips the switch off → account/updateNotifySettings with NotifyMention.
        waitFor("notifications shown on") { screen.switchNotifyMode.takeIf { it.isChecked } }
        // The whole notifications row is clicked, not the switch, and that click flips the
        // setting.
        screen.view!!.findViewById<View>(R.id.layout_group_info_notifications).performClick()
        // The views map is keyed "<user id>/g<group id>", so user 7 in group 12 gives "7/g12". The
        // wait ends only when that entry's notify value equals the wire number of NotifyMention.
        waitFor("the mention-only mode on the server") {
            synchronized(stubState()) {
                (stubState().stub("views") as Map<*, *>)["${stubId(PHONE)}/g${group.stub("id")}"]!!.stub("notify")
            }.takeIf { it == NotifyMode2.NotifyMention.number }
        }
    }

    companion object {
        /**
         * PHONE is the signed-in user and MEMBER is the group's second member.
         */
        private const val PHONE = "14155550520"
        private const val MEMBER = "14155550521"

        /**
         * Starts the local server once, before any test in the class runs.
         */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.start()
        }
    }
}

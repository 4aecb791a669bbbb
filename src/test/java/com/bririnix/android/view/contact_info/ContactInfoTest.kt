package com.bririnix.android.view.contact_info

import android.view.View
import com.bririnix.android.LocalServer
import com.bririnix.android.R
import com.bririnix.android.model.jobs.AddContactJob
import com.bririnix.android.model.jobs.ChangeContactNameJob
import com.bririnix.android.model.jobs.ChangeUserBlockedJob
import com.bririnix.android.registerOnServer
import com.bririnix.android.runScheduledJob
import com.bririnix.android.signInToMain
import com.bririnix.android.view.InfoActivity
import com.bririnix.android.view.contacts.clickDialogButton
import com.bririnix.android.view.contacts.shown
import com.bririnix.android.view.contacts.startedBy
import com.bririnix.android.view.contacts.stub
import com.bririnix.android.view.contacts.stubAccount
import com.bririnix.android.view.contacts.stubId
import com.bririnix.android.view.editname.EditNameActivity
import com.bririnix.android.view.editname.EditNameFragment
import com.bririnix.android.waitFor
import com.evernote.android.job.Job
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A user's info screen adds the user to the contacts, blocks and unblocks the contact and renames it. */
@RunWith(RobolectricTestRunner::class)
class ContactInfoTest {

    @Test
    fun theInfoScreenAddsBlocksUnblocksAndRenamesTheContact() {
        registerOnServer(PHONE, "Ann")
        registerOnServer(FRIEND, "Gus")
        val main = signInToMain(PHONE, "Ann")
        // The user's info, as the toolbar of the chat with them opens it.
        val info = Robolectric.buildActivity(InfoActivity::class.java, InfoActivity.createUserIntent(main, stubId(FRIEND))).setup().get()
        val screen = info.shown<ContactInfoFragment>()

        // Add to contacts: AddContactJob → contacts/add.
        waitFor("the user loaded") { (screen.stub("firstName") as String).takeIf { it == "Gus" } }
        info.findViewById<View>(R.id.tv_contact_info_add_to_contacts).performClick()
        assertEquals(Job.Result.SUCCESS, runScheduledJob(AddContactJob::class.java))
        assertEquals(setOf(stubId(FRIEND)), stubAccount(PHONE).stub("contacts"))
        waitFor("the user shown as a contact") { (screen.stub("isContact") as Boolean).takeIf { it } }

        // Block asks first; its job sends users/block, and the server's update marks the user blocked in the app.
        shadowOf(info).clickMenuItem(R.id.action_block_contact)
        clickDialogButton()
        assertEquals(Job.Result.SUCCESS, runScheduledJob(ChangeUserBlockedJob::class.java))
        assertEquals(setOf(stubId(FRIEND)), stubAccount(PHONE).stub("blocked"))

        // Once the app knows the user is blocked, the same item unblocks at once.
        waitFor("the app to store the user as blocked") { main.presenter.model.getUserById2(stubId(FRIEND))?.takeIf { it.isBlocked } }
        waitFor("the screen to show the user blocked") { (screen.stub("isBlocked") as Boolean).takeIf { it } }
        shadowOf(info).clickMenuItem(R.id.action_block_contact)
        assertEquals(Job.Result.SUCCESS, runScheduledJob(ChangeUserBlockedJob::class.java))
        assertEquals(emptySet<Long>(), stubAccount(PHONE).stub("blocked"))

        // Rename: EditNameActivity → ChangeContactNameJob imports the contact by phone under the new name.
        shadowOf(info).clickMenuItem(R.id.action_rename_contact)
        val edit = startedBy(info, EditNameActivity::class.java).shown<EditNameFragment>()
        waitFor("the name to load") { edit.firstNameText.text.toString().takeIf { it == "Gus" } }
        edit.firstNameText.setText("Gustav")
        edit.fab.performClick()
        assertEquals(Job.Result.SUCCESS, runScheduledJob(ChangeContactNameJob::class.java))
        assertEquals("Gustav", main.presenter.model.getUserById2(stubId(FRIEND))?.firstName)
    }

    companion object {
        private const val PHONE = "14155550308"
        private const val FRIEND = "14155550309"

        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.start()
        }
    }
}

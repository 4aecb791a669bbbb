package com.bririnix.android.view.contacts

import androidx.appcompat.view.ActionMode
import androidx.appcompat.view.menu.MenuBuilder
import com.bririnix.android.LocalServer
import com.bririnix.android.R
import com.bririnix.android.model.jobs.DeleteContactJob
import com.bririnix.android.registerOnServer
import com.bririnix.android.runScheduledJob
import com.bririnix.android.signInToMain
import com.bririnix.android.signUpOnServer
import com.bririnix.android.view.chat.send
import com.bririnix.android.waitFor
import com.evernote.android.job.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The contact list opened from the Chats tab's menu shows the contacts and deletes one. */
@RunWith(RobolectricTestRunner::class)
class ContactListTest {

    @Test
    fun aContactSelectedByLongPressIsDeletedOnTheServer() {
        registerOnServer(PHONE, "Ann")
        // Finn has written to Ann: a contact with a one-to-one chat stays in the list.
        send(signUpOnServer(FRIEND, "Finn"), stubId(PHONE), "hi")
        addContactOnServer(PHONE, FRIEND)
        val main = signInToMain(PHONE, "Ann")
        shadowOf(main).clickMenuItem(R.id.action_open_contacts)
        val screen = startedBy(main, ContactListActivity::class.java).shown<ContactListFragment>()
        val row = rowOf(screen, stubId(FRIEND))

        // A long press selects the contact; the action mode's Delete asks, and Yes schedules DeleteContactJob.
        screen.recyclerView.findViewHolderForAdapterPosition(row)!!.itemView.performLongClick()
        val mode = screen.stub("actionModeHelper")!!.stub("actionMode") as ActionMode
        (mode.menu as MenuBuilder).performIdentifierAction(R.id.menu_delete, 0)
        clickDialogButton()

        waitFor("Finn gone from the list") { (stubId(FRIEND) !in shownIds(screen)).takeIf { it } }
        assertEquals(Job.Result.SUCCESS, runScheduledJob(DeleteContactJob::class.java))
        assertTrue("contacts/delete removed Finn on the server", stubContacts(PHONE).isEmpty())
    }

    companion object {
        private const val PHONE = "14155550304"
        private const val FRIEND = "14155550305"

        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.start()
        }
    }
}

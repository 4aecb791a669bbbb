/*
 * One test adds two contacts through the new contact screen, first by phone and then by a name
 * search. The user who adds them signs in after both targets are registered on the local server.
 * After each add, the test expects an InfoActivity to start and the server's contact set for PHONE
 * to grow by that user. openNewContact reopens the screen from the contact list's button before
 * each of the two ways.
 */
package com.bririnix.android.view.add_contact

import android.view.View
import com.bririnix.android.LocalServer
import com.bririnix.android.R
import com.bririnix.android.registerOnServer
import com.bririnix.android.signInToMain
import com.bririnix.android.view.InfoActivity
import com.bririnix.android.view.UsersListAdapter
import com.bririnix.android.view.contacts.ContactListActivity
import com.bririnix.android.view.contacts.shown
import com.bririnix.android.view.contacts.startedBy
import com.bririnix.android.view.contacts.stub
import com.bririnix.android.view.contacts.stubAccount
import com.bririnix.android.view.contacts.stubId
import com.bririnix.android.waitFor
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The contact list's button opens the new contact screen, which adds a contact by phone or by name. */
@RunWith(RobolectricTestRunner::class)
class NewContactTest {

    @Test
    fun contactsAddedByPhoneAndByNameAreAddedOnTheServerAndTheirInfoOpens() {
        registerOnServer(FRIEND, "Cleo")
        registerOnServer(FOUND, "Evelyn")
        val main = signInToMain(PHONE, "Ann")
        shadowOf(main).clickMenuItem(R.id.action_open_contacts)
        val contacts = startedBy(main, ContactListActivity::class.java)

        // By phone: contacts/create finds the user by the number and adds it; its info screen opens.
        var (activity, screen) = openNewContact(contacts)
        screen.chipGroup.check(R.id.chip_phone_number)
        screen.editTextFirstName.setText("Cleo")
        // The number is typed with a leading plus, while registerOnServer took it without one.
        screen.textPhoneNumber.setText("+$FRIEND")
        // Runs what the text changes posted on the main looper before the button is pressed.
        ShadowLooper.idleMainLooper()
        screen.fab.performClick()
        assertEquals(InfoActivity::class.java.name, waitFor("the info screen") { shadowOf(activity).nextStartedActivity }.component?.className)
        // Only the contact added by phone so far.
        assertEquals(setOf(stubId(FRIEND)), stubAccount(PHONE).stub("contacts"))

        // By name: users/search lists the users found; a tap selects one and the button adds it (contacts/add).
        openNewContact(contacts).let { activity = it.first; screen = it.second }
        screen.usernameInput.setText("evelyn")
        val adapter = screen.recyclerView.adapter as UsersListAdapter
        val row = waitFor("Evelyn found") { (0 until adapter.itemCount).firstOrNull { adapter.getUser(it)?.id == stubId(FOUND) } }
        // The list is measured and laid out by hand so that a view holder exists for the found
        // row; without a layout, findViewHolderForAdapterPosition gives null.
        screen.recyclerView.measure(0, 0)
        screen.recyclerView.layout(0, 0, 1080, 4000)
        screen.recyclerView.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        screen.fab.performClick()
        assertEquals(InfoActivity::class.java.name, waitFor("the info screen") { shadowOf(activity).nextStartedActivity }.component?.className)
        // Both contacts now, with the one found by name added to the first.
        assertEquals(setOf(stubId(FRIEND), stubId(FOUND)), stubAccount(PHONE).stub("contacts"))
    }

    /** The new contact screen, as the contact list's button opens it. */
    private fun openNewContact(contacts: ContactListActivity): Pair<NewContactActivity, NewContactFragment> {
        contacts.findViewById<View>(R.id.fab_contact_list).performClick()
        val activity = startedBy(contacts, NewContactActivity::class.java)
        return activity to activity.shown()
    }

    companion object {
        /**
         * PHONE is the user who signs in; FRIEND and FOUND are registered beforehand as the users
         * to add.
         */
        private const val PHONE = "14155550300"
        private const val FRIEND = "14155550301"
        private const val FOUND = "14155550302"

        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.start()
        }
    }
}

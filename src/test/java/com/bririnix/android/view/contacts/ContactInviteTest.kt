/*
 * Registers two users who are contacts on the server and gives the first an account username by
 * reflection. It then signs her in and opens the contact list from the menu. Tapping the list's
 * first row must start a chooser whose wrapped share intent's text contains that username.
 */
package com.bririnix.android.view.contacts

import android.content.Intent
import com.bririnix.android.LocalServer
import com.bririnix.android.R
import com.bririnix.android.registerOnServer
import com.bririnix.android.signInToMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The contact list invites by the own username link (InviteLinkSharer, a share sheet). */
@RunWith(RobolectricTestRunner::class)
class ContactInviteTest {

    @Test
    fun theInviteRowSharesTheOwnUsernameLink() {
        registerOnServer(PHONE, "Ann")
        registerOnServer(FRIEND, "Finn")
        addContactOnServer(PHONE, FRIEND)
        // The username field is private on the server's account object, so it is set by reflection
        // under the state's lock, before sign-in loads the account.
        synchronized(stubState()) { stubAccount(PHONE).javaClass.getDeclaredField("username").apply { isAccessible = true }.set(stubAccount(PHONE), "annie") }
        val main = signInToMain(PHONE, "Ann")
        shadowOf(main).clickMenuItem(R.id.action_open_contacts)
        val list = startedBy(main, ContactListActivity::class.java)
        val screen = list.shown<ContactListFragment>()
        // Looked up only so the list holds the friend before the tap; the row it returns is not
        // used.
        rowOf(screen, stubId(FRIEND))

        // By link: the invite row → InviteLinkSharer → a chooser over a text share of the username link.
        screen.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val chooser = shadowOf(list).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("annie"))
    }

    companion object {
        private const val PHONE = "14155550522"
        private const val FRIEND = "14155550523"

        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.start()
        }
    }
}

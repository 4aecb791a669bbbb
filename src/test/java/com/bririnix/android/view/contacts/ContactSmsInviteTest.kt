/*
 * Checks that tapping the invite button on an imported contact who has no account starts an SMS to
 * that number with the invite message. Ann is signed up on the local server, her username is set
 * on her server account, and Nell is imported as her contact. Ann then signs in, an SMS handler is
 * registered with the package manager, the contact list is opened, Nell's number is searched and
 * the row's invite button is tapped.
 */
package com.bririnix.android.view.contacts

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import com.bririnix.android.LocalServer
import com.bririnix.android.R
import com.bririnix.android.data.Contact
import com.bririnix.android.other.rx.SmsIntents
import com.bririnix.android.signInToMain
import com.bririnix.android.waitFor
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The contact list invites by SMS an imported contact who never signed up (not verified). */
@RunWith(RobolectricTestRunner::class)
class ContactSmsInviteTest {

    @Test
    fun theInviteButtonOfAContactWithoutAnAccountStartsAnSms() {
        val sid = sessionOnServer(PHONE, "Ann")
        // The username is written straight into the server's account while the server state's lock
        // is held. The expected SMS body below builds its link from this same value.
        synchronized(stubState()) { stubAccount(PHONE).javaClass.getDeclaredField("username").apply { isAccessible = true }.set(stubAccount(PHONE), "annie") }
        importOnServer(sid, Contact(7, "Nell", "Gray", listOf(NELL)))
        val main = signInToMain(PHONE, "Ann")
        // Gives Robolectric's package manager an activity for the SMS intent of Nell's number. The
        // intent is built by the app's SmsIntents helper with an empty body.
        shadowOf(main.packageManager).addResolveInfoForIntent(SmsIntents.createSmsIntent("+$NELL", ""), ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "device.sms"; name = "device.sms.Main" }
        })
        shadowOf(main).clickMenuItem(R.id.action_open_contacts)
        val list = startedBy(main, ContactListActivity::class.java)
        val screen = list.shown<ContactListFragment>()

        // The contact list finds the imported number (users/search): an uninvited row with its invite button.
        screen.searchEditText.setText(NELL)
        val row = rowOf(screen, stubId(NELL))
        val holder = screen.recyclerView.findViewHolderForAdapterPosition(row) as ContactListAdapter.ContactViewHolder
        assertEquals("Nell Gray", holder.textUserName.text.toString())
        holder.inviteButton.performClick()

        // Started activities are taken one at a time until one has action SENDTO. waitFor keeps
        // retrying while the block gives null.
        val sms = waitFor("the SMS intent") { shadowOf(list).nextStartedActivity?.takeIf { it.action == Intent.ACTION_SENDTO } }
        assertEquals("smsto:+$NELL", sms.dataString)
        // The body must equal the invite_message string filled with the link built for the
        // username set above.
        assertEquals(list.getString(R.string.invite_message, screen.inviteLinkSharer.buildLink("annie")), sms.getStringExtra("sms_body"))
    }

    companion object {
        private const val PHONE = "14155550560"
        private const val NELL = "14155550561"

        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.start()
        }
    }
}

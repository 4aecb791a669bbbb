/*
 * Checks the contact info screen for someone who is not a verified user, running against a local
 * server. Sam is added to Ann's contacts, Ann has a username, and then each of the screen's three
 * actions is tried in turn. Sharing must start an SMS intent that carries Ann's link, and adding
 * must start a contacts insert intent. Deleting must close the screen, and the job it schedules
 * must remove Sam on the server. Both intents need a resolving activity before the clicks, and the
 * main looper is idled after each tap.
 */
package com.bririnix.android.view.uninvitedcontact

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.provider.ContactsContract
import android.view.View
import com.bririnix.android.LocalServer
import com.bririnix.android.R
import com.bririnix.android.ReqAccountUpdateUsername
import com.bririnix.android.RequestUnion
import com.bririnix.android.model.jobs.DeleteContactJob
import com.bririnix.android.other.rx.SmsIntents
import com.bririnix.android.post
import com.bririnix.android.registerOnServer
import com.bririnix.android.runScheduledJob
import com.bririnix.android.signInToMain
import com.bririnix.android.view.InfoActivity
import com.bririnix.android.view.contacts.addContactOnServer
import com.bririnix.android.view.contacts.clickDialogButton
import com.bririnix.android.view.contacts.sessionOnServer
import com.bririnix.android.view.contacts.shown
import com.bririnix.android.view.contacts.stubContacts
import com.bririnix.android.view.contacts.stubId
import com.bririnix.android.view.contacts.stubState
import com.bririnix.android.view.tag.model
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
import org.robolectric.shadows.ShadowLooper

/** An uninvited contact's info invites by SMS, adds to the device's contacts and deletes the contact. */
@RunWith(RobolectricTestRunner::class)
class UninvitedContactTest {

    @Test
    fun theUninvitedContactsScreenInvitesAddsAndDeletes() {
        registerOnServer(SAM, "Sam")
        // Ann's username, set from another device, makes her link.
        post(RequestUnion.newBuilder().setAccountUpdateUsername(ReqAccountUpdateUsername.newBuilder().setUsername("annie").build()).build(), sessionOnServer(PHONE, "Ann"))
        // Done before sign-in, so the contact is already on the server when the app first loads.
        addContactOnServer(PHONE, SAM)
        val main = signInToMain(PHONE, "Ann")
        // Polls until the app's own store has the contact. The phone it holds there is what the
        // SMS address is checked against.
        val phone = waitFor("the contact in the store") { model().getUserById2(stubId(SAM))?.phone }
        // An SMS app and a contacts app on the device.
        val sms = SmsIntents.createSmsIntent(phone, "")
        val insert = Intent(Intent.ACTION_INSERT).setType(ContactsContract.Contacts.CONTENT_TYPE)
        // Without these ResolveInfo entries, Robolectric's package manager resolves no activity
        // for either intent.
        listOf(sms, insert).forEach { intent ->
            shadowOf(main.packageManager).addResolveInfoForIntent(intent, ResolveInfo().apply {
                activityInfo = ActivityInfo().apply { packageName = "device.app"; name = "device.app.Main" }
            })
        }

        // As the contact list opens a contact that is not a verified user.
        val info = Robolectric.buildActivity(InfoActivity::class.java, InfoActivity.createUserIntent(main, stubId(SAM), false)).setup().get()
        // The contact is not a verified user, so the screen must show the uninvited-contact
        // fragment.
        info.shown<UninvitedContactInfoFragment>()

        info.findViewById<View>(R.id.layout_contact_info_share_my_info).also { assertTrue(it.isShown) }.performClick()
        // Runs the work the click posted before the started intent is looked for.
        ShadowLooper.idleMainLooper()
        val invite = started(info, Intent.ACTION_SENDTO)
        assertEquals("smsto:$phone", invite.dataString)
        // The link ends in the username "annie" set on the server above.
        assertEquals("Join me: https://bririnix.com/annie", invite.getStringExtra("sms_body"))

        info.findViewById<View>(R.id.tv_contact_info_add).performClick()
        ShadowLooper.idleMainLooper()
        val add = started(info, Intent.ACTION_INSERT)
        // Only a non-blank prefilled name is required, not a particular one.
        assertTrue(!add.getStringExtra(ContactsContract.Intents.Insert.NAME).isNullOrBlank())

        shadowOf(info).clickMenuItem(R.id.action_delete_contact)
        // Confirms the delete dialog.
        clickDialogButton()
        assertTrue("the screen closes", info.isFinishing)
        // The scheduled job is run here directly.
        assertEquals(Job.Result.SUCCESS, runScheduledJob(DeleteContactJob::class.java))
        // The server state is read under its lock. takeIf turns false into null, so waitFor keeps
        // polling until Sam is gone from Ann's contacts.
        waitFor("the contact deleted on the server") { synchronized(stubState()) { stubId(SAM) !in stubContacts(PHONE) }.takeIf { it } }
    }

    /** The next activity [info] started with [action] (ButterKnife's click debouncing needs the looper idled between taps). */
    private fun started(info: InfoActivity, action: String): Intent =
            waitFor("an $action intent") { shadowOf(info).nextStartedActivity?.takeIf { it.action == action } }

    companion object {
        /**
         * Ann's number, the signed-in user; SAM is her contact.
         */
        private const val PHONE = "14155550453"
        private const val SAM = "14155550454"

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Started once, before any test in the class.
            LocalServer.start()
        }
    }
}

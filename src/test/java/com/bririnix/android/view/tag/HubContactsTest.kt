/*
 * Picks two people for a plain hub from its Contacts tab: a contact, and a user who is only found
 * by searching. Each pick schedules its own job, SetTagJob for the contact and AddAndTagContactJob
 * for the found user. The test runs both jobs in turn, then reads the signed-in account's contacts
 * and userTags on the server. It also checks that the first pick is still listed after the search
 * is cleared, and that the picker closes after confirming.
 */
package com.bririnix.android.view.tag

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.bririnix.android.LocalServer
import com.bririnix.android.signInToMain
import com.bririnix.android.field
import com.bririnix.android.stub
import com.bririnix.android.R
import com.bririnix.android.model.jobs.AddAndTagContactJob
import com.bririnix.android.model.jobs.SetTagJob
import com.bririnix.android.registerOnServer
import com.bririnix.android.runScheduledJob
import com.bririnix.android.view.tag_contacts.TagContactsActivity
import com.bririnix.android.view.tag_contacts.TagContactsFragment
import com.bririnix.android.waitFor
import com.evernote.android.job.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Hubs, against the server stand-in; one class a test, as one app runs per test JVM. */
@RunWith(RobolectricTestRunner::class)
class HubContactsTest {

    /** A plain hub's contacts are picked on its Contacts tab: a contact (SetTagJob) and a found user (AddAndTagContactJob). */
    @Test
    fun aPlainHubsContactsArePicked() {
        registerOnServer("14155550294", "Bob")
        registerOnServer("14155550295", "Quinn")
        val main = signInToMain("14155550293", "Ann")
        val bob = stubUserId("14155550294")
        val quinn = stubUserId("14155550295")
        await(model().addContactsByUserIds(listOf(bob)))
        createHub(main, "Home", team = false)
        val tag = waitFor("the hub in the store") { storeTag("Home") }
        val hub = openHub(main, "Home")
        val tabs = shown<TagFragment>(hub)
        // Index 3 is the fourth tab. The FAB's action depends on the current tab, so the looper is
        // idled to let the page switch settle before the click.
        tabs.viewPager.currentItem = 3
        ShadowLooper.idleMainLooper()

        tabs.fab.performClick()
        val pick = startNext(hub, TagContactsActivity::class.java)
        val contacts = shown<TagContactsFragment>(pick)
        val list = pick.findViewById<RecyclerView>(R.id.recyclerview)
        val search = pick.findViewById<EditText>(R.id.text_tag_contacts_search)
        clickRow(list, "Bob")
        // Quinn was never added as a contact, so typing the name is what brings Quinn's row into
        // the list.
        search.setText("Quinn")
        clickRow(list, "Quinn")
        search.setText("")
        // Once the search is cleared, Bob's row must be listed again.
        row(list, "Bob")
        contacts.fab.performClick()

        assertEquals(Job.Result.SUCCESS, runScheduledJob(SetTagJob::class.java))
        assertEquals(Job.Result.SUCCESS, runScheduledJob(AddAndTagContactJob::class.java))
        val ann = stubUserId("14155550293")
        // This is a lambda, so each call reads the account again rather than reusing one earlier
        // read.
        val account = { stub { s -> (s.field("accounts") as Map<*, *>)[ann]!! } }
        assertEquals(setOf(tag.id), (account().field("userTags") as Map<*, *>)[bob])
        // Polls until Quinn is in the contacts and is also tagged with the hub. Until then, takeIf
        // yields null and the wait continues.
        waitFor("Quinn a contact, in the hub") {
            (account().field("contacts") as Set<*>).contains(quinn).takeIf { (account().field("userTags") as Map<*, *>)[quinn] == setOf(tag.id) }
        }
        assertTrue("the picker closes", pick.isFinishing)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.start()
        }
    }
}

/*
 * Drives one hub assignment end to end under Robolectric: a second user is registered, the
 * signed-in user adds them as a contact and creates a private hub, then assigns the contact to
 * that hub from the contact's info screen. Confirming in the UI only schedules a SetTagJob. The
 * test runs that job itself and then reads the signed-in account's userTags on the server. The
 * companion's @BeforeClass starts LocalServer before the test runs.
 */
package com.bririnix.android.view.tag

import android.view.View
import com.bririnix.android.LocalServer
import com.bririnix.android.signInToMain
import com.bririnix.android.field
import com.bririnix.android.stub
import com.bririnix.android.R
import com.bririnix.android.model.jobs.SetTagJob
import com.bririnix.android.registerOnServer
import com.bririnix.android.runScheduledJob
import com.bririnix.android.view.InfoActivity
import com.bririnix.android.view.add_tag.AddToHubsActivity
import com.bririnix.android.view.add_tag.AddToHubsFragment
import com.bririnix.android.waitFor
import com.evernote.android.job.Job
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Hubs, against the server stand-in; one class a test, as one app runs per test JVM. */
@RunWith(RobolectricTestRunner::class)
class AddToHubsTest {

    /** A contact is added to a hub from its info screen (AddToHubsActivity → SetTagJob → tags/set). */
    @Test
    fun addsAContactToAHub() {
        registerOnServer("14155550287", "Bob")
        val main = signInToMain("14155550286", "Ann")
        val bob = stubUserId("14155550287")
        // await keeps idling the main looper until the Single emits, so the contact is already in
        // the model when its info screen is opened.
        await(model().addContactsByUserIds(listOf(bob)))
        createHub(main, "Home", team = false)
        val tag = waitFor("the hub in the store") { storeTag("Home") }

        val contact = Robolectric.buildActivity(InfoActivity::class.java, InfoActivity.createUserIntent(main, bob)).setup().get()
        waitFor("the contact's hubs row") { contact.findViewById<View>(R.id.layout_contact_info_hubs) }.performClick()
        val hubs = startNext(contact, AddToHubsActivity::class.java)
        clickRow(shown<AddToHubsFragment>(hubs).recyclerView, "Home")
        hubs.findViewById<View>(R.id.fab_add_tags).performClick()
        // The FAB click does not reach the server by itself. Running the scheduled job here is
        // what makes the change visible to the read below.
        assertEquals(Job.Result.SUCCESS, runScheduledJob(SetTagJob::class.java))
        // userTags is read from Ann's account and keyed by contact id. If no account matches, the
        // !! fails the test.
        val annTags = stub { s -> (s.field("accounts") as Map<*, *>)[stubUserId("14155550286")]!!.field("userTags") as Map<*, *> }
        assertEquals(setOf(tag.id), annTags[bob])
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.start()
        }
    }
}

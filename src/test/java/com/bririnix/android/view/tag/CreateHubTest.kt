/*
 * Creates two hubs through the hub list's create screen and checks each one on the server. The
 * first is a private hub, which must be owned by the signed-in user. The second is a team hub with
 * a contact as its member. That member is only added once the test runs the scheduled
 * AddGroupMemberJob. The team's tag must point at the hub's default group.
 */
package com.bririnix.android.view.tag

import com.bririnix.android.LocalServer
import com.bririnix.android.signInToMain
import com.bririnix.android.field
import com.bririnix.android.model.jobs.AddGroupMemberJob
import com.bririnix.android.registerOnServer
import com.bririnix.android.runScheduledJob
import com.bririnix.android.waitFor
import com.evernote.android.job.Job
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Hubs, against the server stand-in; one class a test, as one app runs per test JVM. */
@RunWith(RobolectricTestRunner::class)
class CreateHubTest {

    /** A private hub (tags/create) and a team hub (teams/create, then groups/addUser for its member). */
    @Test
    fun createsAPrivateAndATeamHub() {
        registerOnServer("14155550281", "Bob")
        val main = signInToMain("14155550280", "Ann")
        await(model().addContactsByUserIds(listOf(stubUserId("14155550281"))))

        createHub(main, "Home", team = false)
        // The takeIf on isTeam keeps the wait going until the stored tag has the expected kind,
        // not just the expected name.
        val home = waitFor("the private hub in the store") { storeTag("Home")?.takeIf { !it.isTeam } }
        assertEquals(stubUserId("14155550280"), stubTag(home.id).field("owner"))

        createHub(main, "Crew", team = true, "Bob")
        val team = waitFor("the team hub in the store") { storeTag("Crew")?.takeIf { it.isTeam } }
        assertEquals(Job.Result.SUCCESS, runScheduledJob(AddGroupMemberJob::class.java))
        assertEquals(team.defaultGroupId, stubTag(team.id).field("group"))
        // takeIf { it } turns false into null, so waitFor keeps polling until the member appears
        // in the group.
        waitFor("Bob in the team's group") { stubMembers(team.defaultGroupId).containsKey(stubUserId("14155550281")).takeIf { it } }
        row(openHubsTab(main).recyclerView, "Crew")
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.start()
        }
    }
}

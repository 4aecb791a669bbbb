/*
 * Sets up a team with RawClient before the app signs in: Ann creates the team Crew and adds Kim to
 * its group, whose id is read from the server's tags. The app then opens the hub's Contacts tab
 * and waits for Kim among the adapter's items. It then switches the invite link in the list's
 * first row off and back on. Each switch is checked on the server through the invite lambda, which
 * reads the group's invite again on every call. layOut gives the RecyclerView a fixed size so its
 * rows get bound in the test.
 */
package com.bririnix.android.view.tag

import android.view.View
import android.widget.CompoundButton
import com.bririnix.android.LocalServer
import com.bririnix.android.signInToMain
import com.bririnix.android.field
import com.bririnix.android.stub
import com.bririnix.android.R
import com.bririnix.android.ReqGroupsAddUser
import com.bririnix.android.ReqTeamsCreate
import com.bririnix.android.RequestUnion
import com.bririnix.android.registerOnServer
import com.bririnix.android.view.chatslist.RawClient
import com.bririnix.android.view.members.HubContactListAdapter
import com.bririnix.android.waitFor
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Hubs, against the server stand-in; one class a test, as one app runs per test JVM. */
@RunWith(RobolectricTestRunner::class)
class HubMembersTabTest {

    /**
     * A team hub's Contacts tab (TaggedContactListFragment → TagPresenter) lists the team's members under its
     * invite link, whose switch turns the link off and on again (GroupInviteController → groups/revokeInvite, createInvite).
     */
    @Test
    fun aTeamHubsTabListsItsMembersAndSwitchesItsInviteLink() {
        registerOnServer(KIM, "Kim")
        val me = RawClient.signUp(PHONE, "Ann")
        RawClient.post(RequestUnion.newBuilder().setTeamsCreate(ReqTeamsCreate.newBuilder().setName("Crew")).build(), me.sid)
        val groupId = stub { s -> (s.field("tags") as Map<*, *>).values.first { it!!.field("name") == "Crew" }!!.field("group") as Long }
        RawClient.post(RequestUnion.newBuilder().setGroupsAddUser(ReqGroupsAddUser.newBuilder()
                .setGroupId(groupId).setUserId(stubUserId(KIM)).build()).build(), me.sid)
        val invite = { stub { s -> (s.field("groups") as Map<*, *>)[groupId]!!.field("invite") } }
        val main = signInToMain(PHONE, "Ann")

        val hub = openHub(main, "Crew")
        shown<TagFragment>(hub).viewPager.currentItem = 3
        val tab = shown<TaggedContactListFragment>(hub)
        val adapter = tab.recyclerView.adapter as HubContactListAdapter
        waitFor("Kim among the members") { (0 until adapter.itemCount).firstOrNull { adapter.getItem(it)?.id == stubUserId(KIM) } }

        // Each call lays the list out again and fetches row 0 fresh, so the switch that is read
        // reflects the latest binding.
        val switch = { layOut(tab); tab.recyclerView.getChildAt(0).findViewById<CompoundButton>(R.id.sw_invite_link) }
        waitFor("the invite link shown on") { switch().takeIf { it.isChecked } }
        switch().performClick()
        // Switching off must clear the group's invite on the server. takeIf makes false count as
        // not yet.
        waitFor("the link revoked on the server") { (invite() == null).takeIf { it } }
        // Waiting for isEnabled keeps the second click from landing while the switch is still
        // disabled.
        waitFor("the switch enabled and off") { switch().takeIf { it.isEnabled && !it.isChecked } }
        switch().performClick()
        // Switching back on must leave a non-null invite on the group.
        waitFor("a new link on the server") { invite() }
    }

    /**
     * Measures at exactly 1080 by 1920 and lays out at that size, the same as the shared row
     * helper does.
     */
    private fun layOut(tab: TaggedContactListFragment) {
        tab.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        tab.recyclerView.layout(0, 0, 1080, 1920)
    }

    companion object {
        private const val PHONE = "14155550451"
        private const val KIM = "14155550452"

        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.start()
        }
    }
}

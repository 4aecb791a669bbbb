/*
 * Covers two ways a team group's member list shrinks, both from the info screen of a team created
 * over the raw client. The server's members map for the group is captured once, and later waits
 * check that same map object. A long press on Kim's row in the members widget opens the member
 * sheet, whose delete schedules DeleteUsersFromGroupJob; the test runs that job by hand. Then the
 * leave-hub menu item and its dialog remove the signed-in user. After that the group has no
 * members left.
 */
package com.bririnix.android.view.group_info

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bririnix.android.LocalServer
import com.bririnix.android.R
import com.bririnix.android.ReqGroupsAddUser
import com.bririnix.android.ReqTeamsCreate
import com.bririnix.android.RequestUnion
import com.bririnix.android.model.jobs.DeleteUsersFromGroupJob
import com.bririnix.android.registerOnServer
import com.bririnix.android.runScheduledJob
import com.bririnix.android.signInToMain
import com.bririnix.android.view.InfoActivity
import com.bririnix.android.view.chatslist.RawClient
import com.bririnix.android.view.contacts.clickDialogButton
import com.bririnix.android.view.contacts.shown
import com.bririnix.android.view.contacts.stub
import com.bririnix.android.view.contacts.stubId
import com.bririnix.android.view.contacts.stubState
import com.bririnix.android.view.memberswidget.MembersWidgetAdapter
import com.bririnix.android.waitFor
import com.evernote.android.job.Job
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** A team hub's group info removes a member from the members widget and leaves the team hub. */
@RunWith(RobolectricTestRunner::class)
class TeamGroupInfoTest {

    @Test
    fun theWidgetRemovesAMemberAndTheMenuLeavesTheTeamHub() {
        // Kim is registered first so that groups/addUser can add Kim by server id.
        registerOnServer(KIM, "Kim")
        val me = RawClient.signUp(PHONE, "Ann")
        RawClient.post(RequestUnion.newBuilder().setTeamsCreate(ReqTeamsCreate.newBuilder().setName("Crew")).build(), me.sid)
        val team = synchronized(stubState()) { (stubState().stub("tags") as Map<*, *>).values.first { it!!.stub("name") == "Crew" }!! }
        val groupId = team.stub("group") as Long
        // Adds Kim directly on the server, so the widget shows a second member when the screen
        // opens.
        RawClient.post(RequestUnion.newBuilder().setGroupsAddUser(ReqGroupsAddUser.newBuilder().setGroupId(groupId)
                .setUserId(stubId(KIM)).build()).build(), me.sid)
        // Read under the state's lock; the later waits check this same map.
        val members = synchronized(stubState()) { (stubState().stub("groups") as Map<*, *>)[groupId]!!.stub("members") as Map<*, *> }
        val main = signInToMain(PHONE, "Ann")
        val info = Robolectric.buildActivity(InfoActivity::class.java, InfoActivity.createIntent(main, groupId, "group")).setup().get()
        info.shown<GroupInfoFragment>()

        // Widget: long-press Kim, Delete → InfoActivity.deleteMember → DeleteUsersFromGroupJob → groups/deleteUser.
        val list = info.findViewById<RecyclerView>(R.id.rv_members_widget_members)
        val adapter = list.adapter as MembersWidgetAdapter
        // Polls the adapter until some row's user id is Kim's; that position is used to get the
        // holder after layout.
        val row = waitFor("Kim in the widget") { (0 until adapter.itemCount).firstOrNull { adapter.getUser(it).id == stubId(KIM) } }
        // RecyclerView creates holders only in a layout pass. Measuring at 1080 wide and up to
        // 4000 high, then laying out, gives Kim's row a holder; without this,
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 4000)
        list.findViewHolderForAdapterPosition(row)!!.itemView.performLongClick()
        // Runs queued main-thread work, so the sheet the long press opens is added before it is
        // looked up by tag.
        ShadowLooper.idleMainLooper()
        waitFor("the member's sheet") { info.supportFragmentManager.findFragmentByTag("MembersWidgetBottomSheet")?.view }
                .findViewById<View>(R.id.button_members_widget_sheet_delete).performClick()
        // The sheet's delete only schedules the job; running it here sends groups/deleteUser.
        assertEquals(Job.Result.SUCCESS, runScheduledJob(DeleteUsersFromGroupJob::class.java))
        // Checks membership under the lock; the wait ends once Kim's id is gone.
        waitFor("Kim removed on the server") { synchronized(stubState()) { stubId(KIM) !in members }.takeIf { it } }

        // Menu: Leave the team hub → leaveTeam → leaveGroup → groups/deleteUser of the user.
        shadowOf(info).clickMenuItem(R.id.action_leave_hub)
        // Answers the dialog that the leave menu item opens.
        clickDialogButton()
        // Unlike the removal above, no job is run here before waiting for Ann's id to leave the
        // map.
        waitFor("Ann out of the team") { synchronized(stubState()) { me.id !in members }.takeIf { it } }
        // With Kim and Ann both gone, the group's members map is empty.
        assertEquals(emptySet<Long>(), members.keys)
    }

    companion object {
        private const val PHONE = "14155550449"
        private const val KIM = "14155550450"

        /**
         * Starts the local server before the class's test.
         */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.start()
        }
    }
}

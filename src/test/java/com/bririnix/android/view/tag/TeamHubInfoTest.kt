/*
 * Builds a team with RawClient before the app signs in: Ann creates Crew and adds Kim and Lee to
 * its group. On the hub's info screen, sheetAction long-presses a member in the members widget and
 * taps one button in that member's bottom sheet. The test then runs the job the button schedules
 * and checks the group's members on the server. Kim's role is changed and Lee is removed. Finally
 * Ann leaves from the menu, and the test waits for Ann to be gone from the group and for the
 * screen to finish. members is fetched once and read again after each step.
 */
package com.bririnix.android.view.tag

import android.content.DialogInterface
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bririnix.android.LocalServer
import com.bririnix.android.signInToMain
import com.bririnix.android.field
import com.bririnix.android.stub
import com.bririnix.android.R
import com.bririnix.android.ReqGroupsAddUser
import com.bririnix.android.ReqTeamsCreate
import com.bririnix.android.RequestUnion
import com.bririnix.android.model.jobs.DeleteUsersFromGroupJob
import com.bririnix.android.model.jobs.UpdateMemberRoleJob
import com.bririnix.android.registerOnServer
import com.bririnix.android.runScheduledJob
import com.bririnix.android.view.chatslist.RawClient
import com.bririnix.android.view.memberswidget.MembersWidgetAdapter
import com.bririnix.android.view.tag_info.TagInfoActivity
import com.bririnix.android.view.tag_info.TagInfoFragment
import com.bririnix.android.waitFor
import com.evernote.android.job.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Hubs, against the server stand-in; one class a test, as one app runs per test JVM. */
@RunWith(RobolectricTestRunner::class)
class TeamHubInfoTest {

    /**
     * A team hub: its info's members widget makes a member admin (UpdateMemberRoleJob → groups/updateRole) and
     * removes one (DeleteUsersFromGroupJob → groups/deleteUser); Leave takes the user out of the team (groups/deleteUser).
     */
    @Test
    fun teamHubInfoChangesARoleRemovesAMemberAndLeaves() {
        registerOnServer(KIM, "Kim")
        registerOnServer(LEE, "Lee")
        val me = RawClient.signUp(PHONE, "Ann")
        RawClient.post(RequestUnion.newBuilder().setTeamsCreate(ReqTeamsCreate.newBuilder().setName("Crew")).build(), me.sid)
        // The post's reply is not read, so the group id comes from the team's tag on the server.
        val groupId = stub { s -> (s.field("tags") as Map<*, *>).values.first { it!!.field("name") == "Crew" }!!.field("group") as Long }
        for (phone in listOf(KIM, LEE)) RawClient.post(RequestUnion.newBuilder().setGroupsAddUser(ReqGroupsAddUser.newBuilder()
                .setGroupId(groupId).setUserId(stubUserId(phone)).build()).build(), me.sid)
        val members = stubMembers(groupId)
        val main = signInToMain(PHONE, "Ann")
        val info = openInfo(openHub(main, "Crew"))
        shown<TagInfoFragment>(info)

        sheetAction(info, stubUserId(KIM), R.id.button_members_widget_sheet_role)
        assertEquals(Job.Result.SUCCESS, runScheduledJob(UpdateMemberRoleJob::class.java))
        // 2 is the role value this test expects for Kim after the role button and its job.
        assertEquals(2, members[stubUserId(KIM)])

        sheetAction(info, stubUserId(LEE), R.id.button_members_widget_sheet_delete)
        assertEquals(Job.Result.SUCCESS, runScheduledJob(DeleteUsersFromGroupJob::class.java))
        // The check runs inside stub and repeats until Lee's id is no longer a key in members.
        waitFor("Lee removed on the server") { stub { stubUserId(LEE) !in members }.takeIf { it } }

        shadowOf(info).clickMenuItem(R.id.action_leave_team)
        clickDialogButton(DialogInterface.BUTTON_POSITIVE)
        // The spinner is gone once the team is left.
        val progress = info.findViewById<View>(R.id.progress_tag_info)
        waitFor("Ann out of the team") { stub { me.id !in members }.takeIf { it } }
        waitFor("the info screen closes") { info.isFinishing.takeIf { it } }
        assertFalse(progress.isShown)
    }

    /** Long-presses [userId]'s row in the members widget and taps [button] in its sheet. */
    private fun sheetAction(info: TagInfoActivity, userId: Long, button: Int) {
        val list = info.findViewById<RecyclerView>(R.id.rv_members_widget_members)
        val adapter = list.adapter as MembersWidgetAdapter
        // Polls the adapter until one of its positions holds the user, then returns that position.
        val position = waitFor("user $userId in the widget") { (0 until adapter.itemCount).firstOrNull { adapter.getUser(it).id == userId } }
        // AT_MOST with 4000 in height leaves room to bind every member's row, so the view holder
        // for the position can be found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 4000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performLongClick()
        ShadowLooper.idleMainLooper()
        // The sheet is found by its fragment tag. The wait ends once that fragment has a view.
        val sheet = waitFor("the member's sheet") { info.supportFragmentManager.findFragmentByTag("MembersWidgetBottomSheet")?.view }
        sheet.findViewById<View>(button).performClick()
        ShadowLooper.idleMainLooper()
    }

    companion object {
        private const val PHONE = "14155550444"
        private const val KIM = "14155550445"
        private const val LEE = "14155550446"

        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.start()
        }
    }
}

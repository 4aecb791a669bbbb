/*
 * Two tests of group info. In the first, Ann creates two groups with Jo on the server and signs
 * in. Through the info screen's menu she renames Hikers to Trekkers, deletes that group for all
 * and leaves Bakers. After each step the test runs the scheduled job and checks the matching field
 * on the server's group or view. The second test feeds GroupMemberMapper two group infos, one with
 * Eve as admin and one with no roles. It checks that each result follows its own info and that the
 * first keeps its roles. openInfo opens a group's info screen and waits for its title.
 */
package com.bririnix.android.view.group_info

import com.bririnix.android.LocalServer
import com.bririnix.android.data.GroupInfo
import com.bririnix.android.data.Role
import com.bririnix.android.presenter.GroupMemberMapper
import com.bririnix.android.model.jobs.ChangeGroupTitleJob
import com.bririnix.android.model.jobs.DeleteChatJob
import com.bririnix.android.model.jobs.DeleteGroupJob
import com.bririnix.android.R
import com.bririnix.android.registerOnServer
import com.bririnix.android.runScheduledJob
import com.bririnix.android.signInToMain
import com.bririnix.android.view.InfoActivity
import com.bririnix.android.view.contacts.groupOnServer
import com.bririnix.android.view.contacts.sessionOnServer
import com.bririnix.android.view.contacts.clickDialogButton
import com.bririnix.android.view.contacts.shown
import com.bririnix.android.view.contacts.startedBy
import com.bririnix.android.view.contacts.stub
import com.bririnix.android.view.contacts.stubId
import com.bririnix.android.view.contacts.stubState
import com.bririnix.android.view.editname.EditNameActivity
import com.bririnix.android.view.editname.EditNameFragment
import com.bririnix.android.view.main.MainActivity
import com.bririnix.android.waitFor
import com.evernote.android.job.Job
import io.realm.RealmList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A group's info screen renames the group, deletes it for all, and leaves another. */
@RunWith(RobolectricTestRunner::class)
class GroupInfoTest {

    @Test
    fun theMenuRenamesDeletesAndLeavesGroupsOnTheServer() {
        registerOnServer(MEMBER, "Jo")
        val sid = sessionOnServer(PHONE, "Ann")
        // Ann's session creates both groups, each with Jo as a member. The returned group objects
        // are read again after each job to check the server's changes.
        val renamed = groupOnServer(sid, "Hikers", MEMBER)
        val left = groupOnServer(sid, "Bakers", MEMBER)
        val main = signInToMain(PHONE, "Ann")

        // Rename: EditNameActivity → ChangeGroupTitleJob → groups/updateTitle.
        val info = openInfo(main, renamed)
        shadowOf(info).clickMenuItem(R.id.action_edit_group)
        val edit = startedBy(info, EditNameActivity::class.java).shown<EditNameFragment>()
        // The title loads asynchronously into the editor's first-name field, which holds the group
        // title here.
        waitFor("the title to load") { edit.firstNameText.text.toString().takeIf { it == "Hikers" } }
        edit.firstNameText.setText("Trekkers")
        edit.fab.performClick()
        assertEquals(Job.Result.SUCCESS, runScheduledJob(ChangeGroupTitleJob::class.java))
        // renamed is read again without a new lookup, and its title must now be the new one.
        assertEquals("Trekkers", renamed.stub("title"))

        // Delete for all: DeleteGroupJob → groups/delete.
        shadowOf(info).clickMenuItem(R.id.action_delete_group)
        // Confirms the delete dialog with its positive button.
        clickDialogButton()
        assertEquals(Job.Result.SUCCESS, runScheduledJob(DeleteGroupJob::class.java))
        // After groups/delete, the group's deleted flag is true.
        assertEquals(true, renamed.stub("deleted"))

        // Leave: DeleteChatJob → chats/delete takes the chat off the user's list.
        val other = openInfo(main, left)
        shadowOf(other).clickMenuItem(R.id.action_leave_group)
        clickDialogButton()
        assertEquals(Job.Result.SUCCESS, runScheduledJob(DeleteChatJob::class.java))
        // Views are keyed by the user id, a slash, g and the group id, so user 5 and group 9 give
        // 5/g9. The key is read under the state's lock.
        val view = synchronized(stubState()) { (stubState().stub("views") as Map<*, *>)["${stubId(PHONE)}/g${left.stub("id")}"] }
        // Leaving sets listed to false in Ann's view of the group.
        assertEquals(false, view!!.stub("listed"))
    }

    @Test
    fun aRoleTheGroupNoLongerListsIsNotShownAgain() {
        val model = signInToMain(DEMOTED, "Eve").presenter.model
        val me = model.getCurrentUserId()
        // The mapper is built for Eve's own id, so amIAdmin and userRoles are judged for her.
        val mapper = GroupMemberMapper(model, me)
        val before = mapper.toHubInfo(GroupInfo(roles = RealmList(Role(me, "admin"))))
        assertTrue(before.amIAdmin)

        // The next info lists no role for the user: no admin any more, and the earlier screen state keeps its roles.
        val after = mapper.toHubInfo(GroupInfo(roles = RealmList()))
        assertFalse(after.amIAdmin)
        assertEquals(null, after.userRoles[me])
        // The first result still maps Eve to admin after the second info is mapped.
        assertEquals("admin", before.userRoles[me])
    }

    /** The group's info, as the chat's toolbar opens it. */
    private fun openInfo(main: MainActivity, group: Any): InfoActivity {
        // The intent carries the group's server id and the type group.
        val info = Robolectric.buildActivity(InfoActivity::class.java, InfoActivity.createIntent(main, group.stub("id") as Long, "group"))
                .setup().get()
        val screen = info.shown<GroupInfoFragment>()
        // Waits until the shown title equals the server's current title, so the screen has loaded
        // the group.
        waitFor("the group's title shown") { screen.groupName.text.toString().takeIf { it == group.stub("title") } }
        return info
    }

    companion object {
        private const val PHONE = "14155550314"
        private const val MEMBER = "14155550315"
        private const val DEMOTED = "14155550319"

        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.start()
        }
    }
}

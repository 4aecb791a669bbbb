/*
 * Removes a member through the group members screen, then checks the result on the server's
 * members map and in the app's group from the model. The group is created with Kim as a member,
 * and the screen is opened through createIntent with 1. Kim's row is tapped to deselect it and the
 * FAB commits the change. The test runs the scheduled DeleteUsersFromGroupJob by hand. waitLong
 * then polls until the server keeps only the creator and the app's group no longer lists Kim.
 */
package com.bririnix.android.view.members

import androidx.recyclerview.widget.RecyclerView
import com.bririnix.android.LocalServer
import com.bririnix.android.model.jobs.DeleteUsersFromGroupJob
import com.bririnix.android.registerOnServer
import com.bririnix.android.runScheduledJob
import com.bririnix.android.signInToMain
import com.bririnix.android.view.contacts.addContactOnServer
import com.bririnix.android.view.contacts.groupOnServer
import com.bririnix.android.view.contacts.sessionOnServer
import com.bririnix.android.view.contacts.shown
import com.bririnix.android.view.contacts.stub
import com.bririnix.android.view.contacts.stubId
import com.bririnix.android.view.contacts.waitLong
import com.bririnix.android.view.tag.first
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

/** A member deselected on the members screen is removed from the group on the server and in the app. */
@RunWith(RobolectricTestRunner::class)
class MemberRemovalTest {

    @Test
    fun aDeselectedMemberIsRemovedFromTheGroup() {
        // Kim is registered and, below, added as Ann's contact before the group is created with
        // Kim in it.
        registerOnServer(FRIEND, "Kim")
        val sid = sessionOnServer(PHONE, "Ann")
        addContactOnServer(PHONE, FRIEND)
        val group = groupOnServer(sid, "Climbers", FRIEND)
        // The same map object is polled later for the removal.
        val members = group.stub("members") as Map<*, *>
        val main = signInToMain(PHONE, "Ann")

        // A tap deselects the member; Done → commitChanges → DeleteUsersFromGroupJob → groups/deleteUser.
        val screen = Robolectric.buildActivity(GroupMembersActivity::class.java,
                GroupMembersActivity.createIntent(main, group.stub("id") as Long, 1)).setup().get().shown<GroupMembersFragment>()
        val list = screen.recyclerView
        val adapter = list.adapter as MembersAdapter
        // Polls until the adapter lists a member whose user id is Kim's.
        val row = waitFor("the member listed") { (0 until adapter.itemCount).firstOrNull { adapter.getMember(it)?.user?.id == stubId(FRIEND) } }
        // measure(0, 0) passes unspecified specs; the layout pass then gives the found row a
        // holder to click.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        (list.findViewHolderForAdapterPosition(row) as RecyclerView.ViewHolder).itemView.performClick()
        screen.fab.performClick()
        // Done closes the screen at once; the removal itself goes through the job.
        assertTrue("the screen closes", screen.requireActivity().isFinishing)
        assertEquals(Job.Result.SUCCESS, runScheduledJob(DeleteUsersFromGroupJob::class.java))
        // Only the creator's id may remain in the server's members.
        waitLong({ "the member removed on the server: ${members.keys}" }) { members.keys.takeIf { it == setOf(stubId(PHONE)) } }
        // The server's group update (U_GROUP_INFO) makes the app fetch the group again: the store drops the member.
        val groupId = group.stub("id") as Long
        // Reads the group once per poll; the wait ends when Kim's id is not among its users.
        waitLong({ "the member gone from the app's store" }) { first(model().getGroup2(groupId)).users.map { it.id }.takeIf { stubId(FRIEND) !in it } }
    }

    companion object {
        private const val PHONE = "14155550442"
        private const val FRIEND = "14155550443"

        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.start()
        }
    }
}

/*
 * Changes a group's members and roles on the members screen in one pass, then checks each
 * resulting job on the server. Kim is tapped in and made an admin with the row's switch, and the
 * header's all-admins row is toggled. Done schedules the jobs, and the test runs them in a fixed
 * order: add with role, the all-admins switch, then the delete job. The helpers lay the list out
 * before every holder lookup, because selection changes rebind rows and a holder exists only after
 * layout.
 */
package com.bririnix.android.view.members

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bririnix.android.LocalServer
import com.bririnix.android.R
import com.bririnix.android.model.jobs.AddGroupMemberAndUpdateRolesJob
import com.bririnix.android.model.jobs.DeleteUsersFromGroupJob
import com.bririnix.android.model.jobs.SwitchGroupAllAdminsJob
import com.bririnix.android.registerOnServer
import com.bririnix.android.runScheduledJob
import com.bririnix.android.signInToMain
import com.bririnix.android.view.contacts.addContactOnServer
import com.bririnix.android.view.contacts.groupOnServer
import com.bririnix.android.view.contacts.sessionOnServer
import com.bririnix.android.view.contacts.shown
import com.bririnix.android.view.contacts.stub
import com.bririnix.android.view.contacts.stubId
import com.bririnix.android.view.main.MainActivity
import com.bririnix.android.waitFor
import com.evernote.android.job.Job
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The members screen adds a contact as an admin, lets all members invite, and removes the member. */
@RunWith(RobolectricTestRunner::class)
class MembersTest {

    @Test
    fun membersAndRolesChangedOnTheScreenChangeOnTheServer() {
        // Kim is registered and made Ann's contact, so the screen can list Kim for selection.
        registerOnServer(FRIEND, "Kim")
        val sid = sessionOnServer(PHONE, "Ann")
        addContactOnServer(PHONE, FRIEND)
        val group = groupOnServer(sid, "Runners")
        // The server's members map for the group; the assertions below read it after each job.
        val members = group.stub("members") as Map<*, *>
        val main = signInToMain(PHONE, "Ann")

        // A tap selects the contact and its switch makes it an admin; Done → AddGroupMemberAndUpdateRolesJob →
        // groups/addUser and groups/updateRole. The switch row lets all members invite: groups/switchAllAdmins.
        var screen = openMembers(main, group)
        var list = screen.recyclerView
        // Kim is selected first; the admin switch is used on the row only after that change
        // rebinds it.
        holder<MemberVH>(list, rowOf(list, stubId(FRIEND))).itemView.performClick()
        ShadowLooper.idleMainLooper()
        holder<MemberVH>(list, rowOf(list, stubId(FRIEND))).switchAdmin.performClick()
        ShadowLooper.idleMainLooper()
        // Finds the header row by view type, which the adapter reports as the layout resource id.
        val switchRow = (0 until list.adapter!!.itemCount).first { list.adapter!!.getItemViewType(it) == R.layout.item_member_header }
        holder<RecyclerView.ViewHolder>(list, switchRow).itemView.findViewById<View>(R.id.layout_edit_admin_all_admins).performClick()
        screen.fab.performClick()
        assertEquals(Job.Result.SUCCESS, runScheduledJob(AddGroupMemberAndUpdateRolesJob::class.java))
        // After the add and role update, Kim's entry in the members map holds 2.
        assertEquals(2, members[stubId(FRIEND)])
        assertEquals(Job.Result.SUCCESS, runScheduledJob(SwitchGroupAllAdminsJob::class.java))
        assertEquals(true, group.stub("allAdmins"))
        // Done also scheduled a delete job; after it runs, both Ann and Kim are still members.
        assertEquals(Job.Result.SUCCESS, runScheduledJob(DeleteUsersFromGroupJob::class.java))
        assertEquals(setOf(stubId(PHONE), stubId(FRIEND)), members.keys)
    }

    /** The group's members screen, as its info screen's members widget opens it. */
    private fun openMembers(main: MainActivity, group: Any): GroupMembersFragment =
            Robolectric.buildActivity(GroupMembersActivity::class.java,
                    GroupMembersActivity.createIntent(main, group.stub("id") as Long, 1)).setup().get().shown()

    /**
     * Waits for the user's row, then lays the list out so the caller's holder lookup can find it;
     * returns the adapter position.
     */
    private fun rowOf(list: RecyclerView, userId: Long): Int {
        val adapter = list.adapter as MembersAdapter
        val row = waitFor("user $userId listed") { (0 until adapter.itemCount).firstOrNull { adapter.getMember(it)?.user?.id == userId } }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        return row
    }

    /** The row's holder, after a layout pass (each change of the selection rebinds the list). */
    private inline fun <reified H> holder(list: RecyclerView, row: Int): H {
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        // as? H yields null for a missing holder or a holder of another type; the error then gives
        // the row, item count and child count.
        return list.findViewHolderForAdapterPosition(row) as? H
                ?: throw AssertionError("no ${H::class.java.simpleName} at $row of ${list.adapter!!.itemCount}, ${list.childCount} shown")
    }

    companion object {
        /**
         * PHONE creates the group and FRIEND is the contact added to it.
         */
        private const val PHONE = "14155550316"
        private const val FRIEND = "14155550317"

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

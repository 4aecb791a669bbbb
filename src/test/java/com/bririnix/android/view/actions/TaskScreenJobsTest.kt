/*
 * Robolectric tests for task screen actions that go through background jobs, the server or the
 * chat: checklist items, sharing with a team, comments, hubs, members, invite links and statuses.
 * TeamTaskSteps builds their common setup. A second session for the same phone posts requests
 * straight to the local server to make a team, a group in it and a task in that group. The app
 * then signs in and opens that task, and the team and group ids stay in fields that later checks
 * read. TaskMembersSteps adds Bob as both a contact and a group member on top of this. Each test
 * acts on the UI, runs the scheduled job, then polls the server with this user's token and finally
 * the screen.
 */
package com.bririnix.android.view.actions

import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import com.bririnix.android.model.jobs.DeleteUsersFromTaskJob
import com.bririnix.android.model.jobs.UpdateTaskStatusJob
import com.bririnix.android.view.InviteLinkView
import com.bririnix.android.view.actions.info.StatusVH
import com.bririnix.android.view.actions.info.TaskStatusDialogFragment
import com.bririnix.android.view.members.MembersAdapter
import com.google.protobuf.CodedOutputStream
import java.io.ByteArrayOutputStream
import com.bririnix.android.R
import com.bririnix.android.ReqChatsHistory
import com.bririnix.android.view.chat.ChatAttachmentBottomSheet
import com.bririnix.android.ReqContactsAdd
import com.bririnix.android.ReqGroupsCreate
import com.bririnix.android.ReqGroupsInfo
import com.bririnix.android.ReqTagsCreate
import com.bririnix.android.ReqTasksCreate
import com.bririnix.android.ReqTasksList
import com.bririnix.android.ReqTeamsCreate
import com.bririnix.android.RequestUnion
import com.bririnix.android.TextRunType
import com.bririnix.android.data.Peer
import com.bririnix.android.model.jobs.GroupShareJob
import com.bririnix.android.model.jobs.GroupUnshareJob
import com.bririnix.android.model.jobs.SetTagJob
import com.bririnix.android.view.add_tag.AddToHubsFragment
import com.bririnix.android.view.add_tag.TagVH
import com.bririnix.android.view.members.MemberVH
import androidx.fragment.app.FragmentActivity
import com.bririnix.android.model.mapper.toProto
import com.bririnix.android.model.network.OtherUser
import com.bririnix.android.model.jobs.UpdateTaskChecklistJob
import com.bririnix.android.view.actions.info.AddSubtaskVH
import com.bririnix.android.view.actions.info.SubtaskVH
import com.bririnix.android.view.actions.info.TaskInfoFragment
import com.bririnix.android.waitFor
import com.bririnix.android.withFailingServer
import com.evernote.android.job.Job
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** A subtask is added on the task screen, then checked (UpdateTaskChecklistJob → tasks/updateChecklist). */
class TaskChecklistTest : TaskSteps() {

    @Test
    fun aSubtaskIsAddedAndChecked() {
        val screen = openNewTask("14155550420")
        val rows = screen.subtasksRecyclerView
        // Before any subtask exists, adapter position 0 holds the add row. After one is added,
        // position 0 holds that subtask, which is what the later waits expect.
        val add = waitFor("the add-subtask row") { rows.findViewHolderForAdapterPosition(0) as? AddSubtaskVH }
        add.text.setText("Eggs")
        add.itemView.findViewById<View>(R.id.iv_item_add_subtask).performClick()
        assertEquals(Job.Result.SUCCESS, runJob(UpdateTaskChecklistJob::class.java))
        // One subtask must give the checklist the name Eggs and exactly one run. A doubled save
        // would give two runs.
        waitFor("the subtask on the server") { serverTask().checklist.takeIf { it.name == "Eggs" && it.runsList.size == 1 } }
        val row = waitFor("the subtask row") {
            (rows.findViewHolderForAdapterPosition(0) as? SubtaskVH)?.takeIf { it.title.text.toString() == "Eggs" }
        }
        // The title blocks deletes: a backspace leaves it as it was.
        row.itemView.performClick()
        // The delete key goes to the subtask's title after the tap on its row.
        row.title.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
        assertEquals("Eggs", row.title.text.toString())
        // Ticking the box schedules a second UpdateTaskChecklistJob. After it runs, the single
        // run's action becomes RunListItemDone.
        row.checkbox.performClick()
        assertEquals(Job.Result.SUCCESS, runJob(UpdateTaskChecklistJob::class.java))
        waitFor("the subtask done on the server") {
            serverTask().checklist.runsList.singleOrNull()?.takeIf { it.action == TextRunType.RunListItemDone }
        }
        // The screen is checked last, again at position 0, for a ticked checkbox.
        waitFor("the subtask checked on the screen") {
            (rows.findViewHolderForAdapterPosition(0) as? SubtaskVH)?.takeIf { it.checkbox.isChecked }
        }
    }
}

/** Steps of the tests whose task is in a team's group (a task screen with sharing and comments). */
abstract class TeamTaskSteps : TaskSteps() {

    /**
     * The tag id of the team made by openTeamTask, or 0 before it runs.
     */
    protected var team = 0L

    /**
     * The id of the group made by openTeamTask. It is read later by the sharing, chat history,
     * invite and status checks.
     */
    protected var group = 0L

    /**
     * Makes a team and a group of it with [members], runs [before], and makes a task in that group on this user's other
     * device, signs in and opens the task.
     */
    protected fun openTeamTask(phone: String, members: List<Long> = listOf(), before: (OtherUser) -> Unit = {}): TaskInfoFragment {
        // Uses the same phone number as the sign-in below, so whatever this session makes belongs
        // to the user who then opens the task.
        val device = OtherUser(phone, "Ann")
        // The teams/create answer must hold exactly one tag, the new team. single() fails the test
        // on zero or several tags.
        team = post(RequestUnion.newBuilder().setTeamsCreate(ReqTeamsCreate.newBuilder().setName("Crew")).build(), device.sid)
                .response.updateContainer.tagsList.single().tagId
        // Field 3 of groups/create carries the team tag.
        group = post(RequestUnion.newBuilder().setGroupsCreate(ReqGroupsCreate.newBuilder().setGroupName("Milk run")
                .setExpireTime(team).addAllMemberIds(members)).build(), device.sid).response.updateContainer.groupsList.single().groupId
        // before runs after the group exists and before the task is made, so it can add contacts
        // or statuses that the task screen then loads.
        before(device)
        // Field 4 of tasks/create carries the task's tags.
        post(RequestUnion.newBuilder().setTasksCreate(ReqTasksCreate.newBuilder().setPeer(Peer(group, "group").toProto())
                .setTitle(TITLE).addAllUserIds(listOf(team))).build(), device.sid)
        // The app signs in with the same phone and opens the Tasks tab, then openTask opens the
        // task made above.
        openTasksTab(phone)
        return openTask()
    }
}

/**
 * A task in a team's group is shared with the whole team, then unshared, from its task screen
 * (GroupShareJob → groups/share, GroupUnshareJob → groups/unshare).
 */
class ShareTaskWithTeamTest : TeamTaskSteps() {

    @Test
    fun theTaskIsSharedWithTheTeamAndUnshared() {
        val screen = openTeamTask("14155550424")
        // The share row is waited on until it is both visible and clickable, since a click on it
        // before then would schedule no job.
        val panel = waitFor("the share-with-team row") {
            screen.sharedWithPanel.takeIf { it.visibility == View.VISIBLE && it.isClickable }
        }
        // The same panel toggles. The first click shares and schedules GroupShareJob, and the
        // second click unshares and schedules GroupUnshareJob.
        panel.performClick()
        assertEquals(Job.Result.SUCCESS, runJob(GroupShareJob::class.java))
        // group.takeIf yields the id only while the server's flag says shared, otherwise null.
        waitFor("the group shared on the server") { group.takeIf { sharedOnServer(it) } }
        waitFor("the switch on") { screen.sharedWithAllSwitch.takeIf { it.isChecked && it.visibility == View.VISIBLE } }

        panel.performClick()
        assertEquals(Job.Result.SUCCESS, runJob(GroupUnshareJob::class.java))
        waitFor("the group unshared on the server") { group.takeIf { !sharedOnServer(it) } }
        // After the unshare the switch stays visible but is unchecked.
        waitFor("the switch off") { screen.sharedWithAllSwitch.takeIf { !it.isChecked && it.visibility == View.VISIBLE } }
    }

    /** The group's flags (field 3 of the group) carry team-shared as 8. */
    private fun sharedOnServer(group: Long) = post(RequestUnion.newBuilder().setGroupsInfo(ReqGroupsInfo.newBuilder().setGroupId(group)).build(),
            main.presenter.model.authToken).response.groupsInfo.group.flags and 8L != 0L
}

/** A comment typed on the task screen goes to the task's group chat (SeparateChatView → ChatPresenter → chats/send); the attach button opens the attachment sheet. */
class TaskCommentTest : TeamTaskSteps() {

    @Test
    fun aCommentReachesTheTasksChat() {
        val screen = openTeamTask("14155550428")
        // The text is typed only once the comments layout is visible on the team task's screen.
        waitFor("the comments") { screen.commentsLayout.takeIf { it.visibility == View.VISIBLE } }
        screen.chatView.input.setText("Two litres?")
        screen.chatView.findViewById<View>(R.id.button_chat_send).performClick()
        // Asks chats/history for the group's last 50 events and looks for an event whose label is
        // the sent text. The block yields null until that event exists.
        waitFor("the comment in the task's chat on the server") {
            post(RequestUnion.newBuilder().setChatsHistory(ReqChatsHistory.newBuilder().setPeer(Peer(group, "group").toProto())
                    .setLimit(50).build()).build(), main.presenter.model.authToken)
                    .response.eventsList.eventsList.firstOrNull { it.label == "Two litres?" }
        }
        // The comments' attach button opens the attachment sheet.
        screen.chatView.findViewById<View>(R.id.button_chat_attach).performClick()
        // The sheet is looked up in the activity's fragment manager and counts only once its view
        // has been created.
        waitFor("the attachment sheet") {
            screen.requireActivity().supportFragmentManager.fragments.filterIsInstance<ChatAttachmentBottomSheet>().firstOrNull { it.view != null }
        }
    }
}

/** The task screen's hubs row tags the task with a hub (AddToHubsActivity → SetTagJob → tags/set). */
class TagTaskTest : TaskSteps() {

    @Test
    fun theTaskIsTaggedWithAHub() {
        // The hub is made beforehand on this user's other device.
        val device = OtherUser("14155550426", "Ann")
        // The hub is made before the app signs in, so the hub list already holds it. The single()
        // check needs exactly one tag in the answer.
        val hub = post(RequestUnion.newBuilder().setTagsCreate(ReqTagsCreate.newBuilder().setName("Home").build()).build(), device.sid)
                .response.tagsList.tagsList.single().tagId
        val screen = openNewTask("14155550426")
        screen.view!!.findViewById<View>(R.id.layout_task_info_hubs).performClick()
        // The cast to FragmentActivity gives access to the hubs screen's fragments.
        val hubs = startNext(screen.requireActivity(), "AddToHubsActivity") as FragmentActivity
        val rows = waitFor("the hub list") {
            hubs.supportFragmentManager.fragments.filterIsInstance<AddToHubsFragment>().firstOrNull { it.isResumed }
        }.recyclerView
        waitFor("the row of Home") {
            (0 until rows.childCount).map { rows.getChildViewHolder(rows.getChildAt(it)) }
                    .firstOrNull { it is TagVH && it.title.text.toString() == "Home" }
        }.itemView.performClick()
        // The fab saves the selected hubs and schedules SetTagJob.
        hubs.findViewById<View>(R.id.fab_add_tags).performClick()
        assertEquals(Job.Result.SUCCESS, runJob(SetTagJob::class.java))
        // labelIdsList must be exactly [hub]: one label, the new hub, and nothing else.
        waitFor("the hub on the server") { serverTask().takeIf { it.labelIdsList == listOf(hub) } }
        // The task screen's tags text then shows the hub's name.
        waitFor("the hub on the task screen") { screen.tags.takeIf { it.text.toString() == "Home" } }
    }
}

/** A contact is added to the task from its members widget (TaskMembersActivity → saveChanges → AddCollaboratorsJob). */
class TaskMembersTest : TeamTaskSteps() {

    @Test
    fun aContactIsAddedToTheTask() {
        // Bob is a separate user with his own session. Only his id goes into the contacts request.
        val bob = OtherUser("14155550431", "Bob")
        // Bob is made a contact but is not put in the group, so the members picker offers him as a
        // new member.
        val screen = openTeamTask("14155550430") { device ->
            post(RequestUnion.newBuilder().setContactsAdd(ReqContactsAdd.newBuilder().setContactId(bob.id).build()).build(), device.sid)
        }
        waitFor("the members widget") { screen.view!!.findViewById<View>(R.id.layout_members_widget_root).takeIf { it.visibility == View.VISIBLE } }
        // The toast count is taken before the picker opens, so the check after picking Bob counts
        // only toasts shown from then on.
        val toasts = ShadowToast.shownToastCount()
        screen.view!!.findViewById<View>(R.id.layout_members_widget_add_member).performClick()
        val members = startNext(screen.requireActivity(), "TaskMembersActivity") as FragmentActivity
        val picker = waitFor("the members picker") {
            members.supportFragmentManager.fragments.filterIsInstance<TaskMembersFragment>().firstOrNull { it.isResumed }
        }
        // Searching for Bob narrows the list, so his row is among the RecyclerView's attached
        // children.
        picker.searchEditText.setText("Bob")
        val rows = picker.recyclerView
        waitFor("Bob's row") {
            (0 until rows.childCount).map { rows.getChildViewHolder(rows.getChildAt(it)) }
                    .firstOrNull { it is MemberVH && it.nameTextView.text.toString().startsWith("Bob") }
        }.itemView.performClick()
        // Nothing failed, so the picker shows no message (none with the user's own name).
        assertEquals(toasts, ShadowToast.shownToastCount())
        // The fab saves the picked members and asks to confirm first.
        picker.fab.performClick()
        confirm()
        // The job class is loaded by its name at run time, and the unchecked cast lets runJob take
        // it.
        @Suppress("UNCHECKED_CAST")
        val job = Class.forName("com.bririnix.android.model.jobs.AddCollaboratorsJob") as Class<out Job>
        assertEquals(Job.Result.SUCCESS, runJob(job))
        // Bob's own task list, read with his session, must come to hold a task titled TITLE.
        waitFor("the task in Bob's tasks on the server") {
            post(RequestUnion.newBuilder().setTasksList(ReqTasksList.newBuilder().build()).build(), bob.sid)
                    .response.tasksList.tasksList.firstOrNull { it.title == TITLE }
        }
        val count = screen.view!!.findViewById<TextView>(R.id.tv_members_widget_members_title)
        // Two watchers means this user and Bob.
        waitFor("two watchers on the task screen") { count.takeIf { it.isShown && it.text.toString() == "2 watchers" } }
    }
}

/** Steps of the task members tests: Bob is a contact and a member of the task's group, so the task is shared. */
abstract class TaskMembersSteps : TeamTaskSteps() {

    /**
     * Makes the team task with Bob in the group's members, after the other session adds him as a
     * contact and before the task is made.
     */
    protected fun openSharedTeamTask(phone: String, bob: OtherUser) = openTeamTask(phone, listOf(bob.id)) { device ->
        post(RequestUnion.newBuilder().setContactsAdd(ReqContactsAdd.newBuilder().setContactId(bob.id).build()).build(), device.sid)
    }

    /** Opens the task members screen from the task screen's members widget. */
    protected fun openMembers(screen: TaskInfoFragment): TaskMembersFragment {
        // The add button is tapped only after the members widget is visible.
        waitFor("the members widget") { screen.view!!.findViewById<View>(R.id.layout_members_widget_root).takeIf { it.visibility == View.VISIBLE } }
        screen.view!!.findViewById<View>(R.id.layout_members_widget_add_member).performClick()
        val members = startNext(screen.requireActivity(), "TaskMembersActivity") as FragmentActivity
        return waitFor("the members picker") {
            members.supportFragmentManager.fragments.filterIsInstance<TaskMembersFragment>().firstOrNull { it.isResumed }
        }
    }
}

/** A watcher is removed on the task members screen (saveChanges → DeleteUsersFromTaskJob → tasks/deleteUser). */
class RemoveTaskMemberTest : TaskMembersSteps() {

    @Test
    fun aMemberIsRemovedFromTheTask() {
        val bob = OtherUser("14155550542", "Bob")
        val screen = openSharedTeamTask("14155550541", bob)
        val count = screen.view!!.findViewById<TextView>(R.id.tv_members_widget_members_title)
        // Bob is already a watcher, so the widget first shows two.
        waitFor("two watchers") { count.takeIf { it.text.toString() == "2 watchers" } }
        val picker = openMembers(screen)
        picker.searchEditText.setText("Bob")
        val rows = picker.recyclerView
        // Bob's row must be shown and already selected in the adapter. The click deselects him,
        // and saving then removes him.
        waitFor("Bob's row, selected") {
            (0 until rows.childCount).map { rows.getChildViewHolder(rows.getChildAt(it)) }.firstOrNull {
                it is MemberVH && it.nameTextView.text.toString().startsWith("Bob") && (rows.adapter as MembersAdapter).isSelected(bob.id)
            }
        }.itemView.performClick()
        picker.fab.performClick()
        // A server error (500) reschedules the removal; it runs once the server is well.
        withFailingServer { assertEquals(Job.Result.RESCHEDULE, runJob(DeleteUsersFromTaskJob::class.java)) }
        // With the server well again, the same job succeeds.
        assertEquals(Job.Result.SUCCESS, runJob(DeleteUsersFromTaskJob::class.java))
        waitFor("the task gone from Bob's tasks on the server") {
            post(RequestUnion.newBuilder().setTasksList(ReqTasksList.newBuilder().build()).build(), bob.sid)
                    .response.tasksList.takeIf { it.tasksList.isEmpty() }
        }
        // Only this user is left, so the widget shows the singular form.
        waitFor("one watcher on the task screen") { count.takeIf { it.text.toString() == "1 watcher" } }
    }
}

/** The task members screen makes the group's invite link, then revokes it (groups/createInvite, groups/revokeInvite). */
class TaskInviteLinkTest : TaskMembersSteps() {

    @Test
    fun theInviteLinkIsMadeAndRevoked() {
        val picker = openMembers(openSharedTeamTask("14155550543", OtherUser("14155550544", "Bob")))
        // A local function re-reads the holder at position 0 on every call, since the row can be
        // rebound with new content.
        fun row() = picker.recyclerView.findViewHolderForAdapterPosition(0)?.itemView as? InviteLinkView
        // The switch is clicked only once both the row and the switch are shown.
        waitFor("the invite link row") { row()?.takeIf { it.isShown && it.inviteLinkSwitch.isShown } }.inviteLinkSwitch.performClick()
        // serverInvite yields null until the server holds an invite token.
        val link = waitFor("the invite on the server") { serverInvite() }
        // The screen must show a title that ends the token, and the switch must be enabled again
        // before the second click revokes the link.
        waitFor("the link on the screen") { row()?.takeIf { link.endsWith(it.inviteLinkTitle.text.toString()) && it.inviteLinkSwitch.isEnabled } }
                .inviteLinkSwitch.performClick()
        // (serverInvite() == null).takeIf { it } yields true only once no invite remains, and null
        // before.
        waitFor("no invite on the server") { (serverInvite() == null).takeIf { it } }
        // With no link, the title goes back to the invite_link string.
        waitFor("no link on the screen") { row()?.takeIf { it.inviteLinkTitle.text.toString() == main.getString(R.string.invite_link) } }
    }

    /** The group's invite link as groups/info gives it, if any. */
    private fun serverInvite() = post(RequestUnion.newBuilder().setGroupsInfo(ReqGroupsInfo.newBuilder().setGroupId(group)).build(),
            main.presenter.model.authToken).response.groupsInfo.takeIf { it.hasInvite() }?.invite?.token
}

/** A status is picked in the task screen's status dialog (UpdateTaskStatusJob → tasks/updateStatus). */
class TaskStatusTest : TeamTaskSteps() {

    @Test
    fun aStatusIsPickedForTheTask() {
        // Set inside before, once the team exists, since the status is made for the team.
        var review = 0L
        val screen = openTeamTask("14155550540") { device -> review = createStatus(device, "Review") }
        screen.view!!.findViewById<View>(R.id.layout_task_info_status).performClick()
        val rows = waitFor("the status dialog") {
            screen.parentFragmentManager.fragments.filterIsInstance<TaskStatusDialogFragment>().firstOrNull { it.isResumed }
        }.reminderRecyclerView
        // Every attached child is cast to StatusVH, so any other kind of row in this list would
        // fail the cast.
        waitFor("the Review row") {
            (0 until rows.childCount).map { rows.getChildViewHolder(rows.getChildAt(it)) as StatusVH }
                    .firstOrNull { it.textView.text.toString() == "Review" }
        }.itemView.performClick()
        // The click on the Review row schedules UpdateTaskStatusJob.
        assertEquals(Job.Result.SUCCESS, runJob(UpdateTaskStatusJob::class.java))
        // The task's field 13 carries its status (TaskMapper).
        val task = waitFor("the status on the server") { serverTask().takeIf { it.updatedAt == review } }
        // The app's store must also come to hold the new status id for the task.
        waitFor("the status in the app's store") { main.presenter.model.getTaskById(task.taskId).takeIf { it.statusId == review } }
    }

    /** teams/createStatus (1 team, 2 name), whose request the app's packets build no setter for: the new status's id. */
    private fun createStatus(device: OtherUser, name: String): Long {
        // CodedOutputStream buffers its output, so flush() is needed before the bytes are read out
        // of the stream.
        val status = ByteArrayOutputStream().also { CodedOutputStream.newInstance(it).run { writeInt64(1, team); writeString(2, name); flush() } }
        // The status bytes are nested as a length-delimited field of an outer message. That
        // message is then parsed as a RequestUnion so that post can send it.
        val union = ByteArrayOutputStream().also { CodedOutputStream.newInstance(it).run { writeByteArray(155, status.toByteArray()); flush() } }
        // The answer's tags must hold exactly one tag with the team's id, and that tag exactly one
        // task status, whose code is returned as the id.
        return post(RequestUnion.parser().parseFrom(union.toByteArray()), device.sid).response.tagsList.tagsList
                .single { it.tagId == team }.taskStatusesList.single().code
    }
}

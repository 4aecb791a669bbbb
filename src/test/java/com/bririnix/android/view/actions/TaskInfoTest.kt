/*
 * Robolectric tests that each sign in with their own phone number, open a task on its task screen
 * and drive one change from there: the title, the due date, deletion, the assignee, the
 * description and notes, link marking, and the settings sheet's done and leave buttons. All but
 * the settings sheet test get their task through openNewTask. The settings sheet test uses
 * openTeamTask, so its task sits in a team's group shared with another member. Most changes follow
 * the same order: act on a view, run the job that the action scheduled and check it returns
 * SUCCESS, then poll the local server and then the screen. Checking the job's result first means a
 * failed job fails at that assertion and not later as a timeout on the server wait.
 */
package com.bririnix.android.view.actions

import android.view.View
import com.bririnix.android.ReqAuthSendCode
import com.bririnix.android.ReqAuthSignup
import com.bririnix.android.model.jobs.UpdateTaskAssigneeJob
import com.bririnix.android.view.actions.info.assignee.TaskAssigneeDialogFragment
import androidx.appcompat.widget.SearchView
import com.bririnix.android.TaskSortOrder
import com.bririnix.android.model.jobs.SwitchTasksSortJob
import android.app.Activity
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.bririnix.android.RespTasksList
import com.bririnix.android.model.jobs.DeleteActionJob
import com.bririnix.android.model.jobs.LeaveTaskJob
import com.bririnix.android.model.jobs.UpdateTaskDetailsJob
import com.bririnix.android.model.jobs.UpdateTaskNotesJob
import com.bririnix.android.view.actions.info.TaskInfoBottomSheetDialogFragment
import android.content.DialogInterface
import com.bririnix.android.model.jobs.UpdateDueDateJob
import com.bririnix.android.model.jobs.UpdateTaskTitleJob
import com.bririnix.android.view.actions.duedate.DueDateDatePickerDialog
import com.bririnix.android.view.actions.duedate.DueDateTimePickerDialog
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar
import com.bririnix.android.LocalServer
import com.bririnix.android.R
import com.bririnix.android.RequestUnion
import com.bririnix.android.ReqTasksList
import com.bririnix.android.ResponsePacket
import com.bririnix.android.TaskState
import com.bririnix.android.model.jobs.CreateTaskJob
import com.bririnix.android.model.jobs.UpdateTaskJob
import com.bririnix.android.packet.wrapRequest
import com.bririnix.android.signInByPhone
import android.preference.PreferenceManager
import com.bririnix.android.view.actions.creation.TaskCreationBottomSheetDialogFragment
import com.bririnix.android.view.actions.info.TaskInfoActivity
import com.bririnix.android.view.actions.info.TaskInfoFragment
import com.bririnix.android.view.main.MainActivity
import com.bririnix.android.waitFor
import com.evernote.android.job.Job
import com.evernote.android.job.JobManager
import com.evernote.android.job.JobProxy
import com.evernote.android.job.util.JobCat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.bririnix.android.model.network.OtherUser
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/** A task created from the Tasks tab opens on its task screen from the list. */
class OpenTaskTest : TaskSteps() {

    @Test
    fun aTaskOpensFromTheTaskList() {
        // The screen's title is compared with TITLE, the constant that TeamTaskSteps also gives
        // tasks/create, so a task that did not load or opened wrong shows up here.
        val screen = openNewTask("14155550260")
        assertEquals(TITLE, screen.titleTv.text.toString())
    }
}

/** The title is edited on the task screen (UpdateTaskTitleJob → tasks/updatePublicTitle). */
class RenameTaskTest : TaskSteps() {

    @Test
    fun theTitleIsRenamedOnTheTaskScreen() {
        val screen = openNewTask("14155550262")
        // The edit label swaps the title text for its editor. The wait yields titleEt only once it
        // is VISIBLE, so setText never goes to a hidden field.
        screen.view!!.findViewById<View>(R.id.tv_task_info_edit_title).performClick()
        waitFor("the title editor") { screen.titleEt.takeIf { it.visibility == View.VISIBLE } }
        screen.titleEt.setText("Buy bread")
        // The done label commits the edited text and schedules UpdateTaskTitleJob, which runJob
        // then runs.
        screen.view!!.findViewById<View>(R.id.tv_task_info_edit_title_done).performClick()
        assertEquals(Job.Result.SUCCESS, runJob(UpdateTaskTitleJob::class.java))
        waitFor("the new title on the server") { serverTask().takeIf { it.title == "Buy bread" } }
        // The screen is polled after the server because the new title on screen is checked
        // separately from the server and may change after it.
        waitFor("the new title on the screen") { screen.titleTv.takeIf { it.text.toString() == "Buy bread" } }
    }
}

/** A due date is picked, then removed (UpdateDueDateJob → tasks/updateDueDate). */
class TaskDueDateTest : TaskSteps() {

    @Test
    fun aDueDateIsSetAndCleared() {
        val screen = openNewTask("14155550264")
        // Tomorrow is counted from the current time, so the picked date is always in the future
        // whatever day the test runs.
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }
        // setDueDate returns the date dialog it used and the due time in seconds. That is why due
        // is multiplied by 1000 before it goes into a Calendar.
        val (dates, due) = setDueDate(screen, tomorrow)
        // Only the day of the year is compared, so the time of day that the pickers chose doesn't
        // matter. For example, a date of 5 March gives day 64 on both sides in a non-leap year,
        // and on 31 December tomorrow gives day 1 on both sides.
        assertEquals(tomorrow[Calendar.DAY_OF_YEAR], Calendar.getInstance().apply { timeInMillis = due * 1000 }[Calendar.DAY_OF_YEAR])

        screen.view!!.findViewById<View>(R.id.layout_task_info_due_date).performClick()
        // The identity check skips the first date dialog, which ShadowDialog can still report as
        // the latest one, and waits for a newly opened picker. Its neutral button clears the date.
        waitFor("the date picker again") { (ShadowDialog.getLatestDialog() as? DueDateDatePickerDialog)?.takeIf { it !== dates } }
                .getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        assertEquals(Job.Result.SUCCESS, runJob(UpdateDueDateJob::class.java))
        // A cleared date is read as 0 seconds on the server, and as null or empty text in the due
        // date view.
        waitFor("no due date on the server") { serverTask().takeIf { it.dueDate.seconds == 0L } }
        waitFor("no due date on the screen") { screen.takeIf { it.dueDateView.text.isNullOrEmpty() } }
    }
}

/** The task screen's settings sheet deletes the task (DeleteActionJob → tasks/delete). */
class DeleteTaskTest : TaskSteps() {

    @Test
    fun theSettingsSheetDeletesTheTask() {
        val screen = openNewTask("14155550266")
        // The delete button asks first, so confirm() answers that dialog before DeleteActionJob is
        // run.
        settingsSheet(screen).btnDelete.performClick()
        confirm()
        assertEquals(Job.Result.SUCCESS, runJob(DeleteActionJob::class.java))
        // This user has only the one task, so an empty tasks list on the server means that it was
        // deleted.
        waitFor("the task gone from the server") { serverTasks().takeIf { it.tasksList.isEmpty() } }
        // The main screen's task list must be empty as well once the deletion reaches the app.
        waitFor("the task gone from the list") { shown().takeIf { it.isEmpty() } }
    }
}

/** The user assigns the task to themself, then unassigns it (UpdateTaskAssigneeJob → tasks/addAssignee, revokeAssignee). */
class TaskAssigneeTest : TaskSteps() {

    @Test
    fun theAssigneeIsSetAndRemoved() {
        val screen = openNewTask("14155550272")
        // The current user's id is the item id of this user's row in the assignee picker.
        val me = main.presenter.model.getCurrentUserId()
        pickAssignee(screen, me)
        assertEquals(Job.Result.SUCCESS, runJob(UpdateTaskAssigneeJob::class.java))
        // The task's field 9 carries the assignee (TaskMapper).
        waitFor("the assignee on the server") { serverTask().takeIf { it.startAt == me } }
        // Id 0 picks the row whose item id is 0. After its job runs, the server holds 0 in the
        // assignee field, meaning that no one is assigned.
        pickAssignee(screen, 0)
        assertEquals(Job.Result.SUCCESS, runJob(UpdateTaskAssigneeJob::class.java))
        waitFor("no assignee on the server") { serverTask().takeIf { it.startAt == 0L } }
    }

    /**
     * Opens the assignee picker and taps the row whose adapter item id equals id. The dialog must
     * be resumed, so a picker from an earlier call that is being dismissed is not picked up. Rows
     * are searched only among the RecyclerView's attached children, so the block yields null until
     * the wanted row is laid out.
     */
    private fun pickAssignee(screen: TaskInfoFragment, id: Long) {
        screen.view!!.findViewById<View>(R.id.layout_task_info_assignee).performClick()
        val dialog = waitFor("the assignee picker") {
            screen.parentFragmentManager.fragments.filterIsInstance<TaskAssigneeDialogFragment>().firstOrNull { it.isResumed }
        }
        val rows = dialog.recyclerView
        waitFor("the assignee row $id") {
            (0 until rows.childCount).map { rows.getChildViewHolder(rows.getChildAt(it)) }
                    .firstOrNull { rows.adapter!!.getItemId(it.adapterPosition) == id }
        }.itemView.performClick()
    }
}

/** The description and the notes are saved from their screens (tasks/updateDetails, UpdateTaskNotesJob). */
class TaskDescriptionNotesTest : TaskSteps() {

    @Test
    fun theDescriptionAndNotesAreSaved() {
        val screen = openNewTask("14155550268")
        screen.view!!.findViewById<View>(R.id.layout_task_info_description).performClick()
        // startNext is given the name of the activity that the tap on the description row is meant
        // to start.
        val details = startNext(screen.requireActivity(), "TaskDescriptionActivity")
        val detailsInput = waitFor("the description field") { details.findViewById<EditText>(R.id.et_task_description) }
        detailsInput.setText("Two litres")
        details.findViewById<View>(R.id.tv_task_description_save).performClick()
        // Saving schedules UpdateTaskDetailsJob. Once it succeeds, the server shows the text first
        // and the task screen's description after it.
        assertEquals(Job.Result.SUCCESS, runJob(UpdateTaskDetailsJob::class.java))
        waitFor("the description on the server") { serverTask().takeIf { it.description == "Two litres" } }
        waitFor("the description on the task screen") { screen.descriptionTv.takeIf { it.text.toString() == "Two litres" } }

        // The notes row opens its own screen from the same task screen after the description
        // screen has saved.
        screen.view!!.findViewById<View>(R.id.layout_task_info_notes).performClick()
        val notes = startNext(screen.requireActivity(), "TaskNotesActivity")
        waitFor("the notes field") { notes.findViewById<EditText>(R.id.et_task_notes) }.setText("From the corner shop")
        notes.findViewById<View>(R.id.tv_task_notes_save).performClick()
        assertEquals(Job.Result.SUCCESS, runJob(UpdateTaskNotesJob::class.java))
        // For the notes, only the server is checked, not the task screen.
        waitFor("the notes on the server") { serverTask().takeIf { it.notes == "From the corner shop" } }
    }
}

/** A mail address typed in the description and the notes shows as one link (LinkifyHelper on the field's text). */
class TaskDescriptionNotesLinkTest : TaskSteps() {

    @Test
    fun aMailAddressShowsAsOneLinkInTheDescriptionAndNotes() {
        val screen = openNewTask("14155550265")
        screen.view!!.findViewById<View>(R.id.layout_task_info_description).performClick()
        val details = startNext(screen.requireActivity(), "TaskDescriptionActivity")
        val detailsInput = waitFor("the description field") { details.findViewById<EditText>(R.id.et_task_description) }
        detailsInput.setText("Mail ann@example.com")
        // Appending after setText changes the text once more, so the address must still carry
        // exactly one link after a later edit.
        detailsInput.text.append(" today")
        // The result is exactly one URLSpan with the mailto scheme. A split or doubled address
        // would give more than one entry.
        assertEquals(listOf("mailto:ann@example.com"), links(detailsInput))
        // The description screen is closed without saving before the notes screen is opened.
        details.finish()

        screen.view!!.findViewById<View>(R.id.layout_task_info_notes).performClick()
        val notes = startNext(screen.requireActivity(), "TaskNotesActivity")
        val notesInput = waitFor("the notes field") { notes.findViewById<EditText>(R.id.et_task_notes) }
        notesInput.setText("Mail ann@example.com")
        notesInput.text.append(" today")
        assertEquals(listOf("mailto:ann@example.com"), links(notesInput))
    }

    /** The links the field's text carries, as the user sees them marked. */
    private fun links(input: EditText) = input.text.getSpans(0, input.text.length, android.text.style.URLSpan::class.java).map { it.url }
}

/**
 * The settings sheet marks the task done, then leaves it (UpdateTaskJob, LeaveTaskJob → tasks/deleteUser); Leave
 * shows for a task shared with another member.
 */
class TaskSettingsSheetTest : TeamTaskSteps() {

    @Test
    fun theSettingsSheetMarksDoneAndLeaves() {
        // Bob's id is passed as a member of the group, so the task is shared with another member
        // and Leave shows.
        val screen = openTeamTask("14155550267", listOf(OtherUser("14155550279", "Bob").id))
        settingsSheet(screen).btnMark.performClick()
        assertEquals(Job.Result.SUCCESS, runJob(UpdateTaskJob::class.java))
        // The sheet offers undo once the task screen's presenter has the done task from the store.
        waitFor("the task done on the server and on the task screen") {
            serverTask().takeIf { it.state == TaskState.TaskStateDone && screen.presenter.isDone == true }
        }
        // The sheet is opened again, so its labels are built from the done task.
        val sheet = settingsSheet(screen)
        assertEquals(main.getString(R.string.task_info_sheet_mark_as_undone), sheet.btnMark.text.toString())
        assertTrue("Leave shows for a shared task", sheet.btnLeave.isShown)
        sheet.btnLeave.performClick()
        confirm()
        assertEquals(Job.Result.SUCCESS, runJob(LeaveTaskJob::class.java))
        // Leaving takes the task out of this user's own list on the server, which then is empty.
        waitFor("the user off the task on the server") { serverTasks().takeIf { it.tasksList.isEmpty() } }
    }
}

package com.bririnix.android.view.actions

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.bririnix.android.ReqAuthSendCode
import com.bririnix.android.ReqAuthSignup
import com.bririnix.android.ReqTagsCreate
import com.bririnix.android.model.jobs.SetTagJob
import com.bririnix.android.view.add_tag.AddToHubsFragment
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
import android.content.Intent
import android.net.Uri
import com.bririnix.android.model.files.FileService
import java.io.File
import com.bririnix.android.TextRunType
import com.bririnix.android.model.jobs.UpdateDueDateJob
import com.bririnix.android.model.jobs.UpdateTaskChecklistJob
import com.bririnix.android.model.jobs.UpdateTaskTitleJob
import com.bririnix.android.view.actions.duedate.DueDateDatePickerDialog
import com.bririnix.android.view.actions.duedate.DueDateTimePickerDialog
import com.bririnix.android.view.actions.info.AddSubtaskVH
import com.bririnix.android.view.actions.info.SubtaskVH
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
import com.bririnix.android.runJobRequest
import com.bririnix.android.signInByPhone
import android.preference.PreferenceManager
import com.bririnix.android.view.actions.creation.TaskCreationBottomSheetDialogFragment
import com.bririnix.android.view.actions.info.TaskInfoActivity
import com.bririnix.android.view.actions.info.TaskInfoFragment
import com.bririnix.android.view.main.MainActivity
import com.bririnix.android.waitFor
import com.evernote.android.job.Job
import com.evernote.android.job.JobManager
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Steps shared by the task tests (each test class runs one app in its own JVM): sign in, create a task
 * from the Tasks tab, open it, run its scheduled jobs and read the stand-in's copy by its own packets.
 */
@RunWith(RobolectricTestRunner::class)
abstract class TaskSteps {

    protected lateinit var main: MainActivity

    protected lateinit var list: TasksListFragment

    protected fun settingsSheet(screen: TaskInfoFragment): TaskInfoBottomSheetDialogFragment {
        screen.view!!.findViewById<View>(R.id.iv_task_info_settings).performClick()
        return waitFor("the settings sheet") {
            screen.parentFragmentManager.fragments.filterIsInstance<TaskInfoBottomSheetDialogFragment>().firstOrNull { it.isResumed }
        }
    }

    /** Presses the positive button of the confirmation dialog shown last. */
    protected fun confirm() {
        waitFor("the confirmation") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /** Starts the activity [from] asked for, checking its class name. */
    protected fun startNext(from: Activity, name: String): Activity {
        val intent = waitFor("$name to start") { shadowOf(from).nextStartedActivity }
        assertEquals(name, intent.component?.className?.substringAfterLast('.'))
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }

    protected fun shown() = adapter().let { a -> (0 until a.itemCount).mapNotNull { a.getTask(it)?.title } }

    /**
     * Signs in as signInToMain does, on an install that already had this version's cold start (Model.checkAppVersion),
     * so the first load is the only one and nothing wipes the store under the test.
     */
    protected fun signIn(phone: String): MainActivity {
        val intent = signInByPhone(phone, "Ann")
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("brief_last_version_cold_start", 100700).commit()
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        waitFor("the first load") { main.presenter.model.getCurrentUser().takeIf { main.preferences.getBoolean("brief_actions_loaded", false) } }
        return main
    }

    /** Signs in and shows the Tasks tab. */
    protected fun openTasksTab(phone: String) {
        main = signIn(phone)
        main.bottomBar.findTab(R.id.tab_main_tasks).performClick()
        list = waitFor("the Tasks tab") {
            main.supportFragmentManager.fragments.filterIsInstance<TasksListFragment>().firstOrNull { it.isVisible }
        }
    }

    /** Signs in (unless [phone] is null) and creates a task from the Tasks tab, as CreateTaskTest does. */
    protected fun newTask(phone: String?, title: String = TITLE) {
        if (phone != null) openTasksTab(phone)
        main.findViewById<View>(R.id.fab_main).performClick()
        val sheet = waitFor("the task creation sheet") {
            main.supportFragmentManager.fragments.filterIsInstance<TaskCreationBottomSheetDialogFragment>()
                    .firstOrNull { it.isResumed }
        }
        sheet.nameEditText.setText(title)
        sheet.createButton.performClick()
        assertEquals(Job.Result.SUCCESS, runJob(CreateTaskJob::class.java))
        waitFor("the created task with the server's id") { adapter().let { a ->
            (0 until a.itemCount).mapNotNull { a.getTask(it) }.firstOrNull { it.title == title && it.id > 0 } } }
    }

    protected fun adapter() = list.tasksListView.recyclerView.adapter as TasksListAdapter

    protected fun rowOf(title: String): View = waitFor("the row of $title") {
        val a = adapter()
        val position = (0 until a.itemCount).firstOrNull { a.getTask(it)?.title == title }
        position?.let { list.tasksListView.recyclerView.findViewHolderForAdapterPosition(it)?.itemView }
    }

    /** Creates a task and opens it by a click on its row. */
    protected fun openNewTask(phone: String): TaskInfoFragment {
        newTask(phone)
        return openTask()
    }

    protected fun openTask(): TaskInfoFragment {
        rowOf(TITLE).findViewById<View>(R.id.view_item_task_root).performClick()
        val intent = waitFor("TaskInfoActivity to start") { shadowOf(main).nextStartedActivity }
        assertEquals(TaskInfoActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(TaskInfoActivity::class.java, intent).setup().get()
        return waitFor("the task screen to show the task") {
            (activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as? TaskInfoFragment)
                    ?.takeIf { it.titleTv.text.isNotEmpty() }
        }
    }

    /** Adds [bytes] as a picked file on the task screen and runs the upload that Android starts for it. */
    protected fun attach(screen: TaskInfoFragment, bytes: ByteArray): File =
            File(screen.requireActivity().cacheDir, "plan.txt").apply { writeBytes(bytes) }.also { upload(pick(screen, it)) }

    /** Picks [file] on the task screen; gives the upload that the task screen asks Android to start for it. */
    protected fun pick(screen: TaskInfoFragment, file: File): Intent {
        val activity = screen.requireActivity()
        screen.view!!.findViewById<View>(R.id.layout_task_info_add_file).performClick()
        val picker = waitFor("the file picker") { shadowOf(activity).nextStartedActivityForResult }
        shadowOf(activity).clearNextStartedActivities()
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        return waitFor("the upload started") { shadowOf(activity.application).nextStartedService }
    }

    /** Starts the upload service of [intent], as Android does. */
    protected fun upload(intent: Intent) {
        Robolectric.buildService(FileService::class.java, intent).create().startCommand(0, 1)
    }

    /** Long-clicks the attachment [row] and gives the button [id] of the attachment sheet it shows. */
    protected fun sheetButton(screen: TaskInfoFragment, row: View, id: Int): View {
        row.findViewById<View>(R.id.layout_task_attachment_file).performLongClick()
        return waitFor("the attachment sheet") {
            screen.requireActivity().supportFragmentManager.fragments.filter { it.isResumed }
                    .mapNotNull { it.view?.findViewById<View>(id) }.firstOrNull()
        }
    }

    /** The signed-in user's only task as the stand-in lists it. */
    protected fun serverTask(): com.bririnix.android.Task = serverTasks().tasksList.single()

    /** The signed-in user's tasks as the stand-in lists them (tasks/list, with the app's session). */
    protected fun serverTasks(): RespTasksList =
            post(RequestUnion.newBuilder().setTasksList(ReqTasksList.newBuilder().build()).build(), main.presenter.model.authToken)
                    .response.tasksList

    /** Posts one request packet to the stand-in in session [sid], by the shared `post` of SignInSteps. */
    protected fun post(union: RequestUnion, sid: String): ResponsePacket = com.bririnix.android.post(union, sid)

    /** Picks [day] as the due date on the task screen and runs its job; gives the date picker and the server's due date (s). */
    protected fun setDueDate(screen: TaskInfoFragment, day: Calendar): Pair<DueDateDatePickerDialog, Long> {
        screen.view!!.findViewById<View>(R.id.layout_task_info_due_date).performClick()
        val dates = waitFor("the date picker") { ShadowDialog.getLatestDialog() as? DueDateDatePickerDialog }
        dates.datePicker.updateDate(day[Calendar.YEAR], day[Calendar.MONTH], day[Calendar.DAY_OF_MONTH])
        dates.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("the time picker") { ShadowDialog.getLatestDialog() as? DueDateTimePickerDialog }
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(Job.Result.SUCCESS, runJob(UpdateDueDateJob::class.java))
        val due = waitFor("the due date on the server") { serverTask().dueDate.seconds.takeIf { it > 0 } }
        waitFor("the due date on the screen") { screen.dueDateView.text?.takeIf { it.isNotEmpty() } }
        return dates to due
    }

    /** runScheduledJob for jobs whose tag carries a suffix after the class name (one per task). */
    protected fun runJob(job: Class<out Job>): Job.Result = runJobRequest(job, waitFor("${job.simpleName} to be scheduled") {
        JobManager.instance().allJobRequests.firstOrNull { it.tag.startsWith(job.canonicalName!!) }
    })

    companion object {
        const val TITLE = "Buy milk"

        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.start()
        }
    }

}

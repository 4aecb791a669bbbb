package com.bririnix.android.view.actions

import android.Manifest.permission.ACCESS_NETWORK_STATE
import android.Manifest.permission.INTERNET
import android.Manifest.permission.VIBRATE
import android.Manifest.permission.WAKE_LOCK
import android.view.View
import android.widget.EditText
import com.bririnix.android.LocalServer
import com.bririnix.android.R
import com.bririnix.android.ReqAuthSendCode
import com.bririnix.android.ReqAuthSignup
import com.bririnix.android.RequestUnion
import com.bririnix.android.ResponsePacket
import com.bririnix.android.packet.wrapRequest
import com.bririnix.android.model.jobs.CreateTaskJob
import com.bririnix.android.view.actions.creation.TaskCreationBottomSheetDialogFragment
import com.evernote.android.job.Job
import com.evernote.android.job.JobManager
import com.evernote.android.job.JobProxy
import com.evernote.android.job.util.JobCat
import com.bririnix.android.view.main.MainActivity
import com.bririnix.android.view.onboarding.LaunchActivity
import com.bririnix.android.view.onboarding.fragments.VerifyCodeFragment
import com.bririnix.android.view.onboarding.fragments.signin.SignInFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.net.HttpURLConnection
import java.net.URL

/** Issue 16, job 2: a signed-in user creates a task from the Tasks tab; the server gives it its id. */
@RunWith(RobolectricTestRunner::class)
class CreateTaskTest {

    @Test
    fun theFabCreatesATaskThatShowsInTheTaskList() {
        val main = signIn()
        main.bottomBar.findTab(R.id.tab_main_tasks).performClick()
        val tasks = waitFor("the Tasks tab") {
            main.supportFragmentManager.fragments.filterIsInstance<TasksListFragment>().firstOrNull { it.isVisible }
        }

        main.findViewById<View>(R.id.fab_main).performClick()
        val sheet = waitFor("the task creation sheet") {
            main.supportFragmentManager.fragments.filterIsInstance<TaskCreationBottomSheetDialogFragment>()
                    .firstOrNull { it.isResumed }
        }
        sheet.nameEditText.setText(TITLE)
        sheet.createButton.performClick()

        // The platform's job scheduler does not run jobs under Robolectric: do its part for the scheduled CreateTaskJob,
        // which runs tasks/create on the stand-in and puts the server's task in place of the local one.
        val request = waitFor("CreateTaskJob to be scheduled") {
            JobManager.instance().getAllJobRequestsForTag(CreateTaskJob::class.java.canonicalName!!).firstOrNull()
        }
        val result = arrayOfNulls<Job.Result>(1)
        Thread {
            val common = JobProxy.Common(RuntimeEnvironment.getApplication(), JobCat("CreateTaskTest"), request.jobId)
            result[0] = common.executeJobRequest(common.getPendingRequest(true, true)!!, null)
        }.start()
        waitFor("CreateTaskJob to finish") { result[0] }
        assertEquals(Job.Result.SUCCESS, result[0])

        val adapter = tasks.tasksListView.recyclerView.adapter as TasksListAdapter
        val shown = { (0 until adapter.itemCount).mapNotNull { adapter.getTask(it) } }
        val task = waitFor({ "the created task in the list with the server's id; list: " +
                shown().map { it.title to it.id } }) { shown().firstOrNull { it.title == TITLE && it.id > 0 } }
        assertEquals(TITLE, task.title)
        assertTrue("the sheet closed", !sheet.isAdded)
    }

    /** Signs a known user in through LaunchActivity as the app does, then starts the MainActivity it asks for. */
    private fun signIn(): MainActivity {
        registerOnServer(PHONE)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(INTERNET, ACCESS_NETWORK_STATE, VIBRATE, WAKE_LOCK)
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        launch.findViewById<View>(R.id.btn_welcome_sign_in).performClick()
        val signIn = waitFor("the sign-in screen") {
            launch.supportFragmentManager.fragments.filterIsInstance<SignInFragment>().firstOrNull { it.isVisible }
        }
        signIn.tabsLayout.getTabAt(1)!!.view.performClick()
        ShadowLooper.idleMainLooper()
        waitFor("the phone page") { signIn.view!!.findViewById<EditText>(R.id.et_onboarding_phone_code) }.setText("1")
        signIn.view!!.findViewById<EditText>(R.id.et_onboarding_phone_number).setText(PHONE.substring(1))
        ShadowLooper.idleMainLooper()
        signIn.nextButton.performClick()
        val verify = waitFor("the code screen") {
            launch.supportFragmentManager.fragments.filterIsInstance<VerifyCodeFragment>().firstOrNull { it.isVisible }
        }
        verify.view!!.findViewById<EditText>(R.id.et_onboarding_code).setText(LocalServer.server.lastCode(PHONE))
        val started = waitFor("MainActivity to start") { shadowOf(launch).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, started.component?.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, started).setup().get()
        ShadowLooper.idleMainLooper()
        return main
    }

    /** Polls, idling the main looper, until [value] gives non-null (background Rx work and jobs run on real threads). */
    private fun <T : Any> waitFor(what: String, value: () -> T?): T = waitFor({ what }, value)

    private fun <T : Any> waitFor(what: () -> String, value: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            ShadowLooper.idleMainLooper()
            value()?.let { return it }
            if (System.currentTimeMillis() >= end) throw AssertionError("timed out waiting for " + what())
            Thread.sleep(50)
        }
    }

    /** Signs [phone] up on the stand-in with the app's auth packets, as a user who registered before. */
    private fun registerOnServer(phone: String) {
        val sent = post(RequestUnion.newBuilder().setAuthSendCode(ReqAuthSendCode.newBuilder().setPurpose(phone)).build())
        post(RequestUnion.newBuilder().setAuthSignup(ReqAuthSignup.newBuilder()
                .setPassword(LocalServer.server.lastCode(phone)).setNickname(sent.response.sentCode.hash).setEmail("Ann")).build())
    }

    private fun post(union: RequestUnion): ResponsePacket {
        val http = URL(LocalServer.server.baseUrl()).openConnection() as HttpURLConnection
        http.requestMethod = "POST"
        http.doOutput = true
        http.outputStream.use { it.write(wrapRequest(union).toByteArray()) }
        assertEquals(200, http.responseCode)
        return http.inputStream.use { ResponsePacket.parseFrom(it.readBytes()) }
    }

    companion object {
        private const val PHONE = "14155550188"
        private const val TITLE = "Buy milk"

        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.start()
        }
    }
}

/*
 * Checks logging out from the Settings menu. The menu item is selected with a RoboMenuItem and the
 * confirmation dialog is accepted. The app must then start LaunchActivity, and running the
 * scheduled LogOutJob must end the session on the server. Afterwards the model must hold no own
 * user, an empty session token and no loaded data.
 */
package com.bririnix.android.view.settings

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.bririnix.android.LocalServer
import com.bririnix.android.R
import com.bririnix.android.model.jobs.LogOutJob
import com.bririnix.android.runScheduledJob
import com.bririnix.android.view.onboarding.LaunchActivity
import com.bririnix.android.waitFor
import com.evernote.android.job.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog

/** Log out from the Settings menu ends the session and clears the local data. */
@RunWith(RobolectricTestRunner::class)
class LogOutTest {

    @Test
    fun logOutEndsTheSessionAndLandsOnLaunchWithTheDataCleared() {
        val (main, settings) = signInToSettings(PHONE, "Ann")
        val model = appModel()
        // The token is read before logging out, because it is cleared afterwards and is still
        // needed to query the server.
        val sid = model.getSessionToken()
        // Confirming the session exists first shows that the later assertFalse is due to the log
        // out.
        assertTrue(stubHasSession(sid))

        settings.onOptionsItemSelected(RoboMenuItem(R.id.menu_log_out))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        val next = waitFor("the launch screen") { shadowOf(main).nextStartedActivity }
        assertEquals(LaunchActivity::class.java.name, next.component?.className)
        // The server session ends only when this job runs, and the launch screen is already
        // started before that.
        assertEquals(Job.Result.SUCCESS, runScheduledJob(LogOutJob::class.java))
        assertFalse("auth/logout ended the session", stubHasSession(sid))
        assertNull("the own user is gone from the store", model.getCurrentUser())
        assertEquals("", model.getSessionToken())
        assertFalse(model.isDataLoaded())
    }

    companion object {
        private const val PHONE = "14155550320"

        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.start()
        }
    }
}

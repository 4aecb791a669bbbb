/*
 * Checks that editing one's own name from Settings reaches both the server and the local store.
 * The editor is built from the intent that the Settings FAB started, and its fields are changed
 * and saved. Saving closes the editor, and the test then runs the name and username jobs by hand.
 * After both succeed, the server account holds the new first name, last name and username, the
 * stored current user shows them, and the Settings header shows the full name.
 */
package com.bririnix.android.view.editselfname

import android.view.View
import android.widget.TextView
import com.bririnix.android.LocalServer
import com.bririnix.android.R
import com.bririnix.android.model.jobs.ChangeProfileNameJob
import com.bririnix.android.model.jobs.ChangeUsernameJob
import com.bririnix.android.runScheduledJob
import com.bririnix.android.view.settings.appModel
import com.bririnix.android.view.settings.signInToSettings
import com.bririnix.android.view.settings.stubAccount
import com.bririnix.android.waitFor
import com.evernote.android.job.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Settings FAB opens the name editor; the new name and username reach the server and the store. */
@RunWith(RobolectricTestRunner::class)
class EditSelfNameTest {

    @Test
    fun theNewNameAndUsernameAreSavedOnTheServerAndInTheStore() {
        val (main, settings) = signInToSettings(PHONE, "Ann")
        settings.view!!.findViewById<View>(R.id.fab_settings).performClick()
        val intent = shadowOf(main).nextStartedActivity
        val editor = Robolectric.buildActivity(EditSelfNameActivity::class.java, intent).setup().get()
        // The editor's fragment sits in fragment_container and starts with the signed-in user's
        // first name.
        val fragment = editor.supportFragmentManager.findFragmentById(R.id.fragment_container) as EditSelfNameFragment
        assertEquals("Ann", fragment.firstNameText.text.toString())

        fragment.firstNameText.setText("Anna")
        fragment.lastNameText.setText("Lee")
        fragment.usernameEditText.setText("anna_lee")
        // The profile link already ends with the typed username before anything is saved.
        assertTrue("the profile link names the username", fragment.personalLink.text.endsWith("anna_lee"))
        fragment.fab.performClick()
        // The FAB finishes the editor at once; the changes reach the server only when the jobs
        // below run.
        assertTrue(editor.isFinishing)

        // Each job must report SUCCESS. They run name first, then username.
        assertEquals(Job.Result.SUCCESS, runScheduledJob(ChangeProfileNameJob::class.java))
        assertEquals(Job.Result.SUCCESS, runScheduledJob(ChangeUsernameJob::class.java))
        assertEquals("Anna", stubAccount(PHONE, "firstName"))
        assertEquals("Lee", stubAccount(PHONE, "lastName"))
        assertEquals("anna_lee", stubAccount(PHONE, "username"))
        // The store catches up asynchronously. The full name joins the first and last names with a
        // space: Anna and Lee give Anna Lee.
        waitFor("the own user stored with the new name and username") {
            appModel().getCurrentUser()?.takeIf { it.fullName == "Anna Lee" && it.username == "anna_lee" }
        }
        val header = settings.view!!.findViewById<TextView>(R.id.tv_peer_info_name)
        // The message lambda reads header.text only when the wait fails, so it reports what the
        // header last showed.
        waitFor({ "the settings header with the new name, shows ${header.text}" }) { header.text.toString().takeIf { it == "Anna Lee" } }
    }

    companion object {
        private const val PHONE = "14155550321"

        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.start()
        }
    }
}

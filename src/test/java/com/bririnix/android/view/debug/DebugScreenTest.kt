/*
 * Exercises the three buttons of the debug screen after signing in and opening Settings. Write
 * permission and mounted external storage are set up first. The copy button must put the session
 * token on the clipboard. The cold-start button must make the model's cold-start stream emit a
 * loading outcome and, later, a ready outcome, and the own user must load again. The send button
 * must start a chooser that wraps an email intent whose text contains the token and which carries
 * a stream URI.
 */
package com.bririnix.android.view.debug

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import com.bririnix.android.LocalServer
import com.bririnix.android.R
import com.bririnix.android.other.LoadingOutcome
import com.bririnix.android.other.ReadyOutcome
import com.bririnix.android.view.settings.signInToSettings
import com.bririnix.android.view.settings.appModel
import com.bririnix.android.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLooper

/** The debug screen copies the session id, forces a cold resync and emails the database with the id. */
@RunWith(RobolectricTestRunner::class)
class DebugScreenTest {

    @Test
    fun theDebugScreenCopiesTheSidResyncsAndSharesTheDatabase() {
        val (main, settings) = signInToSettings(PHONE, "Ann")
        shadowOf(main.application).grantPermissions(WRITE_EXTERNAL_STORAGE)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        settings.view!!.findViewById<View>(R.id.tv_settings_debug).performClick()
        // The debug activity is built from the intent that Settings started, because Robolectric
        // only records that an activity was started.
        val debug = Robolectric.buildActivity(DebugActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val model = appModel()
        val sid = model.getSessionToken()

        debug.findViewById<View>(R.id.btn_copy_sid).performClick()
        ShadowLooper.idleMainLooper() // ButterKnife takes one click per frame
        val clipboard = debug.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(sid, clipboard.primaryClip!!.getItemAt(0).text.toString())

        // The subscription is made before the click, so the outcomes that the click causes are
        // collected.
        val outcomes = mutableListOf<Any>()
        model.observeColdStart().subscribe { outcomes += it }
        debug.findViewById<View>(R.id.btn_cold_start).performClick()
        ShadowLooper.idleMainLooper()
        waitFor({ "a cold start to load again; outcomes: $outcomes" }) {
            // Passes only once a ReadyOutcome comes after the first LoadingOutcome. For example,
            // [Ready, Loading, Ready] passes. [Ready, Loading] does not, because its last Ready,
            // at index 0, comes before Loading at index 1.
            outcomes.takeIf { LoadingOutcome in it && it.lastIndexOf(ReadyOutcome) > it.indexOf(LoadingOutcome) }
        }
        // Retries until getCurrentUser gives a non-null user.
        waitFor("the own user loaded again") { model.getCurrentUser() }

        debug.findViewById<View>(R.id.btn_send_realm_file).performClick()
        val chooser = waitFor("the share chooser") { shadowOf(debug).nextStartedActivity }
        // The chooser carries the mail intent in its EXTRA_INTENT extra.
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("message/rfc822", mail.type)
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains(sid))
        assertNotNull(mail.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
    }

    companion object {
        private const val PHONE = "14155550331"

        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.start()
        }
    }
}

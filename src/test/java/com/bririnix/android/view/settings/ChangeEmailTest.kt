/*
 * Checks changing the account email from Settings. EditEmailActivity is built from the intent the
 * email row starts and the new address is typed in. The code screen, found by the
 * VerifyCodeFragment tag, then gets the last code LocalServer issued for that address. Entering
 * the code must close the editor, store the email on the server account and show it in the
 * Settings row.
 */
package com.bririnix.android.view.settings

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.bririnix.android.LocalServer
import com.bririnix.android.R
import com.bririnix.android.waitFor
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The email row opens EditEmailActivity; the emailed code confirms the new address. */
@RunWith(RobolectricTestRunner::class)
class ChangeEmailTest {

    @Test
    fun theNewEmailIsConfirmedByCodeAndShown() {
        val (main, settings) = signInToSettings(PHONE, "Ann")
        settings.view!!.findViewById<View>(R.id.layout_settings_self_email).performClick()
        val edit = Robolectric.buildActivity(EditEmailActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        edit.findViewById<EditText>(R.id.et_email_email).setText(EMAIL)
        edit.findViewById<View>(R.id.btn_email_next).performClick()

        val code = waitFor("the code screen") {
            // The fragment is found by tag and accepted only once its view exists, because the
            // code field lives in that view.
            edit.supportFragmentManager.findFragmentByTag("VerifyCodeFragment")?.view?.findViewById<EditText>(R.id.et_onboarding_code)
        }
        // No button is pressed; setting the text alone must lead to the editor finishing.
        code.setText(LocalServer.server.lastCode(EMAIL))
        waitFor("the editor to close") { edit.isFinishing.takeIf { it } }
        assertEquals(EMAIL, stubAccount(PHONE, "email"))
        val shown = settings.emailText
        // The message is a lambda, so a failure reports the row's text at the time it gives up.
        waitFor({ "the settings row to show the email, shows ${shown.text}" }) { shown.text.takeIf { it == EMAIL } }
    }

    companion object {
        private const val PHONE = "14155550328"
        private const val EMAIL = "ann.0328@example.com"

        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.start()
        }
    }
}

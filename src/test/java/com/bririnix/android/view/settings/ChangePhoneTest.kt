/*
 * Checks changing the phone number from Settings through EditPhoneActivity and the code screen.
 * The country code and the rest of the number go into separate fields, and the last code
 * LocalServer sent to the new number is entered. Once the editor finishes, the test checks the
 * server account, the stored own user and the Settings row.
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

/** The phone row opens EditPhoneActivity; auth/phoneUpdate and its confirm change the number. */
@RunWith(RobolectricTestRunner::class)
class ChangePhoneTest {

    @Test
    fun theNewNumberIsConfirmedByCodeAndShown() {
        val (main, settings) = signInToSettings(PHONE, "Ann")
        // The server's user id for the old number is cached now; after the change no account has
        // that number, and stubAccount finds the account through the cached id.
        stubUserId(PHONE)
        settings.view!!.findViewById<View>(R.id.layout_settings_self_phone).performClick()
        val edit = Robolectric.buildActivity(EditPhoneActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // The new number is split: "1" goes in the country code field and the digits after it go
        // in the number field.
        edit.findViewById<EditText>(R.id.et_onboarding_phone_code).setText("1")
        edit.findViewById<EditText>(R.id.et_onboarding_phone_number).setText(NEW_PHONE.substring(1))
        edit.findViewById<View>(R.id.btn_onboarding_phone_next).performClick()

        val code = waitFor("the code screen") {
            edit.supportFragmentManager.findFragmentByTag("VerifyCodeFragment")?.view?.findViewById<EditText>(R.id.et_onboarding_code)
        }
        code.setText(LocalServer.server.lastCode(NEW_PHONE))
        waitFor("the editor to close") { edit.isFinishing.takeIf { it } }
        // The server stores the number with a leading +.
        assertEquals("+$NEW_PHONE", stubAccount(PHONE, "phone"))
        // Only digits are compared, so formatting in the stored phone does not matter.
        assertEquals(NEW_PHONE, appModel().getCurrentUser()!!.phone.filter(Char::isDigit))
        val shown = settings.phoneText
        waitFor({ "the settings row to show the new number, shows ${shown.text}" }) {
            // The row is compared by digits alone as well, so any formatting it shows is ignored.
            shown.text.takeIf { it.filter(Char::isDigit).toString() == NEW_PHONE }
        }
    }

    companion object {
        private const val PHONE = "14155550326"
        private const val NEW_PHONE = "14155550327"

        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.start()
        }
    }
}

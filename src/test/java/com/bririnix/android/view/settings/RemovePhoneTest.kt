/*
 * Checks removing the phone number from Settings for an account that also has an email. The email
 * is added directly through auth/emailUpdate and its confirm, under the app's session. A cold
 * start then reloads the user so the phone row offers removal. Going through the row's sheet and
 * then a confirmation dialog schedules DeletePhoneJob, which the test runs. The server account's
 * phone must then be empty, and the stored own user must have none.
 */
package com.bririnix.android.view.settings

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.bririnix.android.LocalServer
import com.bririnix.android.R
import com.bririnix.android.ReqEmailUpdate
import com.bririnix.android.ReqEmailUpdateConfirm
import com.bririnix.android.RequestUnion
import com.bririnix.android.model.jobs.DeletePhoneJob
import com.bririnix.android.runScheduledJob
import com.bririnix.android.waitFor
import com.evernote.android.job.Job
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** A user with an email removes the phone number from the phone row's sheet (auth/phoneRevoke). */
@RunWith(RobolectricTestRunner::class)
class RemovePhoneTest {

    @Test
    fun thePhoneIsRevokedOnTheServerAndInTheStore() {
        val (main, settings) = signInToSettings(PHONE, "Ann")
        // The user id is cached under the phone now, because stubAccount looks the account up by
        // it after the phone is gone.
        stubUserId(PHONE)
        // The account gets an email (auth/emailUpdate and its confirm), which the app loads on its next cold start.
        val model = appModel()
        // The answer is kept because its sent code hash goes into the confirm request.
        val sent = postAs(model.getSessionToken(), RequestUnion.newBuilder().setEmailUpdate(ReqEmailUpdate.newBuilder().setEmail(EMAIL)).build())
        postAs(model.getSessionToken(), RequestUnion.newBuilder().setEmailUpdateConfirm(ReqEmailUpdateConfirm.newBuilder()
                .setEmail(LocalServer.server.lastCode(EMAIL)).setCode(sent.response.sentCode.hash)).build())
        // The account is reloaded from the server so the model picks up the email.
        model.startColdStartAsync()
        // The phone row offers removal once the settings screen has the user with the email.
        waitFor("the own user with the email, on the settings screen") {
            // Both the model and the Settings row must show the email before the phone row is
            // tapped.
            model.getCurrentUser()?.takeIf { it.email == EMAIL && settings.emailText.text.toString() == EMAIL }
        }

        settings.view!!.findViewById<View>(R.id.layout_settings_self_phone).performClick()
        (ShadowDialog.getLatestDialog() as BottomSheetDialog).findViewById<View>(R.id.button_phone_edit_sheet_delete)!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // This runs the scheduled job that sends the revoke; until it runs, the server still has
        // the phone.
        assertEquals(Job.Result.SUCCESS, runScheduledJob(DeletePhoneJob::class.java))

        // The server keeps an empty string for a removed phone.
        assertEquals("", stubAccount(PHONE, "phone"))
        // isNullOrEmpty accepts either a null or an empty phone in the store.
        waitFor("the own user stored without the phone") { appModel().getCurrentUser()?.takeIf { it.phone.isNullOrEmpty() } }
    }

    companion object {
        private const val PHONE = "14155550329"
        private const val EMAIL = "ann.0329@example.com"

        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.start()
        }
    }
}

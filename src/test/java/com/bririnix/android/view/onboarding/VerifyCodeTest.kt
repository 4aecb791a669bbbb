/*
 * Tests the code screen reached after a registered user asks for a code by phone. codeScreen
 * registers the number, reaches the code screen through codeScreenByPhone and stores its activity
 * in launch. visibleCodeScreen and assertMainStarts read launch, so codeScreen must be called
 * first in each test. Tests that depend on the countdown replace RxJava's computation scheduler
 * with a TestScheduler and restore it in finally, so time moves only when the test advances it.
 * The cases covered are a wrong code, a resend after the countdown, an SMS delivered by the
 * retriever broadcast, and countdowns kept per number.
 */
package com.bririnix.android.view.onboarding

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.bririnix.android.LocalServer
import com.bririnix.android.R
import com.bririnix.android.model.ServerError
import com.bririnix.android.codeScreenByPhone
import com.bririnix.android.registerOnServer
import com.bririnix.android.view.main.MainActivity
import com.bririnix.android.view.onboarding.fragments.VerifyCodeFragment
import com.bririnix.android.waitFor
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.TimeUnit

/** The code screen after a known user asked for a code by phone. */
@RunWith(RobolectricTestRunner::class)
class VerifyCodeTest {

    private lateinit var launch: LaunchActivity

    /** Registers [phone], asks for its code from the welcome screen (the shared sign-in steps) and gives the code screen. */
    private fun codeScreen(phone: String): VerifyCodeFragment {
        registerOnServer(phone, "Ann")
        // The fragment's activity is kept in launch for the helpers below.
        return codeScreenByPhone(phone).also { launch = it.requireActivity() as LaunchActivity }
    }

    /**
     * Looks the visible code screen up again instead of reusing an earlier one, because a resend
     * shows a new fragment instance.
     */
    private fun visibleCodeScreen() = waitFor("the code screen") {
        launch.supportFragmentManager.fragments.filterIsInstance<VerifyCodeFragment>().firstOrNull { it.isVisible }
    }

    private fun assertMainStarts() {
        val started = waitFor("MainActivity to start") { shadowOf(launch).peekNextStartedActivity() }
        assertEquals(MainActivity::class.java.name, started.component?.className)
    }

    @Test
    fun aWrongCodeShowsTheAppsErrorOnTheCodeScreen() {
        val verify = codeScreen("14155550200")
        // Picks a code that differs from the one sent: "22222" if the server sent "11111",
        // otherwise "11111".
        val wrong = if (LocalServer.server.lastCode("14155550200") == "11111") "22222" else "11111"
        verify.view!!.findViewById<EditText>(R.id.et_onboarding_code).setText(wrong)

        val error = verify.view!!.findViewById<TextView>(R.id.tv_onboarding_code_error)
        waitFor("the error") { error.takeIf { it.visibility == View.VISIBLE } }
        assertEquals(ServerError.ErrorCode.ErrCodeInvalid.message, error.text.toString())
        // The same instance is still visible, so the screen was neither replaced nor left.
        assertTrue(visibleCodeScreen() === verify)
        assertEquals(null, shadowOf(launch).peekNextStartedActivity())
    }

    @Test
    fun resendAfterTheCountdownSendsANewCodeThatSignsIn() {
        val clock = TestScheduler()
        // From here on Schedulers.computation() returns clock. Timed work scheduled there waits
        // for advanceTimeBy or triggerActions.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        try {
            val first = codeScreen("14155550201")
            val oldCode = LocalServer.server.lastCode("14155550201")
            val resend = first.view!!.findViewById<TextView>(R.id.button_onboarding_code_send_sms)
            // Moves virtual time past the countdown, so the resend button should become shown and
            // enabled.
            clock.advanceTimeBy(61, TimeUnit.SECONDS)
            waitFor("the resend button shown after the countdown") { resend.takeIf { it.isShown && it.isEnabled } }

            resend.performClick()
            // The resend click asks for confirmation first; the positive button gives it.
            val dialog = waitFor("the resend question") { ShadowDialog.getLatestDialog() as AlertDialog? }
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

            // Waits until the last code recorded for the number differs from the first one.
            val newCode = waitFor("a new code") { LocalServer.server.lastCode("14155550201")?.takeIf { it != oldCode } }
            // The resend shows a new code screen, told apart from the first by identity.
            val second = waitFor("the new code screen") { visibleCodeScreen().takeIf { it !== first } }
            second.view!!.findViewById<EditText>(R.id.et_onboarding_code).setText(newCode)
            assertMainStarts()
        } finally {
            // Passing null removes the handler, so later tests get the default computation
            // scheduler.
            RxJavaPlugins.setComputationSchedulerHandler(null)
        }
    }

    @Test
    fun theRetrievedSmsFillsTheCodeAndSignsIn() {
        codeScreen("14155550202")
        // Builds the broadcast the SMS Retriever API sends on success. It carries a SUCCESS status
        // and a message holding the code the server last sent to this phone, followed by a second
        // line.
        val sms = Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Your code: ${LocalServer.server.lastCode("14155550202")}\nabcdefghijk")
        RuntimeEnvironment.getApplication().sendBroadcast(sms)
        assertMainStarts()
        assertTrue(launch.presenter.isSignedIn())
    }

    @Test
    fun aSecondNumbersCountdownStartsFromItsOwnCount() {
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        try {
            val counts = PhoneCountViewModel()
            counts.updateCount("14155550203", 60)
            // triggerActions runs only actions due at the current virtual time, which never moves
            // here, so each call runs just the immediate first tick.
            clock.triggerActions()
            counts.updateCount("14155550204", 30)
            // The second number started at 30, so one tick gives 29. A count carried over from the
            // first number's 60 would give 59 instead.
            clock.triggerActions()
            // The first tick counts one second off at once.
            assertEquals(29, counts.getPhoneCount("14155550204"))
        } finally {
            RxJavaPlugins.setComputationSchedulerHandler(null)
        }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.start()
        }
    }
}

/*
 * Covers the welcome tutorial and the first steps of signing in. start builds LaunchActivity with
 * the needed permissions and stores it in launch, which shown and the tests read. settle advances
 * the main looper's clock by one second for work that waits on time. The tests swipe through the
 * tutorial pages and move between the welcome, sign-in and sign-up screens. They also ask for a
 * code by email, and pick a country in CountryCodePickerActivity, passing its result back to
 * LaunchActivity by hand.
 */
package com.bririnix.android.view.onboarding

import android.Manifest.permission.ACCESS_NETWORK_STATE
import android.Manifest.permission.INTERNET
import android.Manifest.permission.VIBRATE
import android.Manifest.permission.WAKE_LOCK
import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bririnix.android.LocalServer
import com.bririnix.android.R
import com.bririnix.android.view.onboarding.fragments.SignUpFragment
import com.bririnix.android.view.onboarding.fragments.VerifyCodeFragment
import com.bririnix.android.view.onboarding.fragments.signin.SignInFragment
import com.bririnix.android.view.onboarding.tutorial.WelcomeFragment
import com.bririnix.android.waitFor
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
import java.time.Duration

/** The welcome pages, and asking for a code by email or with a picked country. */
@RunWith(RobolectricTestRunner::class)
class WelcomeTest {

    private lateinit var launch: LaunchActivity

    /**
     * Must run first in each test, since shown reads launch.
     */
    private fun start() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(INTERNET, ACCESS_NETWORK_STATE, VIBRATE, WAKE_LOCK)
        launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
    }

    /** Lets layout passes and item animations run (they wait for the clock). */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /**
     * Yields the first visible fragment of type T; the block returns null until one is visible.
     */
    private inline fun <reified T : Fragment> shown(): T = waitFor("${T::class.java.simpleName} to show") {
        launch.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.isVisible }
    }

    @Test
    fun theWelcomePagesSwipeAndLeadToSignInAndSignUp() {
        start()
        val welcome = shown<WelcomeFragment>()
        // The page count is read from the adapter rather than fixed, and the indicator must hold
        // as many indicators.
        val pages = welcome.viewPager.adapter!!.itemCount
        assertTrue("$pages tutorial pages", pages > 1)
        assertEquals(pages, welcome.civ.indicatorsCount)
        // Starts at 1 because page 0 is already current. After each change, the indicator's
        // position must follow the pager.
        for (page in 1 until pages) {
            welcome.viewPager.currentItem = page
            ShadowLooper.idleMainLooper()
            assertEquals(page, welcome.civ.currentPosition)
        }

        welcome.signInButton.performClick()
        shown<SignInFragment>()
        // Back returns from sign-in to the welcome screen, whose sign-up button is used next.
        launch.onBackPressed()
        shown<WelcomeFragment>().signUpButton.performClick()
        shown<SignUpFragment>()
    }

    @Test
    fun aCodeIsSentByEmailFromTheSignInScreen() {
        val email = "u14155550204@onb.example.com"
        start()
        launch.findViewById<View>(R.id.btn_welcome_sign_in).performClick()
        val signIn = shown<SignInFragment>()
        // Lets the sign-in screen's layout passes and animations run before the email field is
        // filled.
        settle()
        signIn.view!!.findViewById<EditText>(R.id.et_sign_in_email).setText(email)
        settle()
        assertTrue(signIn.nextButton.isEnabled)
        signIn.nextButton.performClick()

        val verify = shown<VerifyCodeFragment>()
        assertTrue("the stand-in sent a code to $email", LocalServer.server.lastCode(email) != null)
        val description = verify.view!!.findViewById<TextView>(R.id.tv_onboarding_code_description).text.toString()
        // The description is passed as the failure message, so its text is shown if the check
        // fails.
        assertTrue(description, description.contains(email))
    }

    @Test
    fun aCountryPickedInThePickerFillsTheDialCode() {
        start()
        launch.findViewById<View>(R.id.btn_welcome_sign_in).performClick()
        val signIn = shown<SignInFragment>()
        signIn.tabsLayout.getTabAt(1)!!.view.performClick()
        ShadowLooper.idleMainLooper()
        waitFor("the phone page") { signIn.view!!.findViewById<View>(R.id.tv_onboarding_country) }.performClick()

        // The country click starts the picker for a result. nextStartedActivityForResult returns
        // that request and removes it from the queue.
        val request = shadowOf(launch).nextStartedActivityForResult
        assertEquals(CountryCodePickerActivity::class.java.name, request.intent.component?.className)
        // Robolectric does not start the picker on its own, so it is built here from the requested
        // intent.
        val picker = Robolectric.buildActivity(CountryCodePickerActivity::class.java, request.intent).setup().get()
        settle()
        val list = picker.recyclerView
        val adapter = list.adapter as CountryAdapter
        // Header positions are skipped because only the other positions hold a country. first
        // throws if no such entry is listed.
        val russia = (0 until adapter.itemCount).first { !adapter.isHeaderPosition(it) && adapter.getCountryAt(it).title == "Russia" }
        // Scrolling and then settling binds the row's view holder so it can be clicked.
        list.scrollToPosition(russia)
        settle()
        list.findViewHolderForAdapterPosition(russia)!!.itemView.performClick()
        assertTrue(picker.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)

        // Delivers the picker's result to LaunchActivity for the request it made, as the platform
        // would.
        shadowOf(launch).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        settle()
        assertEquals("Russia", signIn.view!!.findViewById<TextView>(R.id.tv_onboarding_country).text.toString())
        assertEquals("+7", signIn.view!!.findViewById<EditText>(R.id.et_onboarding_phone_code).text.toString())
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.start()
        }
    }
}

/*
 * Walks a new user through email sign-up, naming a team, creating a second team and sharing
 * invites, checking the server's state along the way. The launch field holds the LaunchActivity.
 * shown finds its visible fragment of a given type, and serverTagNames asks the server directly
 * for the tag list, using that activity's session token. The steps must run in order. The code can
 * be read from the server only after it is sent, and the session must be stored before
 * serverTagNames can use its token. Each share intent is also taken off the queue before the next
 * one is awaited.
 */
package com.bririnix.android.view.onboarding

import android.Manifest.permission.ACCESS_NETWORK_STATE
import android.Manifest.permission.INTERNET
import android.Manifest.permission.VIBRATE
import android.Manifest.permission.WAKE_LOCK
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.bririnix.android.LocalServer
import com.bririnix.android.R
import com.bririnix.android.ReqTagsList
import com.bririnix.android.RequestUnion
import com.bririnix.android.ResponsePacket
import com.bririnix.android.packet.wrapRequest
import com.bririnix.android.view.contacts.stub
import com.bririnix.android.view.contacts.stubGroup
import com.bririnix.android.view.main.MainActivity
import com.bririnix.android.view.onboarding.fragments.InviteTeamMembersFragment
import com.bririnix.android.view.onboarding.fragments.OnboardingTeamCreationFragment
import com.bririnix.android.view.onboarding.fragments.PersonalInfoFragment
import com.bririnix.android.view.onboarding.fragments.SignUpFragment
import com.bririnix.android.view.onboarding.fragments.VerifyCodeFragment
import com.bririnix.android.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** A new user signs up by email, names a team, creates another and shares the invite link. */
@RunWith(RobolectricTestRunner::class)
class SignUpTest {

    /**
     * Set at the start of the test; shown and serverTagNames both read it, so neither works if
     * called earlier.
     */
    private lateinit var launch: LaunchActivity

    /**
     * Returns the first visible fragment of type T, with the block yielding null until one is
     * visible. Because T is reified, its class and simple name are available at run time.
     */
    private inline fun <reified T : Fragment> shown(): T = waitFor("${T::class.java.simpleName} to show") {
        launch.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.isVisible }
    }

    /** The names of the tags the stand-in holds for the app's session. */
    private fun serverTagNames(): List<String> {
        // An empty tags-list request. The answer lists the tags of the session whose token is
        // wrapped with it.
        val union = RequestUnion.newBuilder().setTagsList(ReqTagsList.newBuilder().build()).build()
        val http = URL(LocalServer.server.baseUrl()).openConnection() as HttpURLConnection
        http.requestMethod = "POST"
        http.doOutput = true
        http.outputStream.use { it.write(wrapRequest(union, launch.presenter.model.authToken).toByteArray()) }
        assertEquals(200, http.responseCode)
        // Parses the whole body as a ResponsePacket and keeps only the names. For example, a team
        // created as "Onb Team 203" shows up as that string.
        return http.inputStream.use { ResponsePacket.parseFrom(it.readBytes()) }.response.tagsList.tagsList.map { it.name }
    }

    @Test
    fun aNewUserSignsUpByEmailCreatesTeamsAndSharesTheInviteLink() {
        val email = "u14155550203@onb.example.com"
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(INTERNET, ACCESS_NETWORK_STATE, VIBRATE, WAKE_LOCK)
        launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        launch.findViewById<View>(R.id.btn_welcome_sign_up).performClick()

        val signUp = shown<SignUpFragment>()
        signUp.emailEditText.setText(email)
        ShadowLooper.idleMainLooper()
        signUp.nextButton.performClick()
        shown<VerifyCodeFragment>().view!!.findViewById<EditText>(R.id.et_onboarding_code)
                .setText(waitFor("the code sent to $email") { LocalServer.server.lastCode(email) })

        val info = shown<PersonalInfoFragment>()
        info.nameEditText.setText("Nina")
        info.teamNameEditText.setText("Onb Team 203")
        ShadowLooper.idleMainLooper()
        info.buttonDone.performClick()

        val invite = shown<InviteTeamMembersFragment>()
        assertTrue("the session from auth/sign_up is stored", launch.presenter.isSignedIn())
        // The team named on the info screen must appear among the server's tags.
        assertTrue(serverTagNames().contains("Onb Team 203"))

        invite.view!!.findViewById<View>(R.id.btn_invite_team_members_next).performClick()
        // nextStartedActivity removes this chooser intent from the queue, so the later wait for
        // the second chooser cannot pick this one up again.
        val chooser = waitFor("the share chooser") { shadowOf(launch).nextStartedActivity }
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser carries the actual share intent in EXTRA_INTENT.
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue("shares the team's link", share.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("https://bririnix.com/invite/"))

        // The team screen that a new Google account gets creates one more team on the same session.
        launch.showOnboardingTeamCreationScreen()
        val team = shown<OnboardingTeamCreationFragment>()
        team.nameEditText.setText("Onb Second 203")
        ShadowLooper.idleMainLooper()
        team.nextButton.performClick()
        val again = shown<InviteTeamMembersFragment>()
        // Both names must be present, so the second team is added alongside the first rather than
        // replacing it.
        assertTrue(serverTagNames().containsAll(listOf("Onb Team 203", "Onb Second 203")))
        again.view!!.findViewById<View>(R.id.btn_invite_team_members_next).performClick()
        val second = waitFor("the second share chooser") { shadowOf(launch).nextStartedActivity }.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // Compares against the second group's own invite value, so a link reused from the first
        // team fails.
        assertEquals("shares the second team's own link", "https://bririnix.com/invite/" + stubGroup("Onb Second 203")!!.stub("invite"),
                second.getStringExtra(Intent.EXTRA_TEXT))

        again.view!!.findViewById<View>(R.id.btn_invite_team_members_go_brief).performClick()
        val main = waitFor("MainActivity to start") { shadowOf(launch).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, main.component?.className)
        // The default is true, so the extra must be present and false for a new user.
        assertFalse(main.getBooleanExtra("IS_KNOWN_USER", true))
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.start()
        }
    }
}

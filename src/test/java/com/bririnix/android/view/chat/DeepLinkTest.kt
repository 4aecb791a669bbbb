/*
 * Checks links that open ChatActivity through an ACTION_VIEW intent, in two classes that each
 * start LocalServer once. In the first, Bob takes a username by raw request and Ann signs in. His
 * user link must then lead to a ChatActivity intent whose CHAT_ID names Bob. In the second, a
 * say-hi link must send the user back to MainActivity. MainActivity is paused beforehand and is
 * then handed that intent, so the fragment it shows can be checked.
 */
package com.bririnix.android.view.chat

import android.content.Intent
import android.net.Uri
import com.bririnix.android.LocalServer
import com.bririnix.android.post
import com.bririnix.android.R
import com.bririnix.android.ReqAccountUpdateUsername
import com.bririnix.android.RequestUnion
import com.bririnix.android.signInByPhone
import com.bririnix.android.startMainOnThisVersion
import com.bririnix.android.view.main.MainActivity
import com.bririnix.android.view.settings.SettingsFragment
import com.bririnix.android.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** A username link opens ChatActivity, whose loading screen resolves the name (users/resolveUsername) and opens that user's chat. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {

    @Test
    fun aUsernameLinkOpensTheUsersChat() {
        val bob = register("bob.link@example.com", "Bob")
        // The username set here is the one the link below carries in its path.
        post(RequestUnion.newBuilder().setAccountUpdateUsername(ReqAccountUpdateUsername.newBuilder().setUsername("bob_link").build()).build(), bob.token)
        signIn("14155550259", "Ann")

        val link = Robolectric.buildActivity(ChatActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("bririnix://user/bob_link"))).setup().get()

        val chat = waitFor("the user's chat to open") { shadowOf(link).nextStartedActivity }
        assertEquals(ChatActivity::class.java.name, chat.component?.className)
        assertEquals("user" + bob.user.id, chat.getStringExtra("CHAT_ID"))
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.start()
        }
    }
}

/** A say-hi link names no chat to greet in: like a tapped say-hi link it opens the main screen on its settings tab. */
@RunWith(RobolectricTestRunner::class)
class SayHiLinkTest {

    @Test
    fun aSayHiLinkOpensTheSettingsTab() {
        val main = startMainOnThisVersion(signInByPhone("14155550262", "Ann"))
        // Paused so that MainActivity is not the resumed screen while the link activity runs; it
        // is resumed later with the returned intent.
        main.pause()

        val link = Robolectric.buildActivity(ChatActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("bririnix://action/sayhi"))).setup()

        // Intents for other activities are taken off the queue while searching, so they cannot be
        // checked afterwards.
        val back = started(link.get(), "the main screen") { it.component?.className == MainActivity::class.java.name }
        // The link activity is paused before MainActivity resumes, so only one screen is in front.
        link.pause()
        main.newIntent(back).resume()
        // Runs the main looper's pending tasks so the tab change from the new intent is applied
        // before the container is read.
        ShadowLooper.idleMainLooper()
        val shown = main.get().supportFragmentManager.findFragmentById(R.id.container)
        // Both the type and the visibility must match, and the failure message names the fragment
        // that is actually shown.
        assertTrue("the settings tab shows, not ${shown?.javaClass?.simpleName}", shown is SettingsFragment && shown.isVisible)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.start()
        }
    }
}

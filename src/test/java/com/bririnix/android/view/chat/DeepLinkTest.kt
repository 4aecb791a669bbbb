package com.bririnix.android.view.chat

import android.content.Intent
import android.net.Uri
import com.bririnix.android.LocalServer
import com.bririnix.android.post
import com.bririnix.android.ReqAccountUpdateUsername
import com.bririnix.android.RequestUnion
import com.bririnix.android.waitFor
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A username link opens ChatActivity, whose loading screen resolves the name (users/resolveUsername) and opens that user's chat. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {

    @Test
    fun aUsernameLinkOpensTheUsersChat() {
        val bob = register("bob.link@example.com", "Bob")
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

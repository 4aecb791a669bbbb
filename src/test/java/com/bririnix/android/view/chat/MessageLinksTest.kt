/*
 * Checks that two links in one received text open the right chats: a user link by username, and a
 * group invite token. The sender creates a group and an invite for it by posting to the local
 * server directly. The sender then sends one text holding the username link and the token. The
 * reader clicks each LinkSpan in the order the links start in the text.
 */
package com.bririnix.android.view.chat

import android.text.Spanned
import com.bririnix.android.LocalServer
import com.bririnix.android.ReqGroupsCreate
import com.bririnix.android.ReqGroupsCreateInvite
import com.bririnix.android.RequestUnion
import com.bririnix.android.post
import com.bririnix.android.view.custom_tabs.links.LinkSpan
import com.bririnix.android.waitFor
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A user link and a group invite link in a received message open the user's chat and join the group (UriActionHandler). */
@RunWith(RobolectricTestRunner::class)
class MessageLinksTest {

    @Test
    fun aUserLinkOpensTheUsersChatAndAnInviteLinkJoinsTheGroup() {
        val bob = register("14155550631", "Bob")
        val cleo = register("cleo.links@example.com", "Cleo")
        setUsername(cleo, "cleo_l")
        val group = post(RequestUnion.newBuilder().setGroupsCreate(ReqGroupsCreate.newBuilder().setGroupName("Picnic")).build(), bob.token)
                .response.updateContainer.groupsList.single().groupId
        val invite = post(RequestUnion.newBuilder().setGroupsCreateInvite(ReqGroupsCreateInvite.newBuilder().setGroupId(group).build()).build(), bob.token)
                .response.invitesInfo.invite.token
        val main = signIn("14155550630", "Ann")
        send(bob, main.presenter.model.getCurrentUserId(), "Meet https://bririnix.com/user/cleo_l at $invite")
        val chat = openChat(main, bob)

        val text = textOf(chat, waitFor("Bob's message") { shown(chat).firstOrNull { it.text.orEmpty().startsWith("Meet") } })
        // Sorting by span start puts the user link, which comes first in the text, before the
        // invite. Destructuring takes the first two spans of the sorted list.
        val (user, join) = (text.text as Spanned).let { it.getSpans(0, it.length, LinkSpan::class.java) }.sortedBy { (text.text as Spanned).getSpanStart(it) }
        user.onClick(text)
        val userChat = chatOfLink(started(chat.requireActivity(), "the user link to open") { it.data != null })
        assertEquals("user" + cleo.user.id, userChat.getStringExtra("CHAT_ID"))
        // The invite span is clicked second and must start its own intent, separate from the one
        // the user link started.
        join.onClick(text)
        val groupChat = chatOfLink(started(chat.requireActivity(), "the invite link to open") { it.data != null })
        // Following the invite leads to the group's chat, whose CHAT_ID is "group" followed by the
        // group id.
        assertEquals("group$group", groupChat.getStringExtra("CHAT_ID"))
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.start()
        }
    }
}
